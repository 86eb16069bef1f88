/*
 * Reads the system status bar height in pixels from the platform dimension, giving 0 when that
 * resource is absent.
 */
package com.zenreren.sdk.utils;

import android.content.Context;

/**
 * Status bar measures.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
