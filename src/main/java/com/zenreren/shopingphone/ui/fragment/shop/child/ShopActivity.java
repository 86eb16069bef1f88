/*
 * Taobao/Tmall goods list built on ShopListActivity's hooks. It uses the shop/getTBShop endpoint
 * and a keyword search (SearchType 1, with the typeName extra sent as Name). It shows the
 * commodities of a successful reply and opens ShopDtailsActivity with the row's id.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodsAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;

import java.util.List;
import java.util.Map;

/**
 * 旧版淘宝/天猫分类商品（extra category：""=淘宝全部，"天猫"，或分类名；typeName 为搜索词）
 */
public class ShopActivity extends ShopListActivity {

    @Override
    protected String path() {
        return "shop/getTBShop";
    }

    @Override
    protected String title() {
        // An empty category is the all-Taobao case and shows 淘宝; otherwise the category itself
        // becomes the title.
        return category.length() == 0 ? "淘宝" : category;
    }

    @Override
    protected void params(Map<String, String> params) {
        super.params(params);
        params.put("SearchType", "1");
        String name = getIntent().getStringExtra("typeName");
        // A missing typeName is sent as an empty Name rather than being left out.
        params.put("Name", name == null ? "" : name);
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new GoodsAdapter(R.layout.item_shopgoods);
    }

    @Override
    protected List parse(String response) {
        GoodsBean bean = new Gson().fromJson(response, GoodsBean.class);
        // 2000 is the success code. Any other code toasts the reply's data text, and returning
        // null tells the base class to leave the list untouched.
        if (bean.errorCode != 2000) {
            toast(bean.data);
            return null;
        }
        return bean.getJson().getCommodities();
    }

    @Override
    protected Intent detail(Object item) {
        return new Intent(mContext, ShopDtailsActivity.class).putExtra("goods_id", ((GoodsBean.JsonBean.CommoditiesBean) item).id);
    }
}
