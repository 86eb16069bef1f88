/*
 * Lets the steward pick one of eight ad slots. Each tap opens ImageUploadActivity with the slot's
 * adtype and a screen title as string extras. initView only sizes the status-bar spacer.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * 广告位管理: the steward picks an ad slot and manages its pictures in ImageUploadActivity. The
 * slot numbers are the adtypes that app/homeBanner answers (2 dial pad, 4 banner, 5 register,
 * 6 and 8 recharge, 7 contacts).
 */
public class CarouseActivityActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    LinearLayout ll_bohaopan;
    LinearLayout ll_faxianye;
    ImageView iv_startphoto;
    ImageView iv_huafeiphoyo;
    ImageView gouwuphoto;
    ImageView iv_huibophoto;
    ImageView iv_tongxunluphoto;
    ImageView iv_zhucephoto;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carouse;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
    }

    /**
     * Each case passes an adtype from 1 (start page) to 8 (callback) together with its title; ids
     * with no case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.iv_startphoto:
                open("1", "启动页图片");
                break;
            case R.id.ll_bohaopan:
                open("2", "拨号盘图片");
                break;
            case R.id.gouwuphoto:
                open("3", "购物图片");
                break;
            case R.id.ll_faxianye:
                open("4", "发现页轮播图");
                break;
            case R.id.iv_zhucephoto:
                open("5", "注册页图片");
                break;
            case R.id.iv_huafeiphoyo:
                open("6", "话费充值图片");
                break;
            case R.id.iv_tongxunluphoto:
                open("7", "通讯录图片");
                break;
            case R.id.iv_huibophoto:
                open("8", "回拨图片");
                break;
        }
    }

    /**
     * Sends the adtype and title as string extras; adding a slot only needs a new case above that
     * calls this method.
     */
    void open(String adtype, String title) {
        startActivity(new Intent(this, ImageUploadActivity.class).putExtra("adtype", adtype).putExtra("title", title));
    }
}
