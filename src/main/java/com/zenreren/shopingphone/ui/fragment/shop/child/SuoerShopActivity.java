/*
 * Name search list on ShopListActivity. It looks up its own views and sets its own click handlers
 * before handing over to the base initView. It then queries shop/getTBShop with the Name and
 * SearchType extras and opens ShopDtailsActivity for a tapped row. The Name extra serves as both
 * the title and the search term.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodSuppersAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;

import java.util.List;
import java.util.Map;

/**
 * 旧版商城里按名称找商品的分类页（ShoppingFragment 的其它分类）：extras Name、SearchType。
 * 没有 ViewBinding，控件在这里查找。
 */
public class SuoerShopActivity extends ShopListActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // These fields must be set before super.initView, which reads them straight away.
        // rl_zonghe and tv_xiaolaing stay null, so the base class hides the rl_zonghe row and
        // ll_quanbu.
        tou = findViewById(R.id.tou);
        tvTitle = findViewById(R.id.tv_title);
        tvDiscount = findViewById(R.id.tv_discount);
        tvPrice = findViewById(R.id.tv_price);
        tvXl = findViewById(R.id.tv_xl);
        rvShoping = findViewById(R.id.rv_shoping);
        mPtrFrame = findViewById(R.id.fragment_rotate_header_with_text_view_frame);
        ic_loading = findViewById(R.id.ic_loading);
        // Only these five views get a listener. All of them go to the base onViewClicked, which
        // handles back, search and the discount, price and sales sorts.
        for (int id : new int[]{R.id.al_back, R.id.al_right, R.id.rl_discount, R.id.rl_price, R.id.layout_xl}) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewClicked(v);
                }
            });
        }
        super.initView(savedInstanceState);
    }

    @Override
    protected String path() {
        return "shop/getTBShop";
    }

    @Override
    protected String title() {
        String name = getIntent().getStringExtra("Name");
        // A missing Name extra gives an empty title and therefore an empty search term.
        return name == null ? "" : name;
    }

    @Override
    protected void params(Map<String, String> params) {
        // Replaces the base fields instead of extending them. Category is always empty here, and
        // SearchType is sent as 0 when the extra is absent.
        params.put("Category", "");
        params.put("Name", title());
        params.put("SearchType", getIntent().getIntExtra("SearchType", 0) + "");
    }

    @Override
    protected BaseQuickAdapter newAdapter() {
        return new GoodSuppersAdapter(R.layout.item_shopgoods);
    }

    @Override
    protected List parse(String response) {
        GoodsshopBean bean = new Gson().fromJson(response, GoodsshopBean.class);
        if (bean.getErrorCode() != 2000) {
            toast(bean.getData());
            return null;
        }
        return bean.getJson().getCommodities();
    }

    @Override
    protected Intent detail(Object item) {
        return new Intent(mContext, ShopDtailsActivity.class).putExtra("goods_id", ((GoodsshopBean.JsonBean.CommoditiesBean) item).getId());
    }
}
