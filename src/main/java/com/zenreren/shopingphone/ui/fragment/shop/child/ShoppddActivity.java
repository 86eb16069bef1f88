/*
 * Pinduoduo goods list on ShopListActivity: it uses pdd/getPddShop with the base Category filter,
 * its own adapter and its own detail screen, and treats 20 rows as a full page.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodpdderAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopPDDtailsActivity;

import java.util.List;

/**
 * 旧版拼多多分类商品，每页 20 件
 */
public class ShoppddActivity extends ShopListActivity {

    @Override
    protected String path() {
        return "pdd/getPddShop";
    }

    @Override
    protected String title() {
        return category.length() == 0 ? "拼多多" : category;
    }

    @Override
    protected int pageSize() {
        // Raises the end-of-list threshold. A page shorter than 20 rows, for example 15, stops
        // load-more, whereas the base class would carry on for any page of 10 or more.
        return 20;
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new GoodpdderAdapter(R.layout.item_shopgoods);
    }

    @Override
    protected List parse(String response) {
        GoodPinDDBean bean = new Gson().fromJson(response, GoodPinDDBean.class);
        // Non-2000 replies toast the data text and return null, so the list is left as it was.
        if (bean.getErrorCode() != 2000) {
            toast(bean.getData());
            return null;
        }
        return bean.getJson();
    }

    @Override
    protected Intent detail(Object item) {
        // The detail screen receives the row's goods_id.
        return new Intent(mContext, ShopPDDtailsActivity.class).putExtra("goods_id", ((GoodPinDDBean.JsonBean) item).goods_id);
    }
}
