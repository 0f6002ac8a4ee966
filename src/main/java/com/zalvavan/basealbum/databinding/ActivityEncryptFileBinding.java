/*
 * Holds the album screen's title texts, add view, tabs and pager, each found by id once when bind
 * runs. The click listener goes to views that are found by id on each call and have no fields
 * here.
 */
package com.zalvavan.basealbum.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalvavan.basealbum.R;

/**
 * The views of layout activity_encrypt_file.
 */
public final class ActivityEncryptFileBinding {

    private final View root;
    public final TextView tvTitle;
    public final TextView tvTitleRight;
    /**
     * The add control is declared and used as a TextView, despite its name.
     */
    public final TextView ivAdd;
    public final TabLayout tabLayout;
    public final ViewPager2 viewpager;

    private ActivityEncryptFileBinding(View root) {
        this.root = root;
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitleRight = root.findViewById(R.id.tv_title_right);
        ivAdd = root.findViewById(R.id.iv_add);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewpager = root.findViewById(R.id.viewpager);
    }

    public static ActivityEncryptFileBinding bind(View root) {
        return new ActivityEncryptFileBinding(root);
    }

    public View getRoot() {
        return root;
    }

    /**
     * All six ids are looked up again on every call. Each must be in the layout, or findViewById
     * gives null and the call throws NullPointerException.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        for (int id : new int[]{R.id.iv_back, R.id.tv_title_right, R.id.iv_add, R.id.tv_bottom_left,
                R.id.tv_bottom_center, R.id.tv_bottom_right}) {
            root.findViewById(id).setOnClickListener(listener);
        }
    }
}
