/*
 * Shows a sharing screen for one product passed in by intent. It derives the original price, the
 * price after the coupon and an estimated reward, fills the labels, and loads the product picture.
 * goNow runs alongside and asks the server for a promotion link, which it stores in youhui, shows
 * and renders as a QR code; when it gets no link it falls back to a detail-page link built from
 * the user id, PARENTID and skuId. The copy button puts a text blurb with that link on the
 * clipboard. The share button snapshots ll_fenxiangtu into a bitmap and hands it to OnekeyShare.
 * initDate must run before any click, because the handlers read jingbean.
 */
package com.zenreren.shopingphone.ui.activity;

import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JdongBean;
import com.zenreren.shopingphone.model.bean.jingdongBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.QRCodeUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Registers itself as the single click listener for the back, copy and share buttons and
 * dispatches on the view id.
 */
public class WefeJdShareActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_yuguzhuan)
    TextView tv_yuguzhuan;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_titls)
    TextView tv_titls;
    @BindView(R.id.iv_beijingtu)
    ImageView iv_beijingtu;
    @BindView(R.id.iv_erwenma)
    ImageView iv_erwenma;
    @BindView(R.id.iv_fuzhiwenan)
    ImageView iv_fuzhiwenan;
    @BindView(R.id.iv_fenxiang)
    ImageView iv_fenxiang;
    @BindView(R.id.ll_fenxiangtu)
    LinearLayout ll_fenxiangtu;
    @BindView(R.id.tv_yuanjiaes)
    TextView tv_yuanjiaes;
    @BindView(R.id.tv_quanhoujia)
    TextView tv_quanhoujia;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_zaifan)
    TextView tv_zaifan;
    @BindView(R.id.tv_lingquan)
    TextView tv_lingquan;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;


    /**
     * Product record from the "remen" intent extra; every price, title and id used below is read
     * from its jdGoods.data.
     */
    private jingdongBean.JsonBean jingbean;
    /**
     * Coupon amount as text; it stays "0" when the record's discount is empty, so the price math
     * always has a number to parse.
     */
    private String youhuiquan = "0";//优惠券
    /**
     * Price after the coupon, that is yuanjia minus youhuiquan.
     */
    private double shifu = 0;//实付
    /**
     * Original price parsed from wlPrice; it stays 0 when wlPrice is null.
     */
    double yuanjia = 0;
    /**
     * Promotion link from goNow; it is empty until a successful response arrives, and the copy
     * handler uses that emptiness to choose the fallback link.
     */
    String youhui = "";
    private String address = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_share_shop;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);

        if (getIntent() != null) {
            address = getIntent().getStringExtra("address");
            jingbean = (jingdongBean.JsonBean) getIntent().getSerializableExtra("remen");

            // Starts the link request first; the request is asynchronous, so the labels below are
            // filled before its response arrives.
            if (jingbean.jdGoods.data.skuId != null) {
                goNow();
            }
            if (jingbean.jdGoods != null && jingbean.jdGoods.data.discount.length() > 0) {
                youhuiquan = jingbean.jdGoods.data.discount;
            } else {
                youhuiquan = "0";
            }

            if (jingbean.jdGoods.data.wlPrice != null) {
                yuanjia = Double.valueOf(jingbean.jdGoods.data.wlPrice);
            }

            // Example: wlPrice "59.9" and discount "10" give yuanjia 59.9 and shifu 49.9; both
            // strings must parse as numbers.
            double y = Double.valueOf(youhuiquan);
            shifu = FiedShopperAdapter.afterCoupon(yuanjia, y);

            NumberFormat nf = FiedShopperAdapter.format();
            // 保留两位小数
            // UP rounds away from zero at the second decimal, so 1.231 is shown as 1.24;
            // getNumberInstance also adds grouping separators, so 1234.5 becomes "1,234.5" in an
            // English locale.

            // Estimated reward is the after-coupon price times the commission percentage, divided
            // by 100, times ratio; for example 50 × 20 / 100 × 0.5 = 5.
            double guzhuan = Double.valueOf(jingbean.jdGoods.data.wlPrice_after) * Double.valueOf(jingbean.jdGoods.data.wlCommissionShare) / 100 * Double.valueOf(jingbean.ratio);

            tv_yuguzhuan.setText("获得" + getString(R.string.gift_coupon) + "：" + " ￥" + nf.format(guzhuan));
            tv_titles.setText(jingbean.jdGoods.data.skuName);
            tv_titls.setText("       " + jingbean.jdGoods.data.skuName);
            tv_yuanjiaes.setText(nf.format(yuanjia)+"元");
            tv_yuanjia.setText("￥" + nf.format(yuanjia));
            tv_quanhoujia.setText(nf.format(shifu)+"元");
            tv_goods_price.setText("￥" + nf.format(shifu));
            tv_lingquan.setText("券￥" + youhuiquan);

            // Loads the picture asynchronously, fading it in over 300 ms, with a gray placeholder
            // shown until it arrives.
            Glide.with(mContext).load(jingbean.jdGoods.data.picUrl)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into(iv_beijingtu);
        }
        order_back.setOnClickListener(this);
        iv_fuzhiwenan.setOnClickListener(this);
        iv_fenxiang.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;

            case R.id.iv_fuzhiwenan:

                // Copying does nothing when the product has no name.
                if (!(jingbean.jdGoods.data.skuName != null && jingbean.jdGoods.data.skuName.length() > 0)) {
                    return;
                }
                // An empty youhui means goNow has not yet produced a link, so the blurb carries
                // the same fallback detail link that goNow would show; the prices are appended as
                // raw doubles, not through the two-decimal formatter.
                if (!(youhui != null && youhui.length() > 0)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "——— 商品推荐 ———\n📌新品【" + jingbean.jdGoods.data.skuName + "\n原价:¥" + yuanjia + "\n券后价:¥" + shifu + "\n【商品链接】" + "https://shop-api.example/SbdVoip/record/onlineDetail.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID + "&miid=" + jingbean.jdGoods.data.skuId + "&type=" + 1));
                    ToastUtils.showToast("复制成功");
                } else {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Label", "——— 商品推荐 ———\n📌新品【" + jingbean.jdGoods.data.skuName + "\n原价:¥" + yuanjia + "\n券后价:¥" + shifu + "\n【商品链接】" + youhui));
                    ToastUtils.showToast("复制成功");
                }
                break;

            case R.id.iv_fenxiang:
                // Snapshots the share card as it currently looks, so the QR code appears in the
                // image only if goNow has already set it.
                Bitmap rollViewBitmap = viewConversionBitmap(ll_fenxiangtu);
                if (rollViewBitmap != null) {
                    showSharephoto(rollViewBitmap);
                }
                break;

        }
    }


    /**
     * Draws the view onto a white-filled ARGB_8888 bitmap of the view's current width and height;
     * the view must already be laid out, because Bitmap.createBitmap rejects a zero size.
     */
    private static Bitmap viewConversionBitmap(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v
                .getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.WHITE);
        v.draw(c);

        return b;
    }

    /**
     * Opens the one-key share panel with the snapshot as image data and the app name as the site;
     * each outcome, success, error or cancel, is logged and shown as a toast.
     */
    private void showSharephoto(Bitmap bitmap) {
        OnekeyShare oneKeyShare = new OnekeyShare();
        oneKeyShare.setImageData(bitmap);
        oneKeyShare.setSite(getString(R.string.app_name));
        oneKeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        oneKeyShare.show(mContext);


    }

    /**
     * 请求商品推广链接并生成二维码
     */
    private void goNow() {
        // The same map is posted as form parameters and also passed to HttpHeaderUtil.header
        // together with the endpoint path, so the headers are derived from exactly what is sent.
        Map<String, String> p = new HashMap<>();
        p.put("skuId", jingbean.jdGoods.data.skuId);
        p.put("couponUrl", "");
        p.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        p.put("parentId", Contant.PARENTID);
        LogUtils.e("兑换加油" +p);
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/jdCouponUrl", p))
                .url("https://shop-api.example/SbdVoip/rebate/jdCouponUrl")
                .params(p)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("兑换加油" + e);
                        ToastUtils.showToast("请检查您的网络设置");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("兑换加油" + response);

                        JdongBean jdongBean = new Gson().fromJson(response, JdongBean.class);

                        // Success needs errorCode 2000 plus a non-null json and link; anything
                        // else takes the fallback branch.
                        if (jdongBean.errorCode == 2000 && jdongBean.json != null && jdongBean.json.jdGoodsUrl != null) {

                            youhui = jdongBean.json.jdGoodsUrl;

                            tv_zaifan.setText(jdongBean.json.jdGoodsUrl);

                            // Both branches pass the same file path in the external storage root
                            // to QRCodeUtil along with a 300×300 size.
                            String parth = Environment.getExternalStorageDirectory() + "/qr_code.png";
                            Bitmap bitmap = QRCodeUtil.createQRImage(jdongBean.json.jdGoodsUrl, 300, 300, null, parth);
                            iv_erwenma.setImageBitmap(bitmap);
                        } else {
                            // Clears youhui so the copy handler also uses the fallback link, which
                            // is built here from UserId, PARENTID and skuId with type 1.
                            youhui = "";
                            tv_zaifan.setText("https://shop-api.example/SbdVoip/record/onlineDetail.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID + "&miid=" + jingbean.jdGoods.data.skuId + "&type=" + 1);

                            String parth = Environment.getExternalStorageDirectory() + "/qr_code.png";
                            Bitmap bitmap = QRCodeUtil.createQRImage("https://shop-api.example/SbdVoip/record/onlineDetail.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID + "&miid=" + jingbean.jdGoods.data.skuId + "&type=" + 1, 300, 300, null, parth);
                            iv_erwenma.setImageBitmap(bitmap);

                        }

                    }
                });
    }
}
