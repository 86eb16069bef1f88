/*
 * Shows msg as a short toast with AppUtils' context, at once on the main thread and otherwise
 * posted through a Handler on the main looper so it runs there.
 */
package com.zenreren.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread.
 */
public class ToastUtils {

    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(AppUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
