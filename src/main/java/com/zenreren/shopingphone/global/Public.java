package com.zenreren.shopingphone.global;

import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide state shared between screens.
 */
public class Public {

    /** Seconds left before another verification code may be requested. */
    public static int getVerifyCodeTime = 0;

    /** Set by a finished purchase so that the goods screen closes itself on resume. */
    public static boolean shouldExit = false;

    /** Dims a pressed button. */
    public static final View.OnTouchListener onTouch = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.6f);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        return false;
    };

    /** Formats epoch seconds as "yyyy-MM-dd HH:mm:ss". */
    public static String getTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
    }
}
