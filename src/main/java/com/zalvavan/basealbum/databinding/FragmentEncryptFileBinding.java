/*
 * Holds the views of one album page: the file grid, an error text, and the delete bar with its tip
 * text, each found by id once when bind runs.
 */
package com.zalvavan.basealbum.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavan.basealbum.R;

/**
 * The views of layout fragment_encrypt_file.
 */
public final class FragmentEncryptFileBinding {

    private final View root;
    public final RecyclerView rv;
    public final TextView tvError;
    /**
     * Typed as a plain View, so callers can only show, hide or click it.
     */
    public final View llDelete;
    public final TextView tvDeleteTips;

    private FragmentEncryptFileBinding(View root) {
        this.root = root;
        rv = root.findViewById(R.id.rv);
        tvError = root.findViewById(R.id.tv_error);
        llDelete = root.findViewById(R.id.ll_delete);
        tvDeleteTips = root.findViewById(R.id.tv_delete_tips);
    }

    public static FragmentEncryptFileBinding bind(View root) {
        return new FragmentEncryptFileBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only iv_delete gets the listener. It is found by id on each call, so it must be in the
     * layout, or the call throws.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        root.findViewById(R.id.iv_delete).setOnClickListener(listener);
    }
}
