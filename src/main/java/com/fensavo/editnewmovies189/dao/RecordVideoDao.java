/*
 * Room access to the saved-video table: reads every row at once, and deletes one row.
 */
package com.fensavo.editnewmovies189.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import com.fensavo.editnewmovies189.entitys.VbvRecordVideoEntity;

import java.util.List;

@Dao
public interface RecordVideoDao {

    /** All saved videos. */
    @Query("SELECT * FROM VbvRecordVideoEntity")
    List<VbvRecordVideoEntity> queryAll();

    /**
     * Room matches the row to delete by its primary key id, so only id needs to be set.
     */
    @Delete
    void delete(VbvRecordVideoEntity entity);
}
