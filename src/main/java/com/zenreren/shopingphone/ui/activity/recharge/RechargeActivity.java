/*
 * Member-recharge menu: sets the title texts and sends clicks to the recharge records, the card
 * recharge screen or the online payment screen.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.RechargeszfActivity;

/**
 * Member recharge: by recharge card or online payment; tv_right opens the recharge records.
 */
public class RechargeActivity extends BaseCompatActivity {

    ImageView tou;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    ImageView cvCard;
    ImageView cvOnline;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("会员充值");
        tvRight.setText("充值记录");
    }

    /**
     * Ids without a case do nothing. cv_card opens the same card flow that MyMoneyBgActivity's
     * pay_card opens.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_right:
                startNewActivity(RechargeRecordActivity.class);
                break;
            case R.id.cv_card:
                startNewActivity(RechargeCardActivty.class);
                break;
            case R.id.cv_online:
                startNewActivity(RechargeszfActivity.class);
                break;
        }
    }
}
