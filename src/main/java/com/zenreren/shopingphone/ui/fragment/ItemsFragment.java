/*
 * Type "tm": the Taobao endpoint with a Tmall category, whatever the arguments say.
 */
package com.zenreren.shopingphone.ui.fragment;

/**
 * 旧版商城首页的“天猫”标签页
 */
public class ItemsFragment extends ShopingFragment {

    @Override
    protected String type() {
        return "tm";
    }
}
