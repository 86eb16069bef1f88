/*
 * Limited-time sale list. It uses the same shop/getTBShop endpoint as the Taobao list but sends
 * SearchType 2 with an empty Name, and it reads the reply's hots array instead of commodities,
 * under a fixed title.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodesAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;

import java.util.List;
import java.util.Map;

/**
 * 旧版限时抢购：SearchType=2 只列有折扣的商品，取答复的 hots
 */
public class ShopxianshiActivity extends ShopListActivity {

    @Override
    protected String path() {
        return "shop/getTBShop";
    }

    @Override
    protected String title() {
        return "限时抢购";
    }

    @Override
    protected void params(Map<String, String> params) {
        super.params(params);
        // Category still comes from the base class; only SearchType and Name differ from the
        // Taobao list.
        params.put("SearchType", "2");
        params.put("Name", "");
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new GoodesAdapter(R.layout.item_shopgoods);
    }

    @Override
    protected List parse(String response) {
        GoodsBean bean = new Gson().fromJson(response, GoodsBean.class);
        if (bean.errorCode != 2000) {
            toast(bean.data);
            return null;
        }
        // Rows come from hots, so the adapter and detail() both have to handle HotsBean elements.
        return bean.getJson().getHots();
    }

    @Override
    protected Intent detail(Object item) {
        // This cast relies on parse() having returned the hots list.
        return new Intent(mContext, ShopDtailsActivity.class).putExtra("goods_id", ((GoodsBean.JsonBean.HotsBean) item).id);
    }
}
