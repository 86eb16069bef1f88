/*
 * Shows one product's detail screen. It takes a goods id, and optionally a list-item bean, from
 * the launching Intent and paints a first pass of title, prices and reward from that bean. It then
 * posts to the server for full details and for a list of detail images. The details callback
 * stores the response in shopDetailBean, which every click handler checks before acting, and
 * repaints the header views, banner and favourite state; onResume repeats that fetch whenever
 * goods_id is set. Favourite toggling, opening the item or shop page, and the exchange flow
 * (authorize first, then open the coupon link) each post to their own endpoint, then launch the
 * Taobao app with a rewritten scheme or fall back to WebViewActivity.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodPhotosAdapter;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.HomeShoppingBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.model.bean.hotsaleBean;
import com.zenreren.shopingphone.model.bean.photos.DetailTaobaoPhotoBean;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.model.bean.tianmaoBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.TinyWebView;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.ScrollTextView;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 淘宝详情
 */
public class ShopTaobaoDetailActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel> implements GoodsDtailContract.IGoodsDtailView {
    /**
     * Pull-to-refresh wrapper around the list; a pull only shows and then dismisses the indicator,
     * since its handler reloads nothing.
     */
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Holds the detail images from getphotoDetails below a header view that carries almost every
     * other widget on the screen.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Its click handler opens the item's page (item_url), in the Taobao app when installed,
     * otherwise in WebViewActivity.
     */
    @BindView(R.id.tv_fenxiang)
    LinearLayout tvFenxiang;
    /**
     * Starts the same exchange flow as the ll_duihuanjuan link inside the header.
     */
    @BindView(R.id.tv_duihuan)
    LinearLayout tvDuihuan;
    /**
     * Adapter for the detail image URLs; its header is headView, added once in initView.
     */
    private GoodPhotosAdapter sAdapter;
    /**
     * Inflated once in initHeadView. The header fields below are looked up inside it, so they stay
     * null until initHeadView has run.
     */
    private View headView;
    private ImageView iv_gd_back;
    /**
     * True when the server reports the item as favourited. It picks cancel versus collect on the
     * llQQ click, and is updated by getDetails and by each successful collect or cancel response.
     */
    private boolean isFlage = false;
    /**
     * Bean passed as the "fied_bean" extra; used once by jiazai for a first paint before full
     * details arrive.
     */
    ShoppingFiedBean.JsonBean.MapDataBean mapDataBean;
    /**
     * Bean passed as the "home_bean" extra; painted by homejiazai.
     */
    HomeShoppingBean.JsonBean.MapDataBean homemapDataBean;
    /**
     * Bean passed as the "hots_bean" extra; painted by hotsjiazai.
     */
    hotsaleBean.JsonBean.MapDataBean hotsmapDataBean;
    private Banner mBannerView;
    private ImageView iv_dianou;
    /**
     * Last URI built for an external launch; each handler overwrites it just before startActivity.
     */
    private Uri uri;
    private TextView tv_shopnames, tv_gd_tite, tv_gd_neirong, tv_gd_price, tv_gd_discount, tv_gd_xl, tv_xiadan, tv_kefan, tv_gd_quan, tv_jiang, price;
    private ScrollTextView tv_scroll;
    /**
     * Last parsed details response, kept even when its errorCode is not 2000.
     */
    private tianmaoBean bean;
    /**
     * Set only from a details response with errorCode 2000 and a non-null json. Every click
     * handler treats null here as "not loaded yet" and does nothing.
     */
    private tianmaoBean.JsonBean shopDetailBean;
    /**
     * Read from the "goods_id" extra; sent as numIid to the details and photo endpoints and as id
     * to rExchange.
     */
    private String goods_id;
    /**
     * Coupon amount as text, "0" until a details response carries data.youhuiquan. A later
     * response without it keeps the previous value. Parsed with Double.valueOf in getDetails and
     * sent as ccCoupon when collecting.
     */
    private String youhuiquan = "0";
    /**
     * Price after coupon from the latest details response; stays 0 before one arrives.
     * loadshoucang sends it as ccPrice. The intent-bean methods compute their own local value and
     * leave this field alone.
     */
    private double shifu = 0;
    private TextView rl_gd_detail;
    private LinearLayout ll_dianpoopu, ll_youhui;
    /**
     * Web view in the header that loads details_pic_url from the details response.
     */
    private TinyWebView wv_xiangqing;
    @BindView(R.id.rl_finers)
    RelativeLayout rl_finers;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.ll_shouye)
    LinearLayout ll_shouye;
    @BindView(R.id.tv_zhijiegou)
    TextView tv_zhijiegou;
    @BindView(R.id.tv_duihuangou)
    TextView tv_duihuangou;

    @Override
    protected int getLayoutId() {
        // Activity layout holding the refresh frame, the list and the bottom action bar; the
        // product header comes from a separate layout.
        return R.layout.activity_xiangqing;
    }

    @Override
    protected void onResume() {
        // Refetches details on every resume with a known id. Coming back from the Taobao app, the
        // web view or authorization therefore refreshes the favourite state, is_authorize and
        // prices.
        super.onResume();
        if (!TextUtils.isEmpty(goods_id)) {
            getDetails();
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A VIEW intent (a deep link) is handled first. The goods id is still read from the
        // "goods_id" extra further down.
        Intent intent = getIntent();
        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri data = intent.getData();
            if (data != null) {
                String parameter = data.getQueryParameter("SearchEngine");
                LogUtils.e("返回数据" + parameter);
                // This fetch runs before goods_id is read from the extras below, so it is skipped
                // while goods_id is empty. The SearchEngine parameter is only logged.
                if (!TextUtils.isEmpty(goods_id)) {
                    getDetails();
                }
            }
        }
        // Favourite toggle. It requires at least one n_tbk_item because both requests read
        // n_tbk_item.get(0) for num_iid.
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏或取消收藏
                if (shopDetailBean != null && shopDetailBean.n_tbk_item!=null&&shopDetailBean.n_tbk_item.size()>0) {
                    // isFlage true means already favourited, so this click cancels; otherwise it
                    // collects.
                    if (isFlage) {
                        loadqishoucang();
                    } else {
                        loadshoucang();
                    }
                }
            }
        });
        // The home entry just closes this screen and returns to whatever launched it.
        ll_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开商品页
                if (shopDetailBean != null && shopDetailBean.n_tbk_item != null && shopDetailBean.n_tbk_item.size() > 0) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(shopDetailBean.n_tbk_item.get(0).item_url.replace("https://", "taobao://"));
                        // An explicit component is set. If the installed app has no such activity,
                        // startActivity throws ActivityNotFoundException.
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        // Without the app, the unmodified https URL opens in the in-app
                        // WebViewActivity.
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, shopDetailBean.n_tbk_item.get(0).item_url, "淘宝店铺");
                    }
                }

            }
        });

        tvDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击兑换
                if (shopDetailBean != null) {
                    // duihuan checks shopDetailBean itself as well, so this outer check only skips
                    // the call.
                    duihuan();
                }
            }
        });
        // Tapping this bar closes the screen, like ll_shouye.
        rl_finers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The library's default check lets a pull start only when the content is scrolled
                // to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Completes at once. Fresh data comes from onResume and the initial fetch, not
                // from pulling.
                mPtrFrame.refreshComplete();
            }
        });
        // Each list row uses itam_photos for one image URL.
        sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
        // Must run before addHeaderView and before anything below that touches header fields: the
        // jiazai methods and the rl_gd_detail listener.
        initHeadView();
        sAdapter.addHeaderView(headView);
        rv_shop.setAdapter(sAdapter);
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));
        if (getIntent() != null) {
            // A missing id calls finish(), which only schedules closing. The rest of initView
            // still runs, so the extras are read and the "参数错误" toast below is shown.
            if (getIntent().getStringExtra("goods_id") != null) {
                goods_id = getIntent().getStringExtra("goods_id");
            } else {
                finish();
            }
            // Each extra is checked on its own. If several are present they paint the same views
            // in turn, and the hots bean, painted last, wins. A wrong type in an extra fails the
            // cast with ClassCastException.
            if (getIntent().getSerializableExtra("fied_bean") != null && getIntent().getSerializableExtra("fied_bean").toString().length() > 0) {
                mapDataBean = (ShoppingFiedBean.JsonBean.MapDataBean) getIntent().getSerializableExtra("fied_bean");
                jiazai(mapDataBean);
            }
            if (getIntent().getSerializableExtra("home_bean") != null && getIntent().getSerializableExtra("home_bean").toString().length() > 0) {
                homemapDataBean = (HomeShoppingBean.JsonBean.MapDataBean) getIntent().getSerializableExtra("home_bean");
                homejiazai(homemapDataBean);
            }
            if (getIntent().getSerializableExtra("hots_bean") != null && getIntent().getSerializableExtra("hots_bean").toString().length() > 0) {
                hotsmapDataBean = (hotsaleBean.JsonBean.MapDataBean) getIntent().getSerializableExtra("hots_bean");
                hotsjiazai(hotsmapDataBean);
            }
        }
        // Details and detail photos are requested in parallel; neither depends on the other's
        // response.
        if (!TextUtils.isEmpty(goods_id)) {
            getDetails();
            //获取详情图片
            getphotoDetails();
        } else {
            //吐丝提示参数错误
            ToastUtils.showToast("参数错误");
        }
        //查看商品详情
        rl_gd_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same behaviour as the tvFenxiang handler: it opens item_url, in the Taobao app
                // or in WebViewActivity.
                if (shopDetailBean != null && shopDetailBean.n_tbk_item != null && shopDetailBean.n_tbk_item.size() > 0) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(shopDetailBean.n_tbk_item.get(0).item_url.replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, shopDetailBean.n_tbk_item.get(0).item_url, "淘宝店铺");
                    }
                }
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        // The presenter is created for the MVP base class, but this screen posts its own requests
        // directly and its view callbacks below are empty.
        return GoodsDtailPresenter.newInstance();
    }

    /**
     * 获取详情数据
     */
    private void getDetails() {
        // userId comes from shared preferences with "" as default; String.valueOf turns whatever
        // is stored into the parameter text.
        Map<String, String> params = new HashMap<>();
        params.put("numIid", goods_id);
        params.put("parentId", Contant.PARENTID);
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("详情参数：" + params.toString());
        // The endpoint path and the same params map go to HttpHeaderUtil.header, so every entry
        // must be in the map before this line.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbDetails", params)).url("https://shop.example/SbdVoip/rebate/tbDetails").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged; the screen keeps what the intent bean painted, and
                // shopDetailBean keeps any earlier value.
                LogUtils.e("获取到的详情" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取到的详情数据" + response);
                bean = new Gson().fromJson(response, tianmaoBean.class);
                List<String> images = new ArrayList<>();
                // Only errorCode 2000 with a json body updates the screen; any other response
                // leaves every view and shopDetailBean as they were.
                if (bean.errorCode == 2000 && bean.json != null) {
                    shopDetailBean = bean.json;
                    //加载详情数据
                    if (bean.json.details_pic_url != null && bean.json.details_pic_url.length() > 0) {
                        // A new client is set on every successful response. Clearing history on
                        // each visit keeps the web view's back stack empty, so it never steps back
                        // through earlier detail pages.
                        wv_xiangqing.setWebViewClient(new WebViewClient() {
                            @Override
                            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                                super.doUpdateVisitedHistory(view, url, isReload);
                                wv_xiangqing.clearHistory();
                            }
                        });
                        wv_xiangqing.loadUrl(bean.json.details_pic_url);
                    }
                    if (shopDetailBean.isTklCoupon) {
                        ll_youhui.setVisibility(View.VISIBLE);
                    } else {
                        ll_youhui.setVisibility(View.GONE);
                    }
                    // Stays 0 when the response has no items, so the prices and reward below are
                    // then computed from a list price of 0.
                    double yuanjiage = 0;
                    if (shopDetailBean.n_tbk_item != null && shopDetailBean.n_tbk_item.size() > 0) {
                        //原价格
                        yuanjiage = Double.valueOf(shopDetailBean.n_tbk_item.get(0).zk_final_price + "");
                        tv_gd_tite.setText(shopDetailBean.n_tbk_item.get(0).title + "");
                        tv_gd_neirong.setText(shopDetailBean.n_tbk_item.get(0).cat_leaf_name + "");
                        tv_gd_xl.setText("月销 " + shopDetailBean.n_tbk_item.get(0).volume);
                        // isFlage is set from isCollect on every load, so a reload after an
                        // uncollect done elsewhere resets it. isCollect is read
                        // without a null check, so a missing value throws.
                        if (shopDetailBean.isCollect.equals("0")) {
                            isFlage = false;
                            iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
                            tv_shoucang.setText("收藏");
                        } else {
                            isFlage = true;
                            iv_shoucang.setImageResource(R.drawable.shoucang_on);
                            tv_shoucang.setText("已收藏");
                        }
                        //加载图片
                        if (shopDetailBean.n_tbk_item.get(0).small_images != null) {
                            for (int i = 0; i < shopDetailBean.n_tbk_item.get(0).small_images.string.size(); i++) {
                                images.add(shopDetailBean.n_tbk_item.get(0).small_images.string.get(i));
                            }
                        } else {
                            images.add(shopDetailBean.n_tbk_item.get(0).pict_url);
                        }
                    }
                    //优惠券
                    if (shopDetailBean.data != null && shopDetailBean.data.youhuiquan != null) {
                        youhuiquan = shopDetailBean.data.youhuiquan;
                    }
                    // Example: youhuiquan "5" gives youhui 5.0, which afterCoupon combines with
                    // the list price to produce shifu.
                    double youhui = Double.valueOf(youhuiquan);
                    // afterCoupon is given the list price first and the coupon amount second; the
                    // same call is used by all three intent-bean painters.
                    shifu = FiedShopperAdapter.afterCoupon(yuanjiage, youhui);
                    //实际花费的钱；
                    NumberFormat nf = FiedShopperAdapter.format();
                    // 保留两位小数
                    // RoundingMode.UP rounds away from zero at the second decimal. For example,
                    // 12.341 shows as "12.35", so a displayed price can be a cent above the true
                    // difference.
                    //奖励金
                    double jiangliejin = 0;
                    // Reward = rate / 100 * ratio * price after coupon. Example:
                    // max_commission_rate "20", ratio "0.5", shifu 30 gives 20/100*0.5*30 = 3.0,
                    // shown as "3.00" or "3" depending on nf.
                    if (shopDetailBean.data != null && shopDetailBean.data.max_commission_rate != null) {
                        jiangliejin = (Double.valueOf(shopDetailBean.data.max_commission_rate)) / 100 * Double.valueOf(shopDetailBean.ratio) * shifu;
                    }
                    //有优惠券
                    if (youhui > 0) {
                        tv_duihuangou.setText("￥" + nf.format(shifu));
                        ll_youhui.setVisibility(View.VISIBLE);
                    } else {
                        tv_duihuangou.setText("￥" + nf.format(shifu));
                        ll_youhui.setVisibility(View.GONE);
                    }
                    // price and tv_duihuangou both show the after-coupon price, and tv_zhijiegou
                    // shows the list price. All three go through nf.
                    price.setText("￥" + nf.format(shifu));
                    // The struck-through list price is printed as the raw double, not through nf.
                    // Example: 39.9 shows as "￥39.9".
                    tv_gd_price.setText("￥" + yuanjiage);
                    tv_zhijiegou.setText("￥" + (nf.format(yuanjiage)));
                    tv_xiadan.setText("" + nf.format(jiangliejin));
                    tv_jiang.setText(" 奖" + nf.format(jiangliejin) + getString(R.string.gift_coupon));
                    tv_kefan.setText(shopDetailBean.ratioMember);
                    tv_gd_quan.setText("有效期:2019.06.01-2020.02.02");
                    // OR-ing keeps the existing paint flags and adds strike-through. Repeating it
                    // on every reload changes nothing.
                    tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    //优惠券金额
                    tv_gd_discount.setText(youhuiquan);
                    // The orders list is shown as its toString text in the scrolling ticker; with
                    // no orders the ticker is hidden.
                    if (shopDetailBean.orders != null && shopDetailBean.orders.size() > 0) {
                        tv_scroll.setText("" + shopDetailBean.orders);
                    } else {
                        tv_scroll.setVisibility(View.GONE);
                    }
                    // images is empty when the response had no items, so the banner is then set
                    // with an empty list.
                    Util.setBanner(null, images, mBannerView);
                    //加载店铺的大致信息
                    if (shopDetailBean.n_tbk_item != null && shopDetailBean.n_tbk_item.size() > 0) {
                        // Shop logo and nick come from the first item only, matching every other
                        // use of n_tbk_item.get(0).
                        Glide.with((Context) mContext).load(shopDetailBean.n_tbk_item.get(0).shop_pic).priority(Priority.NORMAL).into(iv_dianou);
                        tv_shopnames.setText("" + shopDetailBean.n_tbk_item.get(0).nick);
                    }
                }
            }
        });
    }

    /**
     * 获取详情图片
     */
    private void getphotoDetails() {
        // Uses the same numIid and parentId as getDetails, without userId.
        Map<String, String> params = new HashMap<>();
        params.put("numIid", goods_id);
        params.put("parentId", Contant.PARENTID);
        LogUtils.e("获取到的详情" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbDetailsPic", params)).url("https://shop.example/SbdVoip/rebate/tbDetailsPic").params(params).build().execute(new StringCallback() {
            // Failures are ignored; the list then shows only the header.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取到的详情" + response);
                List<String> images = new ArrayList<>();
                DetailTaobaoPhotoBean bean = new Gson().fromJson(response, DetailTaobaoPhotoBean.class);
                // Images are applied only for errorCode 2000 with a non-empty json whose data list
                // is non-null.
                if (bean.errorCode == 2000 && bean.json != null && bean.json.toString().length() > 0) {
                    if (bean.json.data != null) {
                        for (int i = 0; i < bean.json.data.size(); i++) {
                            images.add(bean.json.data.get(i));
                        }
                        // setNewData replaces the row data; the header view added in initView
                        // stays in place.
                        sAdapter.setNewData(images);
                    }
                }
            }
        });

    }

    /**
     * 初始化头部文件
     */
    private void initHeadView() {
        // The header is inflated once, but the lookups and listeners below run on every call.
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.activity_goods_dtail);
        }
        wv_xiangqing = (TinyWebView) headView.findViewById(R.id.wv_xiangqing);
        ll_youhui = (LinearLayout) headView.findViewById(R.id.ll_youhui);
        tv_gd_quan = (TextView) headView.findViewById(R.id.tv_gd_quan);
        tv_jiang = (TextView) headView.findViewById(R.id.tv_jiang);
        rl_gd_detail = (TextView) headView.findViewById(R.id.rl_gd_detail);
        ll_dianpoopu = (LinearLayout) headView.findViewById(R.id.ll_dianpoopu);
        iv_dianou = (ImageView) headView.findViewById(R.id.iv_dianou);
        tv_shopnames = (TextView) headView.findViewById(R.id.tv_shopnames);
        mBannerView = (Banner) headView.findViewById(R.id.banner_shopping_mall);
        tv_gd_tite = (TextView) headView.findViewById(R.id.tv_gd_tite);
        tv_gd_neirong = (TextView) headView.findViewById(R.id.tv_gd_neirong);
        tv_gd_price = (TextView) headView.findViewById(R.id.tv_gd_price);
        tv_gd_discount = (TextView) headView.findViewById(R.id.tv_gd_discount);
        tv_gd_xl = (TextView) headView.findViewById(R.id.tv_gd_xl);
        tv_xiadan = (TextView) headView.findViewById(R.id.tv_xiadan);
        tv_kefan = (TextView) headView.findViewById(R.id.tv_kefan);
        price = (TextView) headView.findViewById(R.id.price);
        iv_gd_back = (ImageView) headView.findViewById(R.id.iv_gd_back);
        tv_scroll = (ScrollTextView) headView.findViewById(R.id.tv_scroll);
        // The header layout has its own back icon, which is hidden on this screen.
        iv_gd_back.setVisibility(View.GONE);
        //点击兑换卷
        headView.findViewById(R.id.ll_duihuanjuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailBean != null) {
                    duihuan();
                }
            }
        });
        //点开店铺首页
        ll_dianpoopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailBean != null && shopDetailBean.n_tbk_item != null && shopDetailBean.n_tbk_item.size() > 0) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(shopDetailBean.n_tbk_item.get(0).shop_url.replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, shopDetailBean.n_tbk_item.get(0).shop_url, "淘宝店铺");
                    }
                }
            }
        });
    }

    /**
     * 兑换功能
     */
    private void duihuan() {
        // Guard for callers that reach here before a successful details response.
        if (shopDetailBean == null) return;
        // is_authorize comes from the latest details response. After the user authorizes in the
        // external app or page, the onResume refetch updates it, and the next click takes the
        // goNow path.
        if (shopDetailBean.is_authorize) {
            //跳转淘宝
            goNow();
        } else {
            //跳转淘宝进行授权
            taobaoshouquan();
        }
    }

    /**
     * 收藏商品
     */
    private void loadshoucang() {
        // Callers guarantee a non-empty n_tbk_item, since the title, picture and id below are read
        // from its first entry.
        NumberFormat nf = FiedShopperAdapter.format();
        // 保留两位小数
        Map<String, String> params = new HashMap<>();
        params.put("ccName", shopDetailBean.n_tbk_item.get(0).title);
        params.put("ccPic", shopDetailBean.n_tbk_item.get(0).pict_url);
        params.put("ccPrice", "" + nf.format(shifu));
        params.put("ccCoupon", youhuiquan);
        params.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentId", Contant.PARENTID);
        // Sends the item's num_iid as comId, and the cancel request sends it the same way.
        params.put("comId", shopDetailBean.n_tbk_item.get(0).num_iid);
        params.put("apiPro", "0");
        LogUtils.e("加载数据" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/insertcc", params)).url("https://shop.example/SbdVoip/collectCommodity/insertcc").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载数据" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据" + response);
                JSONObject object = JSONObject.parseObject(response);
                int errorCode = object.getInteger("errorCode");
                object.getString("data");
                // Only errorCode 3000 counts as success here. Any other code, or a request
                // failure, leaves isFlage and the icon unchanged.
                if (errorCode == 3000) {
                    isFlage = true;
                    iv_shoucang.setImageResource(R.drawable.shoucang_on);
                    tv_shoucang.setText("已收藏");
                    ToastUtils.showToast("收藏成功");
                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void loadqishoucang() {
        // Cancel sends only the user, parentId and item id, without the price or coupon fields
        // that collect sends.
        Map<String, String> params = new HashMap<>();
        params.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentId", Contant.PARENTID);
        params.put("comId", shopDetailBean.n_tbk_item.get(0).num_iid);
        params.put("apiPro", "0");
        LogUtils.e("加载数据" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/cancelCollect", params)).url("https://shop.example/SbdVoip/collectCommodity/cancelCollect").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载数据" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据" + response);
                JSONObject object = JSONObject.parseObject(response);
                int errorCode = object.getInteger("errorCode");
                // Cancel treats errorCode 0 as success, unlike the 3000 checked by collect.
                if (errorCode == 0) {
                    isFlage = false;
                    iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
                    tv_shoucang.setText("收藏");
                    ToastUtils.showToast("取消收藏");
                }
            }
        });
    }

    /**
     * 集合跳转到淘宝
     */
    private void goNow() {
        // Posts the exchange record for this goods_id with type "0" before opening the coupon
        // link.
        Map<String, String> params = new HashMap<>();
        params.put("id", goods_id);
        params.put("type", "0");
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentId", Contant.PARENTID);
        LogUtils.e("加载数据" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rExchange", params)).url("https://shop.example/SbdVoip/rebate/rExchange").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request shows a network toast and opens nothing.
                ToastUtils.showToast("请检查您的网络设置");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据" + response);
                JSONObject object = JSONObject.parseObject(response);
                int errorCode = object.getInteger("errorCode");
                object.getString("data");
                // Without coupon data from the details response there is no link to open, so the
                // response is dropped.
                if (shopDetailBean.data == null) return;
                // Both branches open coupon_click_url the same way, so the rExchange result does
                // not change navigation. A null coupon_click_url throws here.
                if (errorCode == 2000) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(shopDetailBean.data.coupon_click_url.replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, shopDetailBean.data.coupon_click_url, "粉丝福利购");
                    }
                } else {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(shopDetailBean.data.coupon_click_url.replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, shopDetailBean.data.coupon_click_url, "粉丝福利购");
                    }
                }
            }
        });
    }

    /**
     * 淘宝授权
     */
    private void taobaoshouquan() {
        // Requests an authorization URL for the current user; no item data is sent.
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("taobao/authorizeUrl", params)).url("https://shop.example/SbdVoip/taobao/authorizeUrl").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载数据" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据" + response);
                JSONObject object = JSONObject.parseObject(response);
                int errorCode = object.getInteger("errorCode");
                if (errorCode == 2000) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        //跳转淘宝
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        uri = Uri.parse(object.getString("json").replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(ShopTaobaoDetailActivity.this, object.getString("json"), "淘宝授权");
                    }
                }
            }
        });
    }

    /**
     * @param dataBean 首页的数据
     */
    private void homejiazai(HomeShoppingBean.JsonBean.MapDataBean dataBean) {
        // All four fields are parsed with Double.valueOf, so a missing or non-numeric value throws
        // before anything is painted.
        double yongjin = Double.valueOf(dataBean.commission_rate);
        double ratio = Double.valueOf(dataBean.ratio);
        double yuanjiage = Double.valueOf(dataBean.zk_final_price);
        double jiaqian = Double.valueOf(dataBean.coupon_amount);
        // This local shifu hides the field of the same name, so the field stays 0 until getDetails
        // sets it.
        double shifu = FiedShopperAdapter.afterCoupon(yuanjiage, jiaqian);
        // Reward = rate / 100 * ratio * price after coupon. Example: commission_rate "10", ratio
        // "0.6", shifu 50 gives 0.1*0.6*50 = 3.0.
        double zhuan = (yongjin / 100) * ratio * shifu;
        NumberFormat nf = FiedShopperAdapter.format();
        // 保留两位小数
        tv_gd_tite.setText(dataBean.title + "");
        tv_gd_xl.setText("已售 " + dataBean.volume);
        tv_duihuangou.setText("￥" + nf.format(shifu));
        price.setText("￥" + nf.format(shifu));
        tv_gd_price.setText("￥" + dataBean.zk_final_price);
        tv_zhijiegou.setText("￥" + (nf.format(yuanjiage)));
        tv_xiadan.setText("" + nf.format(zhuan));
        tv_jiang.setText(" 奖" + nf.format(zhuan) + getString(R.string.gift_coupon));
        tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The coupon amount is shown through nf here, while jiazai shows the raw parsed text.
        tv_gd_discount.setText(nf.format(jiaqian));
    }

    /**
     * @param dataBean 热销的数据
     */
    private void hotsjiazai(hotsaleBean.JsonBean.MapDataBean dataBean) {
        // Same computation and the same views as homejiazai, fed from the hot-sale bean.
        double yongjin = Double.valueOf(dataBean.commission_rate);
        double ratio = Double.valueOf(dataBean.ratio);
        double yuanjiage = Double.valueOf(dataBean.zk_final_price);
        double jiaqian = Double.valueOf(dataBean.coupon_amount);
        double shifu = FiedShopperAdapter.afterCoupon(yuanjiage, jiaqian);
        double zhuan = (yongjin / 100) * ratio * shifu;
        NumberFormat nf = FiedShopperAdapter.format();
        // 保留两位小数
        tv_gd_tite.setText(dataBean.title + "");
        tv_gd_xl.setText("已售 " + dataBean.volume);
        tv_duihuangou.setText("￥" + nf.format(shifu));
        price.setText("￥" + nf.format(shifu));
        tv_gd_price.setText("￥" + dataBean.zk_final_price);
        tv_zhijiegou.setText("￥" + (nf.format(yuanjiage)));
        tv_xiadan.setText("" + nf.format(zhuan));
        tv_jiang.setText(" 奖" + nf.format(zhuan) + getString(R.string.gift_coupon));
        tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_gd_discount.setText(nf.format(jiaqian));
    }

    /**
     * 加载数据
     */
    private void jiazai(ShoppingFiedBean.JsonBean.MapDataBean dataBean) {
        String youhui = "0";
        // The coupon amount is cut from coupon_info: the text after the first "减", minus its last
        // character. Example: "满100元减20元" gives "20元", then "20".
        if (dataBean.coupon_info != null && dataBean.coupon_info.length() > 0) {
            youhui = dataBean.coupon_info.substring(dataBean.coupon_info.indexOf("减") + 1);
            youhui = youhui.substring(0, youhui.length() - 1);
        }
        // An empty coupon_info keeps youhui at "0", so the after-coupon price comes from the list
        // price and a coupon of 0.
        double yuanjiage = Double.valueOf(dataBean.zk_final_price);
        double shifu = FiedShopperAdapter.afterCoupon(yuanjiage, Double.valueOf(youhui));
        NumberFormat nf = FiedShopperAdapter.format();
        // 保留两位小数
        // The rate here is divided by 10000, while homejiazai, hotsjiazai and getDetails divide by
        // 100. Example: commission_rate "1500", ratio "0.5", shifu 20 gives 1500/10000*0.5*20 =
        // 1.5.
        double jiangliejin = Double.valueOf(dataBean.commission_rate) / 10000 * Double.valueOf(dataBean.ratio) * shifu;
        tv_gd_tite.setText(dataBean.title + "");
        // Only this painter and getDetails fill the subtitle line; the home and hot-sale beans
        // leave it unchanged.
        tv_gd_neirong.setText("" + (dataBean.category_name));
        tv_gd_xl.setText("已售 " + dataBean.volume);
        tv_duihuangou.setText("￥" + nf.format(shifu));
        price.setText("￥" + nf.format(shifu));
        tv_gd_price.setText("￥" + dataBean.zk_final_price);
        tv_zhijiegou.setText("￥" + (nf.format(yuanjiage)));
        tv_xiadan.setText("" + nf.format(jiangliejin));
        tv_jiang.setText(" 奖" + nf.format(jiangliejin) + getString(R.string.gift_coupon));
        tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows the cut coupon text as-is, e.g. "20", without going through nf.
        tv_gd_discount.setText(youhui);
    }

    /**
     * Does nothing; screen content is painted only by the request callbacks in this class.
     */
    @Override
    public void showDetails(ShopDetailBean shopDetailBean) {

    }

    /**
     * Does nothing; request failures are handled inside each request's own onError.
     */
    @Override
    public void showNetworkError() {

    }

    @Override
    public void update(Ceshi ceshi) {

    }


}
