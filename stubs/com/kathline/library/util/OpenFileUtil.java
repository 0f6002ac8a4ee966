/*
 * Stand-in for the ZFile file manager library (not served by any registry here): shows a file to
 * the user. The album stores files without an extension, so no other app could tell what they
 * are; an image is decoded from its path and shown in a dialog.
 */
package com.kathline.library.util;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

public class OpenFileUtil {

    public static void openFile(String path, String extension, View view) {
        ImageView image = new ImageView(view.getContext());
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        Dialog dialog = new Dialog(view.getContext());
        dialog.setContentView(image);
        dialog.show();
    }
}
