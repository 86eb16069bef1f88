/*
 * Shows one store passed as the serializable extra "remen". Its name, hours, distance, discount,
 * synopsis, address and phone fill text views, Glide loads its picture and logo, and a call row
 * opens the dialer.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShangquanBean;

/**
 * 店铺介绍: a merchant-circle store, passed by ShangquanAdapter as the extra "remen".
 */
public class ShopIntroActivity extends BaseCompatActivity {

    private ShangquanBean.JsonBean store;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_intro;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        store = (ShangquanBean.JsonBean) getIntent().getSerializableExtra("remen");
        findViewById(R.id.al_my_break).setOnClickListener(v -> finish());
        // Without a store the page closes before any field is read.
        if (store == null) {
            finish();
            return;
        }
        text(R.id.tv_username, store.getSotrename());
        text(R.id.tv_timers, store.getBusintime());
        text(R.id.tv_time, store.getDistance());
        text(R.id.tv_content, store.getDiscount());
        text(R.id.tv_synopsis, store.getSynopsis());
        text(R.id.tv_address, store.getAddress());
        text(R.id.tv_number, store.getMobile());
        // The placeholders show while Glide loads each image.
        Glide.with(this).load(store.getPic()).placeholder(R.drawable.bejing).into((ImageView) findViewById(R.id.iv_beijing));
        Glide.with(this).load(store.getLogo()).placeholder(R.mipmap.gray_default).into((ImageView) findViewById(R.id.xc_touxiang));
        View call = findViewById(R.id.ll_call);
        // The row is hidden when the store has no phone, so the dialer is never opened with a bare
        // "tel:".
        call.setVisibility(TextUtils.isEmpty(store.getMobile()) ? View.GONE : View.VISIBLE);
        //拨打店铺电话
        call.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + store.getMobile()))));
    }

    /**
     * Sets the text view to the value, or to an empty string when the value is null.
     */
    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value == null ? "" : value);
    }
}
