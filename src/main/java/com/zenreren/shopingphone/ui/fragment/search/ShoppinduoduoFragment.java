/*
 * Shows product search results as a two-column staggered grid with paged load-more, using the
 * keyword, sort type and coupon option from the host search activity. initUI reads them and
 * requests page 1. loadNewsData passes the sort type as sortType and the coupon option as
 * withCoupon, and its callback fills the adapter, registering load-more on the first non-empty
 * page. onLoadMoreRequested raises the shared pages counter and fetches the next page unless the
 * last non-empty page held fewer than 10 items. An empty first page with withCoupon "true" is
 * retried once with "false", and any listener set through setUploadListeners receives "false".
 */
package com.zenreren.shopingphone.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShopperPDDAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.PinduoduoBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.search.MySearchShopActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 *搜素完成页
 */
public class ShoppinduoduoFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by ShoppinduoduoFragment_ViewBinding from the view with id rv_shop.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    private FiedShopperPDDAdapter mAdapter;
    /**
     * One-based page counter, raised before each load-more request and lowered when that request
     * fails.
     */
    private int pages = 1;
    private boolean isRefresh = false;
    private String titles = "";
    private String sort = "";
    private String genre = "0";//折扣、领券
    /**
     * Sent unchanged as withCoupon; the fallback sets it to "false".
     */
    private String flage = "true";//折扣、领券
    /**
     * Item count of the last non-empty page. Below 10, the page size requested, it ends paging.
     */
    private int numes = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The host activity must be a MySearchShopActivity, or these casts throw
        // ClassCastException.
        titles = ((MySearchShopActivity)mActivity).getTitles();
        sort = ((MySearchShopActivity)mActivity).getpinduoduo();
        genre = ((MySearchShopActivity)mActivity).genre();
        flage = ((MySearchShopActivity)mActivity).getflage();
        mAdapter = new FiedShopperPDDAdapter(R.layout.item_newshopercs);
        rv_shop.setAdapter(mAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //加载数据
        loadNewsData("1",null);
    }

    /**
     * 加载接口数据
     */
    private void loadNewsData(String page, FiedShopperPDDAdapter adapter) {
        // optId is sent empty. userId is read from shared preferences under "UserId" and is an
        // empty string when unset.
        Map<String, String> maps =new HashMap<>();
        maps.put("pageSize","10");
        maps.put("page",page);
        maps.put("keyword",titles);
        maps.put("optId","");
        maps.put("sortType",sort);
        maps.put("withCoupon",flage);
        maps.put("parentId", Contant.PARENTID);
        maps.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        LogUtils.e("获取数据拼多多"+maps);
        // HttpHeaderUtil builds the headers from the endpoint path and the same parameter map.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/pddSearch",maps)).url("https://rebate-api.example/SbdVoip/rebate/pddSearch").params(maps)
                .build().execute(new StringCallback() {
            // Network failures mark the load-more footer as failed so the page can be retried.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("获取数据拼多多"+e);
                // The rollback here depends on the requested page rather than on the adapter
                // argument. Example: a failed request for "3" with pages 3 leaves pages at 2,
                // while a failed first page leaves it at 1. The exception message is also shown as
                // a toast.
                if (!page.equals("1") && pages > 1) {
                    pages--;
                }
                ToastUtils.showToast(e.getMessage()+"");
                mAdapter.loadMoreFail();
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取数据拼多多"+response);
                PinduoduoBean shoppingFiedBean =  new Gson().fromJson(response, PinduoduoBean.class);
                // 2000 is the only success code; any other code shows a toast and marks
                // load-more as failed.
                if (shoppingFiedBean.errorCode == 2000) {
                    // A success reply with no json body ends paging.
                    if (shoppingFiedBean.json == null){
                        mAdapter.loadMoreEnd(false);
                        return;
                    }
                    if (shoppingFiedBean.json.goods_list != null && shoppingFiedBean.json.goods_list.size() > 0) {
                        numes =  shoppingFiedBean.json.goods_list.size();
                        List<PinduoduoBean.JsonBean.GoodsListBean> goods_list = shoppingFiedBean.json.goods_list;
                        // When isRefresh is set, this page replaces the list and the flag is
                        // cleared.
                        if (isRefresh){
                            isRefresh = false;
                            mAdapter.setNewData(goods_list);
                        }else {
                            // The first non-empty page goes through initRecycleView, which also
                            // attaches load-more; later pages are appended.
                            if (ShoppinduoduoFragment.this.mAdapter.getData().size() == 0){
                                initRecycleView(goods_list);
                            }else {
                                ShoppinduoduoFragment.this.mAdapter.addData(goods_list);
                            }
                        }
                        if ( ShoppinduoduoFragment.this.mAdapter != null){
                            ShoppinduoduoFragment.this.mAdapter.loadMoreComplete();
                        }
                    } else {
                        // Only an empty first page with flage "true" retries. Because flage is now
                        // "false", the repeated request sends withCoupon=false and cannot loop.
                        // The footer for this empty reply is still ended below.
                        if (page.equals("1") && flage.equals("true")){
                            flage = "false";
                            loadNewsData("1",null);
                            if (uploadListenerpdd!=null) uploadListenerpdd.returnData("false");
                        }
                        ShoppinduoduoFragment.this.mAdapter.loadMoreEnd(false);
                    }
                }else {
                    // The data field is turned into text, so a missing value shows as "null".
                    ToastUtils.showToast(shoppingFiedBean.data+"");
                    // Only a load-more call passes a non-null adapter, so a server error on the
                    // first page leaves pages unchanged.
                    if (adapter != null) pages--;
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }


    /**
     * Empty body: the list is filled only by loadNewsData's own request, not through this view
     * callback.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> jsonBeans) {

    }


    @Override
    public void showNetworkError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a first page of 10, the first scroll sets pages to 2 and requests "2".
        // After a page of 4, paging ends, though pages is still raised.
        pages ++;
        if (numes < 10 ){
            mAdapter.loadMoreEnd(false);
        }else {
            loadNewsData(pages+"",mAdapter);
        }
    }
    /**
     * Adds the first page and registers this fragment for load-more on rv_shop. It then applies
     * again the adapter and two-column grid set in initUI.
     */
    private void initRecycleView(final List<PinduoduoBean.JsonBean.GoodsListBean> mDataList) {
        mAdapter.addData(mDataList);
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }
    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    public interface UploadListener <T>{
        void returnData(T data);
    }
    /**
     * Set through setUploadListeners; it receives "false" when the coupon filter was dropped.
     */
    private UploadListener<String> uploadListenerpdd;
    public void setUploadListeners(UploadListener<String> uploadListenerpdd) {
        this.uploadListenerpdd = uploadListenerpdd;
    }


}
