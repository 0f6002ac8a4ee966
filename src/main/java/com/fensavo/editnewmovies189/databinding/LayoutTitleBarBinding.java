/*
 * Holds the back button and title text of the shared title bar, found by id once when bind runs on
 * the bar's root view.
 */
package com.fensavo.editnewmovies189.databinding;

import android.view.View;
import android.widget.TextView;

import com.fensavo.editnewmovies189.R;

/**
 * The views of layout layout_title_bar.
 */
public final class LayoutTitleBarBinding {

    private final View root;
    public final View ivTitleBack;
    public final TextView tvTitle;

    private LayoutTitleBarBinding(View root) {
        this.root = root;
        ivTitleBack = root.findViewById(R.id.iv_title_back);
        tvTitle = root.findViewById(R.id.tv_title);
    }

    public static LayoutTitleBarBinding bind(View root) {
        return new LayoutTitleBarBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Sets the text straight on the title view, so it can be called any time after bind.
     */
    public void setTitleStr(String title) {
        tvTitle.setText(title);
    }
}
