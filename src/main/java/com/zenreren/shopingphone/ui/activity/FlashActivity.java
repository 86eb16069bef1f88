package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.MainActivity;

/**
 * The launcher: a welcome picture with a three-second countdown; at zero, or on a tap on skip, the
 * app goes on to MainActivity (as a guest if nobody is logged in).
 */
public class FlashActivity extends BaseCompatActivity {
    LinearLayout llSkip;
    TextView tvCountDown;
    ImageView ivWelcomeBg;

    private static final int SECONDS = 3;
    private final Handler handler = new Handler();
    private int left = SECONDS;
    private boolean gone;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            left--;
            if (left <= 0) {
                goMain();
            } else {
                tvCountDown.setText(String.valueOf(left));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvCountDown.setText(String.valueOf(left));
        llSkip.setOnClickListener(v -> goMain());
        handler.postDelayed(tick, 1000);
    }

    /** Runs once: the countdown and the skip button both end here. */
    private void goMain() {
        if (gone) {
            return;
        }
        gone = true;
        handler.removeCallbacks(tick);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }

}
