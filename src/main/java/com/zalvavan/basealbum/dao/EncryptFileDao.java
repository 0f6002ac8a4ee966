/*
 * Room access to the album's file rows: adds one row, lists the rows of one type, and deletes
 * several rows at once.
 */
package com.zalvavan.basealbum.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.zalvavan.basealbum.entitys.EncryptFileEntity;

import java.util.List;

@Dao
public interface EncryptFileDao {

    @Insert
    void insert(EncryptFileEntity entity);

    /**
     * The encrypt presenter stores 2 for videos and 1 for every other file.
     */
    @Query("SELECT * FROM EncryptFileEntity WHERE fileType = :fileType")
    List<EncryptFileEntity> query(int fileType);

    /**
     * Room matches each row in the list by its primary key id.
     */
    @Delete
    void delete(List<EncryptFileEntity> entities);
}
