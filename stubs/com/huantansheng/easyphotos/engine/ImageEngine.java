/*
 * Stand-in for the EasyPhotos photo picker library (not served by any registry here): the image
 * loader that callers hand to the picker, with only the member that the project calls.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);
}
