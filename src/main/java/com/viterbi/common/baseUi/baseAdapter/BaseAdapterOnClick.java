package com.viterbi.common.baseUi.baseAdapter;

import android.view.View;

/**
 * Receives taps on the views inside a list item, with the item's position and data.
 */
public interface BaseAdapterOnClick {
    void baseOnClick(View view, int position, Object data);
}
