package com.zalvavan.basealbum.entitys;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file kept in the private album: where it now lies, and what it was called before.
 */
@Entity
public class EncryptFileEntity {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String filePath;
    public String originalFileName;
    public String fileExtension;
    /** 1 image, 2 video. */
    public int fileType;

    public String getFilePath() {
        return filePath;
    }

    public String getOriginalFileName() {
        return originalFileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }
}
