/*
 * Offers two ad slots, the dial pad (adtype 2) and the discover-page carousel (adtype 4). initView
 * wires the two rows and back, and open starts ImageUploadActivity with the slot's adtype and
 * title.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * 轮播图管理: the dial-pad or the discover-page slot, managed in ImageUploadActivity.
 */
public class CarouselActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    LinearLayout ll_bohaopan;
    LinearLayout ll_faxianye;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_carousel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
        ll_bohaopan.setOnClickListener(v -> open("2", "拨号盘图片"));
        ll_faxianye.setOnClickListener(v -> open("4", "发现页轮播图"));
    }

    /**
     * Uses the same extra keys as the eight-slot screen, so both screens open the upload page the
     * same way.
     */
    private void open(String adtype, String title) {
        startActivity(new Intent(this, ImageUploadActivity.class)
                .putExtra("adtype", adtype).putExtra("title", title));
    }
}
