/*
 * Hosts a shop web page in a WebView and turns the page's JavaScript calls into native ordering,
 * payment, sharing, browsing and dialing. initView reads either an "index" URL or an "info" search
 * term from the intent, configures the WebView, and loads the page with an SDB-Authorization
 * header holding the stored token, fetching a token first when none is stored. Page scripts call
 * the JsInteraction methods registered under the name "Contents"; toastMessage and exchangepay
 * fill the shared list and listes fields, and goPay and goPayes then read those fields to post an
 * order. goPay passes the returned payment string to zfbPay or wxPay according to the chosen type.
 * The back arrow, the back key and backtrack all step back through WebView history before
 * finishing the activity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenreren.sdk.utils.AppUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class ShopWebviewActivity extends BaseCompatActivity {

    /**
     * Looked up in initView rather than bound by ButterKnife, so every other method relies on
     * initView having run first.
     */
    private WebView mWebView;

    /**
     * Headers sent with the top-level loads in initView; the getToken callbacks overwrite the
     * SDB-Authorization entry before loading. Same-origin navigations in shouldOverrideUrlLoading
     * call loadUrl without this map.
     */
    private Map<String, String> extraHeaders;

    /**
     * Comma-separated fields from toastMessage. goPay reads indexes 0 to 4 and 6 to 8, and
     * toastMessage reads index 5 as the amount, so a message needs at least nine fields.
     */
    List<String> list;

    /**
     * Filled by exchangepay; goPayes reads only indexes 0 and 1, so two fields are enough.
     */
    List<String> listes;

    /**
     * Bound from R.id.tou and passed to Util.setStatusBarHeigh at the start of initView.
     */
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * Bound from R.id.iv_fanhui; initView gives it a click handler that behaves like the back key.
     */
    @BindView(R.id.iv_fanhui)
    ImageView iv_fanhui;


    /**
     * Payment chooser created by showDialog and cancelled by goPay's callbacks. It stays null
     * until showDialog has run at least once, which is why onError checks for null.
     */
    private Dialog dialog;


    /**
     * url holds the "index" extra and is the origin that shouldOverrideUrlLoading compares links
     * against; infos holds the "info" search term; token is read once in initView.
     */
    private String url, infos, token;
    /**
     * Last deep-link URI built by goDetail or appcoupon.
     */
    private Uri uri;

    @Override
    protected int getLayoutId() {
        // The layout must contain progress_webview, tou and iv_fanhui for initView and the view
        // binding to find them.
        return R.layout.shopweb_activity;
    }

    /**
     * If both extras are present, both branches run and the second loadUrl replaces the first
     * page. If neither is present, the WebView is never configured or loaded.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        //设置头部
        Util.setStatusBarHeigh(mContext, tou);
        /**初始化网页*/
        mWebView = (WebView) findViewById(R.id.progress_webview);

        // The stored value defaults to an empty string, which the length check below treats as
        // having no token.
        token = String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", ""));

        extraHeaders = new HashMap<String, String>();

        //存入请求头
        extraHeaders.put("SDB-Authorization", token);

        // With a token the URL loads at once. Without one, a token is requested with the stored
        // mobile number and PARENTID, and the page loads only after that request succeeds.
        if (getIntent().getStringExtra("index") != null) {

            url = getIntent().getStringExtra("index");

            // Settings and client are applied before loadUrl so the JavaScript bridge and the page
            // callbacks are already in place for the first page.
            setWebViewSettings();
            setWebClient();

            if (token != null && token.length() >0) {
                //设立请求头
                mWebView.loadUrl(url, extraHeaders);
            }else {
                // The same map feeds both HttpHeaderUtil.header and params, so the headers are
                // built from exactly the values that are posted.
                Map<String, String> mapd = new HashMap<>();
                mapd.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                mapd.put("ParentId", String.valueOf(Contant.PARENTID));

                OkHttpUtils
                        .post()//
                        .headers(HttpHeaderUtil.header("sign/getToken", mapd))
                        .url("https://voip-api.example/SbdVoip/sign/getToken")//
                        .params(mapd)//
                        .build()//
                        .execute(new StringCallback() {
                            // A network failure only shows a toast, and nothing is loaded.
                            public void onError(Call call, Exception e, int i) {
                                ToastUtils.showToast("请检查您的网络");
                            }

                            public void onResponse(String response, int i) {
                                // Any errorCode other than 2000 falls through without a message,
                                // and the WebView stays empty.
                                Ceshi login_ceshi = new Gson().fromJson(response, Ceshi.class);
                                if (login_ceshi.getErrorCode() == 2000) {
                                    // Saving the token means the next launch takes the direct-load
                                    // path above.
                                    SharedPreferencesHelper.getInstance().saveData("Tokens", login_ceshi.getData());

                                    //存入请求头
                                    extraHeaders.put("SDB-Authorization", login_ceshi.getData());

                                    //设立请求头
                                    mWebView.loadUrl(url, extraHeaders);
                                }
                            }

                        });

            }
        }

        // Same token flow as the "index" branch, but it loads the search page with the term passed
        // through Uri.encode, so spaces and non-ASCII characters are escaped as query text.
        if (getIntent().getStringExtra("info") != null) {
            infos = getIntent().getStringExtra("info");
            setWebViewSettings();
            setWebClient();

            if (token != null && token.length() >0) {
                //设立请求头
                mWebView.loadUrl("http://store-web.example/SbdVoip/viewStore2/search2?name=" + Uri.encode(infos), extraHeaders);
            }else {
                Map<String, String> mapd = new HashMap<>();
                mapd.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                mapd.put("ParentId", String.valueOf(Contant.PARENTID));

                OkHttpUtils
                        .post()//
                        .headers(HttpHeaderUtil.header("sign/getToken", mapd))
                        .url("https://voip-api.example/SbdVoip/sign/getToken")//
                        .params(mapd)//
                        .build()//
                        .execute(new StringCallback() {
                            public void onError(Call call, Exception e, int i) {
                                ToastUtils.showToast("请检查您的网络");
                            }

                            public void onResponse(String response, int i) {
                                Ceshi login_ceshi = new Gson().fromJson(response, Ceshi.class);
                                if (login_ceshi.getErrorCode() == 2000) {
                                    SharedPreferencesHelper.getInstance().saveData("Tokens", login_ceshi.getData());

                                    //存入请求头
                                    extraHeaders.put("SDB-Authorization", login_ceshi.getData());

                                    //设立请求头
                                    mWebView.loadUrl("http://store-web.example/SbdVoip/viewStore2/search2?name=" + Uri.encode(infos), extraHeaders);
                                }
                            }

                        });

            }
        }

        // The same back-then-finish rule as onKeyDown and backtrack, applied to the on-screen
        // arrow.
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });

    }

    // 对WebView进行相关设置
    private void setWebViewSettings() {
        // JavaScript must be enabled, or the Contents bridge registered below can never be called
        // by the page.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//设置适应Html5

        // A wide viewport combined with overview mode scales the page to fit the screen width.
        mWebView.getSettings().setUseWideViewPort(true);
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true); // 设置支持缩放
        webSettings.setLoadWithOverviewMode(true);  // 页面自适应


        mWebView.setWebChromeClient(new WebChromeClient());

        // 注册供js调用的接口
        mWebView.addJavascriptInterface(new JsInteraction(), "Contents");

        // Geolocation data is kept in an app-private "database" directory; getDir creates that
        // directory if it does not exist.
        webSettings.setDatabaseEnabled(true);
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);

    }

    private void setWebClient() {
        // Shows the progress dialog on each page start and hides it on page finish or after one
        // second, whichever comes first.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView wv, String url) {
                // mWaitPorgressDialog is inherited from the base activity. The isShowing check
                // skips hiding a dialog that the timer has already closed.
                super.onPageFinished(wv, url);
                //网页加载结束后去除进度条

                if (mWaitPorgressDialog.isShowing()) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                mWaitPorgressDialog.show();
                // A new Timer is created for every page start, so fast consecutive loads each get
                // their own one-second timeout.
                Timer timer = new Timer("2000");
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (mWaitPorgressDialog.isShowing()) {
                            hideProgressDialog();
                        }
                        // Cancelling from inside the task lets the Timer's thread exit instead of
                        // waiting for more tasks.
                        timer.cancel();
                    }
                };
                // 1秒后关闭进度框
                timer.schedule(timerTask, 1000L);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links with the same origin as the launch url stay in this WebView. Any other
                // link is handed to an external app through ACTION_VIEW, and the click is dropped
                // if no app can handle it. Returning true in both cases stops the WebView's own
                // load.
                if (Util.isSameOrigin(url, ShopWebviewActivity.this.url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                return true;
            }
        });
    }


    private void showDialog() {
        // A bottom sheet with two payment buttons that call goPay with type "1" or "2"; goPay's
        // callback maps these to zfbPay and wxPay.
        View view = getLayoutInflater().inflate(R.layout.pay_choose_type, null);

        ImageView iv_zfb_pay = (ImageView) view.findViewById(R.id.iv_zfb_pay);
        ImageView iv_wex_pay = (ImageView) view.findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = (RelativeLayout) view.findViewById(R.id.al_close);

        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPay("1");
            }
        });
        iv_wex_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPay("2");
            }
        });
        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        // Tapping outside the sheet cancels it, the same as the close area.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back pops WebView history first. On the first page it calls finish and still passes the
        // event on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Builds the order from the list filled by toastMessage using a fixed index mapping. For
     * example, "s,g,n,a,p,5,pr,c,d" sends selfshopid=s, goodsid=g, addressee=n, newaddress=a,
     * phonenumber=p, province=pr, city=c and district=d. number is always "1".
     */
    private void goPay(String type) {
        Map<String, String> mapd = new HashMap<>();
        mapd.put("parentid", Contant.PARENTID);
        mapd.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        mapd.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        mapd.put("selfshopid", list.get(0).toString());
        mapd.put("goodsid", list.get(1).toString());
        mapd.put("number", "1");
        mapd.put("addressee", list.get(2).toString());
        mapd.put("province", list.get(6).toString());
        mapd.put("city", list.get(7).toString());
        mapd.put("district", list.get(8).toString());
        mapd.put("newaddress", list.get(3).toString());
        mapd.put("phonenumber", list.get(4).toString());
        mapd.put("type", type);

        LogUtils.e("穿的参数" + mapd);
        OkHttpUtils
                .post()//
                .headers(HttpHeaderUtil.header("webPay/insertOrder", mapd))
                .url("https://voip-api.example/SbdVoip/webPay/insertOrder")//
                .params(mapd)//
                .build()//
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast("请检查您的网络");
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                        }
                    }

                    public void onResponse(String response, int i) {
                        // errorCode is read as an Integer and unboxed, so the response has to
                        // contain that key.
                        JSONObject object = JSONObject.parseObject(response);
                        int errorCode = object.getInteger("errorCode");
                        String data = object.getString("data");
                        LogUtils.e("充值：" + response);
                        if (errorCode == 2000) {
                            // json carries the payment string. Type "1" goes to zfbPay, type "2"
                            // to wxPay, and any other type (toastMessage sends "3" for zero
                            // amounts) only goes back a page. An empty json launches nothing, but
                            // the toast and dialog cleanup still run.
                            String json = object.getString("json");
                            if (json != null && json.length() > 0) {

                                if (type.equals("1")) {
                                    zfbPay(json);
                                } else if (type.equals("2")) {
                                    wxPay(json);
                                } else {
                                    mWebView.goBack();

                                }

                            }
                            ToastUtils.showToast(data);
                            // The try also covers type "3" orders, where showDialog may never have
                            // run and dialog can still be null.
                            try {
                                if (dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                if (dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showToast("支付失败");

                        }
                    }
                });
    }

    //阿里支付
    @SuppressLint("HandlerLeak")
    public void zfbPay(final String data) {
        // PayTask.pay returns only after the payment flow ends, so it runs on a new thread, and
        // its result string is posted to mHandler with what set to 1.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopWebviewActivity.this);
                String result = alipay.pay(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResultes payResult = new PayResultes((String) msg.obj);
                    // 支付宝返回此次支付结果
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    } else {
                    }
                    break;
                }
            }
        }
    };

    //微信支付
    public void wxPay(String data) {

        // Expects data to be JSON with the keys appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign. These are copied unchanged into the WXPayUtils builder and started
        // with this activity as context.
        JSONObject object = JSONObject.parseObject(data);

        new WXPayUtils.WXPayBuilder()
                .setAppId(object.getString("appid"))
                .setPartnerId(object.getString("partnerid"))
                .setPrepayId(object.getString("prepayid"))
                .setPackageValue(object.getString("package"))
                .setNonceStr(object.getString("noncestr"))
                .setTimeStamp(object.getString("timestamp"))
                .setSign(object.getString("sign"))
                .build().toWXPayNotSign(this);
    }

    //分享代码
    private void showShare(String ids, String names) {
        // names must hold at least three comma-separated fields: link, image URL and text. With
        // fewer fields it returns without sharing. For example, "u,i,a b" shares link u, image i
        // and text "ab" after spaces are removed.
        String titleUrl = null;
        String imageUrl = null;
        String text = null;
        if (names.split(",").length < 3) {
            return;
        }
        for (String name : names.split(",")) {
            titleUrl = names.split(",")[0].toString();
            imageUrl = names.split(",")[1].toString();
            text = names.split(",")[2].toString();
        }
        text = text.replaceAll(" ", "");
        // A blank or non-numeric ids leaves integer at 0; a parse failure is only printed.
        Integer integer = 0;
        try {
            if (ids.trim() != null && ids.trim().toString().length() > 0) {
                integer = Integer.parseInt(ids.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        OnekeyShare oks = new OnekeyShare();
        // The same titleUrl serves as title link, shared URL and site URL.
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("你的好友给你分享了一个宝贝");
        // titleUrl是标题的网络链接
        oks.setTitleUrl(titleUrl);
        // text是分享文本
        oks.setText(text);
        // imageUrl是图片的网络路径
        oks.setImageUrl(imageUrl);
        // url是分享的链接
        oks.setUrl(titleUrl);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(titleUrl);
        // 启动分享GUI
        oks.show(mContext);


    }

    /**
     * Posts to the same insertOrder endpoint as goPay, but only the shop and goods ids from listes
     * are sent and the address fields are blank. On errorCode 2000 it shows the message and goes
     * back a page; otherwise it only shows the message. No payment app is launched.
     */
    private void goPayes(String type) {
        Map<String, String> mapd = new HashMap<>();
        mapd.put("parentid", Contant.PARENTID);
        mapd.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        mapd.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        mapd.put("selfshopid", listes.get(0).toString());
        mapd.put("goodsid", listes.get(1).toString());
        mapd.put("number", "1");
        mapd.put("addressee", "");
        mapd.put("address", "");
        mapd.put("phonenumber", "");
        mapd.put("type", type);

        OkHttpUtils
                .post()//
                .headers(HttpHeaderUtil.header("webPay/insertOrder", mapd))
                .url("https://voip-api.example/SbdVoip/webPay/insertOrder")//
                .params(mapd)//
                .build()//
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showToast("请检查您的网络");
                    }

                    public void onResponse(String response, int i) {
                        JSONObject object = JSONObject.parseObject(response);
                        int errorCode = object.getInteger("errorCode");
                        String data = object.getString("data");
                        if (errorCode == 2000) {
                            ToastUtils.showToast(data);
                            mWebView.goBack();
                        } else {
                            ToastUtils.showToast(data);
                        }
                    }
                });
    }


    // 与js交互时用到的方法，在js里直接调用的
    public class JsInteraction {

        /**
         * Splits message on commas into list, then parses field 5 as a number. Zero or below
         * places a type "3" order right away, and anything above opens the chooser. For example,
         * "...,0,..." calls goPay("3"), while "...,12.5,..." shows the dialog. Bridge calls arrive
         * on a WebView background thread, so showDialog is posted to the UI thread.
         */
        @JavascriptInterface
        public void toastMessage(String message) {
            LogUtils.e("返回参数1" + message);
            list = new ArrayList<>();
            for (String string : message.split(",")) {
                list.add(string.toString());
            }
            if (Double.valueOf(Double.parseDouble(message.split(",")[5].toString())) <= 0) {
                goPay("3");
            } else {
                runOnUiThread(() -> showDialog());
            }

        }

        @JavascriptInterface
        public void exchangepay(String message) {
            LogUtils.e("返回参数2" + message);
            listes = new ArrayList<>();
            for (String string : message.split(",")) {
                listes.add(string.toString());
            }
            goPayes("4");


        }

        //分享
        @JavascriptInterface
        public void urlshare(String message) {
            // Contant.POSIYIONES is passed as showShare's ids argument, and the page's message
            // supplies the link, image and text.
            showShare(Contant.POSIYIONES, message);
        }

        //调系统浏览器
        @JavascriptInterface
        public void timeshop(String message) {
            // Opens the given URL in whichever app handles ACTION_VIEW, leaving this WebView on
            // its current page.
            Uri uri = Uri.parse(message);
            Intent intent = new android.content.Intent("android.intent.action.VIEW", uri);
            startActivity(intent);
        }

        //返回上一页
        @JavascriptInterface
        public void backtrack() {
            // The WebView must be used from the UI thread, so the history check and goBack run
            // inside runOnUiThread.
            runOnUiThread(() -> {
                LogUtils.e("点击返回");
                if (mWebView.canGoBack()) {
                    LogUtils.e("点击返回1");
                    mWebView.goBack();  //返回上一页面
                } else {
                    LogUtils.e("点击返回2");
                    finish();
                }
            });
        }

        //商品详情
        private void goDetail(String detobjec) {
            if (AppUtils.isInstallApp("com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);

                uri = Uri.parse(detobjec.replace("https://", "taobao://"));

                intent.setData(uri);
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                ShopWebviewActivity.this.startActivity(intent);
            } else {
                WebViewActivity.skip(ShopWebviewActivity.this, detobjec, "商品详情");
            }
        }

        //跳转到淘宝客户端
        @JavascriptInterface
        public void detailapp(String detobjec) {
            goDetail(detobjec);
        }


        //跳到淘宝优惠券
        @JavascriptInterface
        public void appcoupon(String message) {
            // Links that contain the substring checked here go to the external app's browser
            // activity, or to WebViewActivity when that app is not installed. Every other link
            // opens in the default handler.
            int index = message.indexOf("taobao");
            if (index != -1) {
                if (AppUtils.isInstallApp("com.taobao.taobao")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);

                    uri = Uri.parse(message.replace("https://", "taobao://"));

                    intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                    intent.setData(uri);
                    ShopWebviewActivity.this.startActivity(intent);
                } else {
                    WebViewActivity.skip(ShopWebviewActivity.this, message, "粉丝福利购");
                }


            } else {
                //跳转到默认浏览器
                Uri uri = Uri.parse(message);
                Intent intent = new android.content.Intent("android.intent.action.VIEW", uri);
                startActivity(intent);
            }
        }


        //调起拨打电话
        @JavascriptInterface
        public void telapp(final String callPhone) {
            // Offers three items: dial through DialBackActivity, dial directly, or cancel. The
            // tapped item is matched by its text, so the strings in items and in the equals checks
            // must stay identical.
            LogUtils.e("电话按钮" + callPhone);
            final String[] items = {"云店拨打", "本机拨打", "取消"};
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ShopWebviewActivity.this);
            alertDialog.setTitle("是否呼叫" + callPhone);
            alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (items[which].equals("云店拨打")) {
                        Intent intent = new Intent(mContext, DialBackActivity.class);
                        intent.putExtra("phone_number", callPhone);
                        mContext.startActivity(intent);
                    } else if (items[which].equals("本机拨打")) {

                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + callPhone);
                        intent.setData(data);
                        // Without CALL_PHONE, the permission is requested and this tap places no
                        // call; the user has to pick the option again after granting it.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // 没有拨号权限时申请权限，本次不拨打
                            ActivityCompat.requestPermissions(ShopWebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        } else {
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
            // The dialog is built on the bridge thread but shown on the UI thread.
            runOnUiThread(() -> alertDialog.show());
        }
    }


}
