/*
 * Stand-in for the maker's ad module: it would place a banner ad in the container. Ad services
 * are not rebuilt here, so the container stays empty and the screen runs without ads.
 */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }
}
