/*
 * Shows a two-column grid of coupon products fetched page by page from the rebate search endpoint,
 * under a header that holds a five-column category grid and a sort bar with three buttons. initUI
 * attaches the header and adapter, asks for page 1 and loads the categories. When the categories
 * arrive, page 1 is requested again with isRefresh set, so that reply replaces the list. Sort taps
 * restyle the bar, change sort, set isRefresh and request page 1 again, while load-more appends
 * further pages. The fields pages, isRefresh and requestSeq are shared by the click handler,
 * load-more and the network callbacks, and requestSeq decides which replies are still current.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShopitemAdapter;
import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.FiedShopitemBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopFiedFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    private FiedShopperAdapter mAdapter;
    /**
     * Current page of the product list. It is reset to 1 by a refresh reply, raised by load-more,
     * and lowered again when a current load-more fails.
     */
    private int pages = 1;
    /**
     * When true, the reply to the latest page-1 request replaces the list instead of appending to
     * it, and then the flag is cleared.
     */
    private boolean isRefresh = false;
    /**
     * Incremented by each page-1 request, so only replies to the latest one are used.
     */
    private int requestSeq = 0;
    /**
     * Sort key sent with every product request; the sort buttons set it to "", "price_asc" or
     * "total_sales_des".
     */
    private String sort = "total_sales_des";//默认销量降序
    private boolean quan = false;
    private boolean xiao = false;
    private View headView;
    private RecyclerView rvShoper;
    private FiedShopitemAdapter shoperAdapter;
    /**
     * Categories copied from the classify reply and handed to the header grid's adapter.
     */
    List<FiedShopitemBean.JsonBean> listData;
    private LinearLayout rl_discount;
    private LinearLayout rl_price;
    private LinearLayout layout_xl;
    TextView tv_discount, tv_price, tv_xl;
    ImageView iv_price, iv_xl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfiled;
    }

    /**
     * 组件初始化
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mAdapter = new FiedShopperAdapter(R.layout.item_newshopercs);
        // Load-more is registered against rv_shop before the adapter is attached, so scrolling to
        // the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setLayoutManager(new GridLayoutManager(mContext, 2));
        initHeadView();//初始化头部
        mAdapter.addHeaderView(headView);//将头部添加
        rv_shop.setAdapter(mAdapter);
        // isRefresh is still false here, so this reply fills the list through the append path. It
        // is dropped if the category reply has already sent a newer page-1 request.
        loadNewsData("1", null);


        // On success this sends a second page-1 request that replaces the list.
        loadShoperData();

    }


    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is bumped before the request is sent, and rolled back when the request fails.
        pages++;
        // Passing the adapter marks the request as load-more; after page 1, pages becomes 2 and
        // "2" is sent.
        loadNewsData(pages + "", mAdapter);
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> refreshList) {

    }

    /**
     * 加载商品列表
     *
     * @param pageNO 页码
     */
    private void loadNewsData(String pageNO, final FiedShopperAdapter adapter) {
        // Page size is fixed at 10, both price bounds are empty, and userId falls back to an empty
        // string when none is stored.
        Map<String, String> map = new HashMap<>();
        map.put("pageSize", "10");
        map.put("pageNo", pageNO);
        map.put("endPrice", "");
        map.put("startPrice", "");
        map.put("sort", sort);
        map.put("q", Contant.FENLEI);
        map.put("cat", "");
        map.put("hasCoupon", "true");
        map.put("parentId", Contant.PARENTID);
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("获取数据" + map);
        // Only page-1 requests (adapter null) raise requestSeq. A load-more shares the current
        // value, so a later sort tap makes any pending load-more reply stale.
        if (adapter == null) {
            requestSeq++;
        }
        final int seq = requestSeq;
        // Captured at send time, so a later change to isRefresh cannot turn this reply into a
        // replacement.
        final boolean refresh = adapter == null && isRefresh;
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbSearch", map)).url("https://api.shop.example/SbdVoip/rebate/tbSearch").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("获取数据" + e);
                // The rollback runs only for a load-more that is still current. For example, if
                // page 3 fails, pages goes back to 2 and the next load-more asks for 3 again; a
                // page-1 failure leaves the list unchanged.
                if (adapter != null && seq == requestSeq) {
                    pages--;
                    adapter.loadMoreFail();
                }

            }

            @Override
            public void onResponse(String response, int id) {

                LogUtils.e("获取数据" + response);
                // Stale replies change nothing, including the adapter's load-more state.
                if (seq != requestSeq) {
                    return;
                }
                Gson s = new Gson();
                ShoppingFiedBean bean = s.fromJson(response, ShoppingFiedBean.class);
                // Replies with any other errorCode are ignored.
                if (bean.errorCode == 2000) {
                    // A missing or empty page ends paging.
                    if (bean.json.map_data == null || bean.json.map_data.size() == 0) {
                        // An empty refresh reply still clears the old list and resets paging
                        // before paging is ended.
                        if (refresh) {
                            isRefresh = false;
                            pages = 1;
                            mAdapter.setNewData(new ArrayList<ShoppingFiedBean.JsonBean.MapDataBean>());
                        }

                        mAdapter.loadMoreEnd(false);
                    } else {
                        List<ShoppingFiedBean.JsonBean.MapDataBean> list = bean.json.map_data;
                        if (refresh) {
                            isRefresh = false;
                            pages = 1;
                            mAdapter.setNewData(list);
                        } else {
                            // A non-refresh reply fills an empty list through initRecycleView and
                            // appends otherwise.
                            if (mAdapter.getData().size() == 0) {

                                initRecycleView(list);
                            } else {

                                mAdapter.addData(list);
                            }
                        }

                        // Only reached on a non-empty page, so load-more stays enabled.
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the categories for Contant.FIED; errors and empty lists leave the header grid empty
     * and trigger no reload.
     */
    private void loadShoperData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", Contant.FIED);
        map.put("parentId", Contant.PARENTID);
        LogUtils.e("参数" + map);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rGoodsClassify", map)).url("https://api.shop.example/SbdVoip/rebate/rGoodsClassify").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {

                Gson s = new Gson();
                FiedShopitemBean bean = s.fromJson(response, FiedShopitemBean.class);
                LogUtils.e("数据1" + response);
                if (bean.errorCode == 2000) {
                    if (bean.json != null) {
                        if (bean.json.size() > 0) {
                            LogUtils.e("数据2" + response);
                            listData = new ArrayList<>();
                            for (FiedShopitemBean.JsonBean bean1 : bean.json) {

                                listData.add(bean1);
                            }

                            initshuRecycleView(listData);
                            // Set before the request so that its reply replaces whatever the first
                            // page-1 request appended.
                            isRefresh = true;
                            loadNewsData("1", null);
                        }
                    }
                }
            }
        });
    }

    /**
     * 首次填充数据并绑定适配器
     */
    private void initRecycleView(List<ShoppingFiedBean.JsonBean.MapDataBean> list) {
        // Adds the first page, then registers load-more again and reattaches the same adapter.
        mAdapter.addData(list);

        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);
    }


    private void initshuRecycleView(List<FiedShopitemBean.JsonBean> listData) {
        shoperAdapter = new FiedShopitemAdapter(R.layout.item_shoper_, listData);
        rvShoper.setAdapter(shoperAdapter);
        // Five vertical spans, so the categories fill rows of five.
        rvShoper.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));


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
     * 初始化头部
     */
    private void initHeadView() {
        // The header is inflated only once, but its child views are looked up again on every call.
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.fragment_new_shopfied);
        }
        rvShoper = (RecyclerView) headView.findViewById(R.id.rv_shoper);
        rl_discount = headView.findViewById(R.id.rl_discount);
        rl_price = headView.findViewById(R.id.rl_price);
        layout_xl = headView.findViewById(R.id.layout_xl);
        tv_discount = headView.findViewById(R.id.tv_discount);
        tv_price = headView.findViewById(R.id.tv_price);
        tv_xl = headView.findViewById(R.id.tv_xl);

        iv_price = headView.findViewById(R.id.iv_price);
        iv_xl = headView.findViewById(R.id.iv_xl);

        rl_discount.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        layout_xl.setOnClickListener(this);


    }


    /**
     * Login prompt: the positive button opens LoginActivty, the negative one only closes it, and
     * touches outside do not close it.
     */
    private void showDialogUpdate(){
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        AlertDialog dialog;
        builder.setMessage("你还没有登录").setTitle("提示")
                .setPositiveButton("登陆", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, LoginActivty.class));
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog=builder.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }
    @Override
    public void onClick(View v) {
        // With no stored Mobile, any tap on the sort bar opens the login screen instead of
        // sorting.
        if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
            startActivity(new Intent(mContext, LoginActivty.class));
        } else {
            switch (v.getId()) {
                case R.id.rl_discount:
                    // Each case first resets the whole bar, then highlights only the tapped
                    // button.
                    haiyuan();
                    isRefresh = true;
                    tv_discount.setTextColor(0xCCFF5A00);
                    // The discount button sends an empty sort key.
                    sort = "";
                    loadNewsData("1", null);

                    break;
                case R.id.rl_price:
                    haiyuan();
                    isRefresh = true;
                    tv_price.setTextColor(0xCCFF5A00);
                    sort = "price_asc";
                    iv_price.setImageResource(R.drawable.shengxu);
                    loadNewsData("1", null);
                    break;
                case R.id.layout_xl:
                    haiyuan();
                    isRefresh = true;
                    tv_xl.setTextColor(0xCCFF5A00);
                    sort = "total_sales_des";
                    iv_xl.setImageResource(R.drawable.shengxu);
                    loadNewsData("1", null);
                    break;

            }
        }

    }

    /**
     * 将排序栏全部恢复为未选中状态
     */
    private void haiyuan() {
        // Puts all three labels back to the unselected text colour and both arrows back to the
        // unselected icon.
        tv_discount.setTextColor(0xCC343434);
        tv_price.setTextColor(0xCC343434);
        tv_xl.setTextColor(0xCC343434);
        iv_price.setImageResource(R.drawable.weixuan);
        iv_xl.setImageResource(R.drawable.weixuan);
    }
}
