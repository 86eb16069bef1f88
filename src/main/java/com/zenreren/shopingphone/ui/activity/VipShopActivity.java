package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.VipShopFragment;

/**
 * 会员中心: hosts VipShopFragment (the member header over the store's goods), which no tab of the
 * first commit shows.
 */
public class VipShopActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.al_back).setOnClickListener(v -> finish());
        loadRootFragment(R.id.fl_container, new VipShopFragment());
    }
}
