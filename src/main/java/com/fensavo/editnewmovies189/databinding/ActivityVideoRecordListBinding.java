/*
 * Holds the views of the saved-video list screen, each found by id once when bind runs. The
 * included title bar gets its own LayoutTitleBarBinding, so the screen reaches the back button and
 * title through include.
 */
package com.fensavo.editnewmovies189.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensavo.editnewmovies189.R;

/**
 * The views of layout activity_video_record_list.
 */
public final class ActivityVideoRecordListBinding {

    private final View root;
    public final LayoutTitleBarBinding include;
    public final RecyclerView rv;
    public final TextView tvDataEmpty;
    public final ViewGroup container;

    private ActivityVideoRecordListBinding(View root) {
        this.root = root;
        // The include's root view is handed on, and LayoutTitleBarBinding finds the back button
        // and title inside it.
        include = LayoutTitleBarBinding.bind(root.findViewById(R.id.include));
        rv = root.findViewById(R.id.rv);
        tvDataEmpty = root.findViewById(R.id.tv_data_empty);
        container = root.findViewById(R.id.container);
    }

    public static ActivityVideoRecordListBinding bind(View root) {
        return new ActivityVideoRecordListBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Only the title bar's back button gets this listener; the list, empty text and container need
     * listeners of their own.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        include.ivTitleBack.setOnClickListener(listener);
    }
}
