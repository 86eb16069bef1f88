package com.zenreren.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Small view and time helpers.
 */
public class Util {

    /** True when both addresses have the same scheme, host and port. */
    public static boolean isSameOrigin(String current, String start) {
        if (current == null || start == null) {
            return false;
        }
        Uri a = Uri.parse(current);
        Uri b = Uri.parse(start);
        return a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && TextUtils.equals(a.getScheme(), b.getScheme()) && a.getPort() == b.getPort();
    }

    /** Makes a spacer view as tall as the status bar. */
    public static void setStatusBarHeigh(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = StatusBarUtils.getStatusBarHeight(context);
        view.setLayoutParams(lp);
    }

    /** Keeps a toolbar's content below the status bar. */
    public static void setStatusBaresHeigh(Context context, Toolbar toolbar) {
        toolbar.setPadding(toolbar.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(context),
                toolbar.getPaddingRight(), toolbar.getPaddingBottom());
    }

    /** Shows the images (url strings) in the banner and starts it; titles are not shown (callers pass null). */
    public static void setBanner(List<String> titles, List<?> images, Banner banner) {
        banner.setImages(images);
        banner.start();
    }

    public static int dpToPixel(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Today as "yyyy-MM-dd". */
    public static String time() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Focuses the field and opens the keyboard. */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
