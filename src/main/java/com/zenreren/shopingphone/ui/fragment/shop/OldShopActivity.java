package com.zenreren.shopingphone.ui.fragment.shop;

import android.os.Bundle;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.ShoppingFragment;

/**
 * Host of the older shop, whose root fragments nothing in the app opens: ShoppingFragment, or with
 * the extra page=root the ShopRootFragment (the old shop home, ShopFragment).
 */
public class OldShopActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        loadRootFragment(R.id.fl_container, "root".equals(getIntent().getStringExtra("page"))
                ? ShopRootFragment.newInstance() : new ShoppingFragment());
    }
}
