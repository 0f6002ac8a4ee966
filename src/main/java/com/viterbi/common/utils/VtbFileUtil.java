package com.viterbi.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Files and the device's gallery.
 */
public final class VtbFileUtil {

    private VtbFileUtil() {
    }

    /** Tells the media scanner about the file at path, so the gallery shows it. */
    public static void updateGallery(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
