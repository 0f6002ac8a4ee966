package com.fensavo.editnewmovies189.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A saved video: the file at path.
 */
@Entity
public class VbvRecordVideoEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String path;
}
