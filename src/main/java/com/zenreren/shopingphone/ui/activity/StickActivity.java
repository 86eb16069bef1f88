/*
 * Shows self-shop goods as a horizontal bar of categories over a two-column staggered grid, and
 * closes when the TopToBottomFinishLayout reports a finish. initView sets up the grid and requests
 * the categories. That response picks the first category into names and calls loadGoodsList, which
 * category taps and load-more also call. The fields isRefresh, pages and nums carry state between
 * these asynchronous calls. isRefresh chooses replacing over appending, pages is the last
 * requested page, and nums is the size of the last page, which decides whether more pages are
 * fetched.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MYGoodsAdapter;
import com.zenreren.shopingphone.adapter.MyGoodesItemAdapter;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;
import com.zenreren.shopingphone.model.bean.MyShopBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.TopToBottomFinishLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class StickActivity extends BaseCompatActivity  implements BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_shoping)
    RecyclerView rv_shoping;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * Adapter for the category bar, created only after the category response arrives.
     */
    private MyGoodesItemAdapter sAdapter;
    private String names = "";
    private MYGoodsAdapter goodsAdapter;
    /**
     * Set by a category tap so that the next goods response replaces the grid data instead of
     * appending to it.
     */
    private boolean isRefresh = false;
    /**
     * Item count of the most recent successful goods page; onLoadMoreRequested stops paging when
     * it is below 10.
     */
    private int nums;
    /**
     * Last requested goods page: reset to 1 on a category change and advanced in
     * onLoadMoreRequested.
     */
    private int pages = 1;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_newshopstick;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        Util.setStatusBarHeigh(mContext, tou);
        // When the layout reports a finish through this listener, the activity closes.
        TopToBottomFinishLayout layout = (TopToBottomFinishLayout) findViewById(R.id.layout);
        layout.setOnFinishListener(new TopToBottomFinishLayout.OnFinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });

        // This first adapter has no data and no load-more listener. The first goods response sees
        // its empty data and swaps in a paging adapter via initRecycleView.
        goodsAdapter = new MYGoodsAdapter(R.layout.item_myshop);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);
        loadNewsDataItem();

    }


    // Loads the shop categories, then the goods of the first category
    private void loadNewsDataItem(){
        Map<String, String> maps = new HashMap<>();
        maps.put("parentid", Contant.PARENTID);
        // The user id comes from shared preferences and defaults to an empty string when none is
        // saved.
        maps.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        maps.put("curPage", "1");

        LogUtils.e("自营店铺信息" + maps);

        // Headers are built from the endpoint path and the same parameter map that is posted.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/selfShopIndex", maps))
                .url("https://api.example/SbdVoip/selfShop/selfShopIndex")
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.e("自营店铺信息" + response);

                        try {

                            Gson gson = new Gson();
                            MyShopBean myShopBean = gson.fromJson(response, MyShopBean.class);
                            // Only errorCode 2000 counts as success; any other code leaves the
                            // category bar unset, and exceptions inside this block are caught and
                            // printed below.
                            if (myShopBean.getErrorCode() == 2000) {

                                List<MyShopBean.JsonBean.SelfShopCategoryBean> selfShopCategory = new ArrayList<>();
                                if (myShopBean.getJson().getSelfShopCategory() != null) {
                                    for (MyShopBean.JsonBean.SelfShopCategoryBean SelfShopCategory : myShopBean.getJson().getSelfShopCategory()) {
                                        selfShopCategory.add(SelfShopCategory);
                                    }

                                    // The first category becomes the goods filter and page 1 is
                                    // requested for it. isRefresh stays false, so that response
                                    // fills the grid through the empty-adapter branch.
                                    names = selfShopCategory.get(0).getId();
                                    loadGoodsList("1", null);


                                    sAdapter = new MyGoodesItemAdapter(R.layout.item_mynewsworld, selfShopCategory);
                                    sAdapter.setUploadListener(new MyGoodesItemAdapter.UploadListener<MyShopBean.JsonBean.SelfShopCategoryBean>() {
                                        @Override
                                        public void returnData(MyShopBean.JsonBean.SelfShopCategoryBean childrenBean) {
                                            // The category's atest string serves as its position,
                                            // used both to highlight the item and to scroll the
                                            // bar to it.
                                            int index = Integer.parseInt(childrenBean.getAtest());
                                            sAdapter.setSelectedIndex(index);
                                            rv_shops.smoothScrollToPosition(index);
                                            // A category switch resets paging and marks the next
                                            // response as a replacement. For example, after paging
                                            // to page 3, a tap sends curPage 1 and sets pages back
                                            // to 1.
                                            isRefresh = true;
                                            names = childrenBean.getId();
                                            pages = 1;
                                            loadGoodsList("1", null);
                                        }
                                    });
                                    rv_shops.setAdapter(sAdapter);

                                    //水平布局
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    //给recyclerView添加布局管理器
                                    rv_shops.setLayoutManager(linearLayoutManager);
                                }


                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                });
    }

    /**
     * Posts a goods query for the category in names and the page curPage. newsAdapter is non-null
     * only for load-more calls, which tells onError whether to undo the page increment.
     */
    private void loadGoodsList(String  curPage, final MYGoodsAdapter newsAdapter) {

        // The dialog shown here is hidden first in both callbacks, and any exception from hiding
        // it is caught and printed.
        mWaitPorgressDialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        maps.put("parentid", Contant.PARENTID);
        maps.put("orderby", "2");
        maps.put("goodstext", "");
        maps.put("firstclassify", names);
        maps.put("curPage", curPage);
        LogUtils.e("搜索参数" + maps);

        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/getGoods", maps))
                .url("https://api.example/SbdVoip/selfShop/getGoods")
                .params(maps)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //隐藏加载框
                        try {
                            hideProgressDialog();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // A failed load-more puts pages back, so the next attempt asks for the
                        // same page again.
                        if (newsAdapter != null) {
                            pages--;
                        }
                        // Closing the load-more state lets the adapter request more again later.
                        if (goodsAdapter != null) {
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.e("搜索参数" + response);
                        //关闭加载框
                        try {
                            hideProgressDialog();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Gson gson = new Gson();
                        MyGoodesBean myGoodesBean = gson.fromJson(response, MyGoodesBean.class);
                        if (myGoodesBean.getErrorCode() == 2000 && myGoodesBean.getJson() != null) {

                            // onLoadMoreRequested treats a page of fewer than 10 items as the last
                            // one.
                            nums = myGoodesBean.getJson().size();

                            // There are three outcomes. A category switch replaces the grid data.
                            // The first load, while the adapter is still empty, builds a paging
                            // adapter. Any later page is appended and the load-more state is
                            // closed.
                            if (isRefresh) {
                                isRefresh = false;
                                if (goodsAdapter != null) {
                                    goodsAdapter.setNewData(myGoodesBean.getJson());
                                } else {
                                    initRecycleView(myGoodesBean.getJson());
                                }
                            } else {
                                if (goodsAdapter.getData().size() == 0) {

                                    initRecycleView(myGoodesBean.getJson());

                                } else {
                                    goodsAdapter.addData(myGoodesBean.getJson());
                                    goodsAdapter.loadMoreComplete();
                                }
                            }
                        } else {
                            // A code other than 2000 or a missing list ends load-more, and
                            // loadMoreEnd(false) keeps the end-of-list view visible.
                            if (goodsAdapter != null) {
                                goodsAdapter.loadMoreEnd(false);
                            }
                        }
                    }
                });
    }

    /**
     * Replaces the grid's adapter with one holding the first page and registers this activity for
     * load-more on rv_shoping. The layout manager is created again as well.
     */
    private void initRecycleView(List<MyGoodesBean.JsonBean> json) {
        goodsAdapter = new MYGoodsAdapter(R.layout.item_myshop, json);
        goodsAdapter.setOnLoadMoreListener(this, rv_shoping);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);
    }

    @Override
    public void onLoadMoreRequested() {

        // pages advances before the check. For example, after a 10-item first page, pages becomes
        // 2 and page 2 is fetched. If page 2 brings 7 items, the next call raises pages to 3 but
        // only ends loading.
        pages++;
        if (nums < 10) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            loadGoodsList("" + pages, goodsAdapter);
        }
    }
}
