/*
 * Lists store types in a two-column grid. On open it posts the agent id to shop/getShopType and
 * fills the adapter from a 2000 answer. A tap opens ShopActivity with that type's name as
 * "category".
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.ShopTypeAdapter;
import com.zenreren.shopingphone.model.bean.shop.ShopTypeBean;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 更多店铺类型（旧版商城首页的“更多”）：点一个类型打开该类型的商品列表
 */
public class ShopTypeActivity extends BaseCompatActivity {

    private ShopTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_type;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        findViewById(R.id.al_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rv = findViewById(R.id.rv_shop_type);
        // The adapter starts empty and is filled only when the request answers.
        adapter = new ShopTypeAdapter(R.layout.item_shop_type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                Intent intent = new Intent(mContext, ShopActivity.class);
                // The tapped type's name is the category, and typeName is sent empty.
                intent.putExtra("category", adapter.getItem(position).name);
                intent.putExtra("typeName", "");
                startActivity(intent);
            }
        });
        rv.setLayoutManager(new GridLayoutManager(mContext, 2));
        rv.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        // The agent id comes from Contant.PARENTID, and the same map feeds both the headers and
        // the body.
        params.put("Agentid", Contant.PARENTID);
        // The headers come from HttpHeaderUtil.header with the same path and params that go in the
        // body.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("shop/getShopType", params)).url("https://api.example/SbdVoip/shop/getShopType")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only a toast appears, and the grid stays empty.
                ToastUtils.showToast("网络异常，请检查网络~");
            }

            @Override
            public void onResponse(String response, int id) {
                // Gson maps the whole answer onto ShopTypeBean, whose info list becomes the grid's
                // data.
                ShopTypeBean bean = new Gson().fromJson(response, ShopTypeBean.class);
                // Any other code leaves the grid empty with no message.
                if (bean.errorCode == 2000) {
                    adapter.setNewData(bean.getInfo());
                }
            }
        });
    }
}
