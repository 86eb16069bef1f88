/*
 * Shows the page that follows a paid store order. The back arrow only closes it. The other button
 * opens NewMyOrderActivity with the extra "type" set to "2" and then closes this page.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;

/**
 * The page shown once a store order is paid: back closes it, the button opens the store orders.
 */
public class OrderSuccessActivity extends BaseCompatActivity {
    @BindView(R.id.iv_gd_back)
    ImageView iv_gd_back;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        iv_gd_back.setOnClickListener(v -> finish());
        tv_duihuan.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NewMyOrderActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
            // Closing here keeps Back on the order list from returning to this page.
            finish();
        });
    }
}
