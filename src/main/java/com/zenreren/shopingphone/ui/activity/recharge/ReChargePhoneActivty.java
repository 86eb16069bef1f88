/*
 * Reuses the whole card-recharge flow of RechargeCardActivty with its own layout. Through the
 * bannerKey hook it reads the title picture from the stored "Recharge2" banner, and it shows
 * visRech once the parent's setup has run.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zenreren.shopingphone.R;

/**
 * The phone-line recharge: the same card recharge under the second recharge banner.
 */
public class ReChargePhoneActivty extends RechargeCardActivty {

    View visRech;
    LinearLayout linCard;
    LinearLayout linConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_phone;
    }

    @Override
    protected String bannerKey() {
        return "Recharge2";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        visRech.setVisibility(View.VISIBLE);
    }
}
