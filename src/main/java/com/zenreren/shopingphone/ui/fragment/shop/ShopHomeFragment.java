/*
 * Builds a shop home screen: a two-column feed of recommended goods in rv_shop, under a header
 * view that holds a picture banner, a paged category pager with indicators, a text ticker, a
 * buyer-activity ticker, a flash-sale list with five time tabs and two horizontal rows of goods.
 * initUI looks up the header's views, picks the running flash-sale slot from the clock, wires
 * clicks and starts six independent POST requests through OkHttpUtils, each with headers from
 * HttpHeaderUtil.header and each answer parsed with Gson. The feed pages through loadNewsData and
 * onLoadMoreRequested, which share the pages counter and the isRefresh flag. The flash-sale list
 * shares times and timer with the tab clicks, which reload it and decide whether its items may be
 * opened; clicks routed to onClick lead to the login screen while no Mobile value is stored.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.adapter.FragmentAdapter;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.HomeShopperAdapter;
import com.zenreren.shopingphone.adapter.HotsaleAdapter;
import com.zenreren.shopingphone.adapter.HotsalePinpaiAdapter;
import com.zenreren.shopingphone.adapter.HottimessaleAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.HomeShopBean;
import com.zenreren.shopingphone.model.bean.HomeShoppingBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.model.bean.dongtaiinfoBean;
import com.zenreren.shopingphone.model.bean.hotsaleBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyJDShopActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyPDDShopActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyTBShopActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.VerticalTextview;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.ScrollTextView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Takes the MVP wiring of BaseMVPCompatFragment with the MyOrderContract types and acts as its own
 * load-more and click listener. The presenter from initPresenter reaches the screen only through
 * the view callbacks below, which either do nothing or pass load-more outcomes to mAdapter; the
 * visible content comes from the direct requests made in this class.
 */
