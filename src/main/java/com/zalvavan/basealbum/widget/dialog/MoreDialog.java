/*
 * An AlertDialog whose positive button calls onDecode and whose negative button calls onDelete.
 */
package com.zalvavan.basealbum.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The actions on one album file: decode it or delete it.
 */
public class MoreDialog extends AlertDialog {

    /**
     * When cancelable is false, back and outside taps cannot close the dialog, so it leaves only
     * through one of the two buttons.
     */
    public MoreDialog(Context context, boolean cancelable, OnActionListener listener) {
        super(context);
        setCancelable(cancelable);
        setTitle("更多");
        setButton(BUTTON_POSITIVE, "解密", (dialog, which) -> listener.onDecode());
        setButton(BUTTON_NEGATIVE, "删除", (dialog, which) -> listener.onDelete());
    }

    public interface OnActionListener {
        void onDecode();

        void onDelete();
    }
}
