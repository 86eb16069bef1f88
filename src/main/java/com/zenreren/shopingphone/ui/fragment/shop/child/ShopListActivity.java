/*
 * Shared base for the category goods lists. initView reads the category and sort extras, builds
 * the subclass's adapter, and wires both pull-to-refresh and load-more to load(page). load() posts
 * the common fields plus the subclass's params() to path(), lets parse() turn the reply into a
 * list, then either replaces the rows (page 1) or appends them. The sort bar sets orderby and
 * reloads from page 1. Tapping a row opens detail() only when a mobile number is stored; otherwise
 * it opens the login screen.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.search.SearchActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import okhttp3.Call;

/**
 * 旧版商城的分类商品列表（淘宝/天猫、京东、拼多多、限时、其它分类共用）：排序栏、下拉刷新、
 * 上拉加载。排序以 Orderby 发给服务端：1 综合，2 折扣，3 价格升序，4 销量。
 * 子类给出接口、列表和解析；控件字段由各自的 ViewBinding 绑定。
 */
public abstract class ShopListActivity extends BaseCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    ImageView imgBack;
    RelativeLayout alBack;
    TextView tvTitle;
    RelativeLayout alRight;
    LinearLayout title;
    TextView tvDiscount;
    ImageView ivDiscount;
    LinearLayout rlDiscount;
    TextView tv_zonghe;
    ImageView iv_zonghe;
    LinearLayout rl_zonghe;
    TextView tvPrice;
    ImageView ivPrice;
    LinearLayout rlPrice;
    TextView tvXl;
    ImageView ivXl;
    ImageView tou;
    LinearLayout layoutXl;
    RecyclerView rvShoping;
    PtrClassicFrameLayout mPtrFrame;
    LinearLayout ic_loading;
    LinearLayout tv_xiaolaing;

    /**
     * Created by newAdapter() in initView. load() and its callbacks use it, so initView must run
     * before any load.
     */
    protected BaseQuickAdapter adapter;
    /**
     * Empty means the unfiltered list; several subclasses' title() fall back to a store name in
     * that case.
     */
    protected String category = "";
    protected String orderby = "";
    /**
     * The last page that loaded successfully. It is set only on a successful reply, so a failed
     * load-more asks for the same page again: with pages at 2, if load(3) fails, the next attempt
     * is load(3) again.
     */
    private int pages = 1;

    /** The endpoint's path after SbdVoip/. */
    protected abstract String path();

    protected abstract BaseQuickAdapter newAdapter();

    /** The page's goods, or null when the answer is not a success (its message is shown). */
    protected abstract List parse(String response);

    protected abstract String title();

    /** The detail screen and id of a tapped row. */
    protected abstract Intent detail(Object item);

    /**
     * A reply shorter than this is taken as the last page.
     */
    protected int pageSize() {
        return 10;
    }

    /**
     * Subclasses that override this call super to keep Category, or else set it themselves.
     */
    protected void params(Map<String, String> params) {
        params.put("Category", category);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_goods;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // The sort extra is read under the key orderbay. Without that extra, Orderby is sent
        // empty.
        if (getIntent().getStringExtra("category") != null) {
            category = getIntent().getStringExtra("category");
        }
        if (getIntent().getStringExtra("orderbay") != null) {
            orderby = getIntent().getStringExtra("orderbay");
        }
        tvTitle.setText(title());
        // If a ViewBinding leaves one of these fields unbound, the matching row (rl_zonghe or
        // ll_quanbu) is hidden, so only the bound options show.
        if (rl_zonghe == null) {
            findViewById(R.id.rl_zonghe).setVisibility(View.GONE);
        }
        if (tv_xiaolaing == null) {
            findViewById(R.id.ll_quanbu).setVisibility(View.GONE);
        }
        adapter = newAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Details need a signed-in user; an empty stored Mobile sends the user to login
                // instead.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    startActivity(detail(a.getItem(position)));
                }
            }
        });
        rvShoping.setLayoutManager(new LinearLayoutManager(mContext));
        rvShoping.setAdapter(adapter);
        // Load-more calls onLoadMoreRequested, which requests pages + 1.
        adapter.setOnLoadMoreListener(this, rvShoping);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The first fetch starts right away rather than through the refresh header.
        load(1);
    }

    protected void load(final int page) {
        Map<String, String> params = new HashMap<>();
        // Every request carries the agent id, the page and the current sort. params() then adds or
        // overrides the subclass's fields, and the signature header is computed from this final
        // map.
        params.put("Agentid", Contant.PARENTID);
        params.put("Page", page + "");
        params.put("Orderby", orderby);
        params(params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path(), params)).url("https://api.example/SbdVoip/" + path())
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Both outcomes stop the refresh spinner. On failure the loading layout is shown
                // and load-more is marked failed so that it can be retried.
                mPtrFrame.refreshComplete();
                ic_loading.setVisibility(View.VISIBLE);
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                mPtrFrame.refreshComplete();
                ic_loading.setVisibility(View.GONE);
                List list = parse(response);
                // A null list means a non-success reply and leaves both the rows and pages
                // unchanged.
                if (list == null) {
                    adapter.loadMoreComplete();
                    return;
                }
                pages = page;
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // With the default size of 10, a page of 7 rows ends paging. A page of exactly 10
                // keeps load-more active; the next request may then return nothing, which ends it.
                if (list.size() < pageSize()) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        });
    }

    protected void toast(String data) {
        ToastUtils.showToast(data + "");
    }

    @Override
    public void onLoadMoreRequested() {
        load(pages + 1);
    }

    /**
     * Back and search leave without reloading. Each sort option stores its Orderby code, and then
     * the tabs are recoloured: tab i is highlighted when orderby equals i + 1, so price is
     * highlighted for 3. Null tab fields are skipped, and the list restarts from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                return;
            case R.id.al_right:
                startActivity(new Intent(mContext, SearchActivity.class));
                return;
            case R.id.rl_zonghe:
                orderby = "1";
                break;
            case R.id.rl_discount:
                orderby = "2";
                break;
            case R.id.rl_price:
                orderby = "3";
                break;
            case R.id.layout_xl:
                orderby = "4";
                break;
        }
        TextView[] tabs = {tv_zonghe, tvDiscount, tvPrice, tvXl};
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] != null) {
                tabs[i].setTextColor(orderby.equals(String.valueOf(i + 1)) ? Color.parseColor("#FF5A00") : Color.parseColor("#343434"));
            }
        }
        load(1);
    }
}
