/*
 * Shows a product search in a two-column staggered grid, with a horizontal row of category chips
 * above it. initView turns the "index" extra into the query word, the title and a price ceiling.
 * loadMyOrderList then posts a search and feeds the rows into mAdapter, while loadNewsDataItem
 * separately fetches the categories that fill rv_shops. Sort tabs, the search button and chip taps
 * each set isRefresh and reload page 1, so the next response replaces the list instead of
 * appending to it. Paging is driven by the adapter's load-more callback, which advances the shared
 * pages counter and stops once the last non-empty page held fewer than ten items.
 */
package com.zenreren.shopingphone.ui.activity.shop;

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
import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import com.zenreren.shopingphone.adapter.GoodesItemesAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.FeileiBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The list is filled by the HTTP requests made here, not through updateContentList, which is left
 * empty.
 */
public class MyTBShopActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.tv_kong)
    TextView tv_kong;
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
    @BindView(R.id.ll_context)
    LinearLayout ll_context;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.rl_remove)
    RelativeLayout rl_remove;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    @BindView(R.id.iv_rexiao)
    ImageView iv_rexiao;
    /**
     * Inflated once in initView and swapped in as the empty view by showNetworkError; tapping it
     * reloads page 1.
     */
    private View errorView;
    /**
     * Set by every user-triggered reload and cleared only by a response with errorCode 2000, which
     * then replaces the data instead of appending to it.
     */
    private boolean isRefresh = false;
    private View loadingView;
    private FiedShopperAdapter mAdapter;
    private GoodesItemesAdapter sAdapter;
    /**
     * Category rows from the classify request; null until that request succeeds.
     */
    private List<FeileiBean.JsonBean> listes;
    /**
     * Current page number: reset to 1 by any page-1 load, raised before each load-more and lowered
     * again if that load fails.
     */
    private int pages = 1;
    /**
     * Sent as the q parameter; replaced by the "index" extra, the search box text or a tapped
     * chip's text.
     */
    private String names = "精选";
    /**
     * The default is the same value the layout_xl tab sends, matching the tab label set in
     * initView.
     */
    private String sort = "total_sales_des";
    /**
     * Sent as endPrice: "10" for the fallback branch in initView and empty for the named branches.
     */
    private String baoyou = "";
    private boolean quan = false;
    private boolean xiao = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jdshop;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // Search bar and chips are shown by default; only the 热销 branch hides them again.
        ll_sousuo.setVisibility(View.VISIBLE);
        rv_shops.setVisibility(View.VISIBLE);
        // The category request runs independently of the list request, and the two may finish in
        // either order.
        loadNewsDataItem();
        // Without the extra, names keeps 精选, which matches no branch below, so the else branch
        // sets endPrice to "10" and the 9.9包邮 title.
        if (getIntent().getStringExtra("index") != null) {
            names = getIntent().getStringExtra("index");
        }
        if (names.equals("好货")) {
            baoyou = "";
            tv_titles.setText("好货专场");
        } else if (names.equals("时装")) {
            baoyou = "";
            tv_titles.setText("大牌时装");
        } else if (names.equals("美妆")) {
            baoyou = "";
            tv_titles.setText("美妆个护");
        } else if (names.equals("母婴")) {
            baoyou = "";
            tv_titles.setText("母婴玩具");
        } else if (names.equals("电器")) {
            baoyou = "";
            tv_titles.setText("电器专场");
        } else if (names.equals("女装")) {
            baoyou = "";
            tv_titles.setText("潮牌女装");
        } else if (names.equals("女鞋")) {
            baoyou = "";
            tv_titles.setText("精品女鞋");
        } else if (names.equals("家居")) {
            baoyou = "";
            tv_titles.setText("家居专场");
        } else if (names.equals("好券")) {
            baoyou = "";
            tv_titles.setText("好券专场");
        } else if (names.equals("热销")) {
            baoyou = "";
            names = "";
            ll_sousuo.setVisibility(View.GONE);
            rv_shops.setVisibility(View.GONE);
            iv_rexiao.setVisibility(View.VISIBLE);
            tv_titles.setText("热销");
        } else if (names.equals("天猫")) {
            tv_titles.setText("天猫");

        } else if (names.equals("淘宝")) {
            names = "精选";
            tv_titles.setText("淘宝");

        } else {
            baoyou = "10";
            tv_titles.setText("9.9包邮");
        }
        tv_xl.setText("销量");
        // Click handlers are wired before the first request is sent.
        initviewa();
        mAdapter = new FiedShopperAdapter(R.layout.item_newshopercs);
        rvMyOrder.setAdapter(mAdapter);
        // The loading view is set as the empty view, so it shows until the first rows arrive.
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        mAdapter.setEmptyView(loadingView);
        // A null page argument marks this as an initial load rather than a load-more.
        loadMyOrderList("1", null);
        errorView = this.getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        // The retry does not set isRefresh; with the list still empty, a good response goes
        // through initRecycleView.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyOrderList("1", null);
            }
        });
    }

    /**
     * Size of the last non-empty page; onLoadMoreRequested stops paging when it drops below the
     * pageSize of 10.
     */
    private int numes = 0;

    /**
     * The page argument is only read to tell a load-more call (non-null), whose page is stepped
     * back on a network error. Results always go to mAdapter.
     */
    private void loadMyOrderList(String pageNo, final FiedShopperAdapter page) {
        // Resetting here lets paging restart after a re-sort: after pages 1 to 3 have loaded, a
        // tab tap sets pages to 1 and the next load-more asks for page 2.
        if ("1".equals(pageNo)) pages = 1;
        // tv_kong is shown while a refresh is pending; it is hidden only when a non-empty page
        // arrives, so it stays visible if the refresh returns nothing.
        if (isRefresh) {
            tv_kong.setVisibility(View.VISIBLE);
        }
        // The progress dialog is shown for every load, including load-more, and hidden in both
        // callbacks.
        mWaitPorgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNo", pageNo);
        map.put("endPrice", baoyou);
        map.put("startPrice", "");
        map.put("sort", sort);
        map.put("q", names);
        map.put("cat", "");
        map.put("hasCoupon", "true");
        map.put("parentId", Contant.PARENTID);
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("淘宝请求参数" + map);
        OkHttpUtils.post()
                .url("https://api.shop.example/api/rebate/tbSearch")
                .headers(HttpHeaderUtil.header("rebate/tbSearch", map))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a failed load-more steps pages back, so the next scroll retries the
                        // same page number.
                        if (page != null)
                            pages--;
                        hideProgressDialog();
                        LogUtils.e("订单" + e);
                        // On a network error the load-more footer is reset and the error view
                        // becomes the empty view, shown while the list is empty.
                        if (mAdapter != null)
                            mAdapter.loadMoreComplete();
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        Gson gson = new Gson();
                        ShoppingFiedBean data = gson.fromJson(response, ShoppingFiedBean.class);
                        // 2000 is the success code; loadNewsDataItem checks for the same value.
                        if (data.errorCode == 2000) {
                            if (data.json.map_data != null && data.json.map_data.size() > 0) {
                                numes = data.json.map_data.size();
                                tv_kong.setVisibility(View.GONE);
                                List<ShoppingFiedBean.JsonBean.MapDataBean> mMyOrders = data.json.map_data;
                                // Refresh path: setNewData replaces every row and the load-more
                                // listener is registered again.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(mMyOrders);
                                    mAdapter.setOnLoadMoreListener(MyTBShopActivity.this, rvMyOrder);
                                } else {
                                    // Non-refresh path: the first rows into an empty list go
                                    // through initRecycleView, which also registers the listener;
                                    // any later page is appended.
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(mMyOrders);
                                    } else {
                                        mAdapter.addData(mMyOrders);
                                    }
                                }
                                // Resetting the footer lets the next scroll to the end fire
                                // onLoadMoreRequested again.
                                if (mAdapter != null)
                                    mAdapter.loadMoreComplete();
                            } else {
                                // An empty page clears the list only for a refresh; in both cases
                                // the footer is marked as having no more data.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(null);
                                }
                                mAdapter.loadMoreEnd(false);
                            }
                        }else {
                            // Any other code shows data.data in a toast and leaves isRefresh and
                            // the list unchanged.
                            ToastUtils.showToast(data.data + "");
                        }
                    }
                });
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }


    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> mMyOrders) {
    }

    /**
     * This is called by the adapter once its listener is registered in initRecycleView or by a
     * refresh.
     */
    @Override
    public void onLoadMoreRequested() {
        // pages is raised before the check. Example: a first page of 10 gives numes 10, so page
        // "2" is requested; if that page returns 7, the next call raises pages to 3 but only ends
        // the footer.
        pages += 1;
        LogUtils.e("分页加载" + pages);
        if (numes < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            loadMyOrderList(pages + "", mAdapter);
        }
    }

    /**
     * Only reached when the list is empty; it adds the rows, registers load-more and attaches the
     * adapter with a fresh two-column layout manager.
     */
    private void initRecycleView(final List<ShoppingFiedBean.JsonBean.MapDataBean> mMyOrders) {
        mAdapter.addData(mMyOrders);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);//设置监听
        rvMyOrder.setAdapter(mAdapter);//设置适配器
        //给RecyclerView设置布局管理器，并设置为垂直方向
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    /**
     * The loading view is not restored after this, so errorView stays the empty view for the rest
     * of the screen's life.
     */
    @Override
    public void showNetworkError() {
        mAdapter.setEmptyView(errorView);
    }

    /**
     * Routes the back button, the three sort tabs and the search button to onClick.
     */
    private void initviewa() {
        al_back.setOnClickListener(this);
        rl_discount.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        layout_xl.setOnClickListener(this);
        rl_remove.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each sort tab clears all tab styling through haiyuan, highlights itself, sets sort and
        // reloads page 1 as a refresh.
        switch (v.getId()) {
            case R.id.al_back:
                finish();
                break;
            // The discount tab sends an empty sort value.
            case R.id.rl_discount://优惠券
                sort = "";
                haiyuan();
                isRefresh = true;
                tv_discount.setTextColor(0xccff5a00);
                loadMyOrderList("1", null);
                break;
            case R.id.rl_price://价格排序
                haiyuan();
                isRefresh = true;
                tv_price.setTextColor(0xccff5a00);
                sort = "price_asc";
                iv_price.setImageResource(R.drawable.shengxu);
                loadMyOrderList("1", null);
                break;
            case R.id.layout_xl://销量排序
                haiyuan();
                isRefresh = true;
                tv_xl.setTextColor(0xccff5a00);
                sort = "total_sales_des";
                iv_xl.setImageResource(R.drawable.shengxu);
                loadMyOrderList("1", null);
                break;
            // The search keeps the current sort and endPrice; an empty box sends an empty q.
            case R.id.rl_remove://商品查询
                isRefresh = true;
                names = edit_search.getText().toString();
                loadMyOrderList("1", null);
                break;
            default:
                break;
        }
    }

    /**
     * Puts the three tab labels and both arrow icons back to their unselected look before one tab
     * is highlighted.
     */
    private void haiyuan() {
        tv_discount.setTextColor(0xcc343434);
        tv_price.setTextColor(0xcc343434);
        tv_xl.setTextColor(0xcc343434);
        iv_price.setImageResource(R.drawable.weixuan);
        iv_xl.setImageResource(R.drawable.weixuan);
    }

    /**
     * Fetches the categories for the chip row; request errors are ignored and never retried.
     */
    private void loadNewsDataItem() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        OkHttpUtils.post()
                .url("https://api.shop.example/api/rebate/rTbClassify")
                .headers(HttpHeaderUtil.header("rebate/rTbClassify", map))
                .params(map)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any parse or setup failure is caught here and only printed, leaving the
                        // chip row empty.
                        try {
                            Gson gson = new Gson();
                            FeileiBean ne = gson.fromJson(response, FeileiBean.class);
                            if (ne.getErrorCode() == 2000) {
                                // A null json leaves listes as it was, null on the first load, and
                                // the adapter is still built with that value.
                                if (ne.getJson() != null) {
                                    listes = ne.getJson();
                                }
                                sAdapter = new GoodesItemesAdapter(R.layout.item_newsworld, listes);
                                sAdapter.setUploadListener(new GoodesItemesAdapter.UploadListener<FeileiBean.JsonBean>() {
                                    @Override
                                    public void returnData(FeileiBean.JsonBean data) {
                                        // The selected position comes from the row's atest field,
                                        // not from the adapter position of the tapped item.
                                        int index = Integer.parseInt(data.getAtest());
                                        //设置选中index
                                        sAdapter.setSelectedIndex(index);
                                        rv_shops.smoothScrollToPosition(index);
                                        // A chip tap reloads page 1 with the chip text as q,
                                        // keeping the current sort and endPrice.
                                        isRefresh = true;
                                        names = data.getText().toString();
                                        loadMyOrderList("1", null);
                                    }
                                });
                                rv_shops.setAdapter(sAdapter);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rv_shops.setLayoutManager(linearLayoutManager);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
