/*
 * Shows a two-column product grid loaded page by page from the rebate/jdSearchAuthority endpoint,
 * under a horizontal category strip loaded from rebate/rTbClassify. Taps on the sort tabs, a
 * category or the search button change shared fields (sort, paoxiu, names, sousuo), set isRefresh
 * and call loadMyOrderList for page "1". The reply callback then replaces the grid when isRefresh
 * is set, fills it on first load, or appends a load-more page. Paging runs through
 * onLoadMoreRequested, which advances pages and stops once the last non-empty page held fewer than
 * ten items. Network failures swap in an error view or mark load-more as failed.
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

import com.alibaba.fastjson.JSONObject;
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
import com.zenreren.shopingphone.adapter.FiedShoppesJDAdapter;
import com.zenreren.shopingphone.adapter.GoodesItemesAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.FeileiBean;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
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
 * List data comes from the HTTP calls in this class; the contract callbacks below only drive the
 * adapter's empty and load-more states.
 */
public class MyJDShopActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    private FiedShoppesJDAdapter mAdapter;
    /**
     * Set by every sort, category or search tap. While true, tv_kong is shown when a request
     * starts, and the next non-empty reply replaces the grid instead of appending. Only a
     * non-empty successful reply clears it.
     */
    private boolean isRefresh = false;

    private View loadingView;
    private View errorView;
    /**
     * Page counter: reset to 1 by page-1 loads, raised by onLoadMoreRequested and lowered again
     * when a later page fails.
     */
    private int pages = 1;
    @BindView(R.id.tou)
    ImageView tou;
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
    private String paoxiu="asc";           //排序方向  asc 升序  desc 降序
    /**
     * Sent as "sort": "0" (default tap), "1" (price tap) or "2" (sales-volume tap).
     */
    private String sort="0";           //排序方式  0、1 或 2

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    private GoodesItemesAdapter sAdapter;
    @BindView(R.id.rl_remove)
    RelativeLayout rl_remove;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.ll_sousuo)
    LinearLayout ll_sousuo;
    private boolean quan=false;
    private boolean xiao=false;
    /**
     * Sent as categoryId: starts at this default, is set from the tapped category, and is emptied
     * by a search.
     */
    private String names="1320";
    /**
     * Search keyword sent as "keyword"; a category tap clears it.
     */
    private String sousuo="";
    /**
     * Category list from the last successful classify reply, handed to sAdapter.
     */
    private List<FeileiBean.JsonBean> listes;
    /**
     * Item count of the last non-empty page, compared with the page size of 10. For example, a
     * page of 7 sets numes to 7, so the next load-more call ends paging without a request.
     */
    private int numes=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_jdshop;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        ll_sousuo.setVisibility(View.VISIBLE);
        // The category request runs on its own, so the strip can appear before or after the first
        // product page.
        loadNewsDataItem();
        initviewa();
        mAdapter = new FiedShoppesJDAdapter(R.layout.item_newshopercs);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The loading view fills the empty grid until the first reply arrives.
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        mAdapter.setEmptyView(loadingView);
        loadMyOrderList("1",null);
        // showNetworkError installs this view, so it has to exist before the first request fails;
        // tapping it retries page 1.
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(v -> loadMyOrderList("1",null));
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    /**
     * Posts one search request for page pagess with the current sort, direction, category and
     * keyword. The callback then chooses between replacing the grid, filling it for the first
     * time, appending, or ending paging.
     */
    private void loadMyOrderList(String pagess, FiedShoppesJDAdapter said){
        if ("1".equals(pagess)) pages = 1;
        if (isRefresh) tv_kong.setVisibility(View.VISIBLE);
        mWaitPorgressDialog.show();
        Map<String, String> stringObjectMap = new HashMap<>();
        // Fixed page size; onLoadMoreRequested compares numes with this same 10.
        stringObjectMap.put("pageSize","10");
        stringObjectMap.put("page", pagess+"");
        stringObjectMap.put("sortBy", paoxiu+"");
        stringObjectMap.put("sort", sort+"");
        stringObjectMap.put("categoryId", names);
        stringObjectMap.put("maxPrice", "");
        stringObjectMap.put("minPrice", "");
        stringObjectMap.put("cName", "");
        stringObjectMap.put("keyword", sousuo);
        stringObjectMap.put("isCoupon","");
        stringObjectMap.put("parentId", Contant.PARENTID);
        // Falls back to an empty user id when none is stored.
        stringObjectMap.put("userId", SharedPreferencesHelper.getInstance().getData("UserId","")+"");
        LogUtils.e("加载京东新数据"+stringObjectMap);
        ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/jdSearchAuthority", stringObjectMap)).url("https://api.shop.example/voip/rebate/jdSearchAuthority")).params(stringObjectMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载京东新数据"+e);
                hideProgressDialog();
                // A failed first page shows the error view. A failed later page rolls pages back:
                // if page 3 fails, pages returns to 2 and the next load-more asks for 3 again.
                if ("1".equals(pagess)) {
                    showNetworkError();
                    if (mAdapter != null) mAdapter.loadMoreComplete();
                } else {
                    pages--;
                    if (mAdapter != null) mAdapter.loadMoreFail();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载京东新数据"+response);
                hideProgressDialog();
                ShopingJDBean bdb = JSONObject.parseObject(response, ShopingJDBean.class);
                // 2000 marks success; any other code shows bdb.data as a toast and leaves the grid
                // unchanged.
                if (bdb.errorCode==2000){

                    if (bdb.json.jd!=null&&bdb.json.jd.size()>0){
                        // Recorded so onLoadMoreRequested can tell whether a full page arrived.
                        numes=bdb.json.jd.size() ;
                        tv_kong.setVisibility(View.GONE);
                        List<ShopingJDBean.JsonBean.JdBean> listshops = bdb.json.jd;
                        // A refresh reply replaces the grid and re-attaches the load-more
                        // listener.
                        if (isRefresh) {
                            isRefresh = false;
                            mAdapter.setNewData(listshops);
                            mAdapter.setOnLoadMoreListener(MyJDShopActivity.this, rvMyOrder);
                        } else {
                            // An empty adapter means first load, and that path, like a refresh
                            // reply, attaches the load-more listener. Until a first non-empty page
                            // arrives, paging is never enabled.
                            if (mAdapter.getData().size() == 0) {   //初始化加载数据
                                initRecycleView(listshops);
                            } else {                                //加载更多
                                mAdapter.addData(listshops);
                            }
                        }
                        if (mAdapter != null) mAdapter.loadMoreComplete();
                    }else {
                        // An empty result clears the grid only for page 1 and always ends
                        // load-more; isRefresh stays set.
                        if ("1".equals(pagess)) mAdapter.setNewData(null);
                        mAdapter.loadMoreEnd(false);
                    }

                }else {
                    ToastUtils.showToast(""+bdb.data);
                }
            }
        });

    }
    /**
     *  初始化数据
     * @param list
     */
    private void initRecycleView(List<ShopingJDBean.JsonBean.JdBean> list) {
        // Appends the first page and attaches the load-more listener, then re-attaches the adapter
        // with a new two-column staggered layout manager.
        mAdapter.addData(list);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
        rvMyOrder.setLayoutManager(new StaggeredGridLayoutManager( 2,StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {
    }
    @Override
    public void onLoadMoreRequested() {
        // pages is raised before the check, so even when paging ends here the counter has already
        // moved on.
        pages++;
        if (numes<10){
            mAdapter.loadMoreEnd(false);
        }else {
            loadMyOrderList(pages+"",mAdapter);
        }
    }
    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNetworkError() {
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    private void initviewa() {
        al_back.setOnClickListener(this);
        rl_discount.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        layout_xl.setOnClickListener(this);
        rl_remove.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each sort tab calls haiyuan before highlighting itself, so only one tab looks selected.
        switch (view.getId()){
            //返回键
            case R.id.al_back:
                finish();
                break;
            //恢复默认排序
            case R.id.rl_discount:
                // Sort "0" keeps whatever paoxiu the last price or sales tap set.
                sort="0";
                haiyuan();
                isRefresh = true;
                tv_discount.setTextColor(0xCCFF5A00);
                loadMyOrderList("1",null);
                break;
            //按照券后价排序
            case R.id.rl_price:
                paoxiu="asc";
                sort="1";
                haiyuan();
                isRefresh = true;
                tv_price.setTextColor(0xCCFF5A00);
                iv_price.setImageResource(R.drawable.shengxu);

                // Price ascending ("sort" 1); the new page 1 replaces the list.
                loadMyOrderList("1",null);
                break;
            //按照销量排序
            case R.id.layout_xl:

                haiyuan();
                isRefresh = true;
                tv_xl.setTextColor(0xCCFF5A00);
                sort="2";
                // The sales tab always sends a descending order and the price tab an ascending
                // one.
                paoxiu="desc";
                iv_xl.setImageResource(R.drawable.shengxu);

                loadMyOrderList("1",null);
                break;
            //搜索
            case R.id.rl_remove:
                isRefresh = true;
                // A search drops the category filter and moves the strip back to its first item
                // before sending the typed keyword.
                names="";
                // Skipped if the category response has not yet arrived or failed, because sAdapter
                // is only created in that callback.
                if (sAdapter != null) sAdapter.setSelectedIndex(0);
                rv_shops.smoothScrollToPosition(0);
                sousuo=edit_search.getText().toString();
                loadMyOrderList("1",null);
                break;
        }
    }
    /**
     * Sets all three tab labels to the grey ARGB color 0xCC343434 and both tab icons to weixuan.
     * Callers then highlight a single tab with 0xCCFF5A00.
     */
    private void haiyuan() {
        tv_discount.setTextColor(0xCC343434);
        tv_price.setTextColor(0xCC343434);
        tv_xl.setTextColor(0xCC343434);
        iv_price.setImageResource(R.drawable.weixuan);
        iv_xl.setImageResource(R.drawable.weixuan);
    }

    /**
     * 加载分类
     */
    private void loadNewsDataItem() {
        Map<String, String> stringObjectMap = new HashMap<>();
        stringObjectMap.put("parentId", Contant.PARENTID);
        stringObjectMap.put("type", "2");
        ((PostFormBuilder) OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rTbClassify", stringObjectMap))
                .url("https://api.shop.example/voip/rebate/rTbClassify")).params(stringObjectMap).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    @Override
                    public void onResponse(String response,int id) {
                        try {
                            Gson gson = new Gson();
                            FeileiBean datalist = gson.fromJson(response.toString(), FeileiBean.class);
                            if (datalist.getErrorCode()==2000){

                                // When the reply has no json, listes keeps its earlier value,
                                // which is null before the first successful load.
                                if (datalist.getJson()!=null){
                                    listes = datalist.getJson();
                                }
                                sAdapter = new GoodesItemesAdapter(R.layout.item_newsworld,listes);
                                sAdapter.setUploadListener(new GoodesItemesAdapter.UploadListener<FeileiBean.JsonBean>() {
                                    @Override
                                    public void returnData(FeileiBean.JsonBean data) {
                                        // getAtest is parsed as the tapped item's position, and
                                        // that position is used both to select the item and to
                                        // scroll to it.
                                        int aaa = Integer.parseInt(data.getAtest());
                                        //设置选择项
                                        sAdapter.setSelectedIndex(aaa);
                                        rv_shops.smoothScrollToPosition(aaa);
                                        isRefresh =true;
                                        // A category tap clears the keyword and the search box, so
                                        // the new page 1 is filtered only by category.
                                        sousuo="";
                                        edit_search.setText("");
                                        // The item with this literal label maps back to the
                                        // default category id; every other item sends its own id.
                                        if (data.getText().equals("精选")){
                                            names="1320";
                                        }else {
                                            names=data.getId();
                                        }
                                        loadMyOrderList("1",null);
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
