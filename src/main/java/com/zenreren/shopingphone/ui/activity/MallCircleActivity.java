/*
 * A shell screen with no logic of its own: its layout provides fl_container, and initView puts a
 * fresh MallCircleFragment into it as the root fragment.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.MallCircleFragment;

/**
 * 商圈: hosts MallCircleFragment, which no tab of the first commit shows.
 */
public class MallCircleActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_circle;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadRootFragment(R.id.fl_container, MallCircleFragment.newInstance());
    }
}
