/*
 * Type "jd": the JD endpoint and GooderAdapter rows, whatever the arguments say.
 */
package com.zenreren.shopingphone.ui.fragment;

/**
 * 旧版商城首页的“京东”标签页
 */
public class JDshopFragment extends ShopingFragment {

    @Override
    protected String type() {
        return "jd";
    }
}
