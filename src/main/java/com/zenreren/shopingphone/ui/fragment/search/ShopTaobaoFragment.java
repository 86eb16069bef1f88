/*
 * Shows product search results for the keyword, sort order and coupon option held by the host
 * search activity, as a two-column staggered grid with paged load-more. initUI reads those
 * settings and requests page 1. loadNewsData posts the search, and its callback fills the adapter;
 * the first non-empty page also registers this fragment as the load-more listener.
 * onLoadMoreRequested then raises the shared pages counter and asks for the next page, while
 * numes, the size of the last non-empty page, decides when to stop. If the first page is empty
 * while the coupon filter is on, the search is repeated without it and any registered
 * UploadListener receives "false".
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
import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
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
public class ShopTaobaoFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by ShopTaobaoFragment_ViewBinding from the view with id rv_shop.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    private FiedShopperAdapter mAdapter;
    /**
     * One-based number of the page last requested by load-more. It is raised before each load-more
     * request and lowered again when that request fails, so a retry asks for the same page.
     */
    private int pages = 1;
    private boolean isRefresh = false;
    private String sort = "";
    private String titles = "";
    private String genre = "0";//折扣、领券
    private String flage = "false";//折扣、领券
    /**
     * Item count of the last non-empty page. A value below 10, the page size sent in every
     * request, means no further page exists.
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
        sort = ((MySearchShopActivity)mActivity).getsort();
        genre = ((MySearchShopActivity)mActivity).genre();
        flage = ((MySearchShopActivity)mActivity).getflage();

        mAdapter = new FiedShopperAdapter(R.layout.item_newshopercs);
        rv_shop.setAdapter(mAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //加载数据
        loadNewsData("1",null);
    }

    /**
     * 加载接口数据
     */
    private void loadNewsData(String page, FiedShopperAdapter adapter) {
        // The page number comes from the argument, and the price range and category are sent
        // empty. userId is read from shared preferences under "UserId" and is an empty string when
        // unset.
        Map<String, String> maps =new HashMap<>();
        maps.put("pageSize","10");
        maps.put("pageNo",page);
        maps.put("endPrice","");
        maps.put("startPrice","");
        maps.put("sort",sort);
        maps.put("q",titles);
        maps.put("cat","");
        maps.put("hasCoupon",flage);
        maps.put("parentId", Contant.PARENTID);
        maps.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        LogUtils.e("获取数据222"+maps);
        // HttpHeaderUtil builds the headers from the endpoint path and the same parameter map.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbSearch",maps)).url("https://rebate-api.example/SbdVoip/rebate/tbSearch").params(maps)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("获取数据222"+e);
                // A null adapter marks the first-page request, which leaves pages at 1. A failed
                // load-more undoes its increment: for example, pages goes from 3 back to 2, so the
                // next scroll asks for page 3 again.
                if (adapter != null) pages--;
                mAdapter.loadMoreFail();
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取数据222"+response);
                ShoppingFiedBean shoppingFiedBean =  new Gson().fromJson(response, ShoppingFiedBean.class);
                // 2000 is the only code treated as success; any other code shows the server's data
                // field as a toast, leaves the list untouched and marks load-more as failed.
                if (shoppingFiedBean.errorCode == 2000) {
                    // A success reply with no json body ends paging through loadMoreEnd.
                    if (shoppingFiedBean.json == null){
                        mAdapter.loadMoreEnd(false);
                        return;
                    }
                    if (shoppingFiedBean.json.map_data != null && shoppingFiedBean.json.map_data.size() > 0) {
                        numes =  shoppingFiedBean.json.map_data.size();
                        List<ShoppingFiedBean.JsonBean.MapDataBean> map_data = shoppingFiedBean.json.map_data;
                        // When isRefresh is set, this page replaces the whole list and the flag is
                        // cleared.
                        if (isRefresh){
                            isRefresh = false;
                            mAdapter.setNewData(map_data);
                        }else {
                            // The first non-empty page goes through initRecycleView, which also
                            // attaches load-more; later pages are appended.
                            if (ShopTaobaoFragment.this.mAdapter.getData().size() == 0){
                                initRecycleView(map_data);
                            }else {
                                ShopTaobaoFragment.this.mAdapter.addData(map_data);
                            }
                        }
                        if ( ShopTaobaoFragment.this.mAdapter != null){
                            ShopTaobaoFragment.this.mAdapter.loadMoreComplete();
                        }
                    } else {
                        // Only an empty first page with the coupon filter on starts the fallback.
                        // flage becomes "false", so the repeated request sends hasCoupon=false,
                        // and the host learns the filter was dropped. The footer for this empty
                        // reply is still ended below.
                        if (page.equals("1") && flage.equals("true")){
                            flage = "false";
                            loadNewsData("1",null);
                            if (uploadListener!=null) uploadListener.returnData("false");
                        }
                        ShopTaobaoFragment.this.mAdapter.loadMoreEnd(false);
                    }
                }else {
                    // The data field is turned into text, so a missing value shows as "null".
                    ToastUtils.showToast(shoppingFiedBean.data+"");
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
        // Example: after a first page of 10 items, the first scroll sets pages to 2 and requests
        // "2". After a page of 7, loadMoreEnd stops paging, though pages is still raised.
        pages ++;
        if (numes < 10 ){
            mAdapter.loadMoreEnd(false);
        }else {
            loadNewsData(pages+"",mAdapter);
        }
    }
    /**
     * Adds the first page and registers this fragment for load-more on rv_shop. It then applies
     * again the same adapter and two-column grid set in initUI.
     */
    private void initRecycleView(final List<ShoppingFiedBean.JsonBean.MapDataBean> mDataList) {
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

    /**
     * Callback for the host: returnData receives "false" when the coupon filter was dropped after
     * an empty first page.
     */
    public interface UploadListener <T>{
        void returnData(T data);
    }
    private UploadListener<String> uploadListener;
    public void setUploadListener(UploadListener<String> uploadListener) {
        this.uploadListener = uploadListener;
    }



}
