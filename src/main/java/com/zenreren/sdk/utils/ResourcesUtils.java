package com.zenreren.sdk.utils;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Resource helpers on the application context.
 */
public class ResourcesUtils {

    public static View inflate(int layoutRes) {
        return LayoutInflater.from(AppUtils.getContext()).inflate(layoutRes, null);
    }
}
