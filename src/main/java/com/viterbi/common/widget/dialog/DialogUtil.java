/*
 * Shows the app's dialogs; for now, one confirm dialog with the caller's title, message and
 * listener.
 */
package com.viterbi.common.widget.dialog;

import android.content.Context;

/**
 * The app's dialogs.
 */
public final class DialogUtil {

    private DialogUtil() {
    }

    public static void showConfirmRreceiptDialog(Context context, String title, String content,
                                                 ConfirmDialog.OnDialogClickListener listener) {
        // Builds a ConfirmDialog and shows it at once; the listener hears confirm or cancel.
        new ConfirmDialog(context, title, content, listener).show();
    }
}
