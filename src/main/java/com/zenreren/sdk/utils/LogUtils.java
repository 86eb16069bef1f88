/*
 * Writes error-level messages under one fixed tag; a null message prints as "null".
 */
package com.zenreren.sdk.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "shopingphone";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
