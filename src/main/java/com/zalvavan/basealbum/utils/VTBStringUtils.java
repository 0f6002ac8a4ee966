package com.zalvavan.basealbum.utils;

import android.content.Context;

/**
 * Texts shown to the user.
 */
public final class VTBStringUtils {

    private VTBStringUtils() {
    }

    /** Tells which permission the app asks for, and what for. */
    public static String getPersmissionsPrompt(Context context) {
        return "存储权限：用于读取您选择的图片和视频，将其移入私密空间加密保存，并在解密时移回相册。";
    }
}
