/*
 * Hosts a WebView shop page whose start URL comes from the "index" intent extra, and exposes a
 * JavaScript bridge named "Contents" through which the page opens other apps, shares links, dials
 * numbers, shows popups and starts orders. Order calls from the page split comma-separated text or
 * parse JSON into the fields listes, listcs, gouwuBean and goodBean. They then show a bottom
 * payment-choice dialog and post an order request; a successful reply with a non-empty "json"
 * field goes to zfbPay or wxPay. zfbPay runs the Alipay task on a worker thread and reports back
 * through mHandler on the main thread. The shared dialog field holds the most recently shown
 * payment dialog, which the network callbacks close.
 */
package com.zenreren.shopingphone.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenreren.sdk.utils.AppUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.GouwuBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.CoredPopuWindow;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

public class ShopWebviewersActivity extends BaseCompatActivity {

    /**
     * Assigned in initView; the bridge methods, back-key handling and order callbacks all use it,
     * so none of them may run before initView.
     */
    private WebView mWebView;
    /**
     * Start URL from the "index" extra; the WebViewClient compares every followed link against it
     * to decide whether the link stays inside the WebView.
     */
    private String url ;
    /**
     * Shared by showDialog, showDialogs and showDialoges; each one replaces it, so the order
     * callbacks cancel whichever payment dialog was shown last.
     */
    private Dialog dialog;
    private String token;
    private Uri uri;
    @BindView(R.id.iv_fanhui)
    ImageView iv_fanhui;
    List<String> list;
    /**
     * Filled by exchangepay; goPayes reads index 0 as selfshopid and index 1 as goodsid, so the
     * page must send at least two values, e.g. "12,345" gives selfshopid "12" and goodsid "345".
     */
    List<String> listes;
    /**
     * Filled by movePay; goPayess reads index 0 as addressee, 1 as phonenumber, 2 as address and 3
     * as number, so four comma-separated values are required, e.g. "A,555,B St,2".
     */
    List<String> listcs;
    /**
     * Set by mergerOrder; gwcPay reads the recipient and region fields from its mesg part.
     */
    private GouwuBean gouwuBean;
    /**
     * First entry of gouwuBean.allgoods; gwcPay serialises it with Gson and embeds it raw as
     * goodsjson.
     */
    private GouwuBean.AllgoodsBean goodBean;
    @BindView(R.id.tou)
    ImageView statusBarView;
    private String infos;
    /**
     * Registered under the name "Contents" in setWebViewSettings, so page script calls these as
     * Contents.<method>(...). Bridge methods are invoked on a WebView background thread rather
     * than the main thread, which is why every method that touches dialogs or the WebView posts
     * its work through runOnUiThread.
     */
    public class JsInteraction {

        /**
         * 充值金额
         */
        @JavascriptInterface
        public void chongzhi(String string){
            // The amount string is passed unchanged to showDialoges and later sent as ownMoney by
            // aligoPayess.
            runOnUiThread(() -> showDialoges(string));

        }

        /**
         * 兑换下单
         * @param infor 逗号分隔的参数
         */
        @JavascriptInterface
        public void exchangepay(String infor){
            // A fresh list on each call keeps values from an earlier exchange out of this one.
            listes = new ArrayList<>();
            String[] lists = infor.split(",");
            for (String s : lists) {
                listes.add(s.toString());
            }
            // "4" becomes the "type" parameter of the order request; exchange orders go straight
            // to the server with no payment dialog.
            goPayes("4");

        }
        /**
         * 调起淘宝商品详情页
         * @param urlPath
         */
        @JavascriptInterface
        public void detailapp(String urlPath){
            //调起淘宝
            if (AppUtils.isInstallApp("com.taobao.taobao")) {
                // When the target app is installed, the product link is opened in it directly by
                // naming its package and detail activity.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                uri = Uri.parse(urlPath.replace("https://", "taobao://"));
                intent.setData(uri);
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);

            } else {
                // Without that app, the same https link opens in the in-app WebViewActivity,
                // titled with the given label.
                WebViewActivity.skip(ShopWebviewersActivity.this,urlPath,"商品详情");
            }

        }

        /**
         * 商城分享
         * @param urlPath
         */
        @JavascriptInterface
        public void urlshare(String urlPath){
            // The page sends one string that showShare splits into link, image URL and title.
            showShare(Contant.POSIYIONES,urlPath);
        }

