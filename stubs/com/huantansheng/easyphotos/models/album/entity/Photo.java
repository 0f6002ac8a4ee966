/*
 * Stand-in for the EasyPhotos photo picker library (not served by any registry here): a picked
 * photo, known by its file path.
 */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
