/*
 * JD goods list that plugs the jd/getJdShop endpoint, the JD adapter and the JD detail screen into
 * ShopListActivity, keeping only the base Category filter.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GooderAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodesBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopJDDtailesActivity;

import java.util.List;

/**
 * 旧版京东分类商品（extra category："京东" 为全部，或分类名）
 */
public class ShoperActivity extends ShopListActivity {

    @Override
    protected String path() {
        return "jd/getJdShop";
    }

    @Override
    protected String title() {
        // An empty category shows 京东 as the title.
        return category.length() == 0 ? "京东" : category;
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new GooderAdapter(R.layout.item_shopgoods);
    }

    @Override
    protected List parse(String response) {
        GoodesBean bean = new Gson().fromJson(response, GoodesBean.class);
        if (bean.errorCode != 2000) {
            toast(bean.data);
            return null;
        }
        // On 2000 the reply's json list is used directly as the rows. Otherwise its data text is
        // toasted, and null stops the load.
        return bean.getJson();
    }

    @Override
    protected Intent detail(Object item) {
        // JD rows are identified by skuId, which is passed on as goods_id.
        return new Intent(mContext, ShopJDDtailesActivity.class).putExtra("goods_id", ((GoodesBean.JsonBean) item).skuId);
    }
}
