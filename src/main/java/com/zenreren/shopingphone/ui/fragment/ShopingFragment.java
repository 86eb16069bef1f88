/*
 * Shows one paged goods list. Its type, from the arguments (default tb) or a subclass override,
 * picks the endpoint, the adapter, the bean class used to parse answers, and the row count that
 * ends paging. Page 1 loads in initUI; the adapter's load-more asks for the page after pages. A
 * tap needs a stored Mobile, or the login screen opens instead; with one, the detail screen
 * matching the row's bean class opens.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodPDDAdapter;
import com.zenreren.shopingphone.adapter.GooderAdapter;
import com.zenreren.shopingphone.adapter.GoodfenleiAdapter;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;
import com.zenreren.shopingphone.model.bean.shop.GoodesBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopJDDtailesActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopPDDtailsActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 旧版商城的一页商品（搜索结果页和商城的天猫/拼多多/京东标签页）：
 * type "tb" 淘宝、"tm" 天猫、"pdd" 拼多多、"jd" 京东，Name 为搜索词，分页加载。
 */
public class ShopingFragment extends BaseCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rv_shop;
    private BaseQuickAdapter adapter;
    /**
     * The last page that answered with code 2000; failures leave it unchanged, so the same page is
     * requested again.
     */
    private int pages = 1;

    public static ShopingFragment newInstance(String name, String type) {
        Bundle args = new Bundle();
        args.putString("Name", name);
        args.putString("type", type);
        ShopingFragment fragment = new ShopingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    protected String type() {
        // Subclasses override this to fix the type, so newInstance's arguments only count for this
        // base class.
        return getArguments() == null ? "tb" : getArguments().getString("type", "tb");
    }

    private String name() {
        return getArguments() == null ? "" : getArguments().getString("Name", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shoping;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        rv_shop = view.findViewById(R.id.rv_shop);
        String type = type();
        // pdd uses GoodPDDAdapter, jd uses GooderAdapter with its own row layout, and tb and tm
        // share GoodfenleiAdapter.
        adapter = type.equals("pdd") ? new GoodPDDAdapter(R.layout.item_newshop)
                : type.equals("jd") ? new GooderAdapter(R.layout.item_shopgoods) : new GoodfenleiAdapter(R.layout.item_newshop);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                    return;
                }
                Object item = a.getItem(position);
                Intent intent;
                // The detail screen is chosen by the row's class, not by type(), so it follows
                // what the adapter actually holds. Any other row is cast to the Taobao commodity
                // bean.
                if (item instanceof GoodPinDDBean.JsonBean) {
                    intent = new Intent(mContext, ShopPDDtailsActivity.class).putExtra("goods_id", ((GoodPinDDBean.JsonBean) item).goods_id);
                } else if (item instanceof GoodesBean.JsonBean) {
                    intent = new Intent(mContext, ShopJDDtailesActivity.class).putExtra("goods_id", ((GoodesBean.JsonBean) item).skuId);
                } else {
                    intent = new Intent(mContext, ShopDtailsActivity.class).putExtra("goods_id", ((GoodsBean.JsonBean.CommoditiesBean) item).id);
                }
                startActivity(intent);
            }
        });
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));
        rv_shop.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rv_shop);
        load(1);
    }

    private void load(final int page) {
        final String type = type();
        // tb and tm both call the Taobao endpoint; tm differs only in Category, which is empty for
        // every other type.
        String path = type.equals("pdd") ? "pdd/getPddShop" : type.equals("jd") ? "jd/getJdShop" : "shop/getTBShop";
        Map<String, String> params = new HashMap<>();
        params.put("Agentid", Contant.PARENTID);
        params.put("Category", type.equals("tm") ? "天猫" : "");
        params.put("Name", name());
        params.put("Page", page + "");
        // SearchType is added only for the Taobao endpoint.
        if (path.startsWith("shop")) {
            params.put("SearchType", "1");
        }
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path, params)).url("https://api.example/SbdVoip/" + path)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error marks the load-more as failed and leaves the rows and pages as
                // they were.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                List list;
                int code;
                String data;
                if (type.equals("pdd")) {
                    GoodPinDDBean bean = new Gson().fromJson(response, GoodPinDDBean.class);
                    code = bean.getErrorCode();
                    data = bean.getData();
                    list = bean.getJson();
                } else if (type.equals("jd")) {
                    GoodesBean bean = new Gson().fromJson(response, GoodesBean.class);
                    code = bean.errorCode;
                    data = bean.data;
                    list = bean.getJson();
                } else {
                    GoodsBean bean = new Gson().fromJson(response, GoodsBean.class);
                    code = bean.errorCode;
                    data = bean.data;
                    // The commodity list is read only when the code is 2000; otherwise list stays
                    // null, and the check below returns before using it.
                    list = code == 2000 ? bean.getJson().getCommodities() : null;
                }
                // Shows the server's data text, or "null", and ends the spinner as complete rather
                // than failed, so pages stays where it was.
                if (code != 2000) {
                    ToastUtils.showToast(data + "");
                    adapter.loadMoreComplete();
                    return;
                }
                pages = page;
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // A short page ends paging: under 20 rows for pdd, or under 10 for the rest, so 7
                // jd rows stop it. loadMoreEnd(false) keeps the end footer visible.
                if (list.size() < (type.equals("pdd") ? 20 : 10)) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        load(pages + 1);
    }
}
