/*
 * Shows a paged goods list from a search request with a fixed category and sort order, loaded when
 * the fragment first becomes visible and extended when scrolled. goodsListes posts the page
 * number, and its callback builds a new adapter for the first non-empty page through
 * initRecycleView or appends later pages. An item tap needs a stored mobile number: without one a
 * login prompt appears, otherwise the detail screen opens with the goods id, the position and the
 * first-page list. On each resume with a network, the loading panel is hidden and, after the first
 * resume, the last tapped item is removed when the stored flag "ok" is set.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseRecycleFragment;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.NetworkConnectionUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodsersAdapter;
import com.zenreren.shopingphone.contract.shop.ShopContract;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;
import com.zenreren.shopingphone.presenter.shop.ShopPresenter;
import com.zenreren.shopingphone.ui.activity.detail.ShopParticularesActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopFragment;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Pages are driven by pages and nums: pages is the page to request next and nums is the size of
 * the last page received.
 */
public class ItemFragment extends BaseRecycleFragment<ShopContract.ShopPresenter, ShopContract.IShopModel> implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.ic_loading)
    LinearLayout ic_loading;
    private GoodsersAdapter goodsAdapter;
    /**
     * Holds the parameters of the latest request, replaced on each call of goodsListes and
     * returned by getParams.
     */
    private Map<String, String> params;
    private Map<String, String> paramsBanner;
    /**
     * Stays 0 until the first resume with a network sets it to 1; it goes up on each scroll to the
     * end and down when a load-more request fails.
     */
    private int pages;
    /**
     * Position of the last tapped item, which onResume removes when the "ok" flag is set.
     */
    private int index;
    private GoodsshopBean.JsonBean.CommoditiesBean infoBean;
    /**
     * Size of the last page received; when it is below 10, load-more ends without another request.
     */
    private int nums;
    private String strTag;

    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_;
    }

    private int mP = 1;
    private boolean isRefresh = false;
    // 首次 onResume 时不检查待移除的条目
    private boolean lazyFlag = true;

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public BasePresenter initPresenter() {
        return ShopPresenter.newInstance();
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        paramsBanner = new HashMap<>();
        // A placeholder empty adapter; initRecycleView replaces it with one built on the first
        // page.
        goodsAdapter = new GoodsersAdapter(R.layout.item_newshop);
        rv_shop.setAdapter(goodsAdapter);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * 懒加载 只有状态改变的时候进行数据请求
     *
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first page is requested only when the fragment first becomes visible; the null
        // adapter means a failure leaves pages as it is.
        goodsListes("1", null);
    }

    @Override
    protected void onErrorViewClick(View v) {

        goodsListes("1", null);
    }

    @Override
    protected void showLoading() {
        // Shows the base class's loading view as the adapter's empty view.
        goodsAdapter.setEmptyView(loadingView);
    }

    @Override
    public void onLoadMoreRequested() {
        mP++;
        pages = pages + 1;
        // Example: the last page had 7 items, so nums is 7 and the list ends with no request; with
        // 10 items, page pages is requested. pages goes up in both cases.
        if (nums < 10) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            goodsListes(pages + "", goodsAdapter);
        }
    }


    private void initRecycleView(final List<GoodsshopBean.JsonBean.CommoditiesBean> list) {
        // The new adapter holds the given list, and the click listener below captures that same
        // list for the detail screen.
        goodsAdapter = new GoodsersAdapter(R.layout.item_newshop, list);
        //上拉加载更多
        goodsAdapter.setOnLoadMoreListener(this, rv_shop);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // No stored mobile number means not logged in, so the tap shows the login prompt
                // instead of opening details.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    showDialogUpdate();
                } else {
                    index = position;
                    infoBean = (GoodsshopBean.JsonBean.CommoditiesBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", infoBean.getTmid() + "");
                    bundle.putString("index", position + "");
                    // The cast needs the list's runtime type to be Serializable; a list built by
                    // Gson is an ArrayList.
                    bundle.putSerializable("remen", (Serializable) list);
                    startNewActivity(ShopParticularesActivity.class, bundle);
                }

            }
        });
        rv_shop.setAdapter(goodsAdapter);
        // The one-column staggered grid replaces the linear layout manager set in initUI.
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

    }

    private void goodsListes(String pages, GoodsersAdapter mAdapter) {
        // A fresh map is built on every call, so getParams always reflects the latest request.
        params = new HashMap<>();
        params.put("cat", "16");
        params.put("sort", "price");
        params.put("page_no", pages + "");
        final PostFormBuilder builder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("taobao/gaSearch", params))
                .url("https://api.shop.example/SbdVoip/taobao/gaSearch");

        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request shows the loading/error panel, steps a failed
                        // load-more page back and releases the spinner so scrolling can retry.
                        if (mAdapter != null) ItemFragment.this.pages--;
                        // A failed request shows the loading/error panel over the list.
                        ic_loading.setVisibility(View.VISIBLE);
                        if (goodsAdapter != null) {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            GoodsshopBean goodsshopBean = new Gson().fromJson(response, GoodsshopBean.class);
                            // Read before the errorCode check; a response without a commodities
                            // list counts as zero items.
                            nums = (goodsshopBean.getJson() != null && goodsshopBean.getJson().getCommodities() != null)
                                    ? goodsshopBean.getJson().getCommodities().size() : 0;
                            // Only errorCode 2000 reads the list; any other code releases the
                            // footer and shows the body's data field in a toast.
                            if (goodsshopBean.getErrorCode() == 2000) {
                                if (isRefresh) {
                                    isRefresh = false;
                                    goodsAdapter.setNewData(goodsshopBean.getJson().getCommodities());
                                } else {
                                    if (goodsAdapter.getData().size() == 0) {
                                        // An empty first page keeps the placeholder adapter, which
                                        // has no load-more listener.
                                        if (goodsshopBean.getJson().getCommodities() != null && goodsshopBean.getJson().getCommodities().size() > 0) {
                                            initRecycleView(goodsshopBean.getJson().getCommodities());
                                        }
                                    } else {
                                        goodsAdapter.addData(goodsshopBean.getJson().getCommodities());
                                    }
                                }
                                if (goodsAdapter != null) {
                                    goodsAdapter.loadMoreComplete();
                                }


                            } else {
                                goodsAdapter.loadMoreComplete();
                                ToastUtils.showToast(goodsshopBean.getData());
                            }


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed is handled like a failure: the panel is
                            // shown and the footer released, but pages is not stepped back here.
                            ic_loading.setVisibility(View.VISIBLE);
                            if (goodsAdapter != null) {
                                goodsAdapter.loadMoreComplete();
                            }
                        }
                    }
                });
    }


    private void showDialogUpdate() {
        // 未登录时提示去登录
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Login opens the login screen; Cancel only closes the dialog.
        builder.setMessage("你还没有登录")
                .setTitle("提示")
                .setPositiveButton("登陆", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, LoginActivty.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
        ;
        AlertDialog dialog = builder.create();
        // The prompt can be closed only through its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("shop"); //统计页面

        // Without a network only the panel is shown; bus registration and the removal check wait
        // for a resume that has a network.
        if (!NetworkConnectionUtils.isNetworkConnected(mContext)) {
            ic_loading.setVisibility(View.VISIBLE);
        } else {
            ic_loading.setVisibility(View.GONE);
            // Registration happens on every resume that has a network; unregistration happens only
            // in onDestroy.
            RxBus.get().register(this);
            // The first resume is skipped because no item has been tapped yet.
            if (!lazyFlag) {
                strTag = (String) SharedPreferencesHelper.getInstance().getData("ok", "");
                if (strTag.equals("ok")) {

                    // The flag is cleared right after the removal, so each set flag removes one
                    // item once.
                    goodsAdapter.remove(index);
                    SharedPreferencesHelper.getInstance().saveData("ok", "");
                }
            }
            lazyFlag = false;
            // The page counter starts at 1 on the first resume with a network and is kept
            // afterwards, as the list itself is kept.
            if (pages == 0) {
                pages = 1;
            }
        }

    }

    public void onPause() {
        super.onPause();
        // Closes the page-view period opened by onPageStart in onResume.
        MobclickAgent.onPageEnd("shop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unRegister(this);
    }



}
