package com.zenreren.shopingphone.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Immersive status bar helpers: a title bar drawn under the status bar is made taller by it.
 */
public class ImmersionBar {

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Adds the status bar height to the view's top padding, and to its height when that is fixed. */
    public static void setTitleBar(Activity activity, View view) {
        int h = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += h;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + h, view.getPaddingRight(), view.getPaddingBottom());
    }
}
