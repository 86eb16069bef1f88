/*
 * Adds only the usual newInstance factory; the layout, data and navigation all come from
 * ShopersFragment.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.os.Bundle;

/**
 * 旧版商城首页（ShopRootFragment 的子页）：与 ShopersFragment 同一布局、同样的数据和跳转，
 * ShopFragment_ViewBinding 绑定的正是这些继承来的控件。
 */
public class ShopFragment extends ShopersFragment {

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
