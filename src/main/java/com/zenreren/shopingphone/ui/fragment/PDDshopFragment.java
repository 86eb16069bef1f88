/*
 * Type "pdd": the PDD endpoint, GoodPDDAdapter rows, and pages of twenty.
 */
package com.zenreren.shopingphone.ui.fragment;

/**
 * 旧版商城首页的“拼多多”标签页
 */
public class PDDshopFragment extends ShopingFragment {

    @Override
    protected String type() {
        return "pdd";
    }
}
