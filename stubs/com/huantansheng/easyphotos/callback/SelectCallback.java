/*
 * Stand-in for the EasyPhotos photo picker library (not served by any registry here): the
 * callback that hears the picker's answer.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    /** The photos picked, at most the builder's maximum. */
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    /** The pick was cancelled. */
    public abstract void onCancel();
}
