/*
 * A single host screen that picks one fragment from the "page" extra and loads it as the root into
 * fl_container of the fragment_shop layout. String.valueOf turns a missing extra into the text
 * "null", which matches no case and falls to ShoppingFragment, as any unknown value does. Only the
 * mynew page gets extra wiring: its upload listener opens VipShopActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.HomeOneFragment;
import com.zenreren.shopingphone.ui.fragment.ShoppingFragment;
import com.zenreren.shopingphone.ui.fragment.discover.child.DiscoverFragment;
import com.zenreren.shopingphone.ui.fragment.main.MainRootFragment;
import com.zenreren.shopingphone.ui.fragment.my.MyRootFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.MyNewFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.WebFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.WebShopFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.WebViewFragment;
import com.zenreren.shopingphone.ui.fragment.phone.child.tab.top.TOPDialFragment2;
import com.zenreren.shopingphone.ui.fragment.phone.child.tab.top.TOPDialFragment3;
import com.zenreren.shopingphone.ui.fragment.shop.ShopRootFragment;

/**
 * Host of the older pages, root fragments that nothing in the app opens, chosen by the extra "page":
 * none for ShoppingFragment, root (ShopRootFragment), my (MyRootFragment), mynew, main
 * (MainRootFragment), home (HomeOneFragment), discover, dial2, dial3, web, webshop, webview.
 */
public class OldPagesActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Passing through String.valueOf means the switch never receives null, so it cannot throw
        // on a missing extra.
        loadRootFragment(R.id.fl_container, page(String.valueOf(getIntent().getStringExtra("page"))));
    }

    /**
     * Each call builds a new fragment instance, so nothing is shared between separate openings of
     * this screen.
     */
    private Fragment page(String page) {
        switch (page) {
            case "root": return ShopRootFragment.newInstance();
            case "my": return MyRootFragment.newInstance();
            case "mynew":
                MyNewFragment mine = new MyNewFragment();
                // The listener's argument is ignored; any callback from the fragment opens
                // VipShopActivity.
                mine.setUploadListener(data -> startActivity(new Intent(this, VipShopActivity.class)));
                return mine;
            case "main": return MainRootFragment.newInstance();
            case "home": return new HomeOneFragment();
            case "discover": return new DiscoverFragment();
            case "dial2": return new TOPDialFragment2();
            case "dial3": return new TOPDialFragment3();
            case "web": return new WebFragment();
            case "webshop": return new WebShopFragment();
            case "webview": return new WebViewFragment();
            default: return new ShoppingFragment();
        }
    }
}
