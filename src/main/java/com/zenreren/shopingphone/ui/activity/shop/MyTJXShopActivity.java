/*
 * Shows a scrolling list of coupon goods, fetched page by page from a search endpoint, with five
 * tabs that each switch the search keyword. initView wires the tab clicks, sets up the adapter
 * with a loading empty view and requests page 1. loadMyOrderList posts the query, and its callback
 * either replaces, starts or appends the adapter's data. Calls share the keyword in names, the
 * page counter pages and the isRefresh flag; onClick sets isRefresh before a tab's first page so
 * that response replaces the list instead of appending. Scrolling near the end calls
 * onLoadMoreRequested, which fetches the next page.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShopJXAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MyTJXShopActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * The one adapter for the list: created in initView and then refilled through setNewData or
     * addData.
     */
    private FiedShopJXAdapter mAdapter;
    /**
     * True from a tab click until the first non-empty response for that tab; it makes that
     * response replace the list and keeps tv_kong visible while the request runs.
     */
    private boolean isRefresh = false;

    /**
     * Empty-state views: loadingView shows until the first page arrives, and errorView replaces it
     * when page 1 fails. Tapping errorView requests page 1 again.
     */
    private View loadingView;
    private View errorView;
    /**
     * Page number last asked for by load-more; reset to 1 on a tab switch and lowered by one when
     * a later page fails.
     */
    private int pages = 1;
    // Search keyword of the currently selected tab
    private String names = "福利多";


    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_kong)
    TextView tv_kong;

    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.rl_price)
    LinearLayout rl_price;
    @BindView(R.id.rl_discount)
    LinearLayout rl_discount;
    @BindView(R.id.layout_xl)
    LinearLayout layout_xl;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.ll_context)
    LinearLayout ll_context;


    /**
     * The five tab containers: the selected one gets the btn_tixian_times background and the rest
     * get touming (see initview).
     */
    @BindView(R.id.tv_team1)
    LinearLayout tv_team1;

    @BindView(R.id.tv_team2)
    LinearLayout tv_team2;
    @BindView(R.id.tv_team3)
    LinearLayout tv_team3;
    @BindView(R.id.tv_team4)
    LinearLayout tv_team4;
    @BindView(R.id.tv_team5)
    LinearLayout tv_team5;

    /**
     * Labels of the tabs, in the same order: red #e02e24 marks the selected tab and white marks
     * the others.
     */
    @BindView(R.id.tv_time1)
    TextView tv_time1;

    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.tv_time3)
    TextView tv_time3;
    @BindView(R.id.tv_time4)
    TextView tv_time4;
    @BindView(R.id.tv_time5)
    TextView tv_time5;



    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_tjxshop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);

        initviewa();

        mAdapter=new FiedShopJXAdapter(R.layout.item_newshopqg);
        rvMyOrder.setAdapter(mAdapter);
        // One-column vertical staggered grid, so items stack one per row.
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        // Until data arrives, the adapter shows loadingView as its empty view.
        mAdapter.setEmptyView(loadingView);
        // The first load runs with isRefresh false and an empty adapter, so a non-empty response
        // goes through initRecycleView, which also attaches the load-more listener.
        loadMyOrderList("1", null);
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMyOrderList("1", null);

            }

        });

    }


    /**
     * Posts one page of the search for the current keyword in names, ten items per page, and
     * applies the result to mAdapter in the callback. pageNo "1" is a first page; any other value
     * is a load-more page, and its failure rolls pages back by one.
     */
    private void loadMyOrderList(final String pageNo, final FiedShopJXAdapter adapter) {

        if (isRefresh) {
            tv_kong.setVisibility(View.VISIBLE);
        }
        mWaitPorgressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", pageNo);
        params.put("endPrice", "");
        params.put("startPrice", "");
        params.put("sort", "");
        // Only q, pageNo and userId vary between requests; every other entry is the same each
        // time.
        params.put("q", names);
        params.put("cat", "");
        params.put("hasCoupon", "true");
        params.put("parentId", Contant.PARENTID);
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // The headers are built from the endpoint path and this same params map, so any change to
        // params must happen before this line.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbSearch", params)).url("https://api.shop.example/SbdVoip/rebate/tbSearch").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                LogUtils.e("订单" + e);
                if (mAdapter != null) {
                    // A failed first page swaps the empty view to errorView. A failed later page
                    // undoes the increment from onLoadMoreRequested: pages 3 falls back to 2, so
                    // the next scroll asks for 3 again.
                    if ("1".equals(pageNo)) {
                        showNetworkError();
                    } else {
                        pages--;
                    }
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();

                // errorCode 2000 is the only code treated as success here, and map_data holds the
                // page's items.
                ShoppingFiedBean bean = new Gson().fromJson(response, ShoppingFiedBean.class);
                if (bean.errorCode == 2000) {
                    // An empty page ends paging. After a tab switch it also clears the old
                    // items. isRefresh stays true in this case, so the next good response
                    // replaces the list.
                    if (bean.json.map_data == null || bean.json.map_data.isEmpty()) {
                        if (isRefresh) {
                            mAdapter.setNewData(null);
                        }
                        mAdapter.loadMoreEnd(false);
                        return;
                    } else {
                        tv_kong.setVisibility(View.GONE);
                        List<ShoppingFiedBean.JsonBean.MapDataBean> data = bean.json.map_data;
                        // Tab-switch response: replace the old tab's items, clear the flag so
                        // later pages append, and attach load-more.
                        if (isRefresh) {
                            isRefresh = false;
                            mAdapter.setNewData(data);
                            mAdapter.setOnLoadMoreListener(MyTJXShopActivity.this, rvMyOrder);
                        } else {
                            // Otherwise an empty adapter means this is the first page after
                            // start-up; a non-empty adapter gets the page appended.
                            if (mAdapter.getData().size() == 0) {
                                initRecycleView(data);
                            } else {
                                mAdapter.addData(data);
                            }
                        }
                        if (mAdapter != null) {
                            // Ends the current load-more so the next scroll can trigger another.
                            mAdapter.loadMoreComplete();
                        }
                    }
                } else {
                    // Any errorCode other than 2000 shows a toast and marks load-more as failed.
                    ToastUtils.showToast("" + bean.data);
                    if (!"1".equals(pageNo)) {
                        pages--;
                    }
                    mAdapter.loadMoreFail();
                    return;
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the request and is rolled back on error, so a failed page
        // is requested again on retry.
        pages++;
        loadMyOrderList(pages + "", mAdapter);
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> orderList) {

    }
    /**
     * Puts the first page into the empty adapter and attaches the load-more listener, which is
     * attached only here or after a tab's first page. It also sets the adapter and layout manager
     * on the list again.
     */
    private void initRecycleView(List<ShoppingFiedBean.JsonBean.MapDataBean> data) {
        mAdapter.addData(data);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));

    }
    /**
     * Presenter-facing callbacks that map load states onto the adapter; this class's own network
     * path calls only showNetworkError.
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNetworkError() {
        mAdapter.setEmptyView(errorView);
    }

    /**
     * Routes the back icon and the five tabs to onClick.
     */
    private void initviewa() {
        iv_kefu.setOnClickListener(this);

        tv_team1.setOnClickListener(this);
        tv_team2.setOnClickListener(this);
        tv_team3.setOnClickListener(this);
        tv_team4.setOnClickListener(this);
        tv_team5.setOnClickListener(this);



    }

    @Override
    public void onClick(View view) {
        // Each tab case keeps the same order: clear all highlights, set isRefresh and reset pages
        // before the request so its response replaces the list, set the keyword, highlight the
        // tab, then load page 1. iv_kefu closes the screen.
        switch (view.getId()){
            case R.id.tv_team1:
                initview();
                isRefresh = true;
                pages = 1;
                names="福利多";
                tv_time1.setTextColor(Color.parseColor("#e02e24"));
                tv_team1.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);


                break;
            case R.id.tv_team2:
                initview();
                isRefresh = true;
                pages = 1;
                names="品牌券";
                tv_time2.setTextColor(Color.parseColor("#e02e24"));
                tv_team2.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);


                break;
            case R.id.tv_team3:
                initview();
                isRefresh = true;
                pages = 1;
                names="母婴券";
                tv_time3.setTextColor(Color.parseColor("#e02e24"));
                tv_team3.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);


                break;
            case R.id.tv_team4:
                initview();
                isRefresh = true;
                pages = 1;
                names="有好货";
                tv_time4.setTextColor(Color.parseColor("#e02e24"));
                tv_team4.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);


                break;
            case R.id.tv_team5:
                initview();
                isRefresh = true;
                pages = 1;
                names="潮流范";
                tv_time5.setTextColor(Color.parseColor("#e02e24"));
                tv_team5.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);


                break;
            case R.id.iv_kefu:
                finish();
                break;
        }

    }
    /**
     * Resets every tab to the unselected look, so only the clicked tab is highlighted afterwards.
     */
    private void initview(){
        tv_team1.setBackgroundResource(R.drawable.touming);
        tv_team2.setBackgroundResource(R.drawable.touming);
        tv_team3.setBackgroundResource(R.drawable.touming);
        tv_team4.setBackgroundResource(R.drawable.touming);
        tv_team5.setBackgroundResource(R.drawable.touming);


        tv_time5.setTextColor(Color.parseColor("#ffffff"));
        tv_time4.setTextColor(Color.parseColor("#ffffff"));
        tv_time3.setTextColor(Color.parseColor("#ffffff"));
        tv_time2.setTextColor(Color.parseColor("#ffffff"));
        tv_time1.setTextColor(Color.parseColor("#ffffff"));

    }
}
