/*
 * Shows one product from an external shopping app's catalogue, opened with a "goods_id" intent
 * extra. initView wires the buttons and builds a list whose header holds the detail fields, then
 * getDetails posts the id and fills the header, banner and list from the reply. That reply sets
 * the state the click handlers share: shopDetailBean, the price fields, the promotion URL in mess
 * and the collected flag isFlage. Collecting, sharing and exchanging stay inert until the detail
 * call has succeeded, because each handler checks that state first.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zenreren.shopingphone.model.bean.pinduoduoDetailBean;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.presenter.detail.GoodsDtailPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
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

/*
 * 拼多多商品详情
 * */
public class ShopPDDtailsActivity extends BaseMVPCompatActivity<GoodsDtailContract.GoodsDtailPresenter, GoodsDtailContract.IGoodsDtailModel>
        implements GoodsDtailContract.IGoodsDtailView {

    /**
     * Read from the "goods_id" intent extra in initView; when it is empty no detail request is
     * sent and a parameter-error toast is shown.
     */
    private String goods_id;
    private View headView;
    private Banner mBannerView;
    private ScrollTextView tv_scroll;
    private TextView tv_gd_tite, tv_gd_price, tv_gd_discount, tv_gd_xl;
    private TextView tv_shopnames;
    private TextView tv_xiadan;
    private ImageView iv_gd_back;
    private TextView tv_kefan, price;
    private pinduoduoDetailBean bean;
    /**
     * Stays null until a detail reply has errorCode 2000 and a non-null json; the click handlers
     * test it before doing anything.
     */
    private pinduoduoDetailBean.JsonBean shopDetailBean;
    private LinearLayout ll_dianpoopu, ll_youhui;
    /**
     * Holds the coupon amount formatted for display; it is filled in onResponse together with the
     * header texts.
     */
    private String money = "0";
    /**
     * Mobile promotion URL from the first entry of goods_promotion_url_list, or "" when that list
     * is missing or empty. The share and exchange paths cut goods_id and pid out of it.
     */
    private String mess = "";
    @BindView(R.id.iv_shoucang)
    ImageView iv_shoucang;
    @BindView(R.id.ll_shouye)
    LinearLayout ll_shouye;
    /**
     * True while the product is collected. It is set from isCollect on load and flipped by the
     * collect and cancel replies, and it picks which of the two requests the llQQ button sends.
     */
    private boolean isFlage = false;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    private TextView tv_tiaozhuan;
    /**
     * Original price, coupon and price after coupon, in the raw units of the detail reply. Each is
     * divided by 100 wherever it is shown or sent as a price.
     */
    double yuanjia = 0;
    double zhekou = 0;
    double shifu = 0;
    @BindView(R.id.tv_shoucang)
    TextView tv_shoucang;
    @BindView(R.id.tv_duihuangou)
    TextView tv_duihuangou;
    private TextView tv_jiang;
    private GoodPhotosAdapter sAdapter;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.rl_finers)
    RelativeLayout rl_finers;
    @BindView(R.id.tv_names)
    TextView tv_names;
    @BindView(R.id.tv_fenxiang)
    LinearLayout tvFenxiang;
    @BindView(R.id.tv_duihuan)
    LinearLayout tvDuihuan;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;
    @BindView(R.id.tv_zhijiegou)
    TextView tv_zhijiegou;


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView(Bundle bundle) {
        // The header's own views are bound later, in initHeadView, so only Butter Knife fields are
        // touched before that call.
        tv_names.setText("拼多多价");
        rl_finers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_shouye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collecting needs goods_details[0] for the name, image and id, so the button does
                // nothing until the detail reply has filled that list.
                if (shopDetailBean == null || shopDetailBean.goods_details == null || shopDetailBean.goods_details.size() <= 0) {

                } else {
                    if (isFlage) {
                        loadqishoucang();
                    } else {
                        loadshoucang();
                    }

                }
            }
        });
        // getIntent() is null-checked; without the extra, goods_id stays null and the
        // TextUtils.isEmpty test below blocks the request.
        if (getIntent() != null) {
            goods_id = getIntent().getStringExtra("goods_id");
        }
        tvFenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty mess means no promotion URL came back, so the share button does
                // nothing.
                if (mess == null || mess.length() <= 0) {
                } else {
                    // The markers are percent-encoded, and the offsets 11 and 6 are the lengths of
                    // "goods_id%3D" and "pid%3D". For
                    // "...goods_id%3D123%26pid%3D456%26cpsSign%..." this gives shopId "123" and
                    // pid "456". mess must hold all the markers in this order, or substring throws
                    // StringIndexOutOfBoundsException.
                    String shopId = mess.substring(mess.indexOf("goods_id%3D") + 11, mess.lastIndexOf("%26pid"));
                    String pid = mess.substring(mess.indexOf("pid%3D") + 6, mess.lastIndexOf("%26cpsSign%"));

                    // If the app with that package is installed, its coupon page opens through a
                    // deep link; otherwise the full promotion URL opens in whatever handles
                    // ACTION_VIEW.
                    if (AppUtils.isInstallApp("com.xunmeng.pinduoduo")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + shopId + "&pid=" + pid));
                        startActivity(intent);
                    } else {
                        Uri uri = Uri.parse(mess);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }
            }
        });
        tvDuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailBean != null) {
                    duihuan();
                }
            }
        });

        // Pull-to-refresh only lets the content be pulled when it is scrolled to the top, and
        // onRefreshBegin ends the refresh at once without reloading anything.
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
        // initHeadView must run before addHeaderView, because it creates headView and binds every
        // header field that onResponse writes.
        sAdapter = new GoodPhotosAdapter(R.layout.itam_photos);
        initHeadView();
        sAdapter.addHeaderView(headView);
        rv_shop.setAdapter(sAdapter);
        rv_shop.setLayoutManager(new LinearLayoutManager(mContext));


        if (!TextUtils.isEmpty(goods_id)) {
            getDetails();
        } else {
            ToastUtils.showToast("参数错误");
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return GoodsDtailPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiangqing;
    }


    @Override
    public void update(Ceshi ceshi) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showDetails(ShopDetailBean detailBean) {

    }

    /*
     * 获取信息
     * */
    private void getDetails() {
        // userId comes from shared preferences with "" as its default, so a signed-out user still
        // sends the key with an empty value.
        Map<String, String> map = new HashMap();
        map.put("goodsId", goods_id);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("详情参数：" + map.toString());
        // HttpHeaderUtil.header gets the same path and map as the request body. onError is empty,
        // so a failed call leaves the header blank and every button inert.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/pddDetails", map))
                .url("https://voip-server.example/SbdVoip/rebate/pddDetails")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("拼多多数据" + response);
                        Gson gson = new Gson();
                        // Gson fills the bean from the raw reply. Success means errorCode 2000
                        // together with a non-null json; any other reply shows bean.data in a
                        // toast.
                        bean = gson.fromJson(response, pinduoduoDetailBean.class);
                        List<String> bannerList = new ArrayList<>();
                        if (bean.errorCode == 2000 && bean.json != null) {
                            shopDetailBean = bean.json;
                            // An empty goods_details returns early. shopDetailBean is still set,
                            // so the exchange buttons work, but the collect button and all the
                            // header texts stay untouched.
                            if (shopDetailBean.goods_details == null || shopDetailBean.goods_details.isEmpty()) {
                                return;
                            } else {
                                // isCollect "0" means not collected, and any other value counts as
                                // collected. isCollect must not be null here.
                                if (shopDetailBean.isCollect.equals("0")) {
                                    iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
                                    tv_shoucang.setText("收藏");
                                } else {
                                    isFlage = true;
                                    iv_shoucang.setImageResource(R.drawable.shoucang_on);
                                    tv_shoucang.setText("已收藏");
                                }
                                if (shopDetailBean.goods_promotion_url_list != null && !shopDetailBean.goods_promotion_url_list.isEmpty()) {
                                    mess = shopDetailBean.goods_promotion_url_list.get(0).mobile_url;
                                }
                                if (shopDetailBean.goods_details != null) {
                                    // Only the first element of goods_details is used.
                                    // min_group_price must parse as a number, while a null
                                    // coupon_discount counts as 0.
                                    yuanjia = Double.valueOf(shopDetailBean.goods_details.get(0).min_group_price);
                                    zhekou = shopDetailBean.goods_details.get(0).coupon_discount == null ? 0 : Double.valueOf(shopDetailBean.goods_details.get(0).coupon_discount);
                                    shifu = FiedShopperAdapter.afterCoupon(yuanjia, zhekou);
                                }
                                if (shopDetailBean.goods_details == null) {

                                } else {
                                    // The coupon row is hidden when the coupon is absent or not
                                    // positive, so a product without a coupon shows only the two
                                    // prices.
                                    if (shopDetailBean.goods_details.get(0).coupon_discount == null || zhekou <= 0) {
                                        ll_youhui.setVisibility(View.GONE);
                                    } else {
                                        ll_youhui.setVisibility(View.VISIBLE);
                                    }


                                    //转换返利
                                    NumberFormat nf = FiedShopperAdapter.format();
                                    // RoundingMode.UP rounds away from zero at two decimals, so
                                    // 2.491 is shown as "2.5" rather than "2.49".
                                    // Prices from the detail response are divided by 100 for
                                    // display. For example, min_group_price 2990 with
                                    // coupon_discount 500 gives shifu 2490, shown as "24.9" and
                                    // "5".
                                    money = nf.format(zhekou / 100) + "";

                                    // The leading spaces leave room in the title for something
                                    // placed before the first line of text.
                                    tv_gd_tite.setText("    " + shopDetailBean.goods_details.get(0).goods_name);
                                    price.setText("￥" + nf.format(shifu / 100));
                                    tv_gd_price.setText("￥" + nf.format(yuanjia / 100));
                                    // The flags are OR-ed in so the strike-through is added
                                    // without clearing the paint flags already set.
                                    tv_gd_price.getPaint().setFlags(tv_gd_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    tv_gd_discount.setText(nf.format(zhekou / 100) + "");
                                    // The reward is promotion_rate / 1000 × ratio × the price in
                                    // display units. For example, promotion_rate "200", ratio
                                    // "0.5" and shifu 2490 give 0.2 × 0.5 × 24.9 = 2.49, which is
                                    // formatted without a further division by 100.
                                    double jiangquan = Double.valueOf(shopDetailBean.goods_details.get(0).promotion_rate) / 1000 *
                                            Double.valueOf(shopDetailBean.ratio) * shifu / 100;
                                    double xxx = zhekou;
                                    tv_duihuangou.setText("￥" + nf.format(shifu / 100));
                                    tv_jiang.setText("  奖￥" + nf.format(jiangquan) + getString(R.string.gift_coupon));
                                    tv_zhijiegou.setText("￥" + nf.format(yuanjia / 100));
                                    tv_kefan.setText(shopDetailBean.ratioMember);
                                    tv_gd_xl.setText("已售 " + shopDetailBean.goods_details.get(0).sold_quantity);
                                    tv_shopnames.setText(shopDetailBean.goods_details.get(0).mall_name + "");
                                    tv_scroll.setVisibility(View.GONE);
                                    //图片轮播
                                    for (int i = 0; i < shopDetailBean.goods_details.get(0).goods_gallery_urls.size(); i++) {
                                        bannerList.add(shopDetailBean.goods_details.get(0).goods_gallery_urls.get(i));
                                    }
                                    Util.setBanner(null, bannerList, mBannerView);
                                    sAdapter.setNewData(bannerList);
                                }
                            }
                        } else {
                            ToastUtils.showToast("" + bean.data);
                        }
                    }
                });
    }

    private void initHeadView() {
        // The header is inflated only once; the lookups below run on each call and re-bind the
        // same views.
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.activity_goods_dtail);
        }
        tv_tiaozhuan = headView.findViewById(R.id.tv_tiaozhuan);
        tv_tiaozhuan.setVisibility(View.GONE);
        ImageView iv_dianou = headView.findViewById(R.id.iv_dianou);
        tv_shopnames = headView.findViewById(R.id.tv_shopnames);
        ll_youhui = headView.findViewById(R.id.ll_youhui);
        tv_jiang = headView.findViewById(R.id.tv_jiang);
        ll_dianpoopu = headView.findViewById(R.id.ll_dianpoopu);
        iv_gd_back = headView.findViewById(R.id.iv_gd_back);
        tv_scroll = (ScrollTextView) headView.findViewById(R.id.tv_scroll);
        mBannerView = (Banner) headView.findViewById(R.id.banner_shopping_mall);
        tv_gd_tite = headView.findViewById(R.id.tv_gd_tite);
        tv_gd_price = headView.findViewById(R.id.tv_gd_price);
        tv_gd_discount = headView.findViewById(R.id.tv_gd_discount);
        tv_gd_xl = headView.findViewById(R.id.tv_gd_xl);
        tv_xiadan = headView.findViewById(R.id.tv_xiadan);
        tv_kefan = headView.findViewById(R.id.tv_kefan);
        price = headView.findViewById(R.id.price);
        // This coupon-exchange row in the header and the tvDuihuan button go through the same
        // duihuan path.
        headView.findViewById(R.id.ll_duihuanjuan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shopDetailBean != null) {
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
        // An empty path is loaded, so this image always shows the placeholder drawable.
        Glide.with(mContext).load("").crossFade(300).
                placeholder(R.drawable.pinduoduo_moren).
                into(iv_dianou);
    }

    private void duihuan() {
        // The guard lets goNow use shopDetailBean in its callback without a null check.
        if (shopDetailBean == null) return;
        goNow();
    }

    /*
     * 收藏
     * */
    private void loadshoucang() {
        // Sends the product's first detail entry to be saved. apiPro "2" is sent by both collect
        // and cancel, and a reply with errorCode 3000 marks the product collected.
        NumberFormat nf = FiedShopperAdapter.format();
        Map<String, String> map = new HashMap();
        map.put("ccName", shopDetailBean.goods_details.get(0).goods_name);
        map.put("ccPic", shopDetailBean.goods_details.get(0).goods_image_url);
        // ccPrice goes through the display format, but ccCoupon is the plain double division, so a
        // zhekou of 500 is sent as "5.0".
        map.put("ccPrice", "" + nf.format(shifu / 100));
        map.put("ccCoupon", zhekou / 100 + "");
        map.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("parentId", Contant.PARENTID);
        //商品ID
        map.put("comId", shopDetailBean.goods_details.get(0).goods_id);
        map.put("apiPro", "2");
        LogUtils.e("加载数据" + map);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/insertcc", map))
                .url("https://voip-server.example/SbdVoip/collectCommodity/insertcc")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载数据" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // getInteger returns an Integer, so a reply without errorCode fails at
                        // unboxing. Codes other than 3000 change nothing and show no message.
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        if (errorCode == 3000) {
                            isFlage = true;
                            iv_shoucang.setImageResource(R.drawable.shoucang_on);
                            tv_shoucang.setText("已收藏");
                            ToastUtils.showToast("收藏成功");
                        }
                    }
                });
    }

    /*
     * 取消收藏
     * */
    private void loadqishoucang() {
        // Cancelling sends only the user, parent and product ids, with no price or image data.
        Map<String, String> map = new HashMap<>();
        map.put("uId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("parentId", Contant.PARENTID);
        //商品ID
        map.put("comId", shopDetailBean.goods_details.get(0).goods_id);
        map.put("apiPro", "2");
        LogUtils.e("加载数据" + map);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("collectCommodity/cancelCollect", map))
                .url("https://voip-server.example/SbdVoip/collectCommodity/cancelCollect")
                .params(map)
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
                        // Success for cancel is errorCode 0, not the 3000 that collect uses. On
                        // success the icon, label and isFlage go back to the uncollected state.
                        if (errorCode == 0) {
                            isFlage = false;
                            iv_shoucang.setImageResource(R.drawable.shangpin_shoucang);
                            tv_shoucang.setText("收藏");
                            ToastUtils.showToast("取消收藏");
                        }
                    }
                });
    }

    /*
     * 跳转拼多多
     * */
    private void goNow() {
        // Registers the exchange with type "2" for this goods_id before sending the user to the
        // app. It needs a loaded shopDetailBean, which duihuan checks.
        Map<String, String> map = new HashMap();
        map.put("id", goods_id);
        map.put("type", "2");
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("parentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rExchange", map))
                .url("https://voip-server.example/SbdVoip/rebate/rExchange")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Unlike the other requests, a network failure here is reported to the
                        // user.
                        ToastUtils.showToast("请检查您的网络设置");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("兑换" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String s = jsonObject.getString("data");
                        // Codes 2000 and 1004 take the same path: the ids are cut from mess as in
                        // the share handler and the app's coupon page opens with a fixed extra t
                        // parameter. Any other code shows data in a toast.
                        if (errorCode == 2000) {
                            // When the promotion list is missing or empty, mess is "" and cannot
                            // be parsed, so nothing opens.
                            if (shopDetailBean.goods_promotion_url_list == null || shopDetailBean.goods_promotion_url_list.isEmpty()) return;
                            String shopId = mess.substring(mess.indexOf("goods_id%3D") + 11, mess.lastIndexOf("%26pid"));
                            String pid = mess.substring(mess.indexOf("pid%3D") + 6, mess.lastIndexOf("%26cpsSign%"));

                            if (AppUtils.isInstallApp("com.xunmeng.pinduoduo")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + shopId + "&pid=" + pid + "&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s="));
                                startActivity(intent);
                            } else {
                                // When the app is absent, a toast explains this and a store page
                                // opens in its place, rather than the promotion URL that the share
                                // button falls back to.
                                ToastUtils.showToast("您还未安装拼多多");
                                Uri uri = Uri.parse("https://www.pinduoduo.com/tencentstore.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }

                        } else if (errorCode == 1004) {
                            if (shopDetailBean.goods_promotion_url_list == null || shopDetailBean.goods_promotion_url_list.isEmpty()) return;
                            String shopId = mess.substring(mess.indexOf("goods_id%3D") + 11, mess.lastIndexOf("%26pid"));
                            String pid = mess.substring(mess.indexOf("pid%3D") + 6, mess.lastIndexOf("%26cpsSign%"));

                            if (AppUtils.isInstallApp("com.xunmeng.pinduoduo")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id=" + shopId + "&pid=" + pid + "&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s="));
                                startActivity(intent);
                            } else {
                                ToastUtils.showToast("您还未安装拼多多");
                                Uri uri = Uri.parse("https://www.pinduoduo.com/tencentstore.html");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        } else {
                            ToastUtils.showToast("" + s);
                        }
                    }
                });
    }
}
