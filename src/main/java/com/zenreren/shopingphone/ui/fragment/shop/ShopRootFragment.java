/*
 * Container fragment that lazily puts a ShopFragment into fl_container the first time it is shown.
 * After a state restore, it adds one only if none was restored, and its own layout needs no
 * further setup.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.os.Bundle;
import android.view.View;

import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopFragment;

public class ShopRootFragment extends BaseCompatFragment {
    public static ShopRootFragment newInstance() {

        Bundle args = new Bundle();
        ShopRootFragment fragment = new ShopRootFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A fresh start always loads the child. On restore, the check avoids stacking a second
        // ShopFragment on one restored with the saved state.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, ShopFragment.newInstance());
        } else {
            if (findChildFragment(ShopFragment.class) == null) {
                loadRootFragment(R.id.fl_container, ShopFragment.newInstance());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
}
