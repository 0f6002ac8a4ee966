/*
 * Stand-in for the maker's ad module: it would place a banner ad in the container. Ad services
 * are not rebuilt here, so the container stays empty and the screen runs without ads.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 d() {
        return INSTANCE;
    }

    public void l(Activity activity, ViewGroup container) {
    }
}
