/*
 * Hosts a WebView that loads the URL passed in the "index" extra and exposes a JavaScript bridge
 * named Contents, through which the page triggers native actions: placing an order over HTTP,
 * opening other apps or the browser, sharing, dialing and going back. initView installs the
 * settings and the client before loading, so the bridge and the link handling are in place for the
 * first page. Bridge methods are called on a WebView-owned thread, not the UI thread; backtrack
 * and telapp post their UI work to the main thread. exchangepay stores the parsed ids in the
 * listes field, which goPayes then reads. The title-bar back button and the back key follow the
 * same rule: go back in WebView history if possible, otherwise finish.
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
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.zenreren.sdk.utils.AppUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * <p>描述：tab的webviewActivity</p>
 */
public class SignWebviewActivity extends BaseCompatActivity  {

    @BindView(R.id.tou)
    ImageView tou;
    private String infos;
    @BindView(R.id.iv_fanhui)
    ImageView iv_fanhui;

    @BindView(R.id.title_recharge)
    RelativeLayout title_recharge;
    @BindView(R.id.img_backs)
    RelativeLayout img_backs;

    @BindView(R.id.img_backss)
    RelativeLayout img_backss;

    private WebView mWebView;
    /**
     * Start URL from the "index" extra; shouldOverrideUrlLoading compares every clicked link
     * against it to decide whether the link stays in this WebView.
     */
    private String url;
    /**
     * Last deep-link Uri built by detailapp.
     */
    private Uri uri;
    private Dialog dialog;
    /**
     * Ids parsed by exchangepay; goPayes reads index 0 as selfshopid and index 1 as goodsid, so at
     * least two comma-separated values are required.
     */
    List<String> listes;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);

        title_recharge.setVisibility(View.VISIBLE);
        mWebView=findViewById(R.id.progress_webview);
        // Settings, client and bridge are installed only when a URL was passed; with no "index"
        // extra the WebView stays blank and the page has no Contents interface.
        if (getIntent().getStringExtra("index") != null) {
            url = getIntent().getStringExtra("index");
            // Settings come before loadUrl because they register the JavaScript bridge, which the
            // first page must be able to see.
            setWebViewSettings();
            setWebClient();
            mWebView.loadUrl(url);
        }
        iv_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Steps back through WebView history first and leaves the activity only from
                    // the first page.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    } else {
                        finish();
                    }
            }
        });
        // Closes the activity directly and skips any WebView history.
        img_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_backss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the fixed invite link built in showShare(String), not the current page.
                showShare(Contant.POSIYIONES);
            }
        });

    }

    /**
     * 设置WebView的属性
     */
    private void setWebViewSettings() {
        //获取WebView的设置
        WebSettings settings = mWebView.getSettings();
        //允许js交互
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 隐藏缩放控件
        settings.setDisplayZoomControls(false);
        // 启动支持缩放
        settings.setSupportZoom(true);
        // 启动内置缩放模式
        settings.setBuiltInZoomControls(true);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // 添加js交互接口类，并起别名 Contents
        mWebView.addJavascriptInterface(new JsInteraction(), "Contents");
        //存储方面的
        settings.setDatabaseEnabled(true);
        // A private app directory named database, used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        //启用地理定位
        settings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);
        //启用domStorage
        settings.setDomStorageEnabled(true);
        }

    /**
     * WebViewClient
     */
    private void setWebClient() {
//给WebView设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the wait dialog only if it is still showing, because the one-second timer
                // started in onPageStarted may already have closed it.
                super.onPageFinished(view, url);
                //页面加载完成后的回调
                if(mWaitPorgressDialog.isShowing()){
                    hideProgressDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                //页面加载开始的时候的回调
                mWaitPorgressDialog.show();
                // Fallback: a one-shot Timer hides the dialog after 1000 ms even if onPageFinished
                // never fires; each page start creates its own Timer.
                Timer timer=new Timer("2000");//1秒后关闭加载框
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if(mWaitPorgressDialog.isShowing()){
                            hideProgressDialog();
                        }
                        // Cancelling from inside the task ends the Timer's thread once its single
                        // run is done.
                        timer.cancel();
                    }
                },1000);
            }

            //点击WebView中的链接的时候会回调这个方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If Util.isSameOrigin accepts the link against the start url, the link loads
                // here; any other link goes to an external app through ACTION_VIEW and is dropped
                // quietly if nothing can open it.
                if (Util.isSameOrigin(url, SignWebviewActivity.this.url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // Returning true in both branches means the app has handled the navigation itself,
                // so WebView never loads the link on its own.
                return true;
            }
        });
}
    /**
     * 设置回退
     * 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while history remains; on the first page the activity finishes
        // and the event still goes on to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mWebView.canGoBack()) {
                mWebView.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            } else {
                finish();//结束退出程序
            }
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.shopweb_activity;
    }

    /**
     * js方法调用
     */
    public class JsInteraction {
        /**
         * @param id 购买成功通知
         */
        @JavascriptInterface
        public void taobao(final String id) {
            ToastUtils.showToast("" + id);
            finish();
        }

        /**
         * @param id websrc购买商品跳转方法
         */

        @JavascriptInterface
        public void exchangepay(String id) {
           // id must be comma-separated, e.g. "12,345" gives listes ["12","345"], which goPayes
           // sends as selfshopid 12 and goodsid 345.
           LogUtils.e("返回参数2"+id);
            listes=new ArrayList<>();
            String strList[] = id.split(",");
            for (String s : strList) {
                listes.add(s.toString());
            }
            // The fixed type value "4" goes straight into the order request.
            goPayes("4");

        }



        /**
         * @param url 把淘宝的https://换成taobao://跳转到详情中  这是淘宝Andorid 跳转方式
         */

        @JavascriptInterface
        public void detailapp(String url) {
            boolean tb = AppUtils.isInstallApp("com.taobao.taobao");
            if (tb) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String taobao_url = url.replace("https://", "taobao://");
                uri = Uri.parse(taobao_url);
                intent.setData(uri);
                intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                startActivity(intent);
            } else {
                String cicle="商品详情";
                WebViewActivity.skip(SignWebviewActivity.this, url,cicle);
            }
        }
        /**
         * @param json  逗号分隔的链接、图片地址和文字
         * 详情中商品分享
         */
        @JavascriptInterface
        public void urlshare(String json) {
            // json holds link, image URL and text separated by commas; the two-argument showShare
            // splits it.
            showShare(Contant.POSIYIONES,json);
        }

        /**
         * @param url 拼多多跳转
         */
        @JavascriptInterface
        public void Pddjump(String url) {
            // Cuts ids out of the URL-encoded query: for
            // "...goods_id%3D123%26pid%3D9_1%26cpsSign%..." goodid is 123 (+11 skips
            // "goods_id%3D") and pid is 9_1 (+6 skips "pid%3D"), so the URL must contain all the
            // markers in this order.
            String goodid=url.substring(url.indexOf("goods_id%3D") + 11, url.lastIndexOf("%26pid"));
            String pid=url.substring(url.indexOf("pid%3D") + 6, url.lastIndexOf("%26cpsSign%"));
            //先判断是否安装apk
            boolean boo = AppUtils.isInstallApp("com.xunmeng.pinduoduo");
            // When the app is installed, its deep link is built from the two extracted values plus
            // the fixed t parameter; otherwise the original URL goes to whatever handles
            // ACTION_VIEW.
            if (boo) {
                String pddur="pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_id="+goodid+"&pid="+pid+
                        "&t=JDj7m0HqSXQbTTWKnb0jjHkWGN3zVjAa9Hs5ZUD0O0s=";
                 Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(pddur));
                startActivity(intent);
            } else {
                Uri uri=Uri.parse(url);
                Intent intent=new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }
        }


        /**
         * @param url 京东跳转
         */
        @JavascriptInterface
        public void Jdjump(String url) {
            // Hands the URL to whichever app resolves ACTION_VIEW, usually a browser.
            Uri uri=Uri.parse(url);
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);

        }

        /**
         * 返回键
         */

        @JavascriptInterface
        public void backtrack() {
            // Posted to the UI thread because WebView methods must run on the thread that created
            // the view, and bridge calls arrive on a different one.
            runOnUiThread(() -> {
                if (mWebView.canGoBack()){
                    LogUtils.e("点击返回1");
                    mWebView.goBack();
                }else{
                    LogUtils.e("点击返回2");
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void timeshop(String url) {
            //跳到浏览器
            Uri uri = Uri.parse(url);
            // Same external launch as Jdjump and appcoupon.
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);
        }

        @JavascriptInterface
        public void telapp(final String str){
           LogUtils.e("电话按钮"+str);
            // The choice is matched by the tapped label, not by its index; the third entry matches
            // neither branch, so the dialog just closes.
            final String[] items={"惠盟天下拨打","本机拨打","取消"};
            final AlertDialog.Builder dialog=new AlertDialog.Builder(SignWebviewActivity.this);
            dialog.setTitle("是否呼叫"+str);
            dialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // First entry opens DialBackActivity with the number in the phone_number
                    // extra.
                    if(items[arg1].equals("惠盟天下拨打")){
                        //进入拨号页面
                        Intent intent = new Intent(mContext, DialBackActivity.class);
                        intent.putExtra("phone_number",str);
                        mContext.startActivity(intent);
                        return;
                    }
                    if(items[arg1].equals("本机拨打")){
                         //本机拨打
                        Intent phoneIntent = new Intent("android.intent.action.CALL");
                        //设置需要拨打的电话号码
                        phoneIntent.setData(Uri.parse("tel:" + str));
                        //Android6.0权限问题
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            // Without CALL_PHONE the call is not placed on this tap; only a
                            // permission request with request code 0 is made.
                            ActivityCompat.requestPermissions(SignWebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 0);
                            return;
                        }
                        mContext.startActivity(phoneIntent);
                        return;
                    }
                }
            });
            // The builder is prepared on the bridge thread, but show() has to run on the UI
            // thread.
            runOnUiThread(() -> dialog.show());



        }

        /**
         * @param url 用浏览器打开优惠券链接
         */
        @JavascriptInterface
        public void appcoupon(String url) {
            Uri uri=Uri.parse(url);
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            startActivity(intent);



        }

        /**
         * @param info 提示框内容
         */
        @JavascriptInterface
        public void TaskTip(String info) {
            // Only logs the text; nothing is shown to the user.
            LogUtils.e("提示内容"+info);
        }

    }
    //商城
    private void goPayes(String type) {
        // Form parameters for the order POST; the same map and path also go to
        // HttpHeaderUtil.header, so the headers are built from exactly the values being sent.
        Map<String, String> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("parentid", Contant.PARENTID);
        // UserId and Mobile come from shared preferences and are empty strings when absent.
        objectObjectHashMap.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        objectObjectHashMap.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // Needs exchangepay to have filled listes with at least two entries; any further entries
        // are ignored.
        objectObjectHashMap.put("selfshopid", listes.get(0).toString());
        objectObjectHashMap.put("goodsid", listes.get(1).toString());
        objectObjectHashMap.put("number", "1");
        objectObjectHashMap.put("addressee", "");
        objectObjectHashMap.put("address", "");
        objectObjectHashMap.put("phonenumber", "");
        objectObjectHashMap.put("type", type);
        String urls = "webPay/insertOrder";
        Map<String, String> headers = HttpHeaderUtil.header(urls, objectObjectHashMap);
        PostFormBuilder post = OkHttpUtils.post();
        post.headers(headers);
        post.url("https://api.example/SbdVoip/" + urls);
        post.params(objectObjectHashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonObject = JSONObject.parseObject(response);
                // The response must carry errorCode as a number; the data text is shown as a toast
                // in both branches.
                int code2000 = jsonObject.getInteger("errorCode");
                String info = jsonObject.getString("data");
                // 2000 means success: the WebView also steps back one page, while any other code
                // only shows the message.
                if (code2000 == 2000) {
                    ToastUtils.showToast(info);
                    mWebView.goBack();
                } else {
                    ToastUtils.showToast(info);
                }
            }
        });
    }

    //商品分享
    private void showShare(String platforms, String json) {
        // Needs at least three comma-separated fields, and fewer returns without sharing; e.g.
        // "u,i,Nice item" shares link u, image i and text "Niceitem". A comma inside the text cuts
        // it off there.
        String strList[] = json.split(",");
        if (strList.length < 3) {
            return;
        }
        String url= null;
        String imageurl=null;
        String ssname=null;
        for (String s : strList) {
             url = strList[0].toString();
             imageurl = strList[1].toString();
             ssname = strList[2].toString();
        }
        // Removes every space, not just leading and trailing ones.
        String ssnames=ssname.replaceAll(" ","");

        try {
            if (platforms.trim() != null && platforms.trim().toString().length() > 0) {
                Integer.parseInt(platforms.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // OnekeyShare with SSO disabled; title link, share link and site URL all point to the
        // product link from json.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("你的好友给你分享了一个宝贝");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(ssnames);
        //网络图片
        oks.setImageUrl(imageurl);
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(mContext);
    }

    //惠盟天下平台分享
    private void showShare(String platforms) {
        try {
            if (platforms.trim() != null && platforms.trim().toString().length() > 0) {
                Integer.parseInt(platforms.trim());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The invite link carries the fixed parent id and, as subid, the current UserId from
        // preferences; an empty UserId leaves subid empty.
        String url = "https://api.example/SbdVoip/admin/weeksApp?parentid=" + Contant.PARENTID + "&subid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");


        // Same share setup as the product variant, but with a fixed title, text and logo image.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("【惠盟天下】");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText("点击查看详情");
        //网络图片
        oks.setImageUrl("http://files.example/file/2019-03-20/403edf78712848b5ab863747d427e913logo1.jpg");
        oks.setUrl(url);
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(mContext);
    }
}
