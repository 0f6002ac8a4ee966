package com.zalvavan.basealbum.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The actions on one album file: decode it (a) or delete it (b).
 */
public class m extends AlertDialog {

    public m(Context context, boolean cancelable, a_2 listener) {
        super(context);
        setCancelable(cancelable);
        setTitle("更多");
        setButton(BUTTON_POSITIVE, "解密", (dialog, which) -> listener.a());
        setButton(BUTTON_NEGATIVE, "删除", (dialog, which) -> listener.b());
    }

    public interface a_2 {
        void a();

        void b();
    }
}
