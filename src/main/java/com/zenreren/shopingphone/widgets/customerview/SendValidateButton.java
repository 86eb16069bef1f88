/*
 * Countdown button driven by a main-thread Handler. startTickWork sets 60 seconds, disables the
 * button and posts tick one second later. Each tick lowers the count; it either shows the
 * remaining seconds and reposts itself, or at zero re-enables the button. stopTickWork removes any
 * pending tick and restores the initial label.
 */
package com.zenreren.shopingphone.widgets.customerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * "获取验证码" button: startTickWork disables it and counts down 60 s ("60秒后重发"); then it reads
 * "重新获取" and can be tapped again. stopTickWork stops the count at once.
 */
public class SendValidateButton extends AppCompatButton {
    private static final int SECONDS = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Pre-decrement: the first tick, one second after start, shows 59, and the tick that
            // reaches 0 ends the chain.
            if (--left <= 0) {
                setEnabled(true);
                setText("重新获取");
                return;
            }
            setText(left + "秒后重发");
            handler.postDelayed(this, 1000);
        }
    };

    public SendValidateButton(Context context) {
        this(context, null);
    }

    public SendValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("获取验证码");
    }

    public void startTickWork() {
        // Removing any pending tick first keeps a restart from running two countdowns at once.
        handler.removeCallbacks(tick);
        left = SECONDS;
        setEnabled(false);
        setText(left + "秒后重发");
        handler.postDelayed(tick, 1000);
    }

    public void stopTickWork() {
        handler.removeCallbacks(tick);
        setEnabled(true);
        setText("获取验证码");
    }
}
