/*
 * Stand-in for the EasyPhotos photo picker library (not served by any registry here): the
 * callback that hears the picker's answer.
 */
package com.huantansheng.easyphotos.c;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class b_2 {
    /** The photos picked, at most the builder's maximum. */
    public abstract void b(ArrayList<Photo> photos, boolean isOriginal);

    /** The pick was cancelled. */
    public abstract void a();
}
