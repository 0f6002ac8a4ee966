/*
 * Wraps ConfirmDialog so callers supply only a confirm action: the parent's two-method click
 * listener forwards confirm to OnConfirmListener.
 */
package com.zalvavan.basealbum.widget.dialog;

import android.content.Context;

import com.viterbi.common.widget.dialog.ConfirmDialog;

/**
 * A question with a title; its confirm goes to the listener.
 */
public class ConfirmTipsDialog extends ConfirmDialog {

    public ConfirmTipsDialog(Context context, String title, String content, OnConfirmListener listener) {
        super(context, title, content, new OnDialogClickListener() {
            @Override
            public void confirm() {
                listener.onConfirm();
            }

            // Cancel runs nothing, so declining leaves the caller's state as it was.
            @Override
            public void cancel() {
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
