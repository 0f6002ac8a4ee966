package com.zalvavan.basealbum.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The album's folders.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Where decoded files go: a folder in the device's shared storage, where the user finds them. */
    public static String getDecodeBaseFolder() {
        return folder(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SecretAlbum"));
    }

    /** Where encrypted files lie: the app's private storage, out of other apps' reach. */
    public static String getEncryptFolder(Context context) {
        return folder(new File(context.getFilesDir(), "encrypt"));
    }

    private static String folder(File dir) {
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
