/*
 * Shows the detail notes from its fixed layout. initView sizes the status-bar spacer tou and makes
 * order_back close the page; nothing is loaded.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * 详情说明: a static information page.
 */
public class AboutParticularsActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_particulars;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
    }
}
