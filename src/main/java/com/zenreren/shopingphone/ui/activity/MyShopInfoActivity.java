/*
 * Shows one shop's page with its goods list, pull-to-refresh, paged loading and a toolbar that
 * fades in as the page scrolls. initDate reads the shop id from the "index" extra, measures the
 * banner, installs an adapter on a linear list and calls loadGoodsList for page 1. Each reply
 * fills the shop header and then replaces, first-fills or appends goods, depending on isRefresh
 * and whether the adapter is empty. A first fill swaps in a new adapter on a two-column staggered
 * grid that carries the load-more listener. onLoadMoreRequested advances pages and asks for the
 * next page only when the previous reply held at least ten goods.
 */
package com.zenreren.shopingphone.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MYselfshopGoodsAdapter;
import com.zenreren.shopingphone.model.bean.shop.MyshopStoreBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.ImmersionBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//我的店铺 stick banner 可上拉
public class MyShopInfoActivity extends BaseActivity implements View.OnClickListener,BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(R.id.toolbarer)
    Toolbar mToolbar;


    /**
     * 我的店铺
     **/
    @BindView(R.id.ic_loading)
    LinearLayout ic_loading;//加载默认图
    @BindView(R.id.al_my_break)
    LinearLayout order_back;//返回键
    @BindView(R.id.iv_beijing)
    ImageView iv_beijing;//背景图片
    @BindView(R.id.xc_touxiang)
    ImageView xc_touxiang;//店铺头像
    @BindView(R.id.ll_phonenum)
    LinearLayout phone;//店铺联系方式
    @BindView(R.id.tv_dianpu)
    TextView tv_dianpu;//店铺名称
    @BindView(R.id.tv_dpjieshao)
    TextView tv_dpjieshao;//店铺介绍
    @BindView(R.id.tv_dizhi)
    TextView tv_dizhi;//店铺地址
    @BindView(R.id.tv_photoes)
    TextView tv_photoes;//店铺电话
    @BindView(R.id.tv_title)
    TextView tv_title;//标题
    @BindView(R.id.tv_times)
    TextView tv_times;//营业时间
    @BindView(R.id.rl_photoes)
    RelativeLayout rl_photoes;//背景图
  //商品动态
    @BindView(R.id.nesview)
    NestedScrollView nesview;
    @BindView(R.id.rv_dongtai)
    RecyclerView rv_dongtai;
    /**
     * Shop id taken from the "index" intent extra and sent as selfshopid on every list request.
     */
    private String positon;

    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    private View loadingView;
    private MYselfshopGoodsAdapter goodsAdapter;
    /**
     * Phone number used by the call row. It stays null until the first successful load.
     */
    private String number;
    // 下拉刷新标识
    private boolean isRefresh = false;
    /**
     * Number of the last page requested. onLoadMoreRequested increments it and a refresh resets it
     * to 1.
     */
    private int pages = 1;
    /**
     * Count of goods in the last successful reply, or 0 when the reply has no list.
     * onLoadMoreRequested compares it with 10.
     */
    private int nums;


    @Override
    protected void initDate() {
        ImmersionBar.setTitleBar(this, mToolbar);
        int lParams = rl_photoes.getLayoutParams().height;
        int lParamss = mToolbar.getLayoutParams().height;
        // Scroll distance over which the toolbar fades in: the banner height minus the toolbar
        // height minus the status bar height. For example, 600 - 150 - 60 = 390 pixels.
        bannerHeight = lParams - lParamss - ImmersionBar.getStatusBarHeight(this);


        if (getIntent() != null) {
            positon = getIntent().getStringExtra("index");


            // This first adapter uses a linear layout and has no load-more listener.
            // initRecycleView replaces it when a non-refresh page arrives while it is still empty.
            goodsAdapter = new MYselfshopGoodsAdapter(R.layout.item_myshop);
            rv_dongtai.setLayoutManager(new LinearLayoutManager(mContext));
            rv_dongtai.setAdapter(goodsAdapter);
            goodsAdapter.setUploadListener(new MYselfshopGoodsAdapter.UploadListener<MyshopStoreBean.JsonBean.SelfShopGoodsBean>() {
                @Override
                public void returnData(MyshopStoreBean.JsonBean.SelfShopGoodsBean bean) {
                    Intent intent = new Intent(mContext, MyShopSearchdpActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsid", "" + bean.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // Opening a goods item also closes this shop page.
                    finish();
                }
            });
            loadGoodsList("1",null);//请求数据
           // 下拉刷新
            mPtrFrame.setLastUpdateTimeRelateObject(this);
            mPtrFrame.setPtrHandler(new PtrHandler() {
                                        @Override
                                        public void onRefreshBegin(PtrFrameLayout frame) {
                                            // The response is handled only after this callback has
                                            // set isRefresh, so it takes the replace path. The
                                            // refresh header is closed right away, not when the
                                            // data arrives.
                                            loadGoodsList("1", null);
                                            isRefresh = true;
                                            mPtrFrame.refreshComplete();
                                        }

                                        @Override
                                        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                                            // A refresh can start only when the content cannot
                                            // scroll further up; otherwise pulling down just
                                            // scrolls the list.
                                            return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                                        }
                                    }

            );

        }

        order_back.setOnClickListener(this);
        phone.setOnClickListener(this);

        // With nested scrolling off, the list scrolls as part of nesview, whose offset drives the
        // toolbar fade.
        rv_dongtai.setNestedScrollingEnabled(false);
        nesview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int totalDy = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                totalDy += scrollY;
                if (scrollY <= bannerHeight) {
                    // Alpha runs from 0 to 1 across bannerHeight. For example, with bannerHeight
                    // 390 and scrollY 195 it is 0.5, so the toolbar blends half-way from
                    // transparent to pay_state5 and the title half-way to white.
                    float alpha = (float) scrollY / bannerHeight;
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(
                            0, ContextCompat.getColor(MyShopInfoActivity.this, R.color.pay_state5), alpha));
                    tv_title.setTextColor(ColorUtils.blendARGB(0, ContextCompat.getColor(
                            MyShopInfoActivity.this, R.color.colorWhite), alpha));
                } else {
                    // Past the banner, both colors are held at full strength.
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0,
                            ContextCompat.getColor(MyShopInfoActivity.this, R.color.pay_state5), 1f));
                    tv_title.setTextColor(
                            ColorUtils.blendARGB(0, ContextCompat.getColor(MyShopInfoActivity.this, R.color.colorWhite), 1f));
                }

            }
        });




    }


    /**
     * 获取店铺数据
     */
    private void loadGoodsList(final String page, final MYselfshopGoodsAdapter msAdapter) {
        Map<String, String> map = new HashMap<>();
        // The page number travels as text in curPage. The value "1" also decides whether a reply
        // with no goods list shows the empty-state view.
        map.put("parentid", Contant.PARENTID);
        map.put("selfshopid", positon);
        map.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        map.put("curPage", page);
       LogUtils.e("商城参数"+map);
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/getShop", map))
                .params(map)
                .url("https://shop-api.example/SbdVoip/selfShop/getShop")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // On a network failure, the empty-state view is shown and further
                        // load-more stops, leaving the current list as it is.
                        ic_loading.setVisibility(View.VISIBLE);
                        isRefresh = false;

                        if (goodsAdapter != null) {
                            goodsAdapter.loadMoreEnd(false);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取的参数"+response);
                        MyshopStoreBean myshopStoreBean = new Gson().fromJson(response, MyshopStoreBean.class);
                        if (myshopStoreBean.getErrorCode() == 2000) {
                            // The shop header is rewritten on every successful page, not only on
                            // the first.
                            tv_dianpu.setText(myshopStoreBean.getJson().getSelfShop().getShopname());//店铺名称
                            tv_dpjieshao.setText("" + myshopStoreBean.getJson().getSelfShop().getIntroduction());//店铺介绍
                            tv_dizhi.setText("" + myshopStoreBean.getJson().getSelfShop().getAddress());//店铺地址
                            tv_photoes.setText("" + myshopStoreBean.getJson().getSelfShop().getPhonenum());
                            number = ""+myshopStoreBean.getJson().getSelfShop().getPhonenum();
                            if (myshopStoreBean.getJson().getSelfShopGoods() != null) {

                                nums = myshopStoreBean.getJson().getSelfShopGoods().size();

                                // There are three cases. A refresh replaces all items and resets
                                // pages, an empty adapter gets a fresh grid adapter through
                                // initRecycleView, and otherwise the page is appended.
                                if (isRefresh) {
                                    isRefresh = false;
                                    pages = 1;
                                    ic_loading.setVisibility(nums == 0 ? View.VISIBLE : View.GONE);//加载默认图
                                    goodsAdapter.setNewData(myshopStoreBean.getJson().getSelfShopGoods());
                                } else {
                                    if (goodsAdapter.getData().size() == 0) {
                                        initRecycleView(myshopStoreBean.getJson().getSelfShopGoods());
                                    } else {
                                        goodsAdapter.addData(myshopStoreBean.getJson().getSelfShopGoods());
                                    }
                                }
                            } else {
                                // A reply without a goods list counts as zero goods, so the next
                                // load-more stops instead of requesting another page.
                                nums = 0;
                                isRefresh = false;
                                if (page.equals("1")) {
                                    ic_loading.setVisibility(View.VISIBLE);//加载默认图
                                }
                                goodsAdapter.loadMoreEnd(false);
                            }
                            if (goodsAdapter != null) {

                                // Ends the adapter's loading state so another load-more can fire
                                // when the list bottom is reached.
                                goodsAdapter.loadMoreComplete();

                            }


                        } else {
                            isRefresh = false;
                            goodsAdapter.loadMoreEnd(false);
                        }

                    }

                });

    }

    private void initRecycleView(List<MyshopStoreBean.JsonBean.SelfShopGoodsBean> code) {
        // The empty-state view shows only when the first page came back empty.
        if (code.size() == 0) {
            ic_loading.setVisibility(View.VISIBLE);//加载默认图
        } else {
            ic_loading.setVisibility(View.GONE);//加载默认图
        }

        goodsAdapter = new MYselfshopGoodsAdapter(R.layout.item_myshop, code);
        // Only this adapter gets the load-more listener, so paging begins once the list has gone
        // through this method.
        goodsAdapter.setOnLoadMoreListener(this, rv_dongtai);

        rv_dongtai.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_dongtai.setAdapter(goodsAdapter);

        goodsAdapter.setUploadListener(new MYselfshopGoodsAdapter.UploadListener<MyshopStoreBean.JsonBean.SelfShopGoodsBean>() {
            @Override
            public void returnData(MyshopStoreBean.JsonBean.SelfShopGoodsBean bean) {
                Intent intent = new Intent(mContext, MyShopSearchdpActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsid", "" + bean.getId());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_myshop_info;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.al_my_break://返回
                finish();
                break;
            case R.id.ll_phonenum://拨打电话
                if (number!=null){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // The number goes into a tel: URI, and ACTION_CALL dials it directly rather
                    // than opening the dialer.
                    intent.setData(Uri.parse("tel:" + number));
                    // If CALL_PHONE has not been granted, the tap does nothing; no permission
                    // request is made here.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    startActivity(intent);
                }

                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

        pages++;
        // Because pages is incremented first, a full page of 10 leads to a request for page 2. A
        // page of 7 ends loading, and pages keeps its new value until a refresh resets it.
        if (nums < 10) { //上一页不够10条时停止加载更多
            //loadEnd
            goodsAdapter.loadMoreEnd(false);
        } else {
            loadGoodsList("" + pages, goodsAdapter);
        }

    }
    /**
     * Set once in initDate, before the scroll listener can read it.
     */
    private int bannerHeight;
}
