/*
 * Shows a two-column, paged list of goods from a rebate search service, with a horizontal category
 * row above it and tabs for sort order and keyword search. initView loads the categories and the
 * first page. Each sort, search or category tap sets isRefresh and asks again for page 1, and
 * onLoadMoreRequested asks for the next page. Every goods request goes through loadMyOrderList,
 * whose callback uses isRefresh and the adapter's current size to decide whether to replace, seed
 * or append the list. The query lives in the fields sort and names, and numes keeps the size of
 * the last non-empty page so paging can stop on a short one.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.zenreren.shopingphone.adapter.FiedShopperPDDAdapter;
import com.zenreren.shopingphone.adapter.GoodesItemesAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.FeileiBean;
import com.zenreren.shopingphone.model.bean.PinduoduoBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Extends the MVP base with the order contract, but the goods list shown here is fetched by
 * loadMyOrderList's own HTTP calls.
 */
public class MyPDDShopActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_kong)
    TextView tv_kong;
    private FiedShopperPDDAdapter mAdapter;
    private View loadingView;
    private View errorView;
    /**
     * Set by a sort, search or category tap and cleared only when a reply with goods arrives;
     * while it is true, loadMyOrderList resets pages to 1 and the reply replaces the list instead
     * of appending to it.
     */
    private boolean isRefresh = false;//是否在刷新中
    /**
     * Page number used by load-more: raised in onLoadMoreRequested, lowered again when that
     * request fails, and reset to 1 on a refresh.
     */
    private int pages = 1;//当前页
    @BindView(R.id.al_back)
    RelativeLayout al_back;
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
    /**
     * Category list from loadNewsDataItem, kept from the last reply whose json was non-null.
     */
    private List<FeileiBean.JsonBean> listes;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    private GoodesItemesAdapter sAdapter;
    /**
     * Sent as sortType; onClick sets it to "0", "9" or "6".
     */
    private String sort = "0";//排序方式
    private boolean quan = false;
    private boolean xiao = false;
    /**
     * Sent as keyword; replaced by the search box text or by a category label.
     */
    private String names = "零食"; //按照类目来搜
    /**
     * Size of the last non-empty page; a value below 10, the pageSize sent, tells
     * onLoadMoreRequested there is nothing more to fetch.
     */
    private int numes = 0;//上一页返回的商品数
    @BindView(R.id.rl_remove)
    RelativeLayout rl_remove;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.ll_sousuo)
    LinearLayout ll_sousuo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jdshop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        ll_sousuo.setVisibility(View.VISIBLE);
        // The category reply only builds rv_shops and never touches the goods list, so the two
        // requests may finish in either order.
        loadNewsDataItem();
        tv_xl.setText("销量");
        tv_titles.setText("拼多多精选");
        initviewa();
        mAdapter = new FiedShopperPDDAdapter(R.layout.item_newshopercs);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        // The loading view stays as the empty view until the first page arrives or
        // showNetworkError swaps in the error view.
        mAdapter.setEmptyView(loadingView);
        // This first load runs with isRefresh false and an empty adapter, so onResponse goes
        // through initRecycleView. It, or a refresh reply, attaches the load-more listener.
        loadMyOrderList("1", null);

        //错误视图
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        // The retry asks for page 1 without setting isRefresh, so a successful reply seeds the
        // still-empty adapter through initRecycleView.
        errorView.setOnClickListener(v -> {
            loadMyOrderList("1", null);
        });

    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    /**
     * BaseQuickAdapter.RequestLoadMoreListener 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: a first page of 10 goods leaves numes at 10, so reaching the end requests page
        // 2; if page 2 returns 4 goods, numes becomes 4 and the next load-more ends at once
        // without a request.
        pages++;
        LogUtils.e("分页加载" + pages);
        if (numes < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Passing mAdapter marks this as a load-more call, so a failure steps pages back and
            // shows the load-more failure instead of the error view.
            loadMyOrderList("" + pages, mAdapter);
        }
    }

    /**
     * Left empty; this screen fills its list from the loadMyOrderList callback instead.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> lists) {

    }

    /**
     * 初始化recycleView
     *
     * @param lists
     */
    private void initRecycleView(List<PinduoduoBean.JsonBean.GoodsListBean> lists) {
        // Reached only for the first non-empty reply into an empty adapter; it appends the goods
        // and attaches the load-more listener to rvMyOrder.
        mAdapter.addData(lists);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * 加载更多出错
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    /**
     * 加载完了，没有更多数据了
     */
    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    /**
     * 显示网络错误信息
     */
    @Override
    public void showNetworkError() {
        // Called from loadMyOrderList's error path only while the adapter holds no goods, so the
        // error view takes the place of the loading view.
        mAdapter.setEmptyView(errorView);
    }

    private void initviewa() {
        al_back.setOnClickListener(this);
        rl_discount.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        layout_xl.setOnClickListener(this);
        rl_remove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each sort tab first resets all tabs with haiyuan, highlights itself in 0xCCFF5A00 (an
        // ARGB colour with 0xCC alpha), stores its sortType code and reloads page 1 as a refresh;
        // the search button keeps the current sort and only changes the keyword.
        switch (v.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.rl_discount:
                sort = "0";
                haiyuan();
                isRefresh = true;
                tv_discount.setTextColor(0xCCFF5A00);
                loadMyOrderList("1", null);
                break;
            case R.id.rl_price:
                haiyuan();
                isRefresh = true;
                tv_price.setTextColor(0xCCFF5A00);
                sort = "9";
                iv_price.setImageResource(R.drawable.shengxu);
                loadMyOrderList("1", null);

                break;
            case R.id.layout_xl:
                haiyuan();
                isRefresh = true;
                tv_xl.setTextColor(0xCCFF5A00);
                sort = "6";
                iv_xl.setImageResource(R.drawable.shengxu);
                loadMyOrderList("1", null);
                break;
            case R.id.rl_remove:
                isRefresh = true;
                // The text is taken as it stands, so an empty box sends an empty keyword.
                names = edit_search.getText().toString();
                loadMyOrderList("1", null);
                break;
        }
    }

    /**
     * Returns all three sort labels to 0xCC343434 and both arrows to weixuan, so only the tab
     * clicked next stands out.
     */
    private void haiyuan() {
        tv_discount.setTextColor(0xCC343434);
        tv_price.setTextColor(0xCC343434);
        tv_xl.setTextColor(0xCC343434);

        iv_price.setImageResource(R.drawable.weixuan);
        iv_xl.setImageResource(R.drawable.weixuan);
    }

    /**
     * 以下为拼多多
     */
    private void loadMyOrderList(String page, FiedShopperPDDAdapter adapter) {
        // page is the page number as text; adapter is non-null only for load-more calls, and that
        // choice decides the error handling below.
        if (isRefresh) {
            pages = 1;
            tv_kong.setVisibility(View.VISIBLE);
        }
        // The dialog is hidden again at the start of both callbacks.
        mWaitPorgressDialog.show();
        Map<String, String> mapss = new HashMap<>();
        // This page size of 10 is the threshold onLoadMoreRequested compares numes against.
        mapss.put("pageSize", "10");
        mapss.put("page", page);
        mapss.put("keyword", names);
        mapss.put("optId", "");
        mapss.put("sortType", sort);
        mapss.put("withCoupon", "false");
        mapss.put("parentId", Contant.PARENTID);
        mapss.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("订单参数" + mapss);
        PostFormBuilder post = OkHttpUtils.post();
        // The header is computed from the endpoint path and this same parameter map.
        post.headers(HttpHeaderUtil.header("rebate/pddSearch", mapss));
        post.url("https://api.shop.example/SbdVoip/rebate/pddSearch").params(mapss).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        LogUtils.e("订单" + e);
                        // On a load-more failure the page counter is stepped back so the next
                        // attempt asks for the same page again; on any other failure the error
                        // view appears only if nothing is displayed yet.
                        if (adapter != null) {
                            pages--;
                            mAdapter.loadMoreFail();
                        } else {
                            if (mAdapter.getData().size() == 0) {
                                showNetworkError();
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("订单" + response);
                        PinduoduoBean bean = new Gson().fromJson(response, PinduoduoBean.class);
                        // errorCode picks the path: 2000 shows goods, 2001 opens bean.data as a
                        // page in WebViewActivity, and any other code shows bean.data as a toast.
                        if (bean.errorCode == 2000) {
                            // A null or empty goods_list leaves numes and the "empty" text
                            // unchanged, clears the old goods after a refresh and ends load-more.
                            if (bean.json.goods_list != null && bean.json.goods_list.size() > 0) {
                                numes = bean.json.goods_list.size();
                                tv_kong.setVisibility(View.GONE);
                                List<PinduoduoBean.JsonBean.GoodsListBean> orderList = bean.json.goods_list;
                                // Three cases: a refresh replaces the list and re-attaches
                                // load-more; an empty adapter, on the first load or an error-view
                                // retry, goes through initRecycleView; otherwise the page is
                                // appended.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(orderList);
                                    mAdapter.setOnLoadMoreListener(MyPDDShopActivity.this, rvMyOrder);
                                } else if (mAdapter.getData().size() == 0) {
                                    initRecycleView(orderList);
                                } else {
                                    mAdapter.addData(orderList);
                                }
                                if (mAdapter != null) {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                if (isRefresh) {
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.loadMoreEnd(false);
                            }
                        } else if (bean.errorCode == 2001) {
                            Intent intent = new Intent(MyPDDShopActivity.this, WebViewActivity.class);
                            intent.putExtra("webview_url", bean.data);
                            intent.putExtra("webview_title", "拼多多");
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("" + bean.data);
                        }
                    }
                });
    }

    /**
     * Fetches the category list for rv_shops; a network error is ignored and a parse error is
     * caught and printed, and either one leaves the row without an adapter.
     */
    private void loadNewsDataItem() {
        Map<String, String> mapss = new HashMap<>();
        mapss.put("parentId", Contant.PARENTID);
        PostFormBuilder post = OkHttpUtils.post();
        post.headers(HttpHeaderUtil.header("rebate/rTbClassify", mapss));
        post.url("https://api.shop.example/SbdVoip/rebate/rTbClassify").params(mapss).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            FeileiBean bean = new Gson().fromJson(response, FeileiBean.class);
                            if (bean.getErrorCode() == 2000) {
                                // When json is null, listes keeps its previous value, which is
                                // null on the first call.
                                if (bean.getJson() != null) {
                                    listes = bean.getJson();
                                }
                                sAdapter = new GoodesItemesAdapter(R.layout.item_newsworld, listes);
                                sAdapter.setUploadListener(new GoodesItemesAdapter.UploadListener<FeileiBean.JsonBean>() {
                                    @Override
                                    public void returnData(FeileiBean.JsonBean data) {
                                        // getAtest is parsed as the tapped item's position, which
                                        // is used to mark it selected and scroll the row to it.
                                        int position;
                                        position = Integer.parseInt(data.getAtest());
                                        sAdapter.setSelectedIndex(position);
                                        rv_shops.smoothScrollToPosition(position);
                                        isRefresh = true;
                                        // The "精选" label maps back to the default keyword "零食";
                                        // any other label becomes the keyword itself.
                                        if (data.getText().toString().equals("精选")) {
                                            names = "零食";
                                        } else {
                                            names = data.getText().toString();
                                        }
                                        loadMyOrderList("1", null);
                                    }
                                });
                                rv_shops.setAdapter(sAdapter);
                                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                                // Lays the category row out horizontally.
                                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_shops.setLayoutManager(layoutManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