        /**
         * 跳转商品详情
         * @param Code
         */
        @JavascriptInterface
        public void jumpAppDetail(String Code){
            // The code from the page is handed to the detail screen under the "goods_id" extra.
            Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("goods_id",Code);
            intent.putExtras(bundle);
            startActivity(intent);
        }

        /**
         * 调起拼多多订单领取页
         * @param urlPath
         */
        @JavascriptInterface
        public void Pddjump(String urlPath){
            LogUtils.e("测试1"+urlPath);
            // The page passes a URL whose inner link is percent-encoded, so the markers are the
            // encoded forms of "=" and "&". For "...goods_id%3D123%26pid%3D9_8%26cpsSign%..." the
            // goods id is the text after "goods_id%3D" (11 characters) up to the last "%26pid",
            // giving "123".
            String goodid = urlPath.substring(urlPath.indexOf("goods_id%3D")+11,urlPath.lastIndexOf("%26pid"));
            // The pid runs from after "pid%3D" (6 characters) up to the last "%26cpsSign%", giving
            // "9_8" in the example above; the URL must carry all three markers in this order.
            String pid = urlPath.substring(urlPath.indexOf("pid%3D")+6, urlPath.lastIndexOf("%26cpsSign%"));
            if(AppUtils.isInstallApp("com.xunmeng.pinduoduo")){
                // The extracted goods id and pid are spliced into the app's coupon deep link; the
                // remaining query value is fixed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id="+goodid+"&pid="+pid+"&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s="));
                startActivity(intent);
            }else{
                // Without the app, the original URL is handed unchanged to whatever activity
                // handles ACTION_VIEW for it.
                Uri uri = Uri.parse(urlPath);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        }

        @JavascriptInterface
        public void Jdjump(String urlPath){
        }

        /**
         * 商品返回
         */
        @JavascriptInterface
        public void backtrack(){
            // canGoBack and goBack must run on the UI thread; the logic matches the back key and
            // the back icon.
            runOnUiThread(() -> {

                if(mWebView.canGoBack()){
                    LogUtils.e("点击返回1");

                    mWebView.goBack();
                }else{
                    LogUtils.e("点击返回2");

                    finish();
                }
            });
        }

        /**
         * 打开链接
         * @param urlPath
         */
        @JavascriptInterface
        public void timeshop(String urlPath){
            // Any URL from the page is handed to the system's ACTION_VIEW resolver instead of
            // loading in this WebView.
            Uri uri = Uri.parse(urlPath);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        /**
         * 电话
         * @param phone
         */
        @JavascriptInterface
        public void telapp(final String phone){
            LogUtils.e("电话按钮"+phone);
            // onClick compares the label text, not just the index, so any label changed here must
            // change in the comparisons below too. The builder is set up on the bridge thread, but
            // show() is posted to the UI thread.
            final String[] items = new String[]{"云话通拨打","本机拨打", "取消"};

            //先实例化Builder
            AlertDialog.Builder builder = new AlertDialog.Builder(ShopWebviewersActivity.this);
            //设置标题
            builder.setTitle("是否呼叫"+phone);
            //设置一个item并设置监听
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(items[which].equals("云话通拨打")){
                        // The first choice hands the number to DialBackActivity under
                        // "phone_number" instead of calling it directly.
                        Intent intent = new Intent(mContext, DialBackActivity.class);
                        intent.putExtra("phone_number",phone);//将电话号码传递过去
                        mContext.startActivity(intent);
                    }else if(items[which].equals("本机拨打")){
                        Intent inte = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        inte.setData(data);

                        // 没有拨号权限时申请权限，本次不拨打
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ShopWebviewersActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }
                        // Reached only when CALL_PHONE is already granted; ACTION_CALL dials
                        // immediately without showing the dialer.
                        mContext.startActivity(inte);
                    }

                }
            });

            //创建弹窗并展示
            runOnUiThread(() -> builder.show());
        }

        /**
         * 打开链接
         * @param phone
         */
        @JavascriptInterface
        public void appcoupon(String phone){
            // Same handling as timeshop: the string is parsed as a URI and opened by an external
            // viewer.
            Uri uri = Uri.parse(phone);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

        /**
         * 弹出窗
         * @param phone
         */
        @JavascriptInterface
        public void TaskTip(String phone){
            LogUtils.e("提示内容"+phone);
            // The text is shown in a CoredPopuWindow through showpopwindow.
            runOnUiThread(() -> showpopwindow(phone));

        }
        /**
         * 车险支付
         * @param phone
         */
        @JavascriptInterface
        public void movePay(String phone){
            LogUtils.e("返回参数1"+phone);
            // Recreated on each call so goPayess only ever reads the values from the latest call.
            listcs = new ArrayList<>();
            String[] cs = phone.split(",");
            for (String s : cs) {
                listcs.add(s.toString());
            }
            // The payment-choice dialog decides whether goPayess is called with "1" or "2".
            runOnUiThread(() -> showDialog());
        }

        /**
         * 购物车合并下单
         * @param js
         */
        @JavascriptInterface
        public void mergerOrder(String js){
            LogUtils.e("返回参数3"+js);
            // The page sends a JSON cart; only the first entry of allgoods is kept, so a cart with
            // several goods is sent with that one entry only.
            gouwuBean = new Gson().fromJson(js,GouwuBean.class);
            goodBean = gouwuBean.allgoods.get(0);
            runOnUiThread(() -> showDialogs());
        }

    }
    // 点击返回上一页面而不是退出浏览器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; true consumes the key. With no history the
        // activity finishes and the key still goes to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if(mWebView.canGoBack()){
                mWebView.goBack();
                return true;
            }else{
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setWebClient() {
        // Decides per followed link whether the WebView loads it or an outside app opens it, and
        // drives the progress dialog.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Payment scheme links cannot load in a WebView, so they go to an external
                // handler; returning true stops the WebView from trying, even when no app handles
                // them.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("No activity for weixin pay"+e);
                    }
                    return true;
                }else if(url.startsWith("alipays://platformapi/startApp?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("No activity for alipay"+e);
                    }
                    return true;
                }else if (url.startsWith("mqqwpa")) {
                    //暂停加载
                    view.stopLoading();

                    // Links starting with "mqqwpa" are likewise handed out; a missing handler is
                    // only logged.
                    Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("No activity for qq"+e);
                    }
                    return true;
                }else if (!Util.isSameOrigin(url, ShopWebviewersActivity.this.url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                // The default returns false, so the WebView loads same-origin links itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the progress dialog once the page finishes, if onPageStarted showed it and
                // the timer hasn't already hidden it.
                if (mWaitPorgressDialog != null && mWaitPorgressDialog.isShowing()) {
                    hideProgressDialog();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // The dialog shows on every page start, and the timer hides it after at most 1000
                // ms even if the page is still loading. The "2000" is only the timer's name, and
                // the task cancels the timer after its single run.
                if (mWaitPorgressDialog != null)
                    mWaitPorgressDialog.show();
                Timer timer = new Timer("2000");
                timer.schedule(new TimerTask(){

                    @Override
                    public void run() {

                        if (mWaitPorgressDialog != null && mWaitPorgressDialog.isShowing()) {
                            hideProgressDialog();
                        }
                        timer.cancel();
                    }
                    }, 1000);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不继续加载
            }
        });
    }

    private Map<String, String> extraHeaders;

    private void setWebViewSettings() {
        // JavaScript must be enabled for the "Contents" bridge below to be callable from the page.
        WebSettings setting = mWebView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDisplayZoomControls(false);
        setting.setSupportZoom(true);//是否可以缩放
        setting.setBuiltInZoomControls(true);//设置内置的缩放控件
        setting.setUseWideViewPort(true);//设置在webview为小视图的时候缩放到全屏
        setting.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.addJavascriptInterface(new JsInteraction(), "Contents");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from Lollipop on; NEVER_ALLOW blocks http sub-resources
            // on an https page.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // getDir returns an app-private directory (created as "app_database" in the app data
        // folder), used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        // 启用地理定位
        setting.setDatabaseEnabled(true);
        setting.setGeolocationEnabled(true);
        // 设置定位的数据库路径
        setting.setGeolocationDatabasePath(dir);
        setting.setDomStorageEnabled(true);

    }

    //分享
    private void showShare(String posiyion, String urlPath){
        String test=null,urlimg=null,titles=null;
        String[] lists = urlPath.split(",");
        if (lists.length < 3) {
            return;
        }
        for (String s : lists) {
            test = lists[0].toString();
            urlimg = lists[1].toString();
            titles = lists[2].toString();

        }

       // Every space is stripped from the title before it becomes the share text, so "Red Cup" is
       // sent as "RedCup".
       String d1s = titles.replaceAll(" ","");

        try{
            if (posiyion.trim()!=null && posiyion.trim().toString().length()>0) {
                Integer.parseInt(posiyion.trim());
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
        }


        // The same link serves as the title URL, the shared URL and the site URL; the title text
        // is fixed and the image comes from the second part.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        //分享标题
        oks.setTitle("你的好友给你分享了一个宝贝");
        // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
        oks.setTitleUrl(test);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(d1s);
        // imageUrl是图片的网络路径，新浪微博、人人网、QQ空间和Linked-In支持此字段
        oks.setImageUrl(urlimg);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(test);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(test);

        // 启动分享GUI
        oks.show(mContext);
    }


    /**
     * Built as a field on the thread that constructs the activity, the main thread, so
     * handleMessage runs there; zfbPay posts Alipay results here with what = 1.
     */
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://返回的支付结果
                    // The raw result string from PayTask.pay is wrapped so its status code can be
                    // read.
                    PayResulters payResult = new PayResulters((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功时不提示

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                default:
                    break;
            }
        };
    };

    /**
     * Posts an exchange order as form parameters: quantity fixed at 1 and empty recipient fields;
     * typeid is sent as "type". HttpHeaderUtil.header gets the endpoint path and the same map, so
     * headers are derived from exactly the parameters sent.
     */
    private void goPayes(String typeid) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("parentid", Contant.PARENTID);
        stringMap.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        stringMap.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        stringMap.put("selfshopid",listes.get(0).toString());
        stringMap.put("goodsid", listes.get(1).toString());
        stringMap.put("number", "1");
        stringMap.put("addressee","");
        stringMap.put("address", "");
        stringMap.put("phonenumber","");
        stringMap.put("type", typeid);
        OkHttpUtils
                .post()//
                .url("https://api.example/SbdVoip/webPay/insertOrder")//
                .params(stringMap)//
                .headers(HttpHeaderUtil.header("webPay/insertOrder",stringMap))
                .build()//
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // The reply must carry errorCode and data; the value is unboxed into an
                        // int.
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");

                        // 2000 means the order was accepted, so the WebView steps back one page
                        // after the message from data is shown; any other code only shows that
                        // message.
                        if (errorCode == 2000) {
                            ToastUtils.showToast(data);
                            mWebView.goBack();
                        } else {
                            ToastUtils.showToast(data);
                        }
                    }
                });
    }

    private void showpopwindow(String urlPath) {

        // The text goes into a CoredPopuWindow over a shaded background, closable with back or by
        // touching outside.
        XPopup.get(this)
                .asCustom(new CoredPopuWindow(this,urlPath))
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopweb_activity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs once the base class has set the layout from getLayoutId.
        Util.setStatusBarHeigh(mContext, statusBarView);
        mWebView = (WebView) findViewById(R.id.progress_webview);
        // Without an "index" extra nothing is loaded and no settings, client or bridge are
        // installed, so none of the page-driven features below can be reached.
        if(getIntent().getStringExtra("index")!=null){
            url = getIntent().getStringExtra("index");
            setWebViewSettings();
            setWebClient();
            mWebView.loadUrl(url);
        }


        // The back icon follows the same rule as the back key: history first, then finish.
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });


    }



    /**
     * Bottom sheet for the movePay flow; each button passes a type to goPayess, and the reply
     * handler uses that same type to choose zfbPay or wxPay.
     */
    private void showDialog() {
        View localView = getLayoutInflater().inflate(
                R.layout.pay_choose_type, null);

        ImageView iv_zfb_pay=localView
                .findViewById(R.id.iv_zfb_pay);
        ImageView iv_wex_pay=localView
                .findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = localView
                .findViewById(R.id.al_close);
        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付宝支付
                goPayess("1");
            }
        });
        iv_wex_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信支付
                goPayess("2");
            }
        });
        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling only closes the sheet; no order has been sent yet at this point.
                dialog.cancel();

            }
        });

        // 创建自定义样式的对话框
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(localView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // y is set to the full display height to push the window as far down the screen as it can
        // go.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽度为当前手机屏幕的宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
        dialog.show();
    }

    /**
     * Posts the order built from listcs, so movePay must have stored four values first. "1" and
     * "2" become the "type" parameter and also choose the payment path on success.
     */
    private void goPayess(String typeid){
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("parentid", Contant.PARENTID);
        stringMap.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        stringMap.put("number", listcs.get(3).toString());
        stringMap.put("addressee", listcs.get(0).toString());
        stringMap.put("address", listcs.get(2).toString());
        stringMap.put("phonenumber", listcs.get(1).toString());
        stringMap.put("type", typeid);

        OkHttpUtils
                .post()//
                .url("https://api.example/SbdVoip/carPackPay/insertOrder")//
                .params(stringMap)//
                .headers(HttpHeaderUtil.header("carPackPay/insertOrder",stringMap))
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the sheet closes and a failure toast is shown;
                        // nothing is retried.
                        if(dialog.isShowing()){
                            dialog.cancel();
                        }
                        ToastUtils.showToast("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        // On 2000 the server's "json" field carries the payment parameters; if it
                        // is absent or empty, only the data message is shown and no payment
                        // starts.
                        if(errorCode==2000){
                            String json = jsonObject.getString("json");
                            if(json!=null&&json.length()>0){
                                if(typeid.equals("1")){
                                    zfbPay(json);
                                }else if(typeid.equals("2")){
                                    wxPay(json);
                                }
                            }
                            ToastUtils.showToast(data);
                            // The sheet closes whichever way the reply goes, after the payment
                            // call has started.
                            if(dialog.isShowing()){
                                dialog.cancel();
                            }
                        }else{
                            if(dialog.isShowing()){
                                dialog.cancel();
                            }
                            ToastUtils.showToast(data);
                        }
                    }
                });
    }


    /**
     * 支付宝支付业务
     * @param payInfo
     */
    public void zfbPay( final String payInfo) {
        // PayTask.pay blocks until the user finishes in the Alipay SDK, so it runs on a new
        // thread; true asks the SDK to show its own loading UI.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ShopWebviewersActivity.this);
                String result = alipay.pay(payInfo, true);
                // what = 1 matches the only case mHandler handles; the raw result string travels
                // in obj.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付业务
     */
    public void wxPay(String payInfo) {
        // payInfo must be a JSON object with appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign; each value is copied as-is into the WX pay builder, which launches
        // the payment.
        JSONObject jsonObject = JSONObject.parseObject(payInfo);
        new WXPayUtils.WXPayBuilder()
                .setAppId(jsonObject.getString("appid"))
                .setPartnerId(jsonObject.getString("partnerid"))
                .setPrepayId(jsonObject.getString("prepayid"))
                .setPackageValue(jsonObject.getString("package"))
                .setNonceStr(jsonObject.getString("noncestr"))
                .setTimeStamp(jsonObject.getString("timestamp"))
                .setSign(jsonObject.getString("sign"))
                .build()
                .toWXPayNotSign(this);
    }



    /**
     * Same bottom sheet as showDialog, but for the merged cart: the buttons call gwcPay, which
     * needs gouwuBean and goodBean from mergerOrder.
     */
    private void showDialogs() {
        View localView = getLayoutInflater().inflate(
                R.layout.pay_choose_type, null);

        ImageView iv_zfb_pay=localView
                .findViewById(R.id.iv_zfb_pay);
        ImageView iv_wex_pay=localView
                .findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = localView
                .findViewById(R.id.al_close);
        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//支付宝支付
                gwcPay("1");
            }
        });
        iv_wex_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//微信支付
                gwcPay("2");
            }
        });
        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        // 创建自定义样式的对话框
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(localView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽度为当前手机屏幕的宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
        dialog.show();
    }

    /**
     * Sends the cart order as a JSON body; recipient and region come from gouwuBean.mesg, and
     * selfshopid and newaddress are sent empty.
     */
    private void gwcPay(String typeid){
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("parentid", Contant.PARENTID);
        stringMap.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        stringMap.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        stringMap.put("selfshopid","");
        stringMap.put("province",gouwuBean.mesg.province);
        stringMap.put("city",gouwuBean.mesg.city);
        stringMap.put("newaddress","");
        stringMap.put("district",gouwuBean.mesg.district);
        stringMap.put("addressee", gouwuBean.mesg.name);
        stringMap.put("address", gouwuBean.mesg.address);
        stringMap.put("phonenumber", gouwuBean.mesg.phone);
        stringMap.put("type", typeid);
        // goodBean is serialised once here; the same string goes into both the request body and
        // the header map.
        String goodsjson = new Gson().toJson(goodBean);
        stringMap.put("goodsjson",goodsjson);
        // 手工拼接JSON请求体，goodsjson 作为原始JSON嵌入
        String keyString = "{";
        Set<Map.Entry<String, String>> entries = stringMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            // Each key becomes "key": followed by either goodsjson embedded as raw JSON or the
            // value quoted through JSONObject.toJSONString.
            keyString+="\"";
            keyString += entry.getKey()+"\":";
            if(entry.getKey().toString().equals("goodsjson")){
                keyString+= entry.getValue()+",";
            }else{
                keyString+=JSONObject.toJSONString(entry.getValue())+",";
            }
        }
        // Every entry ends with a comma, so the last one is cut and "}" added:
        // {"type":"1","goodsjson":{...}, becomes {"type":"1","goodsjson":{...}}. The map always
        // holds entries, so a comma is present; HashMap order decides key order.
        String substring = keyString.substring(0, keyString.lastIndexOf(","))+"}";
        LogUtils.e("穿的参数q"+substring);
        OkHttpUtils
                .postString()//
                .url("https://api.example/SbdVoip/webPay/insertGroupOrder")//
                .headers(HttpHeaderUtil.header("webPay/insertGroupOrder",stringMap))
                .content(substring.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()//
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("充值11："+e);
                        if(dialog.isShowing()){
                            dialog.cancel();
                        }
                        ToastUtils.showToast("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("充值asd："+response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");

                        // Same success rule as goPayess: a non-empty "json" field starts the
                        // payment chosen in the sheet, and the data message is shown either way.
                        if (errorCode == 2000) {
                            String json = jsonObject.getString("json");
                            if(json!=null&&json.length()>0){
                                if(typeid.equals("1")){
                                    zfbPay(json);
                                }else if(typeid.equals("2")){
                                    wxPay(json);
                                }else{
                                    mWebView.goBack();
                                }
                            }
                            ToastUtils.showToast(data);
                            // Closing the sheet is wrapped in try so a failure to cancel it is
                            // only printed and does not stop the reply handling.
                            try{
                                if(dialog.isShowing()){
                                    dialog.cancel();
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        } else {
                            try{
                                if(dialog.isShowing()){
                                    dialog.cancel();
                                }
                            }catch(Exception e){
                                e.printStackTrace();
                            }

                            ToastUtils.showToast(data+"");
                        }
                    }
                });
    }



    /**
     * Uses the same payment layout but wires only the Alipay button; the other button gets no
     * listener here, so tapping it does nothing.
     */
    private void showDialoges(String money) {
        View localView = getLayoutInflater().inflate(
                R.layout.pay_choose_type, null);

        ImageView iv_zfb_pay=localView
                .findViewById(R.id.iv_zfb_pay);
        RelativeLayout al_close = localView
                .findViewById(R.id.al_close);
        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount captured from chongzhi goes unchanged to aligoPayess.
                aligoPayess(money);
            }
        });
        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });

        // 创建自定义样式的对话框
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(localView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获得dialog的window窗口
        Window window = dialog.getWindow();
        // 设置dialog在屏幕底部
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽度为当前手机屏幕的宽度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 将属性设置给窗体
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);// 点击Dialog外部消失
        dialog.show();
    }

    /**
     * Posts a top-up of the given amount; this request uses the keys parentId and ownMoney, and a
     * successful reply with a non-empty "json" field always goes to zfbPay.
     */
    private void aligoPayess(String money){
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("parentId", Contant.PARENTID);
        stringMap.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        stringMap.put("ownMoney", money);

        OkHttpUtils
                .post()//
                .url("https://api.example/SbdVoip/aliApp/rewardsPay")//
                .params(stringMap)
                .headers(HttpHeaderUtil.header("aliApp/rewardsPay",stringMap))
                .build()//
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // As in the other orders, a network error closes the sheet and shows a
                        // failure toast.
                        if(dialog.isShowing()){
                            dialog.cancel();
                        }
                        ToastUtils.showToast("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("充值钱："+response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");

                        if (errorCode == 2000) {
                            String json = jsonObject.getString("json");
                            if(json!=null&&json.length()>0){
                                // The only payment path for top-ups is Alipay, whatever button
                                // layout was shown.
                                zfbPay(json);
                            }
                            ToastUtils.showToast(data);
                            if(dialog.isShowing()){
                                dialog.cancel();
                            }
                        } else {
                            if(dialog.isShowing()){
                                dialog.cancel();
                            }
                            ToastUtils.showToast(data);
                        }
                    }
                });
    }

}
