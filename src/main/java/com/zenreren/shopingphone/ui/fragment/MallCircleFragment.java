/*
 * Shows a vertical list of circle entries below a header that holds an image banner and three tab
 * buttons, and loads both the list and the banner with OkHttpUtils inside this fragment. initUI
 * builds the adapter and header and then requests tab "1". Each tab click, whether in the header
 * or in the pinned copy bound by ButterKnife, switches both sets of tab labels and requests its
 * type with isRefresh set, so the reply replaces the list rather than adding to it. A scroll
 * listener fades the toolbar in and shows the pinned tab bar, using heights computed in
 * initHeadView. onResume reads the device location into latitude and longitude, which the next
 * list request sends, and onPause stops the location updates.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseRecycleFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.ShangquanAdapter;
import com.zenreren.shopingphone.contract.shop.ShopContract;
import com.zenreren.shopingphone.model.Model;
import com.zenreren.shopingphone.model.bean.ShangquanBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.model.bean.shop.ShopTypesBean;
import com.zenreren.shopingphone.presenter.shop.ShopPresenter;
import com.zenreren.shopingphone.ui.activity.MerchantsReleaseActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.ImmersionBar;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 *  商圈 竖列
 */
public class MallCircleFragment extends BaseRecycleFragment<ShopContract.ShopPresenter,ShopContract.IShopModel>implements ShopContract.IShopView,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bound by MallCircleFragment_ViewBinding; the scroll listener in setListener blends its
     * background from transparent to colorPrimary.
     */
    @BindView(R.id.toolbarer)
    Toolbar mToolbar;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Pinned copy of the tab bar; it stays hidden until the list has scrolled past itemHeight, and
     * a refresh that returns fewer than 4 entries hides it again.
     */
    @BindView(R.id.ll_itembar)
    LinearLayout ll_itembar;
    /**
     * Shown when a list request fails, or when a refresh gets a code other than 2000; hidden once
     * entries arrive.
     */
    private ImageView iv_beijing;
    /**
     * Tab buttons inside the header view; they mirror ll_fujin1, ll_jingxuan1 and ll_zuixin1 in
     * the pinned bar.
     */
    private LinearLayout ll_fujin,ll_jingxuan,ll_zuixin;
    /**
     * Header selection markers; each click shows one and hides the other two, in step with
     * tv_fujin1, tv_jingxuan1 and tv_zuixin1.
     */
    private TextView tv_fujin,tv_jingxuan,tv_zuixin;


    private int mP = 1;
    private ShangquanAdapter goodsAdapter;
    private List<Model> mDatas;
    /**
     * Parameters of the latest list request; each goodsListes call rebuilds them and getParams
     * returns them, so they are null until the first call.
     */
    private Map<String,String>params;
    private ShopTypesBean typesBean;
    private String strTag;
    /**
     * Reset to 1 on every onResume.
     */
    private int pages;
    @BindView(R.id.ll_titlebar)
    LinearLayout ll_titlebar;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_fujin1)
    TextView tv_fujin1;
    @BindView(R.id.tv_jingxuan1)
    TextView tv_jingxuan1;
    @BindView(R.id.tv_zuixin1)
    TextView tv_zuixin1;
    @BindView(R.id.ll_fujin1)
    LinearLayout ll_fujin1;
    @BindView(R.id.ll_jingxuan1)
    LinearLayout ll_jingxuan1;
    @BindView(R.id.ll_zuixin1)
    LinearLayout ll_zuixin1;
    @BindView(R.id.ll_fabu)
    LinearLayout ll_fabu;
    private LinearLayout ll_itemshop;//商品的条目
    private RelativeLayout rl_beijing;
    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to opaque; set in
     * initHeadView.
     */
    private int bannerHeight;
    /**
     * Scroll distance past which the pinned tab bar is shown; always bannerHeight minus 150.
     */
    private int itemHeight;
    /**
     * True from a tab click until a 2000 reply is handled; while it is set, a reply replaces the
     * adapter's data instead of appending to it.
     */
    private boolean isRefresh=false;
    /**
     * Entry count of the last non-empty list reply; while it is below 5, including before any
     * reply, the scroll listener restarts its distance on every event.
     */
    private int item=0;
    private int nums;
    private int index;
    private ShangquanBean.JsonBean infoBean;
    // The device's position once one is known; until then the list is asked for around this point.
    private String latitude = "30.316569", longitude = "120.175638";


    public static MallCircleFragment newInstance() {
        Bundle args = new Bundle();
        MallCircleFragment fragment = new MallCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public void  updateContentList(GoodsBean result){
    }

    @Override
    public BasePresenter initPresenter() {
        return ShopPresenter.newInstance();
    }

    /**
     * Pads the toolbar for the status bar after the base lazy init; any exception from
     * ImmersionBar is printed and goes no further.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        try{
             ImmersionBar.setTitleBar(getActivity(),mToolbar);//沉浸式状态栏
        }catch (Exception e){
         e.printStackTrace();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        LogUtils.e("销毁");
    }


    /**
     * Order matters: initHeadView must inflate the header before addHeaderView, and the scroll
     * listener reads the heights it computes. The first request uses type "1" with isRefresh still
     * false, so its reply is appended to the empty adapter.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        goodsAdapter = new ShangquanAdapter(R.layout.item_shangquan);
        rv_shop.setAdapter(goodsAdapter);
        initHeadView();
        goodsAdapter.addHeaderView(headView);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        goodsListes("1");
        // Pinned-bar tabs. isRefresh is set after goodsListes returns, yet still before the reply
        // is handled, because the request finishes later through its callback.
        ll_fujin1.setOnClickListener(new View.OnClickListener() {//附近
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.VISIBLE);
                tv_jingxuan.setVisibility(View.GONE);
                tv_zuixin.setVisibility(View.GONE);

                tv_fujin1.setVisibility(View.VISIBLE);
                tv_jingxuan1.setVisibility(View.GONE);
                tv_zuixin1.setVisibility(View.GONE);
                goodsListes("1");
                isRefresh=true;
            }
        });

        // Like the first tab but requests type "2"; both label sets change so the header and the
        // pinned bar agree.
        ll_jingxuan1.setOnClickListener(new View.OnClickListener() {//精选
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.GONE);
                tv_jingxuan.setVisibility(View.VISIBLE);
                tv_zuixin.setVisibility(View.GONE);
                tv_fujin1.setVisibility(View.GONE);
                tv_jingxuan1.setVisibility(View.VISIBLE);
                tv_zuixin1.setVisibility(View.GONE);
                goodsListes("2");
                isRefresh=true;
            }
        });
        // Third tab, requesting type "3".
        ll_zuixin1.setOnClickListener(new View.OnClickListener() {//最新
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.GONE);
                tv_jingxuan.setVisibility(View.GONE);
                tv_zuixin.setVisibility(View.VISIBLE);

                tv_fujin1.setVisibility(View.GONE);
                tv_jingxuan1.setVisibility(View.GONE);
                tv_zuixin1.setVisibility(View.VISIBLE);
                goodsListes("3");
                isRefresh=true;
            }
        });

        // Opens MerchantsReleaseActivity; no list request is made.
        ll_fabu.setOnClickListener(new View.OnClickListener() {//发布
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(mContext, MerchantsReleaseActivity.class));
            }
        });
    }

    @Override
    protected void setListener() {
        // totalDy sums the vertical scroll since the listener was attached, and the toolbar colour
        // and pinned bar both follow it.
        rv_shop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
               super.onScrolled(recyclerView,dx,dy);
                // While the last reply held fewer than 5 entries, the total restarts on each
                // event, so only the latest dy counts.
                if (item < 5 ) {
                    totalDy = 0;
                }
                totalDy += dy;
                if(totalDy <= bannerHeight) {
                    //根据banner的高度设置Toolbar的透明度，开始往下滑时Toolbar透明度为0
                    // 滚动到需要改变UI的地方，透明度变成1，完全显示
                    float scale =(float) totalDy / bannerHeight;
                    // Example: bannerHeight 400 and totalDy 100 give scale 0.25, so alpha is 0.25,
                    // a quarter of the way from transparent (colour 0) to colorPrimary. Scrolling
                    // back up lowers totalDy and fades the toolbar out again.
                    float alpha = 0 + (1)* scale;
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0,ContextCompat.getColor(mActivity,R.color.colorPrimary),alpha));
                }else {
                    // Past bannerHeight the toolbar stays fully colorPrimary.
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0,ContextCompat.getColor(mActivity,R.color.colorPrimary),1f));
                }

                // With bannerHeight 400, itemHeight is 250: the pinned bar appears once totalDy
                // passes 250 and hides again when the list scrolls back.
                if(totalDy <= itemHeight) {//item导航开始出现的那行以上才有TItem
                   ll_itembar.setVisibility(View.GONE);//滑到那儿导航就会出现,相反消失
                }else{
                  ll_itembar.setVisibility(View.VISIBLE);
                }
            }
        });
    }



    /**
     * Load-more makes no request; it ends at once, and passing false keeps the end footer rather
     * than hiding it.
     */
    @Override
    public void onLoadMoreRequested() {
        goodsAdapter.loadMoreEnd(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall_circle;
    }


    @Override
    public void showNoMoreData() {
        goodsAdapter.loadMoreEnd(false);
    }

    @Override
    public void showLoadMoreError() {
        goodsAdapter.loadMoreFail();
    }

    /**
     * Puts the base class's errorView in place as the adapter's empty view.
     */
    @Override
    public void showNetworkError() {
        goodsAdapter.setEmptyView(errorView);

    }

    /**
     * Retries with the first tab's type; isRefresh is left unchanged, so the reply is appended
     * unless a tab click set it.
     */
    @Override
    protected void onErrorViewClick(View view) {
            goodsListes("1");

    }

    /**
     * Ends the load-more footer; no separate progress view is shown.
     */
    @Override
    protected void showLoading() {
        goodsAdapter.loadMoreEnd(false);
    }


    /*
     * 头布局
     * */
    private View headView;
    /**
     * Banner inside the header; goodsphotos fills it.
     */
    private Banner dialBanner;
    /**
     * Inflates the header only once and reuses it on later calls, then looks up its views here,
     * since the ButterKnife binding does not cover them.
     */
    private void initHeadView() {
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.include_shangquan);
        }
        dialBanner = headView.findViewById(R.id.dial_banner);
        iv_beijing=headView.findViewById(R.id.iv_beijing);
        ll_fujin=headView.findViewById(R.id.ll_fujin);
        ll_jingxuan=headView.findViewById(R.id.ll_jingxuan);
        ll_zuixin=headView.findViewById(R.id.ll_zuixin);
        tv_fujin=headView.findViewById(R.id.tv_fujin);
        tv_jingxuan=headView.findViewById(R.id.tv_jingxuan);
        tv_zuixin=headView.findViewById(R.id.tv_zuixin);
        rl_beijing=headView.findViewById(R.id.rl_beijing);//图片
        ll_itemshop=headView.findViewById(R.id.ll_itemshop);
        ViewGroup.LayoutParams parameter =rl_beijing.getLayoutParams();
        ViewGroup.LayoutParams parameter1 =mToolbar.getLayoutParams();
        ViewGroup.LayoutParams parameter3 =ll_titlebar.getLayoutParams();

        // Header image height minus the toolbar and status bar, for example 600 - 168 - 72 = 360
        // px. It reads LayoutParams.height, so both views need fixed heights in their layouts for
        // this to be a pixel distance.
        bannerHeight =  parameter.height - parameter1.height - ImmersionBar.getStatusBarHeight(getActivity());
        // Starts the banner request now that dialBanner has been found.
        goodsphotos();//轮播图

        int istatusBar = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // With bannerHeight 360 this gives 210, so the pinned bar appears 150 px before the
        // toolbar turns fully opaque.
        itemHeight=bannerHeight-150;
        // Header tabs: the same effect as the pinned-bar handlers in initUI, so both label sets
        // stay in step.
        ll_fujin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.VISIBLE);
                tv_jingxuan.setVisibility(View.GONE);
                tv_zuixin.setVisibility(View.GONE);

                tv_fujin1.setVisibility(View.VISIBLE);
                tv_jingxuan1.setVisibility(View.GONE);
                tv_zuixin1.setVisibility(View.GONE);
                goodsListes("1");
                isRefresh=true;
            }
        });

        // Second header tab, type "2".
        ll_jingxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.GONE);
                tv_jingxuan.setVisibility(View.VISIBLE);
                tv_zuixin.setVisibility(View.GONE);
                tv_fujin1.setVisibility(View.GONE);
                tv_jingxuan1.setVisibility(View.VISIBLE);
                tv_zuixin1.setVisibility(View.GONE);
                goodsListes("2");
                isRefresh=true;
            }
        });
        // Third header tab, type "3".
        ll_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                tv_fujin.setVisibility(View.GONE);
                tv_jingxuan.setVisibility(View.GONE);
                tv_zuixin.setVisibility(View.VISIBLE);

                tv_fujin1.setVisibility(View.GONE);
                tv_jingxuan1.setVisibility(View.GONE);
                tv_zuixin1.setVisibility(View.VISIBLE);
                goodsListes("3");
                isRefresh=true;
            }
        });
    }


    //首页 请求列表数据
    private void goodsListes(String type) {
        // A new map on each call, so getParams always sees the latest request; Type carries the
        // tab number "1", "2" or "3" and userid the stored UserId.
        params = new HashMap<String, String>();

        params.put("parentid", Contant.PARENTID);
        params.put("latitude", latitude);
        params.put("longitude",longitude);
        params.put("userid",String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));
        params.put("Type",type);

        // HttpHeaderUtil builds the headers from this path and the same params, so the params must
        // be complete before this call.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/circleIndex",params))
                .url("https://api.example/voip/app/circleIndex")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // On a network failure the background image shows and the footer completes;
                    // the list keeps its current data.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        iv_beijing.setVisibility(View.VISIBLE);
                        if(goodsAdapter!=null){
                            goodsAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The reply is handled in three cases: a code other than 2000, a 2000 code
                        // with entries, or a 2000 code with none.
                        ShangquanBean goodsResultStatus = new Gson().fromJson(response,
                                ShangquanBean.class);
                        // Any code but 2000: the background image shows only for a refresh, the
                        // footer ends and the reply's data text is toasted. isRefresh stays set,
                        // so the next reply for any tab still replaces the list.
                        if (goodsResultStatus.getErrorCode() != 2000) {
                            if(isRefresh){
                                iv_beijing.setVisibility(View.VISIBLE);
                            }else{
                                iv_beijing.setVisibility(View.GONE);
                            }
                            goodsAdapter.loadMoreEnd(false);
                            ToastUtils.showToast(goodsResultStatus.getData());
                            return;
                        }
                        if (goodsResultStatus.getErrorCode() == 2000 && goodsResultStatus.getJson() != null && goodsResultStatus.getJson().size() > 0) {
                            // nums and item record the entry count; the scroll listener uses item
                            // to decide whether to restart its total.
                            nums=goodsResultStatus.getJson().size();
                            iv_beijing.setVisibility(View.GONE);
                            item=goodsResultStatus.getJson().size();
                                // A refresh replaces the list and anything else appends. Example:
                                // a refresh with 3 entries replaces the list and hides the pinned
                                // bar, since 3 < 4.
                                if(isRefresh){
                                    isRefresh=false;
                                    goodsAdapter.setNewData(goodsResultStatus.getJson());
                                    if (goodsResultStatus.getJson().size()<4) {//大于4才出
                                        ll_itembar.setVisibility(View.GONE);
                                    }
                                } else{
                                    goodsAdapter.addData(goodsResultStatus.getJson());
                                }
                                if(goodsAdapter!=null){
                                    goodsAdapter.loadMoreComplete();
                                }
                        } else{
                            // 2000 with no entries: a refresh empties the list, and either way the
                            // footer ends.
                            if(isRefresh){
                                isRefresh=false;
                                goodsAdapter.getData().clear();
                                goodsAdapter.notifyDataSetChanged();
                                goodsAdapter.loadMoreEnd(false);
                            }
                            goodsAdapter.loadMoreEnd(false);
                        }

                    }
                });
    }

    //首页 轮播图
    private void goodsphotos() {
        // Parallel lists: each image and its link are added together, so banner position i maps to
        // comelist entry i even when entries without a pic are skipped.
        List<Object>imglist=new ArrayList<>();
        List<String>comelist=new ArrayList<>();
        // A local map, kept apart from the params field, so getParams is not affected.
        Map<String,String>params=new HashMap<String,String>();
        params.put("parentid",Contant.PARENTID);
        params.put("userid",String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));

        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/sotreadvApp",params))
                .url("https://api.example/voip/app/sotreadvApp")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored and the banner stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ShangquanBean goodsResultStatus = new Gson().fromJson(response,
                                ShangquanBean.class);
                        if (goodsResultStatus.getErrorCode() == 2000 && goodsResultStatus.getJson() != null && goodsResultStatus.getJson().size() > 0) {
                            for (int i = 0; i <goodsResultStatus.getJson().size() ; i++) {
                                if(goodsResultStatus.getJson().get(i).getPic()!=null) {
                                    imglist.add(goodsResultStatus.getJson().get(i).getPic());
                                    comelist.add(""+goodsResultStatus.getJson().get(i).getUrl());

                                }

                            }
                            // Util.setBanner receives only the images; the click listener takes
                            // the links from comelist.
                            Util.setBanner(null,imglist,dialBanner);
                            dialBanner.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Opens the link in WebViewActivity only when it is non-empty.
                                    if(comelist.get(position)!=null&&comelist.get(position).length()>0){
                                        WebViewActivity.skip(mActivity,comelist.get(position),null);
                                    }
                                }
                            });
                        }
                    }
                });


    }

    /**
     * Asks the user to log in. The positive button opens LoginActivty, the negative one only
     * closes the dialog, and a touch outside does not dismiss it.
     */
    private void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()) ;
        builder.setMessage("你还没有登录") .setTitle("提示") ;

        builder.setPositiveButton("登陆", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                startActivity(new Intent(mContext, LoginActivty.class));
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                return;
            }
        });

        AlertDialog dialog = builder.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }






    /**
     * Reads the location on every resume, so latitude and longitude can change between requests;
     * the list is not requested again here.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("shop");
        getLocation(mContext);

        pages = 1;//参数

    }

    /**
     * Pairs with onResume: this removes the updates that getLocation registered, so the listener
     * is silent while paused.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("shop");
        // onResume asks for updates again.
        ((LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mListener);
    }

    /**
     * 获取定位
     */

    private void getLocation(Context context) {

        //1.获取位置管理器
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //2.获取位置提供器，GPS或是NetWork
        List<String> providers = locationManager.getProviders(true);

        // Providers are tried in the order network, GPS, passive; if none is enabled nothing
        // changes and the default coordinates stay in use.
        String locationProvider = null;
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
            // 如果是PASSIVE
            locationProvider = LocationManager.PASSIVE_PROVIDER;
        } else {
            return;
        }


        // 6.0动态获取权限
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Without either location permission it returns without asking for one.
            return;
        }

        //3.获取上次的位置，一般第一次运行，此值为null
        Location location = locationManager.getLastKnownLocation(locationProvider);
        // A cached fix is used at once; otherwise updates are requested at least 30 ms and 5 m
        // apart and arrive through mListener.
        if (location != null) {
            // 显示当前设备的位置
            showLocation(location);
        } else {
            //监视地理位置变化，第二个和第三个参数分别为更新的最短时间minTime和最短距离minDistance
            locationManager.requestLocationUpdates(locationProvider, 30, 5, mListener);

        }

    }

    /**
     * Only onLocationChanged acts; the provider and status callbacks do nothing.
     */
    LocationListener mListener = new LocationListener() {
        // 当坐标改变时触发此函数
        @Override
        public void onLocationChanged(Location location) {
            // 显示当前设备的位置
            showLocation(location);
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };


    /**
     * Stores the coordinates as decimal strings for the next goodsListes request.
     */
    private void showLocation(Location location) {
        longitude = String.valueOf(location.getLongitude());//经度
        latitude =  String.valueOf(location.getLatitude());//纬度
        // The geocoder may ask the network, so it runs off the main thread.
        new Thread(() -> getAddress(location)).start();
    }

    /**
     * Runs on a worker thread. It asks for at most one address and keeps the locality of the last
     * one; with none found the city text becomes empty. The text is posted to tv_city so it is set
     * on the main thread, and any exception is printed, after which the method returns whatever
     * result it holds.
     */
    private List<Address> getAddress (Location location) {
        List<Address> result = null;
        try {
            if (location != null) {

                Geocoder gc = new Geocoder(mContext, Locale.getDefault());
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                String city="";
                for(int i=0;i<result.size();i++){
                    city = result.get(i).getLocality();
                }
                String found = city;
                tv_city.post(() -> tv_city.setText(found));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
