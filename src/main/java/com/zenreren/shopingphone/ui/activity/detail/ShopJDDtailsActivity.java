/*
 * Shows a JD product detail screen built from a serialized product bean passed in the intent. It
 * fills a header view with the prices, the best coupon, the estimated reward, the shop name, a
 * banner and a web page of details, and loads detail picture URLs into the RecyclerView below that
 * header. Separate POST requests fetch the pictures, fetch a coupon purchase link into youhui, and
 * add or remove a favorite. Purchase taps open pages through the Kepler SDK, and OpenAppAction
 * turns each status into a loading dialog, a fallback WebViewActivity or a toast. initView must
 * inflate the header before reading the intent, and it sets zhekou and couponUrl before getDetails
 * and goNow use them.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jd.kepler.res.ApkResources;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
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
import com.zenreren.shopingphone.model.bean.JdongBean;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
import com.zenreren.shopingphone.model.bean.jingdongBean;
import com.zenreren.shopingphone.model.bean.photos.DetailJDPhotoBean;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.LoadingDialog;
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

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShopJDDtailsActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel> implements GoodsDtailContract.IGoodsDtailView {

    /**
     * These views live in the inflated header, not the activity layout, so initHeadView finds them
     * through headView.findViewById instead of BindView.
     */
    private ImageView iv_gd_back;
    private TextView tv_gd_tite;
    private TextView tv_gd_price;
    private TextView tv_gd_discount;
    private TextView tv_gd_xl;
    private TextView tv_tiaozhuan;
    private TextView price;
    private TextView tv_jiang;

    private TinyWebView wv_xiangqing;
    /**
     * Created lazily by dialogShow on first use, then reused for every later Kepler task.
     */
    LoadingDialog dialog;
    /**
     * Created in initView on the main thread; OpenAppAction posts every status through it, so it
     * must exist before any Kepler page is opened.
     */
    Handler mHandler;
    private ImageView iv_dianou;
    private TextView tv_shopnames;
    @BindView(R.id.ll_shouye)
    LinearLayout ll_shouye;
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.rl_finers)
    RelativeLayout rl_finers;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.tv_fenxiang)
    LinearLayout tvFenxiang;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    private ScrollTextView tv_scroll;
    private Banner mBannerView;
    /**
     * Holds whether the item is currently favorited. It starts false, so the first tap always
     * inserts. It becomes true only on an insert reply with errorCode 3000 and false only on a
     * cancel reply with errorCode 0.
     */
    private boolean isFlage = false;
    /**
     * Read from the intent extra "mbean" in initView. The click handlers check it for null before
     * building URLs or request parameters from it.
     */
    private ShopingJDBean.JsonBean.JdBean jdBean;
    private LinearLayout ll_youhui;
    private LinearLayout ll_fanyong;
    private LinearLayout ll_dianpoopu;
    @BindView(R.id.tv_names)
    TextView tv_names;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    private jingdongBean bean;
    private View headView;
    private GoodPhotosAdapter sAdapter;
    /**
     * Product id from the intent extra "goods_id". It is sent as skuId for the detail pictures,
     * the detail web page and the coupon link request.
     */
    private String goods_id;
    @BindView(R.id.tv_duihuan)
    LinearLayout tvDuihuan;
    @BindView(R.id.tv_duihuangou)
    TextView tv_duihuangou;
    @BindView(R.id.tv_zhijiegou)
    TextView tv_zhijiegou;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tv_names.setText("京东价");

        ll_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mHandler = new Handler();
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadshoucang reads the first entry of imageList, so the toggle is ignored until
                // the bean and its image list exist. isFlage decides between cancel and insert.
                if (jdBean != null && jdBean.imageInfo != null && jdBean.imageInfo.imageList != null) {
                    LogUtils.e("样式" + isFlage);
                    if (isFlage) {
                        loadqishoucang();
                    } else {
                        loadshoucang();
                    }
                }
            }
        });
        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jdBean != null) {
                    String contentUrl = "";
                    if (jdBean.materialUrl.indexOf("http") != -1) {
                        contentUrl = jdBean.materialUrl;
                    } else {
                        contentUrl = "http://" + jdBean.materialUrl;
                    }
                    // The returned task is kept in mKelperTask so that cancelling the loading
                    // dialog can cancel it.
                    mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext,
                            contentUrl, mKeplerAttachParameter, mOpenAppAction);
                }
            }
        });
        tvDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jdBean != null) {
                    duihuan();
                }
            }
        });

        // Pull-to-refresh only ends the refresh at once; it reloads no data.
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                mPtrFrame.refreshComplete();
            }
        });

        // The header must be inflated and added before the intent is read, because getDetails
        // writes into the header's views and they are null until initHeadView runs.
        sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
        initHeadView();
        sAdapter.addHeaderView(headView);
        rv_shop.setAdapter(sAdapter);
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));

        if (getIntent() != null) {
            goods_id = getIntent().getStringExtra("goods_id");
            // An empty id only shows a toast; the bean is still read and the header is still
            // filled from it.
            if (!TextUtils.isEmpty(goods_id)) {
                getphotoDetails();
            } else {
                ToastUtils.showToast("参数错误");
            }
            jdBean = (ShopingJDBean.JsonBean.JdBean) getIntent().getSerializableExtra("mbean");
            // The first coupon with isBest equal to "1" sets couponUrl and zhekou and stops the
            // loop. Non-best coupons before it reset zhekou to 0 and hide the coupon row. For
            // example, coupons [isBest "0", isBest "1" with discount "5"] end with zhekou 5 and
            // the row visible. Double.valueOf throws on a discount that is not numeric.
            if (jdBean.couponInfo.couponList != null && jdBean.couponInfo.couponList.size() > 0) {
                for (int i = 0; i < jdBean.couponInfo.couponList.size(); i++) {
                    if (jdBean.couponInfo.couponList.get(i).isBest.equals("1")) {
                        ll_youhui.setVisibility(View.VISIBLE);
                        couponUrl = jdBean.couponInfo.couponList.get(i).link;
                        zhekou = Double.valueOf(jdBean.couponInfo.couponList.get(i).discount);
                        break;
                    } else {
                        zhekou = 0;
                        ll_youhui.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_youhui.setVisibility(View.GONE);
                zhekou = 0;
            }
            // getDetails reads zhekou and goNow sends couponUrl, so both calls must come after the
            // coupon scan.
            getDetails(jdBean);
            goNow();
        }

        rl_finers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        return GoodsDtailPresenter.newInstance();
    }


    /**
     * 获取详情数据
     */
    private void getDetails(ShopingJDBean.JsonBean.JdBean jdBean) {

        // The lowest price is the original price; Double.valueOf throws if it is not numeric.
        // shifu is stored in a field because loadshoucang reuses it later.
        double yuanjia = Double.valueOf(jdBean.priceInfo.lowestPrice);
        shifu = FiedShopperAdapter.afterCoupon(yuanjia, zhekou);
        NumberFormat format = FiedShopperAdapter.format();
        tv_gd_tite.setText("    "+jdBean.skuName);
        price.setText("￥" + format.format(shifu)+"");

        tv_gd_price.setText("￥" + yuanjia);
        // OR-ing the flag keeps the paint's existing flags and adds strike-through to mark the
        // price as the original one.
        tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中间横线
        // The coupon value is shown raw, without the NumberFormat applied to the prices.
        tv_gd_discount.setText("" + zhekou);
        tv_gd_xl.setText("月销 " + jdBean.inOrderCount30Days);

        // Both rates are parsed from strings, and a non-numeric value throws.
        double x = Double.valueOf(jdBean.commissionInfo.commissionShare);//佣金比例
        double y = Double.valueOf(jdBean.ratio);//佣金分配比例
        // The reward is the coupon price times the commission percent, scaled by the split ratio.
        // For example, shifu 90, x 20 and y 0.5 give 90 * 20 / 100 * 0.5 = 9.
        double z = (shifu * x) / 100 * y;//预估赠送的钱

        // The direct-buy button shows the original price, and tv_duihuangou below shows the price
        // after the coupon.
        tv_zhijiegou.setText("￥" + format.format(yuanjia)+ "");
        tv_jiang.setText(" 奖￥" + format.format(z)+getString(R.string.gift_coupon));
        
        tv_duihuangou.setText("￥" + format.format(shifu));

        List<String> mybannerList = new ArrayList<>();
        // Appending "" turns a null image url into the string "null" rather than a null entry.
        for (int i = 0; i < jdBean.imageInfo.imageList.size(); i++) {
            mybannerList.add(jdBean.imageInfo.imageList.get(i).url + "");
        }
        //滚动公告
        tv_scroll.setVisibility(View.GONE);
        tv_shopnames.setText(jdBean.shopInfo.shopName + "");
        Util.setBanner(null, mybannerList, mBannerView);


        // The detail web page loads only when an id is present. Its client clears history after
        // each history update, so the view keeps no back stack of visited pages.
        if (goods_id != null && goods_id.length() > 0) {
            wv_xiangqing.setWebViewClient(new WebViewClient() {
                @Override
                public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                    super.doUpdateVisitedHistory(view, url, isReload);
                    wv_xiangqing.clearHistory();//清除历史记录
                }
            });
            wv_xiangqing.loadUrl("https://api.shop.example/SbdVoip/rebate/jdDetailsPicNew?skuId=" + goods_id);
        }
    }


    /**
     * 商品详情接口
     */
    private void getphotoDetails() {

        // HttpHeaderUtil builds the request headers from the endpoint path and the same params map
        // that is sent as the body.
        Map<String, String> params = new HashMap<>();
        params.put("skuId", goods_id);
        params.put("parentId", Contant.PARENTID);
        LogUtils.e("详情参数：" + params.toString());

        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/jdDetailsPic", params))
                .url("https://api.shop.example/SbdVoip/rebate/jdDetailsPic")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("详情参数：" + response);
                        List<String> list = new ArrayList<>();
                        // A reply with errorCode 2000 and a non-null json list replaces the
                        // adapter's data with those picture URLs. Any other reply shows its data
                        // field as a toast. Failed requests leave the list unchanged.
                        DetailJDPhotoBean mbean = new Gson().fromJson(response, DetailJDPhotoBean.class);
                        if (mbean.errorCode == 2000 && mbean.json != null) {
                            for (int i = 0; i < mbean.json.size(); i++) {
                                list.add(mbean.json.get(i));
                            }
                            sAdapter.setNewData(list);
                        }else{
                            ToastUtils.showToast(""+mbean.data);
                        }
                    }
                });

    }

    /**
     * 加载header
     */
    private void initHeadView() {
        // The header is inflated once and reused, but its child views are looked up again on each
        // call.
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.activity_goods_dtail);
        }

        wv_xiangqing = (TinyWebView) headView.findViewById(R.id.wv_xiangqing);
        tv_tiaozhuan = (TextView) headView.findViewById(R.id.tv_tiaozhuan);
        tv_tiaozhuan.setVisibility(View.GONE);
        iv_dianou = headView.findViewById(R.id.iv_dianou);
        tv_shopnames = headView.findViewById(R.id.tv_shopnames);
        ll_youhui = headView.findViewById(R.id.ll_youhui);
        tv_jiang = headView.findViewById(R.id.tv_jiang);
        ll_dianpoopu = headView.findViewById(R.id.ll_dianpoopu);
        ll_fanyong = headView.findViewById(R.id.ll_fanyong);
        iv_gd_back = headView.findViewById(R.id.iv_gd_back);
        tv_scroll = headView.findViewById(R.id.tv_scroll);
        mBannerView = headView.findViewById(R.id.banner_shopping_mall);
        tv_gd_tite = headView.findViewById(R.id.tv_gd_tite);
        tv_gd_price = headView.findViewById(R.id.tv_gd_price);
        tv_gd_discount = headView.findViewById(R.id.tv_gd_discount);
        tv_gd_xl = headView.findViewById(R.id.tv_gd_xl);
        price = headView.findViewById(R.id.price);

        // The rebate row is always hidden on this screen.
        ll_fanyong.setVisibility(View.GONE);
        // The coupon row in the header triggers the same purchase flow as the bottom tvDuihuan
        // button.
        headView.findViewById(R.id.ll_duihuanjuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jdBean != null) {
                    duihuan();
                }
            }
        });

        iv_gd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Glide.with(mContext).load("").crossFade(300).placeholder(R.drawable.jingdong_moren).into(iv_dianou);

    }

    /**
     * Prefers the coupon link that goNow stores in youhui. While that request is pending or after
     * it fails, youhui is empty and the product's materialUrl is opened instead.
     */
    private void duihuan() {
        if (jdBean == null) {
            return;
        }
        if (youhui != null && youhui.length() > 0) {
            mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext,
                    youhui, mKeplerAttachParameter, mOpenAppAction);
        } else {
            String contentUrl = "";
            if (jdBean.materialUrl.indexOf("http") != -1) {
                contentUrl = jdBean.materialUrl;
            } else {
                contentUrl = "http://" + jdBean.materialUrl;
            }
            mKelperTask = KeplerApiManager.getWebViewService().openAppWebViewPage(mContext,
                    contentUrl, mKeplerAttachParameter, mOpenAppAction);
        }
    }

    /**
     * Sends the displayed coupon price and coupon value, both formatted as shown on screen. ccPic
     * is the first image or "" when the list is empty, and uId falls back to "" when no UserId is
     * stored.
     */
    private void loadshoucang() {
        NumberFormat format = FiedShopperAdapter.format();

        Map<String, String> params = new HashMap<>();
        params.put("ccName", jdBean.skuName);
        params.put("ccPic", jdBean.imageInfo.imageList.isEmpty() ? "" : jdBean.imageInfo.imageList.get(0).url);
        params.put("ccPrice", "" + format.format(shifu));
        params.put("ccCoupon", "" + format.format(zhekou));
        params.put("uId", SharedPreferencesHelper.getInstance().getData("UserId", "") + "");
        params.put("parentId", Contant.PARENTID);
        params.put("comId", jdBean.skuId);
        params.put("apiPro", "1");
        LogUtils.e("加载数据" + params);

        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("collectCommodity/insertcc", params))
                .url("https://api.shop.example/SbdVoip/collectCommodity/insertcc")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载数据" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // getInteger yields an Integer that is unboxed here, so a reply without
                        // errorCode throws. Only 3000 updates the icon, the label and isFlage;
                        // other codes change nothing.
                        int errorCode = jsonObject.getInteger("errorCode");
                        jsonObject.getString("data");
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
     * Removes the favorite by user, product id and parent id only. Only errorCode 0 resets the
     * icon, the label and isFlage.
     */
    private void loadqishoucang() {

        Map<String, String> params = new HashMap<>();
        params.put("uId", SharedPreferencesHelper.getInstance().getData("UserId", "") + "");
        params.put("parentId", Contant.PARENTID);
        params.put("comId", jdBean.skuId);
        params.put("apiPro", "1");
        LogUtils.e("加载数据" + params);

        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("collectCommodity/cancelCollect", params))
                .url("https://api.shop.example/SbdVoip/collectCommodity/cancelCollect")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载数据" + response);

                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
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
     * 获取优惠购买链接
     */
    private void goNow() {
        // Cleared before the request so that a purchase tap made while this call is pending falls
        // back to materialUrl.
        youhui = "";
        Map<String, String> params = new HashMap<>();
        params.put("skuId", goods_id);
        params.put("couponUrl", couponUrl);
        params.put("userId", SharedPreferencesHelper.getInstance().getData("UserId", "") + "");
        params.put("parentId", Contant.PARENTID);

        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/jdCouponUrl", params))
                .url("https://api.shop.example/SbdVoip/rebate/jdCouponUrl")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("请检查您的网络设置");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("兑换" + response);
                        JdongBean mbean = new Gson().fromJson(response, JdongBean.class);
                        // A missing json object or a null jdGoodsUrl also leaves youhui empty, so
                        // duihuan uses the product's own URL.
                        if (mbean.errorCode == 2000 && mbean.json != null && mbean.json.jdGoodsUrl != null) {
                            youhui = mbean.json.jdGoodsUrl;
                        } else {
                            youhui = "";
                        }
                        LogUtils.e("加载数据" + youhui);
                    }
                });
    }

    /**
     * The activity layout holds the bound views; the detail header is a separate layout inflated
     * in initHeadView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiangqing;
    }

    /**
     * The cancel listener is attached once, when the dialog is created, and marks the running
     * Kepler task as cancelled if the user dismisses the dialog.
     */
    private void dialogShow() {
        if (dialog == null) {
            dialog = new LoadingDialog(this);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (mKelperTask != null) {
                        mKelperTask.setCancel(true);
                    }
                }
            });
        }
        dialog.show();
    }

    private void dialogDiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * shifu is the price after the coupon and zhekou is the coupon value, both set on the main
     * screen path and reused by the favorite request.
     */
    double shifu = 0;
    double zhekou = 0;
    /**
     * couponUrl is the best coupon's link sent to the coupon-link endpoint; youhui holds the
     * purchase link that endpoint returns.
     */
    String couponUrl = "";
    String youhui = "";
    /**
     * One attach parameter object is shared by every openAppWebViewPage call; mKelperTask holds
     * the task in progress, if any.
     */
    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    KelperTask mKelperTask;

    /**
     * Each status is posted to mHandler so that the dialog, toast and activity calls run on the
     * main thread.
     */
    OpenAppAction mOpenAppAction = new OpenAppAction() {
        @Override
        public void onStatus(int status, String msg) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 开普勒任务可能比较耗时，任务开始时显示加载框，结束后关闭
                    if (status == 1) {
                        // Status 1 shows the loading dialog; any other status clears mKelperTask
                        // and dismisses the dialog before the branches below run.
                        dialogShow();
                    } else {
                        mKelperTask = null;
                        dialogDiss();
                    }
                    // Status 3 opens the page inside the app's WebViewActivity instead, choosing
                    // youhui first and materialUrl second, the same order as duihuan.
                    if (status == 3) {
                        if (youhui != null && youhui.length() > 0) {
                            WebViewActivity.skip(ShopJDDtailsActivity.this, youhui, "粉丝福利购");
                        } else {
                            String contentUrl = "";
                            if (jdBean.materialUrl.indexOf("http") != -1) {
                                contentUrl = jdBean.materialUrl;
                            } else {
                                contentUrl = "http://" + jdBean.materialUrl;
                            }
                            WebViewActivity.skip(ShopJDDtailsActivity.this, contentUrl, "商品详情");
                        }

                    } else if (status == 4) {
                        Toast.makeText(mContext, "该商品无法打开", Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        Toast.makeText(mContext, "呼起协议异常", Toast.LENGTH_SHORT).show();
                    } else if (status == -1100) {
                        // The message text comes from the SDK's own resource string.
                        Toast.makeText(mContext, ApkResources.getSingleton().getString("kepler_check_net"), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    };

    /*************** View *****************/
    @Override
    public void showDetails(ShopDetailBean bean) {

    }

    /**
     * These view contract callbacks have empty bodies, so presenter calls to them change nothing
     * on this screen.
     */
    @Override
    public void showNetworkError() {

    }

    @Override
    public void update(Ceshi user) {

    }


}
