/*
 * Shows product search results as a two-column staggered grid with paged load-more, using the
 * keyword, sort choice and coupon option from the host search activity. initUI turns the coupon
 * option into the isCoupon value and requests page 1. loadNewsData translates the sort choice into
 * a sort field and a direction, then posts the search; its callback fills the adapter and
 * registers load-more on the first non-empty page. onLoadMoreRequested raises the shared pages
 * counter and fetches the next page unless the last non-empty page held fewer than 10 items. An
 * empty first page under the coupon filter triggers one retry without the filter and sends "false"
 * to any UploadListener.
 */
package com.zenreren.shopingphone.ui.fragment.search;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShoppesJDAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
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
public class ShopjingdongFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by ShopjingdongFragment_ViewBinding from the view with id rv_shop.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    private FiedShoppesJDAdapter mAdapter;
    /**
     * One-based page counter for load-more. It is raised before each load-more request and lowered
     * when that request fails, so a retry repeats the same page.
     */
    private int pages = 1;
    private boolean isRefresh = false;
    private String titles = "";
    /**
     * Direction sent as sortBy, starting as "asc". It keeps its last value when the sort choice is
     * none of "1" to "4".
     */
    private String paoxiu = "asc";
    private String sort = "";
    private String genre = "0";//折扣、领券
    /**
     * Coupon option from the host, compared with "true". The request does not send it itself; it
     * sends it through type.
     */
    private String flage = "true";//折扣、领券
    /**
     * Value sent as isCoupon: "1" while flage is "true", otherwise empty.
     */
    private String type = "1";//折扣、领券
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
        sort = ((MySearchShopActivity)mActivity).getjinhdong();
        genre = ((MySearchShopActivity)mActivity).genre();
        flage = ((MySearchShopActivity)mActivity).getflage();
        // Example: flage "true" sends isCoupon=1, and any other value sends it empty.
        if (flage.equals("true")) {
            type = "1";
        }else {
            type = "";
        }
        mAdapter = new FiedShoppesJDAdapter(R.layout.item_newshopercs);
        rv_shop.setAdapter(mAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        //加载数据
        loadNewsData("1",null);
    }

    /**
     * 加载接口数据
     */
    private void loadNewsData(String page, FiedShoppesJDAdapter adapter) {
        // the selected option is mapped to a local value so later pages keep the same order
        String sortKey;
        // Example: choice "3" sends sortBy=desc and sort=2, and choice "2" sends sortBy=asc and
        // sort=1. An unknown choice such as "" sends an empty sort together with the current
        // paoxiu.
        if (sort.equals("1")) {
            paoxiu = "desc";
            sortKey = "1";
        }else if (sort.equals("2")) {
            paoxiu = "asc";
            sortKey = "1";
        }else if (sort.equals("3")) {
            paoxiu = "desc";
            sortKey = "2";
        }else if (sort.equals("4")) {
            paoxiu = "asc";
            sortKey = "2";
        }else {
            sortKey = "";
        }
        Map<String, String> maps =new HashMap<>();
        maps.put("pageSize","10");
        maps.put("page",page);
        maps.put("sortBy",paoxiu);//升序-降序
        maps.put("sort",sortKey);//价格-佣金
        maps.put("categoryId","");//一级分类id
        maps.put("maxPrice","");//最高价
        maps.put("minPrice","");//最低价
        maps.put("cName","");
        maps.put("keyword",titles);
        maps.put("isCoupon",type);
        maps.put("parentId", Contant.PARENTID);
        // Read from shared preferences under "UserId"; it is an empty string when unset.
        maps.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        LogUtils.e("加载京东新数据"+maps);
        // HttpHeaderUtil builds the headers from the endpoint path and the same parameter map.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/jdSearchAuthority",maps)).url("https://rebate-api.example/SbdVoip/rebate/jdSearchAuthority").params(maps)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("获取数据京东"+e);
                // Only a load-more call passes a non-null adapter. For such a call, the counter is
                // rolled back so the failed page is requested again; the first-page request leaves
                // pages at 1.
                if (adapter != null) pages--;
                ShopjingdongFragment.this.mAdapter.loadMoreFail();
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取数据京东"+response);
                // The reply is parsed with fastjson into ShopingJDBean. Only errorCode 2000 counts
                // as success; any other code shows the data field as a toast and fails the footer.
                ShopingJDBean shopingTabBean = JSONObject.parseObject(response, ShopingJDBean.class);
                if (shopingTabBean.errorCode == 2000) {
                    // A success reply with no json body ends paging.
                    if (shopingTabBean.json == null){
                        mAdapter.loadMoreEnd(false);
                        return;
                    }
                    if (shopingTabBean.json.jd != null && shopingTabBean.json.jd.size() > 0) {
                        numes =  shopingTabBean.json.jd.size();
                        List<ShopingJDBean.JsonBean.JdBean> jdbean = shopingTabBean.json.jd;
                        // When isRefresh is set, this page replaces the list and the flag is
                        // cleared.
                        if (isRefresh){
                            isRefresh = false;
                            mAdapter.setNewData(jdbean);
                        }else {
                            // The first non-empty page goes through initRecycleView, which also
                            // attaches load-more; later pages are appended.
                            if (ShopjingdongFragment.this.mAdapter.getData().size() == 0){
                                initRecycleView(jdbean);
                            }else {
                                ShopjingdongFragment.this.mAdapter.addData(jdbean);
                            }
                        }
                        if ( ShopjingdongFragment.this.mAdapter != null){
                            ShopjingdongFragment.this.mAdapter.loadMoreComplete();
                        }
                    } else {
                        // Both flage and type are cleared, because the request builds isCoupon
                        // from type. Clearing flage alone would repeat the filtered search. The
                        // host is then told the filter was dropped.
                        if (page.equals("1") && flage.equals("true")){
                            flage = "false";
                            type = "";
                            loadNewsData("1",null);
                            if (uploadListener!=null) uploadListener.returnData("false");
                        }
                        ShopjingdongFragment.this.mAdapter.loadMoreEnd(false);
                    }
                }else {
                    ToastUtils.showToast(shopingTabBean.data+"");
                    if (adapter != null) pages--;
                    ShopjingdongFragment.this.mAdapter.loadMoreFail();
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
        // Example: after a full first page of 10, the first scroll sets pages to 2 and requests
        // "2". After a page of 6, paging ends, though pages is still raised.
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
    private void initRecycleView(final List<ShopingJDBean.JsonBean.JdBean> mDataList) {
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
     * Callback for the host: returnData receives "false" once the coupon filter has been dropped
     * after an empty first page.
     */
    public interface UploadListener <T>{
        void returnData(T data);
    }
    private UploadListener<String> uploadListener;
    public void setUploadListener(UploadListener<String> uploadListener) {
        this.uploadListener = uploadListener;
    }


}
