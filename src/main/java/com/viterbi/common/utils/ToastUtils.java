package com.viterbi.common.utils;

/**
 * Short toasts from anywhere in the app.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String text) {
        com.blankj.utilcode.util.ToastUtils.showShort(text);
    }
}