public class ShopHomeFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    /**
     * Bound by ButterKnife; initUI gives it a two-column grid, and the header view is the first
     * row above the feed items.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Copy of the map_data entries from the index answer in loadShoperData; replaced on each
     * answer whose map_data is non-empty and left as it was otherwise.
     */
    List<HomeShopBean.JsonBean.MapDataBean> mapDataBeanList;
    /**
     * Banner entries from the index answer, handed whole to the HomeBanner so its slides line up
     * with the strings and strUrl lists built from the same entries.
     */
    List<HomeShopBean.JsonBean.RotationChartBean> rotationTextBeans;
    /**
     * Category entries from the index answer; initshuRecycleView cuts them into pager pages of
     * ten.
     */
    List<HomeShopBean.JsonBean.ClassifyBean> listData;
    /**
     * Inflated once and kept, so a repeated initHeadView call looks the views up again in the same
     * header instead of inflating a second one.
     */
    private View headView;
    private RecyclerView rvShoper, rv_shops, rv_shopertimehots, rv_shoperpinpai;
    private HomeShopperAdapter mAdapter;
    private HottimessaleAdapter qgAdapter;
    private ImageView[] imageViews;
    private ImageView imageView;
    /**
     * Lines shown by the buyer-activity ticker, cleared and refilled on each non-empty rollOrder
     * answer in the order of that answer's json list, which lets a tapped position map back to its
     * goodsId.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    /**
     * Counts up with pages on each load-more and goes back to 1 when a refresh answer replaces the
     * feed; the request itself sends pages.
     */
    private int mP = 1;
    /**
     * Feed page number last requested: 1 for the first load, one more per load-more, and one less
     * when a load-more fails, so the failed page is asked for again.
     */
    private int pages = 1;
    /**
     * When true at the moment a feed page arrives, that page replaces the whole feed through
     * setNewData and the flag is cleared; when false, pages are appended.
     */
    private boolean isRefresh = false;
    private String starttime = "10:00:00", endtime = "11:00:00";
    /**
     * timer is the slot the clock is in, 3 to 7, set once by initviewa; times is the slot being
     * shown, 3 to 7 for tabs one to five, and is sent as the flash-sale pageNo. A flash-sale item
     * opens only while timer >= times, that is when the shown slot has already begun.
     */
    private int times = 3, timer = 1;
    /**
     * Picture and link lists of the banner, rebuilt on each index answer; being static, they are
     * shared by every instance of this fragment, and a banner click reads strUrl at the clicked
     * index.
     */
    private static List<String> strings;
    private static List<String> strUrl;
    TextView tv_gengduo;
    LinearLayout tv_team1, tv_team2, tv_team3, tv_team4, tv_team5;
    TextView tv_xiahuaxian1, tv_xiahuaxian2, tv_xiahuaxian3, tv_xiahuaxian4, tv_xiahuaxian5;
    TextView tv_shijian1, tv_shijian2, tv_shijian3, tv_shijian4, tv_shijian5;
    TextView tv_time1, tv_time2, tv_time3, tv_time4, tv_time5;
    ScrollTextView tv_scroll;
    VerticalTextview tv_gundong;
    ImageView iv_rexiao, iv_shizhuang, iv_meizhuang, iv_muying, iv_dianqi, iv_nvzhuang, iv_nvxie, iv_jiaju,
            iv_pinduoduo, iv_jd, iv_jingxuandp, iv_xianshipt;
    LinearLayout ll_haoquan, ll_haohuo, ll_baoyou, ll_rexiao;
    /**
     * Public and static, so it refers to the header view of the most recently built instance and
     * can be reached from outside the class.
     */
    public static ImageView iv_beijign;
    /**
     * viewGroup receives the pager's indicator views built in initPointer.
     */
    LinearLayout viewGroup, message_container;
    ViewPager vp_fragment;
    /**
     * Category pages built by initshuRecycleView; initPointer sizes its indicator row from it, and
     * the page-change listener reads it again on every swipe.
     */
    List<Fragment> fragments;
    Banner dial_banner;

    /**
     * Order matters here: initHeadView must find the header's views before initviewa and initclce
     * touch them, and initviewa must set times before loadMyOrderList sends it as pageNo. The
     * header is added before the adapter is attached, and the feed starts with page "1" and a null
     * adapter argument, marking a first load rather than a load-more.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Starts empty; initRecycleView fills it from the first feed page that arrives and only
        // then turns load-more on.
        mAdapter = new HomeShopperAdapter(R.layout.item_newshopercs);
        rv_shop.setLayoutManager(new GridLayoutManager(mContext, 2));
        initHeadView();
        initviewa();
        initclce();
        loadMyOrderList();
        loadRexiaoList();
        pinloadRexiaoList();
        mAdapter.addHeaderView(headView);
        rv_shop.setAdapter(mAdapter);
        loadNewsData("1", null);
        loadShoperData();
        loadShoperDatas();
    }

    /**
     * Loads one page of 10 recommended items. The hsp argument only marks a load-more call, and
     * mAdapter is updated.
     */
    private void loadNewsData(String pagess, HomeShopperAdapter hsp) {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        params.put("pageSize", "10");
        // UserId comes from shared preferences with an empty default, so a user who has not logged
        // in sends an empty userId.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // "1" on the first load from initUI, the current pages value on each load-more.
        params.put("pageNo", pagess);
        LogUtils.e("加载数据店铺" + params);
        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/rGroom")
                .headers(HttpHeaderUtil.header("rebate/rGroom", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("加载数据店铺" + e);
                        // A failed page 3, for example, leaves pages at 2, so the next load-more
                        // requests 3 again; a failed first load changes nothing because pages is
                        // only raised by load-more.
                        if (hsp != null) pages--;
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Answers can arrive after the fragment has left its activity; returning
                        // here keeps the adapter and views from being updated then.
                        if (!isAdded()) return;
                        LogUtils.e("加载数据店铺" + response);
                        HomeShoppingBean homeShoppingBean = new Gson().fromJson(response, HomeShoppingBean.class);
                        // Only errorCode 2000 counts as success; any other code is ignored,
                        // leaving the feed and its load-more state as they were.
                        if (homeShoppingBean.errorCode == 2000) {
                            // An empty page is the end of the feed, and load-more stops.
                            if (homeShoppingBean.json.map_data == null || homeShoppingBean.json.map_data.isEmpty()) {
                                mAdapter.loadMoreEnd(false);
                                return;
                            } else {
                                List<HomeShoppingBean.JsonBean.MapDataBean> listData = homeShoppingBean.json.map_data;

                                if (isRefresh) {
                                    isRefresh = false;
                                    mP = 1;
                                    mAdapter.setNewData(listData);
                                } else {
                                    // An empty adapter means this is the first page to arrive, so
                                    // initRecycleView adds it and registers the load-more
                                    // listener; every later page is only appended to the existing
                                    // items.
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(listData);
                                    } else {
                                        mAdapter.addData(listData);
                                    }
                                }
                                if (mAdapter != null) {
                                    // Ends the load-more in progress so the adapter can ask for
                                    // the next page when the list is scrolled to its end again.
                                    mAdapter.loadMoreComplete();
                                }
                            }

                        }
                    }
                });


    }


    /**
     * Fetches recent buyer activity from rollOrder and turns it into the vertical ticker's lines,
     * one per entry, each tap opening the detail screen for that entry's goodsId. On failure, on a
     * code other than 2000 or on an empty list the ticker keeps whatever it showed before.
     */
    private void loadShoperDatas() {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        // Unlike the other requests, the stored UserId is cast to String instead of going through
        // String.valueOf, so the stored value has to be a String for this cast to succeed.
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/rollOrder")
                .headers(HttpHeaderUtil.header("rebate/rollOrder", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("加载数据11" + e);
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        // Needed before the getString call below, which requires the fragment to
                        // be attached to a context and throws otherwise.
                        if (!isAdded()) return;
                        LogUtils.e("加载数据11" + response);
                        final dongtaiinfoBean dongtaiinfoBean = new Gson().fromJson(response, dongtaiinfoBean.class);
                        if (dongtaiinfoBean.errorCode == 2000) {
                            if (dongtaiinfoBean.json == null || dongtaiinfoBean.json.size() <= 0) {

                                return;
                            } else {
                                titleList.clear();
                                for (int i = 0; i < dongtaiinfoBean.json.size(); i++) {
                                    String url = "";
                                    // Names under 25 characters are shown whole; any other keeps
                                    // its first 25 characters plus "...", so a 30-character name
                                    // becomes 25 characters and the dots, and one of exactly 25
                                    // keeps all of them with "..." added.
                                    if (dongtaiinfoBean.json.get(i).goodsName.length() < 25) {
                                        url = dongtaiinfoBean.json.get(i).goodsName;
                                    } else {
                                        url = dongtaiinfoBean.json.get(i).goodsName.substring(0, 25) + "...";
                                    }
                                    // Each line joins the user name, the shortened goods name, the
                                    // gift_coupon string resource and the predicted commission
                                    // after a ￥ sign, ending in ">>".
                                    titleList.add(dongtaiinfoBean.json.get(i).userName + url + "获得" + getString(R.string.gift_coupon) + "￥" + dongtaiinfoBean.json.get(i).predictCommission + ">>");
                                }

                                tv_gundong.setTextList(titleList);
                                tv_gundong.setText(12, 50, Color.BLACK);//设置属性
                                tv_gundong.setTextStillTime(5000);//设置停留时长间隔
                                tv_gundong.setAnimTime(500);//设置进入和退出的时间间隔
                                tv_gundong.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);//商城商品详情页面
                                        Bundle bundle = new Bundle();
                                        // position indexes dongtaiinfoBean.json directly; this
                                        // holds because titleList got exactly one line per entry,
                                        // in the same order.
                                        bundle.putString("goods_id", dongtaiinfoBean.json.get(position).goodsId);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                                // Runs until onDestroy stops it.
                                tv_gundong.startAutoScroll();
                            }

                        }
                    }
                });


    }

    /**
     * Supplies the presenter that the base class pairs with this view.
     */
    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    /**
     * The presenter's list and network-error callbacks leave the screen unchanged; every list here
     * is filled by this class's own requests instead.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {
    }

    @Override
    public void showNetworkError() {
    }

    /**
     * Called by the feed adapter once initRecycleView has registered this listener. Starting from
     * pages 1, the first call requests page "2"; passing mAdapter marks the call as a load-more so
     * a failure can roll pages back.
     */
    @Override
    public void onLoadMoreRequested() {
        mP += 1;
        pages += 1;
        loadNewsData((pages) + "", mAdapter);
    }

    /**
     * Runs for the first non-empty feed page; registering the load-more listener only here keeps
     * load-more from firing before any item exists. The same adapter is set on rv_shop again, with
     * its header kept.
     */
    private void initRecycleView(List<HomeShoppingBean.JsonBean.MapDataBean> listData) {
        mAdapter.addData(listData);
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);

    }

    /**
     * Splits the category list into up to three pager pages of ItemFragment1, ItemFragment2 and
     * ItemFragment3, attaches them to vp_fragment and builds the indicator row. Called from
     * loadShoperData only with a non-empty list.
     */
    private void initshuRecycleView(List<HomeShopBean.JsonBean.ClassifyBean> listData) {
        int lens = 10;
        List<HomeShopBean.JsonBean.ClassifyBean> types1 = new ArrayList<>();
        List<HomeShopBean.JsonBean.ClassifyBean> types2 = new ArrayList<>();
        List<HomeShopBean.JsonBean.ClassifyBean> types3 = new ArrayList<>();
        ItemFragment1 item = ItemFragment1.newInstance();
        ItemFragment2 item2 = ItemFragment2.newInstance();
        ItemFragment3 item3 = ItemFragment3.newInstance();
        fragments = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            // Indices 0–9 go to the first page, 10–19 to the second, and every later index,
            // however many, to the third, so 35 entries give pages of 10, 10 and 15.
            if (i < lens) {
                types1.add(listData.get(i));
            } else if (i < lens * 2) {
                types2.add(listData.get(i));
            } else {
                types3.add(listData.get(i));
            }
        }
        // Pages are added only as far as the data reaches: 8 entries give one page, 15 give two,
        // 23 give three; a fragment that gets no page is simply not added.
        if (listData != null && listData.size() > 0) {
            item.setList(types1);//传值
            fragments.add(item);
            if (listData.size() > 10) {//比较大小
                item2.setList(types2);//传值

                fragments.add(item2);
                if (listData.size() > 20) {
                    item3.setList(types3);//传值
                    fragments.add(item3);
                }
            }
        }
        // The child fragment manager is used because the pages live inside this fragment's header.
        vp_fragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));//给ViewPager设置适配器
        vp_fragment.setCurrentItem(0);
        // Has to follow the fragments list being filled, since the indicator count is taken from
        // its size.
        initPointer();

    }

    /**
     * Presenter-reported load-more outcomes go to the feed adapter, the same calls loadNewsData
     * makes on its own failure and empty page.
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    /**
     * Layout of the fragment itself, holding rv_shop; everything else sits in the header inflated
     * by initHeadView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shop;
    }

    /**
     * Every view below belongs to the header, not to the fragment layout, so each is looked up in
     * headView. The five time tabs, the more link and the hot-sale row get this fragment as click
     * listener here; the remaining buttons get it in initclce.
     */
    private void initHeadView() {
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.fragment_new_shophome);
        }
        vp_fragment = headView.findViewById(R.id.vp_fragment);
        viewGroup = headView.findViewById(R.id.viewGroup);
        ll_rexiao = headView.findViewById(R.id.ll_rexiao);
        tv_gengduo = headView.findViewById(R.id.tv_gengduo);
        message_container = headView.findViewById(R.id.message_container);
        tv_gundong = headView.findViewById(R.id.tv_gundong);
        iv_beijign = headView.findViewById(R.id.iv_beijign);
        dial_banner = headView.findViewById(R.id.dial_banner);
        rvShoper = headView.findViewById(R.id.rv_shoper);
        rv_shops = headView.findViewById(R.id.rv_shoperhots);
        rv_shopertimehots = headView.findViewById(R.id.rv_shopertimehots);
        rv_shoperpinpai = headView.findViewById(R.id.rv_shoperpinpai);
        tv_scroll = headView.findViewById(R.id.tv_scroll);
        iv_pinduoduo = headView.findViewById(R.id.iv_pinduoduo);
        iv_jd = headView.findViewById(R.id.iv_jd);
        iv_jingxuandp = headView.findViewById(R.id.iv_jingxuandp);
        iv_xianshipt = headView.findViewById(R.id.iv_xianshipt);
        ll_haoquan = headView.findViewById(R.id.ll_haoquan);
        ll_haohuo = headView.findViewById(R.id.ll_haohuo);
        ll_baoyou = headView.findViewById(R.id.ll_baoyou);
        iv_rexiao = headView.findViewById(R.id.iv_rexiao);
        iv_shizhuang = headView.findViewById(R.id.iv_shizhuang);
        iv_meizhuang = headView.findViewById(R.id.iv_meizhuang);
        iv_muying = headView.findViewById(R.id.iv_muying);
        iv_dianqi = headView.findViewById(R.id.iv_dianqi);
        iv_nvzhuang = headView.findViewById(R.id.iv_nvzhuang);
        iv_nvxie = headView.findViewById(R.id.iv_nvxie);
        iv_jiaju = headView.findViewById(R.id.iv_jiaju);
        tv_team1 = headView.findViewById(R.id.tv_team1);
        tv_team2 = headView.findViewById(R.id.tv_team2);
        tv_team3 = headView.findViewById(R.id.tv_team3);
        tv_team4 = headView.findViewById(R.id.tv_team4);
        tv_team5 = headView.findViewById(R.id.tv_team5);
        tv_time1 = headView.findViewById(R.id.tv_time1);
        tv_shijian1 = headView.findViewById(R.id.tv_shijian1);
        tv_time2 = headView.findViewById(R.id.tv_time2);
        tv_shijian2 = headView.findViewById(R.id.tv_shijian2);
        tv_time3 = headView.findViewById(R.id.tv_time3);
        tv_shijian3 = headView.findViewById(R.id.tv_shijian3);
        tv_time4 = headView.findViewById(R.id.tv_time4);
        tv_shijian4 = headView.findViewById(R.id.tv_shijian4);
        tv_time5 = headView.findViewById(R.id.tv_time5);
        tv_shijian5 = headView.findViewById(R.id.tv_shijian5);
        tv_xiahuaxian1 = headView.findViewById(R.id.tv_xiahuaxian1);
        tv_xiahuaxian2 = headView.findViewById(R.id.tv_xiahuaxian2);
        tv_xiahuaxian3 = headView.findViewById(R.id.tv_xiahuaxian3);
        tv_xiahuaxian4 = headView.findViewById(R.id.tv_xiahuaxian4);
        tv_xiahuaxian5 = headView.findViewById(R.id.tv_xiahuaxian5);
        tv_team1.setOnClickListener(this);
        tv_team2.setOnClickListener(this);
        tv_team3.setOnClickListener(this);
        tv_team4.setOnClickListener(this);
        tv_team5.setOnClickListener(this);
        tv_gengduo.setOnClickListener(this);
        ll_rexiao.setOnClickListener(this);
    }

    /**
     * Makes this fragment the click listener of the shortcut and category buttons, so their taps
     * go through onClick and its login check; it relies on initHeadView having assigned these
     * fields first.
     */
    private void initclce() {
        iv_pinduoduo.setOnClickListener(this);
        iv_jd.setOnClickListener(this);
        iv_jingxuandp.setOnClickListener(this);
        iv_xianshipt.setOnClickListener(this);
        ll_haoquan.setOnClickListener(this);
        ll_haohuo.setOnClickListener(this);
        ll_baoyou.setOnClickListener(this);
        iv_rexiao.setOnClickListener(this);
        iv_shizhuang.setOnClickListener(this);
        iv_meizhuang.setOnClickListener(this);
        iv_muying.setOnClickListener(this);
        iv_dianqi.setOnClickListener(this);
        iv_nvzhuang.setOnClickListener(this);
        iv_nvxie.setOnClickListener(this);
        iv_jiaju.setOnClickListener(this);

    }

    //加载数据店铺
    private void loadShoperData() {
        // Requests the index data once and fills four parts of the header: banner, category pager,
        // text ticker and mapDataBeanList. Success is judged by json being present rather than by
        // errorCode, and each part is updated only when its own list is non-empty, so a missing
        // part keeps its earlier content.
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);

        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/rIndex")
                .headers(HttpHeaderUtil.header("rebate/rIndex", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("加载数据11" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Skips the answer once the fragment is detached, before any header view
                        // is touched.
                        if (!isAdded()) return;
                        HomeShopBean homeShoppingBean = new Gson().fromJson(response, HomeShopBean.class);
                        if (homeShoppingBean.json == null) {
                            return;
                        } else {
                            //轮播图
                            strings = new ArrayList<>();
                            // New lists on each answer, so a banner click always uses the links of
                            // the latest answer.
                            strUrl = new ArrayList<>();
                            if (homeShoppingBean.json.rotation_chart != null && homeShoppingBean.json.rotation_chart.size() > 0) {
                                rotationTextBeans = homeShoppingBean.json.rotation_chart;
                                for (HomeShopBean.JsonBean.RotationChartBean photoUrl : homeShoppingBean.json.rotation_chart) {
                                    LogUtils.e("加载数据2" + photoUrl.pic);
                                    strings.add(photoUrl.pic);
                                    strUrl.add(photoUrl.url);
                                }
                                // The HomeBanner cast requires dial_banner in the header layout to
                                // be that subclass; it receives the chart entries, and
                                // Util.setBanner then loads the picture list into the banner.
                                if (strings != null && strings.size() > 0) {
                                    ((com.zenreren.shopingphone.utils.HomeBanner) dial_banner).setdata(rotationTextBeans);
                                    Util.setBanner(null, strings, dial_banner);
                                }
                                if (strUrl != null && strUrl.size() > 0) {
                                    // position indexes strUrl, filled in the same order as the
                                    // pictures, so slide n opens link n in WebViewActivity with ""
                                    // as its other argument.
                                    dial_banner.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            WebViewActivity.skip(mActivity, strUrl.get(position), "");
                                        }
                                    });
                                }
                            }
                            //分类
                            if (homeShoppingBean.json.classify != null && homeShoppingBean.json.classify.size() > 0) {
                                // A fresh copy is handed to initshuRecycleView, which builds the
                                // pager pages and the indicator row from it.
                                listData = new ArrayList<>();
                                for (HomeShopBean.JsonBean.ClassifyBean photoUrl : homeShoppingBean.json.classify) {
                                    listData.add(photoUrl);
                                }
                                initshuRecycleView(listData);
                            }
                            //跑马灯
                            if (homeShoppingBean.json.rotation_text != null && homeShoppingBean.json.rotation_text.size() > 0) {
                                String name = "";
                                for (HomeShopBean.JsonBean.RotationTextBean bNew : homeShoppingBean.json.rotation_text) {
                                    // Three spaces go before every entry, so texts a and b become
                                    // "   a   b" in one scrolling line.
                                    name += "   " + bNew.text;

                                }
                                tv_scroll.setText(name);
                            }
                            // Kept in mapDataBeanList only when the answer carries at least one
                            // entry.
                            if (homeShoppingBean.json.map_data != null && homeShoppingBean.json.map_data.size() > 0) {
                                mapDataBeanList = new ArrayList<>();
                                for (HomeShopBean.JsonBean.MapDataBean shopbean : homeShoppingBean.json.map_data) {
                                    mapDataBeanList.add(shopbean);
                                }
                            }
                        }
                    }
                });
    }

    //热销
    private void loadRexiaoList() {
        // Asks tbSearch for the first ten items sorted by total_sales_des with hasCoupon "true"
        // and empty query, category and price bounds, and shows them in the horizontal
        // rv_shopertimehots row through a new HotsaleAdapter. The failure and empty paths call
        // load-more methods on qgAdapter, the flash-sale adapter, and only when it already exists.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", "1");
        params.put("endPrice", "");
        params.put("startPrice", "");
        params.put("sort", "total_sales_des");
        params.put("q", "");
        params.put("cat", "");
        params.put("hasCoupon", "true");
        params.put("parentId", Contant.PARENTID);
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/tbSearch")
                .headers(HttpHeaderUtil.header("rebate/tbSearch", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("24小时热销数据" + e);
                        // Both callbacks dismiss the base class's progress dialog, whichever
                        // request ends first.
                        hideProgressDialog();
                        LogUtils.e("订单" + e);
                        if (qgAdapter != null) {
                            qgAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("24小时热销数据" + response);
                        ShoppingFiedBean shoppingFiedBean = new Gson().fromJson(response, ShoppingFiedBean.class);
                        // Only errorCode 2000 leads to a new row; any other code leaves the row as
                        // it was.
                        if (shoppingFiedBean.errorCode == 2000) {
                            if (shoppingFiedBean.json == null) {
                                if (qgAdapter != null) {
                                    qgAdapter.loadMoreEnd(false);
                                }
                                return;
                            } else {
                                if (shoppingFiedBean.json.map_data != null && shoppingFiedBean.json.map_data.size() > 0) {
                                    List<ShoppingFiedBean.JsonBean.MapDataBean> listData = shoppingFiedBean.json.map_data;
                                    initviewRecycleView(listData);

                                } else {
                                    if (qgAdapter != null) {
                                        qgAdapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        }
                    }
                });


    }

    //品牌精选
    private void pinloadRexiaoList() {
        // Requests the first ten entries of the rOther list with the fixed mId 3756 and shows them
        // in the horizontal rv_shoperpinpai row through a new HotsalePinpaiAdapter; the answer is
        // read with the same hotsaleBean shape as the flash-sale list.
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", "10");
        params.put("pageNo", "1");
        params.put("mId", "3756");
        params.put("parentId", Contant.PARENTID);
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("品牌转向" + params);
        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/rOther")
                .headers(HttpHeaderUtil.header("rebate/rOther", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        LogUtils.e("订单" + e);
                        if (qgAdapter != null) {
                            qgAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("品牌转向" + response);
                        hotsaleBean hotsaleBean = new Gson().fromJson(response, hotsaleBean.class);
                        // Only errorCode 2000 fills the row; an empty map_data or a null json
                        // leaves it untouched apart from the qgAdapter calls.
                        if (hotsaleBean.errorCode == 2000) {
                            if (hotsaleBean.json == null) {
                                if (qgAdapter != null) {
                                    qgAdapter.loadMoreEnd(false);
                                }
                                return;
                            } else {
                                if (hotsaleBean.json.map_data != null && hotsaleBean.json.map_data.size() > 0) {
                                    List<hotsaleBean.JsonBean.MapDataBean> listData = hotsaleBean.json.map_data;
                                    initviewesRecycleView(listData);

                                } else {
                                    if (qgAdapter != null) {
                                        qgAdapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        }
                    }
                });


    }

    private void loadMyOrderList() {
        // The flash-sale list is rebuilt from its own answer; the feed below keeps appending its pages.
        isRefresh = false;
        Map<String, String> params = new HashMap<>();
        // Asks rOther with the fixed mId 13366 for three items on page times, so the shown slot
        // picks the page: the second tab sets times to 4 and sends pageNo "4". Called from initUI
        // with the clock's slot and from each tab click after times has changed.
        params.put("pageSize", "3");
        params.put("pageNo", times + "");
        params.put("mId", "13366");
        params.put("parentId", Contant.PARENTID);
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post()
                .url("https://shop-api.example/SbdVoip/rebate/rOther")
                .headers(HttpHeaderUtil.header("rebate/rOther", params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        LogUtils.e("订单" + e);
                        if (qgAdapter != null) {
                            qgAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("订单" + response);
                        hotsaleBean hotsaleBean = new Gson().fromJson(response, hotsaleBean.class);
                        if (hotsaleBean.errorCode == 2000) {
                            if (hotsaleBean.json == null) {
                                if (qgAdapter != null) {
                                    qgAdapter.loadMoreEnd(false);
                                }
                                return;
                            } else {

                                if (hotsaleBean.json.map_data != null && hotsaleBean.json.map_data.size() > 0) {
                                    List<hotsaleBean.JsonBean.MapDataBean> listData = hotsaleBean.json.map_data;
                                    // Each non-empty answer builds a new flash-sale adapter in
                                    // initRecycleViews, replacing the earlier list rather than
                                    // appending to it.
                                    initRecycleViews(listData);
                                } else {
                                    if (qgAdapter != null) {
                                        qgAdapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        }else {
                            // Any code other than 2000 shows the answer's data field as a toast.
                            ToastUtils.showToast(""+hotsaleBean.data);
                        }
                    }
                });


    }

    /**
     * Creates a new flash-sale adapter and stores it in qgAdapter, which the other request
     * callbacks test for null before using it. A tap opens the detail screen only while timer >=
     * times, read at tap time: at 14:00 timer is 4, so items under tabs one and two (times 3 and
     * 4) open, while under tabs three to five (times 5 to 7) the waiting toast appears.
     */
    private void initRecycleViews(List<hotsaleBean.JsonBean.MapDataBean> mapDataBeanList) {
        qgAdapter = new HottimessaleAdapter(R.layout.item_newshophots, mapDataBeanList);
        rv_shops.setAdapter(qgAdapter);
        qgAdapter.setUploadListener(new HottimessaleAdapter.UploadListener<hotsaleBean.JsonBean.MapDataBean>() {

            @Override
            public void returnData(hotsaleBean.JsonBean.MapDataBean object) {
                if (timer >= times) {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);//商城商品详情页面

                    Bundle bundle = new Bundle();
                    // The detail screen gets both the item_id and the whole bean, which is passed
                    // as a Serializable.
                    bundle.putString("goods_id", object.item_id);
                    bundle.putSerializable("hots_bean", object);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("还没到抢购时间，等等再来哦");
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_shops.setLayoutManager(layoutManager);
    }

    /**
     * Builds the hot-sale row with a new adapter and a horizontal layout on each call;
     * rv_shopertimehots keeps only the latest list.
     */
    private void initviewRecycleView(List<ShoppingFiedBean.JsonBean.MapDataBean> mapDataBeans) {
        HotsaleAdapter hsqgAdapter = new HotsaleAdapter(R.layout.item_hotshop, mapDataBeans);
        rv_shopertimehots.setAdapter(hsqgAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shopertimehots.setLayoutManager(layoutManager);
    }

    /**
     * Builds the brand row the same way, replacing any earlier adapter of rv_shoperpinpai.
     */
    private void initviewesRecycleView(List<hotsaleBean.JsonBean.MapDataBean> mapDataBeans) {
        HotsalePinpaiAdapter pinpaiAdapter = new HotsalePinpaiAdapter(R.layout.item_pinpaishop, mapDataBeans);
        rv_shoperpinpai.setAdapter(pinpaiAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shoperpinpai.setLayoutManager(layoutManager);
    }

    /**
     * Returns all five tabs to the unselected look: touming background, underline hidden and time
     * text in #090909. Each tab click calls it first and then highlights one tab.
     */
    private void initview() {
        tv_time1.setBackgroundResource(R.drawable.touming);
        tv_time2.setBackgroundResource(R.drawable.touming);
        tv_time3.setBackgroundResource(R.drawable.touming);
        tv_time4.setBackgroundResource(R.drawable.touming);
        tv_time5.setBackgroundResource(R.drawable.touming);
        tv_xiahuaxian1.setVisibility(View.GONE);
        tv_xiahuaxian2.setVisibility(View.GONE);
        tv_xiahuaxian3.setVisibility(View.GONE);
        tv_xiahuaxian4.setVisibility(View.GONE);
        tv_xiahuaxian5.setVisibility(View.GONE);
        tv_time1.setTextColor(Color.parseColor("#090909"));
        tv_time2.setTextColor(Color.parseColor("#090909"));
        tv_time3.setTextColor(Color.parseColor("#090909"));
        tv_time4.setTextColor(Color.parseColor("#090909"));
        tv_time5.setTextColor(Color.parseColor("#090909"));

    }

    /**
     * Maps the current hour to the running slot: 0–9 gives 3, 10–15 gives 4, 16–17 gives 5, 18–19
     * gives 6 and 20–23 gives 7. times gets the same value, so the first flash-sale load shows the
     * running slot and its items can be opened. The matching tab is labelled 抢购中 and highlighted
     * in #e02e24, earlier tabs read 已开始, and Contant.QIANGGOU is set to "0" in every branch.
     */
    private void initviewa() {
        Calendar c = Calendar.getInstance();
        // HOUR_OF_DAY runs from 0 to 23, so exactly one of the branches below matches; at 17:30,
        // for example, the third branch sets timer and times to 5 and highlights tab three.
        int nowDHour = c.get(Calendar.HOUR_OF_DAY);//当前小时

        if (nowDHour >= 0 && nowDHour < 10) {
            //抢购
            timer = 3;
            starttime = "10:00:00";
            endtime = "15:59:59";
            times = 3;
            Contant.QIANGGOU = "0";
            tv_shijian1.setText("抢购中");
            tv_xiahuaxian1.setVisibility(View.VISIBLE);
            tv_time1.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian1.setTextColor(Color.parseColor("#e02e24"));
        } else if (nowDHour >= 10 && nowDHour < 16) {
            timer = 4;
            starttime = "10:00:00";
            endtime = "19:59:59";
            times = 4;
            Contant.QIANGGOU = "0";
            tv_shijian1.setText("已开始");
            tv_shijian2.setText("抢购中");
            tv_xiahuaxian2.setVisibility(View.VISIBLE);
            tv_time2.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian2.setTextColor(Color.parseColor("#e02e24"));
        } else if (nowDHour >= 16 && nowDHour < 18) {

            timer = 5;
            starttime = "20:00:00";
            endtime = "23:59:59";
            times = 5;
            Contant.QIANGGOU = "0";
            tv_shijian1.setText("已开始");
            tv_shijian2.setText("已开始");
            tv_shijian3.setText("抢购中");
            tv_xiahuaxian3.setVisibility(View.VISIBLE);
            tv_time3.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian3.setTextColor(Color.parseColor("#e02e24"));
        } else if (nowDHour >= 18 && nowDHour < 20) {
            timer = 6;
            times = 6;
            Contant.QIANGGOU = "0";
            tv_shijian1.setText("已开始");
            tv_shijian2.setText("已开始");
            tv_shijian3.setText("已开始");
            tv_shijian4.setText("抢购中");
            tv_xiahuaxian4.setVisibility(View.VISIBLE);
            tv_time4.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian4.setTextColor(Color.parseColor("#e02e24"));
        } else if (nowDHour >= 20 && nowDHour < 24) {

            timer = 7;
            times = 7;
            Contant.QIANGGOU = "0";
            tv_shijian1.setText("已开始");
            tv_shijian2.setText("已开始");
            tv_shijian3.setText("已开始");
            tv_shijian4.setText("已开始");
            tv_shijian5.setText("抢购中");
            tv_xiahuaxian5.setVisibility(View.VISIBLE);
            tv_time5.setTextColor(Color.parseColor("#e02e24"));
            tv_shijian5.setTextColor(Color.parseColor("#e02e24"));
        }
    }

    /**
     * Every click routed here first checks the stored Mobile value; while it is empty the tap only
     * opens LoginActivty, so even the time tabs do not change.
     */
    @Override
    public void onClick(View v) {
        if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
            startActivity(new Intent(mContext, LoginActivty.class));
        } else {
            Intent intent = null;
            switch (v.getId()) {
                // Each tab case resets the tabs, sets times to its slot (3 to 7 for tabs one to
                // five), stores in Contant.QIANGGOU whether that slot has begun ("0") or not ("1")
                // by comparing with timer, highlights itself and reloads the flash-sale list. At
                // 12:00 timer is 4, so tab three sets times to 5 and QIANGGOU to "1".
                case R.id.tv_team1:
                    initview();
                    //抢购
                    isRefresh = true;
                    starttime = "10:00:00";
                    endtime = "14:59:59";
                    times = 3;
                    if (timer >= times) {
                        Contant.QIANGGOU = "0";
                    } else {
                        Contant.QIANGGOU = "1";
                    }
                    // initview has already reset the time texts and underlines; these lines also
                    // darken the status labels of the four other tabs, which initview leaves
                    // alone.
                    tv_shijian2.setTextColor(Color.parseColor("#090909"));
                    tv_shijian3.setTextColor(Color.parseColor("#090909"));
                    tv_shijian4.setTextColor(Color.parseColor("#090909"));
                    tv_shijian5.setTextColor(Color.parseColor("#090909"));
                    tv_time1.setTextColor(Color.parseColor("#e02e24"));
                    tv_shijian1.setTextColor(Color.parseColor("#e02e24"));
                    tv_xiahuaxian1.setVisibility(View.VISIBLE);
                    loadMyOrderList();
                    break;
                case R.id.tv_team2:
                    initview();
                    //抢购
                    isRefresh = true;
                    starttime = "15:00:00";
                    endtime = "19:59:59";
                    times = 4;
                    if (timer >= times) {
                        Contant.QIANGGOU = "0";
                    } else {
                        Contant.QIANGGOU = "1";
                    }
                    tv_shijian1.setTextColor(Color.parseColor("#090909"));
                    tv_shijian3.setTextColor(Color.parseColor("#090909"));
                    tv_shijian4.setTextColor(Color.parseColor("#090909"));
                    tv_shijian5.setTextColor(Color.parseColor("#090909"));
                    tv_time2.setTextColor(Color.parseColor("#e02e24"));
                    tv_shijian2.setTextColor(Color.parseColor("#e02e24"));
                    tv_xiahuaxian2.setVisibility(View.VISIBLE);
                    loadMyOrderList();
                    break;
                case R.id.tv_team3:
                    initview();
                    //抢购
                    isRefresh = true;
                    starttime = "20:00:00";
                    endtime = "24:59:59";
                    times = 5;
                    if (timer >= times) {
                        Contant.QIANGGOU = "0";
                    } else {
                        Contant.QIANGGOU = "1";
                    }
                    tv_shijian1.setTextColor(Color.parseColor("#090909"));
                    tv_shijian2.setTextColor(Color.parseColor("#090909"));
                    tv_shijian4.setTextColor(Color.parseColor("#090909"));
                    tv_shijian5.setTextColor(Color.parseColor("#090909"));
                    tv_time3.setTextColor(Color.parseColor("#e02e24"));
                    tv_shijian3.setTextColor(Color.parseColor("#e02e24"));
                    tv_xiahuaxian3.setVisibility(View.VISIBLE);
                    loadMyOrderList();
                    break;
                case R.id.tv_team4:
                    initview();
                    //抢购
                    isRefresh = true;
                    starttime = "20:00:00";
                    endtime = "24:59:59";
                    times = 6;
                    if (timer >= times) {
                        Contant.QIANGGOU = "0";
                    } else {
                        Contant.QIANGGOU = "1";
                    }
                    tv_shijian1.setTextColor(Color.parseColor("#090909"));
                    tv_shijian2.setTextColor(Color.parseColor("#090909"));
                    tv_shijian3.setTextColor(Color.parseColor("#090909"));
                    tv_shijian5.setTextColor(Color.parseColor("#090909"));
                    tv_time4.setTextColor(Color.parseColor("#e02e24"));
                    tv_shijian4.setTextColor(Color.parseColor("#e02e24"));
                    tv_xiahuaxian4.setVisibility(View.VISIBLE);
                    loadMyOrderList();
                    break;
                case R.id.tv_team5:
                    initview();
                    //抢购
                    isRefresh = true;
                    starttime = "20:00:00";
                    endtime = "24:59:59";
                    times = 7;
                    if (timer >= times) {
                        Contant.QIANGGOU = "0";
                    } else {
                        Contant.QIANGGOU = "1";
                    }
                    tv_shijian1.setTextColor(Color.parseColor("#090909"));
                    tv_shijian2.setTextColor(Color.parseColor("#090909"));
                    tv_shijian3.setTextColor(Color.parseColor("#090909"));
                    tv_shijian4.setTextColor(Color.parseColor("#090909"));
                    tv_time5.setTextColor(Color.parseColor("#e02e24"));
                    tv_shijian5.setTextColor(Color.parseColor("#e02e24"));
                    tv_xiahuaxian5.setVisibility(View.VISIBLE);
                    loadMyOrderList();
                    break;
                // Opens ShopWebviewersActivity with a page address built from PARENTID and the
                // stored UserId, passed under the index extra.
                case R.id.tv_gengduo:
                    intent = new Intent(mContext, ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://shop-api.example/SbdVoip/specialSession/index.html?parentId=" + Contant.PARENTID + "&userId=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intent);
                    break;
                // The category shortcuts all open MyTBShopActivity and differ only in the index
                // extra string; ll_rexiao and iv_rexiao pass the same value and so open the same
                // list.
                case R.id.ll_rexiao:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "热销");
                    startActivity(intent);
                    break;
                case R.id.ll_haoquan:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "好券");
                    startActivity(intent);
                    break;
                case R.id.ll_haohuo:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "好货");
                    startActivity(intent);
                    break;
                case R.id.ll_baoyou:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "包邮");
                    startActivity(intent);
                    break;
                case R.id.iv_rexiao:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "热销");
                    startActivity(intent);
                    break;
                case R.id.iv_shizhuang:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "时装");
                    startActivity(intent);
                    break;
                case R.id.iv_meizhuang:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "美妆");
                    startActivity(intent);
                    break;
                case R.id.iv_muying:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "母婴");
                    startActivity(intent);
                    break;
                case R.id.iv_dianqi:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "电器");
                    startActivity(intent);
                    break;
                case R.id.iv_nvzhuang:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "女装");
                    startActivity(intent);
                    break;
                case R.id.iv_nvxie:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "女鞋");
                    startActivity(intent);
                    break;
                case R.id.iv_jiaju:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "家居");
                    startActivity(intent);
                    break;
                case R.id.iv_jingxuandp:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "天猫");
                    startActivity(intent);
                    break;
                case R.id.iv_xianshipt:
                    intent = new Intent(mContext, MyTBShopActivity.class);
                    intent.putExtra("index", "淘宝");
                    startActivity(intent);
                    break;
                // MyPDDShopActivity and MyJDShopActivity open with no extras.
                case R.id.iv_pinduoduo:
                    intent = new Intent(mContext, MyPDDShopActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_jd:
                    intent = new Intent(mContext, MyJDShopActivity.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Builds one indicator per category page in viewGroup, the first drawn with huadong1 and the
     * rest with huadong2, then keeps the row in step with the pager through a page-change
     * listener.
     */
    private void initPointer() {
        this.imageViews = new ImageView[fragments.size()];
        for (int i = 0; i < imageViews.length; i++) {
            imageView = new ImageView(mContext);
            // ViewGroup.LayoutParams takes pixels, so each indicator is 65 by 3 pixels with 20
            // pixels of side padding whatever the screen density.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(65, 3));
            imageView.setPadding(20, 0, 20, 0);
            imageViews[i] = imageView;
            if (i == 0) {
                imageViews[i].setBackgroundResource(R.drawable.huadong1);
            } else {
                imageViews[i].setBackgroundResource(R.drawable.huadong2);
            }
            viewGroup.addView(imageViews[i]);
        }

        // On each page change the row is rebuilt from scratch with only the selected page in
        // huadong1; moving to page 1 of 3 gives huadong2, huadong1, huadong2.
        vp_fragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {

                // Clearing first keeps the count at fragments.size() instead of adding a new row
                // on every swipe.
                viewGroup.removeAllViews();
                imageViews = new ImageView[fragments.size()];
                for (int i = 0; i < imageViews.length; i++) {
                    imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(65, 3));
                    imageView.setPadding(20, 0, 20, 0);
                    imageViews[i] = imageView;
                    if (i == arg0) {
                        imageViews[i]
                                .setBackgroundResource(R.drawable.huadong1);
                    } else {
                        imageViews[i]
                                .setBackgroundResource(R.drawable.huadong2);
                    }
                    viewGroup.addView(imageViews[i]);
                }
            }

            // Scroll progress and scroll-state changes are not used; only the selected page
            // matters for the indicators.
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    /**
     * Stops the buyer-activity ticker's auto-scroll started in loadShoperDatas; tv_gundong is
     * assigned in initHeadView, which initUI runs, so it exists whenever the view was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tv_gundong.stopAutoScroll();

    }

}
