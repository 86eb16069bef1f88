/*
 * Shows a vertical list of shop goods whose source depends on the integer class_type intent extra.
 * Values 0 and 1 fetch one paged list from getGoodsNew, with type 1 or 2. Value 2 first fetches
 * the category list, shows it as a horizontal strip, and then fetches goods of the selected
 * category from getGoods. Both fetchers post form parameters through OkHttpUtils, parse the reply
 * with Gson and feed the shared goodsAdapter. The shared fields pages, nums and isRefresh decide
 * whether a reply replaces the list, appends to it or ends paging. Load-more requests from the
 * adapter arrive in onLoadMoreRequested, which advances pages and calls the fetcher that matches
 * class_type.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MYGoodsClassAdapter;
import com.zenreren.shopingphone.adapter.MyGoodesItemAdapter;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;
import com.zenreren.shopingphone.model.bean.MyShopBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements the adapter's load-more listener, so reaching the end of the goods list asks for the
 * next page.
 */
public class MyShopesClassActivity extends BaseMVPCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener ,View.OnClickListener{
    @BindView(R.id.ll_items)
    LinearLayout ll_items;

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;

    @BindView(R.id.rv_shoping)
    RecyclerView rv_shoping;

    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Category strip adapter, built only after the category request succeeds, so it stays null for
     * class_type 0 and 1.
     */
    private MyGoodesItemAdapter sAdapter;
    private MYGoodsClassAdapter goodsAdapter;
    /**
     * Category id sent as firstclassify to getGoods; it is set to the first category on load and
     * to the tapped category afterwards.
     */
    private String names="";
    /**
     * When true, the next successful goods reply replaces the list instead of appending to it;
     * every successful reply clears it again.
     */
    private boolean isRefresh = false;
    /**
     * Page counter, advanced by onLoadMoreRequested and rolled back by one when a goods request
     * fails.
     */
    private int pages=1;
    /**
     * Item count of the last successful page. Below 10, the next load-more ends paging without a
     * request; for example, a page of 7 items is the last one fetched.
     */
    private int nums;
    private String type="1";
    /**
     * Read from the intent: 0 and 1 use getGoodsNew, 2 uses categories plus getGoods, and any
     * other value loads nothing.
     */
    private int class_type;
    @Override
    protected void initData(){
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState){
        // Cleared on entry so that only a later change to the shared flag makes onResume close
        // this screen.
        Public.shouldExit = false;
        // An empty adapter is attached up front so the fetchers' getData().size() check has an
        // adapter to read on the first reply; that reply then swaps in a new adapter through
        // initRecycleView.
        goodsAdapter = new MYGoodsClassAdapter(R.layout.item_myshop_class);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyShopesClassActivity.this.finish();
            }
        });
        // A missing extra defaults to 0 and takes the first branch.
        class_type = getIntent().getIntExtra("class_type",0);
        if (class_type==0){
            tv_title.setText("今日新品");
            ll_items.setVisibility(View.GONE);
            loadGoodsListNew(1);
        }else if (class_type==1){
            tv_title.setText("0元抢购");
            ll_items.setVisibility(View.GONE);
            loadGoodsListNew(1);
        }else if (class_type==2){
            tv_title.setText("全部商品");
            // Only this mode shows the category strip container.
            ll_items.setVisibility(View.VISIBLE);
            loadNewsDataItem();
        }

    }


    /**
     * Fetches page 1 of the shop's categories. On error code 2000 with a non-null category list,
     * it selects the first category, requests that category's goods and builds the horizontal
     * strip. Taps on the strip reload goods for the tapped category. An empty list makes get(0)
     * throw into the catch below, so neither the strip nor the goods appear.
     */
    private void loadNewsDataItem() {
        List<MyShopBean.JsonBean.SelfShopCategoryBean> dataBeans = new ArrayList<>();
        Map<String,String> map=new HashMap<>();
        map.put("parentid",Contant.PARENTID);
        map.put("userid",(String) SharedPreferencesHelper.getInstance().getData("UserId",""));
        map.put("curPage","1");
        LogUtils.e("自营店铺信息"+map);
        PostFormBuilder builder = OkHttpUtils.post().headers(HttpHeaderUtil.header("selfShop/selfShopIndex", map)).url("https://shop.example/SbdVoip/selfShop/selfShopIndex");
        builder.params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("自营店铺信息"+s);
                try {
                    MyShopBean myShopBeans = new Gson().fromJson(s, MyShopBean.class);
                    if (myShopBeans.getErrorCode()==2000){
                        List<MyShopBean.JsonBean.SelfShopCategoryBean> list=new ArrayList<>();
                        if (myShopBeans.getJson().getSelfShopCategory()!=null){
                            for (MyShopBean.JsonBean.SelfShopCategoryBean userBean:myShopBeans.getJson().getSelfShopCategory()) {
                                list.add(userBean);
                            }
                            // names must be set before loadGoodsList, which reads it as the
                            // category filter.
                            names=list.get(0).getId();
                            pages=1;
                            loadGoodsList("1",null);
                            sAdapter=new MyGoodesItemAdapter(R.layout.item_mynewsworld,list);
                            sAdapter.setUploadListener(new MyGoodesItemAdapter.UploadListener<MyShopBean.JsonBean.SelfShopCategoryBean>(){
                                @Override
                                public void returnData(MyShopBean.JsonBean.SelfShopCategoryBean string) {
                                    // The bean's getAtest value, parsed as an int, is used as the
                                    // strip index for both the highlight and the scroll target.
                                    int posiison = Integer.parseInt(string.getAtest());
                                    sAdapter.setSelectedIndex(posiison);
                                    rv_shops.smoothScrollToPosition(posiison);
                                    // Setting isRefresh makes the reply replace the current
                                    // category's goods, and resetting pages restarts paging at 1.
                                    isRefresh=true;
                                    names = string.getId();
                                    pages = 1;
                                    loadGoodsList("1",null);
                                }
                            });
                            rv_shops.setAdapter(sAdapter);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_shops.setLayoutManager(layoutManager);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Posts one page request for goods in category names, with orderby 2 and an empty text filter.
     * Results always go to the goodsAdapter field.
     */
    private void loadGoodsList(String curPage,MYGoodsClassAdapter adpter) {
        // The dialog is hidden on both the success path and the error path.
        mWaitPorgressDialog.show();
        Map<String, String> params = new HashMap<>();     //定义接收参数的键值对
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        params.put("parentid", Contant.PARENTID);
        params.put("orderby", "2");
        params.put("goodstext", "");
        params.put("firstclassify",names);
        params.put("curPage", curPage);
        LogUtils.e("搜索参数"+params);
        PostFormBuilder s = OkHttpUtils.post().headers(HttpHeaderUtil.header("selfShop/getGoods", params)).url("https://shop.example/SbdVoip/selfShop/getGoods");
        s.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Undoes the increment made by onLoadMoreRequested so the same page is asked for
                // on the next load-more.
                pages = pages - 1;
                try {
                    MyShopesClassActivity.this.hideProgressDialog();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (goodsAdapter!=null){
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("搜索参数" + s);
                try {
                    MyShopesClassActivity.this.hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A body Gson cannot parse leaves this null and is routed to onError below, which
                // rolls back pages and hides the dialog.
                MyGoodesBean myShopBeans = null;
                try {
                    myShopBeans = new Gson().fromJson(s, MyGoodesBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (myShopBeans == null) {
                    onError(null, null, i);
                    return;
                }
                // On code 2000 with data, the reply replaces the list on refresh, builds the real
                // adapter for the first page, and otherwise appends.
                if (myShopBeans.getErrorCode()==2000 && myShopBeans.getJson()!=null){
                    nums=myShopBeans.getJson().size();
                    if (isRefresh) {
                        isRefresh = false;
                        if (goodsAdapter != null) {
                            goodsAdapter.setNewData(myShopBeans.getJson());
                        } else {
                            initRecycleView(myShopBeans.getJson());
                        }
                    } else {
                        // Empty data means nothing has loaded since the placeholder adapter was
                        // attached, so initRecycleView swaps in an adapter that holds this page
                        // and registers load-more.
                        if (goodsAdapter.getData().size() == 0) {
                            initRecycleView(myShopBeans.getJson());
                        } else {
                            goodsAdapter.addData(myShopBeans.getJson());
                        }
                    }
                    if (goodsAdapter!=null){
                        goodsAdapter.loadMoreComplete();
                    }
                }else if (myShopBeans.getErrorCode()==9001) {
                    if (goodsAdapter != null) {
                        goodsAdapter.loadMoreEnd(false);
                        if (pages == 1) {
                            goodsAdapter.setNewData(null);
                        }
                    }
                }else {
                    if (goodsAdapter != null) {
                        goodsAdapter.loadMoreEnd(false);
                    }
                }
            }
        });
    }

    /**
     * Handles replies exactly as loadGoodsList does, but calls getGoodsNew with no category
     * filter, sending type 1 for class_type 0 and type 2 for class_type 1.
     */
    private void loadGoodsListNew(int curPage) {
        mWaitPorgressDialog.show();
        Map<String, String> params = new HashMap<>();     //定义接收参数的键值对
        params.put("curPage", curPage+"");
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        params.put("parentid", Contant.PARENTID);
        if (class_type==0){
            params.put("type", "1");
        }else if (class_type==1){
            params.put("type", "2");
        }

        LogUtils.e("搜索参数"+params);
        PostFormBuilder s = OkHttpUtils.post().headers(HttpHeaderUtil.header("selfShop/getGoodsNew", params)).url("https://shop.example/SbdVoip/selfShop/getGoodsNew");
        s.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                pages = pages - 1;
                try {
                    MyShopesClassActivity.this.hideProgressDialog();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (goodsAdapter!=null){
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("搜索参数" + s);
                try {
                    MyShopesClassActivity.this.hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyGoodesBean myShopBeans = null;
                try {
                    myShopBeans = new Gson().fromJson(s, MyGoodesBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (myShopBeans == null) {
                    onError(null, null, i);
                    return;
                }
                if (myShopBeans.getErrorCode()==2000 && myShopBeans.getJson()!=null){
                    nums=myShopBeans.getJson().size();
                    if (isRefresh) {
                        isRefresh = false;
                        if (goodsAdapter != null) {
                            goodsAdapter.setNewData(myShopBeans.getJson());
                        } else {
                            initRecycleView(myShopBeans.getJson());
                        }
                    } else {
                        if (goodsAdapter.getData().size() == 0) {
                            initRecycleView(myShopBeans.getJson());
                        } else {
                            goodsAdapter.addData(myShopBeans.getJson());
                        }
                    }
                    if (goodsAdapter!=null){
                        goodsAdapter.loadMoreComplete();
                    }
                }else if (myShopBeans.getErrorCode()==9001) {
                    if (goodsAdapter != null) {
                        goodsAdapter.loadMoreEnd(false);
                        if (pages == 1) {
                            goodsAdapter.setNewData(null);
                        }
                    }
                }else {
                    if (goodsAdapter != null) {
                        goodsAdapter.loadMoreEnd(false);
                    }
                }
            }
        });
    }

    /**
     * Replaces whichever adapter is attached with one holding the first page. Only this adapter
     * gets the load-more listener, so paging starts after the first successful reply.
     */
    private void initRecycleView(List<MyGoodesBean.JsonBean> datas) {
        goodsAdapter = new MYGoodsClassAdapter(R.layout.item_myshop_class, datas);
        goodsAdapter.setOnLoadMoreListener(this, rv_shoping);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);
    }

    @Override
    public void onLoadMoreRequested() {
        Log.e("Alex", "onLoadMoreRequested---pages==" + pages);
        pages = pages + 1;
        if (nums<10){
            goodsAdapter.loadMoreEnd(false);
        }else {
            if (class_type ==0 || class_type ==1){
                loadGoodsListNew(pages);
            }else {
                loadGoodsList(pages+"", goodsAdapter);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Another screen can close this one by setting the shared flag before the user returns
        // here.
        if (Public.shouldExit){
            finish();
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
            break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newshopping_class;
    }

    @Override
    public BasePresenter initPresenter() {
        // There is no presenter; this screen makes its requests directly.
        return null;
    }
}
