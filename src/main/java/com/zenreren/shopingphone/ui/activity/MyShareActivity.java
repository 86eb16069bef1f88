/*
 * Shows a product's sharing card and lets the user share it as an image or copy a promotional
 * text. initView reads goods_id from the launching intent, and getDetails fetches the item. Its
 * callback computes the original price, the coupon, the paid price and a reward figure, then fills
 * the card and a QR code. Those results stay in fields that the copy action in loadShoperData
 * reads later. The share button draws the card layout into a bitmap for OnekeyShare. When the copy
 * request does not come back authorized, taobaoshouquan fetches a page address and opens it in an
 * installed app or in WebViewActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.utils.AppUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FiedShopperAdapter;
import com.zenreren.shopingphone.model.bean.KoulingBean;
import com.zenreren.shopingphone.model.bean.tianmaoBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.QRCodeUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 分享
 */
public class MyShareActivity extends BaseCompatActivity implements View.OnClickListener {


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
    @BindView(R.id.tv_kouling)
    TextView tv_kouling;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;

    /**
     * The parsed detail response and its json part are set only when getDetails gets a response,
     * and loadShoperData reads them again.
     */
    private tianmaoBean bean;
    private tianmaoBean.JsonBean mbean;
    /**
     * The coupon amount is kept as text as the server sends it; it stays "0" unless the detail
     * response carries one.
     */
    private String youhuiquan = "0";
    /**
     * The paid price, yuanjia minus the coupon; it is also written into the copied text.
     */
    private double shifu = 0;
    double yuanjia = 0;
    /**
     * getStringExtra returns null when the extra is absent, which onClick checks before copying.
     */
    private String goods_id = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_mywe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // The detail request is sent once per view setup, and its asynchronous callback fills the
        // fields the other actions read.
        if(getIntent()!=null){
            goods_id = getIntent().getStringExtra("goods_id");
            getDetails();
        }
        // All three clicks go to onClick below, which dispatches on the view id.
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
               // The copy request's reply decides whether text is copied or the authorization flow
               // starts.
               if(goods_id!=null){
                    loadShoperData(goods_id);
                }
                break;
            case R.id.iv_fenxiang:
                // The card is captured as it is currently drawn, so the QR code and picture appear
                // only if getDetails and the image load have finished.
                Bitmap erWeiMa = viewConversionBitmap(ll_fenxiangtu);
                if (erWeiMa != null) {
                    showSharephoto(erWeiMa);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将控件转换为bitmap
     */
    private static Bitmap viewConversionBitmap(View v) {
        // Uses the laid-out size. Bitmap.createBitmap rejects a zero width or height, so the view
        // must have been laid out before this runs.
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filling with white first gives the transparent parts of the card a white background in
        // the shared image.
        c.drawColor(Color.WHITE);  //根据自己需要是否要染色。。
        v.draw(c);
        return bmp;
    }

    private void showSharephoto(Bitmap imgpath) {
        OnekeyShare oks = new OnekeyShare();
        oks.setImageData(imgpath);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // The callback only logs and shows a toast and keeps no state, so the user can simply tap
        // again after a failed or cancelled share.
        oks.setCallback(new PlatformActionListener() {


            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }

    private void getDetails(){
     // The dialog is dismissed in both callbacks, so it closes whether the request fails or
     // succeeds.
     mWaitPorgressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("numIid", goods_id);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        LogUtils.e("详情参数：" + map.toString());
        // HttpHeaderUtil.header gets the endpoint path and the same map that is posted as
        // parameters, so the headers are built from exactly what is sent.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/tbDetails", map)).url("https://service.example/SbdVoip/rebate/tbDetails").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (mWaitPorgressDialog != null) {
                    mWaitPorgressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("详情参数：" + s);
                if (mWaitPorgressDialog != null) {
                    mWaitPorgressDialog.dismiss();
                }
                bean = new Gson().fromJson(s, tianmaoBean.class);
                mbean = bean.json;
                List<tianmaoBean.JsonBean> list = new ArrayList<tianmaoBean.JsonBean>();
                // Every nested check must pass before anything is shown. If errorCode is not 2000,
                // any level is null or the item list is empty, the screen stays unchanged and the
                // price fields keep their earlier values.
                if (bean.errorCode == 2000) {
                    if (bean.json != null) {//如果为空，就会崩溃
                        if ( mbean.data != null) {
                            if ( mbean.data.youhuiquan != null) {
                                youhuiquan=mbean.data.youhuiquan;
                                if (mbean.n_tbk_item != null &&  mbean.n_tbk_item.size() > 0) {
                                    if ( mbean.n_tbk_item.get(0).zk_final_price != null) {
                                        // If the first item has no zk_final_price, yuanjia keeps
                                        // its earlier value, which is 0 on the first load.
                                        yuanjia = Double.valueOf( ""+mbean.n_tbk_item.get(0).zk_final_price);
                                    }
                                    double   youhuiquan    = Double.valueOf(MyShareActivity.this.youhuiquan);//优惠券
                                    // For example, a zk_final_price of 100 and a coupon of "20"
                                    // give a shifu of 80.
                                    shifu = yuanjia - youhuiquan;//实付金额
                                    NumberFormat nf = FiedShopperAdapter.format();
                                    // Rounds upward at two decimals, so 12.341 shows as 12.35; the
                                    // locale number format may also add grouping, giving 1,234.5.
                                    // Reward = max_commission_rate / 100 × ratio × shifu. With a
                                    // rate of 30, a ratio of 0.5 and a shifu of 80, that is 0.3 ×
                                    // 0.5 × 80 = 12, shown as ￥12.
                                    double youhuijifen   = Double.valueOf(mbean.data.max_commission_rate) / 100 * Double.valueOf( mbean.ratio) * shifu;//优惠积分
                                    tv_yuguzhuan.setText("获得"+ getString(R.string.gift_coupon) + "： ￥"+nf.format(youhuijifen));
                                    tv_titles.setText(bean.json.n_tbk_item.get(0).title);
                                    // The same title, indented with leading spaces for the second
                                    // text view.
                                    tv_titls.setText("       "+bean.json.n_tbk_item.get(0).title);
                                    tv_yuanjiaes.setText(nf.format(MyShareActivity.this.yuanjia)+"元");
                                    tv_yuanjia.setText("￥"+nf.format(MyShareActivity.this.yuanjia));
                                    tv_quanhoujia.setText(nf.format(shifu)+"元");
                                    tv_goods_price.setText("￥"+nf.format(shifu));
                                    tv_zaifan.setText("http://share.example/SbdVoip/waplist/shareJump.html?userid" +
                                            SharedPreferencesHelper.getInstance().getData("UserId", ""));
                                    tv_lingquan.setText("券￥"+ MyShareActivity.this.youhuiquan);
                                    tv_kouling.setText("消息");
                                    // The path is passed to createQRImage together with the 300 ×
                                    // 300 size, and the returned bitmap is what the card shows.
                                    String imagepath = Environment.getExternalStorageDirectory()+"/qr_code.png";

                                    // The encoded address carries the user id, Contant.PARENTID,
                                    // the response's item_id and type 0.
                                    Bitmap bitmap = QRCodeUtil.createQRImage("https://service.example/SbdVoip/record/onlineDetail.html?userid" +"="+
                                            String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+"&parentid="+Contant.PARENTID+"&miid="+MyShareActivity.this.mbean.data.item_id+"&type="+0), 300, 300, null, imagepath);
                                    iv_erwenma.setImageBitmap(bitmap);
                                    // The picture loads asynchronously behind a grey placeholder
                                    // with a 300 ms cross-fade, so the card may still show the
                                    // placeholder if it is captured early.
                                    Glide.with((Context) mContext).load(mbean.n_tbk_item.get(0).pict_url).crossFade(300).placeholder(R.mipmap.gray_default).into(iv_beijingtu);

                                }

                            }

                        }

                    }
                }

            }
        });

    }
    /**
     * Requests a share token for the item. It reuses mbean and shifu from getDetails, so it
     * depends on that response having been processed.
     */
    private void loadShoperData(String goods_id) {
        Map<String, String> map = new HashMap<>();
        map.put("numIid", goods_id);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/createTkl", map)).url("https://service.example/SbdVoip/rebate/createTkl").params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("加载分类数据" + e);
                ToastUtils.showToast("复制失败");
            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("加载口令数据" + s);
                KoulingBean bean = new Gson().fromJson(s, KoulingBean.class);
                // Any reply other than errorCode 2000 with isAuthorize set leads to the
                // authorization flow instead of copying.
                if (bean.errorCode == 2000 && bean.json != null && bean.json.isAuthorize) {
                    if (bean.json != null && bean.json.tkl != null && bean.json.tkl.length() > 0) {
                        if (mbean != null && mbean.n_tbk_item != null && mbean.n_tbk_item.size() > 0 && mbean.n_tbk_item.get(0).title != null && mbean.n_tbk_item.get(0).title.length() > 0) {
                            // Every "￥" in the Taobao token becomes "£", so "￥AB￥" becomes
                            // "£AB£"; a token without it is used unchanged.
                            String leifan = bean.json.tkl.indexOf("￥") != -1 ? bean.json.tkl.replaceAll("￥", "£") : bean.json.tkl;

                            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            // No NumberFormat is applied here, so zk_final_price appears as sent
                            // and shifu unrounded; a shifu of 79.999 is copied as is.
                            cmb.setPrimaryClip(ClipData.newPlainText("Label", "——— 商品推荐 ———\n" +
                                    "📌新品【" + mbean.n_tbk_item.get(0).title +
                                    "\n原价:¥" + mbean.n_tbk_item.get(0).zk_final_price +
                                    "\n券后价:¥" + (shifu) +
                                    "\n【下载链接】 http://share.example/SbdVoip/waplist/shareJump.html?userid" +
                                    SharedPreferencesHelper.getInstance().getData("UserId", "") +
                                    "\n" +
                                    "复制这条(" + leifan + ")" + " ，" +
                                     "打开【 手机啕寶 】即可查看"));
                            ToastUtils.showToast("复制成功");
                        } else {
                            ToastUtils.showToast("复制失败");
                        }
                    }
                } else {
                    taobaoshouquan();
                }
            }
        });
    }

    /**
     * 淘宝授权
     */
    private void taobaoshouquan() {
        // Only the user id is posted, and the reply's json field holds the page address to open.
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("taobao/authorizeUrl", map)).url("https://service.example/SbdVoip/taobao/authorizeUrl").params(map).build().execute(new StringCallback() {


            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("加载数据" + e);

            }

            @Override
            public void onResponse(String s, int i) {
                LogUtils.e("加载数据" + s);
                JSONObject jsonObject = JSONObject.parseObject(s);
                // No action is taken for any errorCode other than 2000.
                int errorCode = jsonObject.getInteger("errorCode");
                if (errorCode == 2000) {
                    if (AppUtils.isInstallApp("com.taobao.taobao")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(jsonObject.getString("json").replace("https://", "taobao://"));
                        intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                        intent.setData(content_url);
                        startActivity(intent);
                    } else {
                        WebViewActivity.skip(mContext, jsonObject.getString("json"), "淘宝授权");
                    }
                }

            }
        });
    }
}
