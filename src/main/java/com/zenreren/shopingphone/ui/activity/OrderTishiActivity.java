/*
 * A static notice page. Its only setup adjusts the top view through Util.setStatusBarHeigh and
 * makes the back arrow close the page.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * 温馨提示: a static notice page.
 */
public class OrderTishiActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tishi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
    }
}
