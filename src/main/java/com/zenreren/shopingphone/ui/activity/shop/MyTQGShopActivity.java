/*
 * Shows a paged list of flash-sale items for one time slot of the day, with five tabs that each
 * pick a slot. On start, the current hour selects a slot and highlights its tab, then page 1 is
 * posted to the rFlashSale endpoint with that slot's start and end times. Scrolling to the end
 * requests the next page, and tapping a tab resets to page 1 and replaces the rows. The fields
 * starttime, endtime, pages and isRefresh are shared between the callers and the response
 * callbacks, so each caller sets them before it sends the request.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.graphics.Color;
import android.net.Uri;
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
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShopQGAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.model.bean.shopqgBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the order view contract so the base activity can create MyOrderPresenter, the
 * adapter's load-more listener for paging, and the click listener for the five tabs and iv_kefu.
 */
public class MyTQGShopActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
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
     * Created in initView before the first request is sent, so it is already set when any response
     * callback runs.
     */
    private FiedShopQGAdapter mAdapter;
    /**
     * True from a tab click until a successful response with a json block is handled; it makes
     * that response replace the list instead of appending to it. A transport error, a non-2000
     * code or a missing json block leaves it set.
     */
    private boolean isRefresh = false;
    private View errorView;
    /**
     * Page number of the last page requested, starting at 1: onLoadMoreRequested increments it,
     * failures roll it back, and a tab click resets it to 1.
     */
    private int pages = 1;
    /**
     * Shown as the adapter's empty view while no rows or error have arrived yet.
     */
    private View loadingView;

    private Uri uri;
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
 @BindView(R.id.tv_shijian1)
  TextView tv_shijian1;
    @BindView(R.id.tv_shijian2)
  TextView tv_shijian2;
    @BindView(R.id.tv_shijian3)
    TextView tv_shijian3;
    @BindView(R.id.tv_shijian4)
    TextView tv_shijian4;
   @BindView(R.id.tv_shijian5)
   TextView tv_shijian5;
    /**
     * The presenter's list callback does nothing; rows arrive only from the HTTP request in
     * loadMyOrderList.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_xianshishop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // Must run before the first request, because it sets starttime and endtime from the
        // current hour.
        initviewa();

        mAdapter = new FiedShopQGAdapter(R.layout.item_newshopqg);
        rvMyOrder.setAdapter(mAdapter);
        // A single-column vertical staggered grid lays the rows out as a plain vertical list.
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        mAdapter.setEmptyView(loadingView);
        // On this first load isRefresh is false and the list is empty, so a result with rows goes
        // through initRecycleView, which also turns on paging.
        loadMyOrderList("" + 1, null);

        // Created after the first request is sent; onError shows it while the list is empty,
        // and tapping it reloads page 1.
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyOrderList("" + 1, null);
            }
        });

    }

    /**
     * These defaults are used only before 10:00, when initviewa matches no slot and leaves every
     * tab unhighlighted.
     */
    private String starttime ="10:00:00";
    private String endtime ="11:00:00";
    /**
     * Posts one page request for the window from starttime to endtime and applies the result to
     * mAdapter; page is the 1-based page number as a string.
     */
    private void loadMyOrderList(String page, final FiedShopQGAdapter adapter) {
        // On a tab refresh, tv_kong stays visible while the request runs; a response with rows, or
        // an error code other than 2000, hides it again.
        if (isRefresh)
            tv_kong.setVisibility(View.VISIBLE);
        mWaitPorgressDialog.show();
        Map<String, String> map = new HashMap<>();
        String url = "rebate/rFlashSale";
        // Ten rows per page; within one slot, only pageNo changes from page to page.
        map.put("pageSize", "10");
        map.put("pageNo", page);
        map.put("startTime",starttime);
        map.put("endTime",endtime);
        map.put("parentId", Contant.PARENTID);
        // HttpHeaderUtil.header receives the path and the full parameter map, so every parameter
        // is put before this call.
        Map<String, String> header = HttpHeaderUtil.header(url, map);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().headers(header).url("https://shop.example/SbdVoip/" + url);
        postFormBuilder.params(map);
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                LogUtils.e("订单" + e);
                if (mAdapter != null) {
                    if (mAdapter.getData().size() == 0)
                        mAdapter.setEmptyView(errorView);
                    if (pages > 1)
                        pages--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                LogUtils.e("订单" + response);
                shopqgBean bean = new Gson().fromJson(response, shopqgBean.class);
                if (bean.errorCode == 2000) {
                    // A response without a json block ends paging.
                    if (bean.json == null) {
                        mAdapter.loadMoreEnd(false);
                    } else {
                        // With rows, a tab refresh replaces the data and attaches the load-more
                        // listener again; otherwise the first page goes through initRecycleView
                        // and later pages are appended.
                        if (bean.json.results != null && bean.json.results.size() > 0) {
                            tv_kong.setVisibility(View.GONE);
                            List<shopqgBean.JsonBean.ResultsBean> results = bean.json.results;
                            if (isRefresh) {
                                isRefresh = false;
                                mAdapter.setNewData(results);
                                mAdapter.setOnLoadMoreListener(MyTQGShopActivity.this, rvMyOrder);
                            } else {
                                // An empty adapter here means this is the first page with rows, as
                                // on the initial load from initView.
                                if (mAdapter.getData().size() == 0)
                                    initRecycleView(results);
                                else
                                    mAdapter.addData(results);
                            }
                            // Clears the loading state so the adapter asks for the next page on
                            // the next scroll to the end.
                            if (mAdapter != null)
                                mAdapter.loadMoreComplete();
                        } else {
                            // An empty page ends paging. After a refresh that returns nothing, the
                            // rows from the previous slot are cleared.
                            if (isRefresh) {
                                isRefresh = false;
                                mAdapter.setNewData(null);
                            }
                            mAdapter.loadMoreEnd(false);
                        }
                    }
                } else {
                    // Server-reported failure: bean.data is shown as a toast and the page counter
                    // rolls back as in onError, but the retry view is not set.
                    ToastUtils.showToast("" + bean.data);
                    tv_kong.setVisibility(View.GONE);
                    if (pages > 1)
                        pages--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


    @Override
    public BasePresenter initPresenter() {
        // Required by the base activity; the flash-sale list itself is loaded directly by
        // loadMyOrderList.
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the request and is rolled back when the
        // request fails.
        pages++;
        // Example: after page 1 is shown, the first scroll to the end sends pageNo "2" with the
        // same slot times.
        loadMyOrderList("" + pages, mAdapter);
    }


    /**
     * Adds the first page of rows, turns on load-more, then sets the adapter and the single-column
     * layout on the list again.
     */
    private void initRecycleView(List<shopqgBean.JsonBean.ResultsBean> results) {
        mAdapter.addData(results);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * The presenter contract callbacks here map onto the adapter's load-more states and the same
     * retry view that onError uses.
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
     * Picks the slot that contains the current hour, sets starttime and endtime to its bounds, and
     * marks its tab with the highlight color and status text. Example: at 14:30, HOUR_OF_DAY is
     * 14, so slot 2 (12:00:00 to 15:59:00) is chosen.
     */
    private void initviewa() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Slots cover hours 10–11, 12–15, 16–19, 20–21 and 22–23; hours 0 to 9 match none.
        if (hour >= 10 && hour < 12) {
            starttime ="10:00:00";
            endtime ="11:59:00";
            tv_time1.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian1.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian1.setText("正在抢购");
            tv_team1.setBackgroundResource(R.drawable.btn_tixian_times);
        } else if (hour >= 12 && hour < 16) {
            starttime ="12:00:00";
            endtime ="15:59:00";
         tv_time2.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian2.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian2.setText("正在抢购");
         tv_team2.setBackgroundResource(R.drawable.btn_tixian_times);
        } else if (hour >= 16 && hour < 20) {
            starttime ="16:00:00";
            endtime ="19:59:00";
          tv_shijian3.setText("正在抢购");
           tv_time3.setTextColor(Color.parseColor("#e02e24"));
           tv_shijian3.setTextColor(Color.parseColor("#e02e24"));
           tv_team3.setBackgroundResource(R.drawable.btn_tixian_times);
        } else if (hour >= 20 && hour < 22) {
            starttime ="20:00:00";
            endtime ="21:59:00";
           tv_shijian4.setText("正在抢购");
            tv_time4.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian4.setTextColor(Color.parseColor("#e02e24"));
            tv_team4.setBackgroundResource(R.drawable.btn_tixian_times);
        } else if (hour >= 22 && hour < 24) {
           starttime ="22:00:00";
            endtime="23:59:00";
         tv_shijian5.setText("正在抢购");
            tv_time5.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian5.setTextColor(Color.parseColor("#e02e24"));
            tv_team5.setBackgroundResource(R.drawable.btn_tixian_times);
        }
        // Listeners are set whatever the hour, so a slot can be picked by hand even when none was
        // chosen.
        iv_kefu.setOnClickListener(this);
        tv_team1.setOnClickListener(this);
        tv_team2.setOnClickListener(this);
        tv_team3.setOnClickListener(this);
        tv_team4.setOnClickListener(this);
        tv_team5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_team1:
                initview();
                // isRefresh and pages must be set before loadMyOrderList, which reads isRefresh
                // right away and again in its callbacks.
                isRefresh=true;
                pages = 1;
                // These bounds match the ones initviewa uses for the same slot.
                starttime ="10:00:00";
                endtime ="11:59:00";
                tv_time1.setTextColor(Color.parseColor("#e02e24"));
                tv_shijian1.setTextColor(Color.parseColor("#e02e24"));
                tv_team1.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);
                break;
            case R.id.tv_team2:
                initview();
                isRefresh=true;
                pages = 1;
                starttime ="12:00:00";
                endtime ="15:59:00";
                tv_time2.setTextColor(Color.parseColor("#e02e24"));
                tv_shijian2.setTextColor(Color.parseColor("#e02e24"));
                tv_team2.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);
                break;
            case R.id.tv_team3:
                initview();
                isRefresh=true;
                pages = 1;
                starttime ="16:00:00";
                endtime ="19:59:00";
                tv_time3.setTextColor(Color.parseColor("#e02e24"));
                tv_shijian3.setTextColor(Color.parseColor("#e02e24"));
                tv_team3.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);
                break;
            case R.id.tv_team4:
                initview();
                isRefresh=true;
                pages = 1;
                starttime ="20:00:00";
                endtime ="21:59:00";
                tv_time4.setTextColor(Color.parseColor("#e02e24"));
                tv_shijian4.setTextColor(Color.parseColor("#e02e24"));
                tv_team4.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);
                break;
            case R.id.tv_team5:
                initview();
                isRefresh=true;
                pages = 1;
                starttime ="22:00:00";
                endtime ="23:59:00";
                tv_time5.setTextColor(Color.parseColor("#e02e24"));
                tv_shijian5.setTextColor(Color.parseColor("#e02e24"));
                tv_team5.setBackgroundResource(R.drawable.btn_tixian_times);
                loadMyOrderList("1", null);
                break;
            case R.id.iv_kefu:
             // Tapping iv_kefu closes the screen.
             finish();
                break;
        }
    }

    /**
     * Returns all five tabs to the touming background and white text, so only the tab highlighted
     * after this stands out; the status text set by initviewa is left unchanged.
     */
    private void initview() {
        tv_team1.setBackgroundResource(R.drawable.touming);
        tv_team2.setBackgroundResource(R.drawable.touming);
        tv_team3.setBackgroundResource(R.drawable.touming);
        tv_team4.setBackgroundResource(R.drawable.touming);
        tv_team5.setBackgroundResource(R.drawable.touming);
        tv_time5.setTextColor(Color.parseColor("#ffffff"));
        tv_shijian5.setTextColor(Color.parseColor("#ffffff"));
        tv_time4.setTextColor(Color.parseColor("#ffffff"));
        tv_shijian4.setTextColor(Color.parseColor("#ffffff"));
        tv_time3.setTextColor(Color.parseColor("#ffffff"));
        tv_shijian3.setTextColor(Color.parseColor("#ffffff"));
        tv_time2.setTextColor(Color.parseColor("#ffffff"));
        tv_shijian2.setTextColor(Color.parseColor("#ffffff"));
        tv_time1.setTextColor(Color.parseColor("#ffffff"));
        tv_shijian1.setTextColor(Color.parseColor("#ffffff"));
    }
}
