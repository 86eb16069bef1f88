/*
 * Hosts a WebView page whose launch URL comes from the "URL" intent extra, and lets that page ask
 * the native address screen for a shipping address. A loading dialog shows from initView until
 * onPageFinished. The page calls gotoAddress through the JavaScript bridge named "address", which
 * starts AddressXZDetailActivity for a result. onActivityResult then packs the chosen name, number
 * and address into JSON and passes it to the page's setAddress function. The back button walks the
 * WebView history before it closes the activity.
 */
package com.zenreren.shopingphone.ui.activity.jifen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.AddressXZDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.zenreren.sdk.utils.Util;

public class JifenCenterActivity extends BaseCompatActivity {

    private WebView                    webview;
    /**
     * Set once in initView and null when the extra is absent; onActivityResult also compares the
     * page now shown against it.
     */
    public  String                     URL;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only onPageFinished hides this dialog, so it stays up until a page finishes loading.
        showProgressDialog("加载中...");

        if (getIntent() != null) {
            URL = getIntent().getStringExtra("URL");
        }
        Log.e("WebLog", "URL==" + URL);

        ImageButton back = (ImageButton) findViewById(R.id.btn_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        webview = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        // 关键点
        webSettings.setDomStorageEnabled(true); // 打开本地缓存提供JS调用,至关重要
        webSettings.setBlockNetworkImage(false);// 是否显示网络图像
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。
        // LOAD_NO_CACHE is a static constant reached through the instance; with it, every load
        // goes to the network.
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE); ////关闭webview中缓存
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //不允许 https 页面加载 http 混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Both callbacks are empty overrides, so the title and progress the page reports are
        // ignored.
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        // 设置setWebChromeClient对象
        webview.setWebChromeClient(wvcc);
        webview.setWebViewClient(new WebViewClient() {
            //页面开始加载的时候
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // 在WebView中而不是默认浏览器中显示页面
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //页面加载完成的时候
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any certificate error cancels the request, so a page with such an error is not
                // shown.
                handler.cancel();// 证书无效时停止加载
            }
        });

        // The whole activity is registered, so every @JavascriptInterface method here, currently
        // only gotoAddress, is callable from page script as address.gotoAddress().
        webview.addJavascriptInterface(JifenCenterActivity.this, "address");
        webview.loadUrl(URL);
    }

    /**
     * 添加或管理收货地址
     */
    @JavascriptInterface
    public void gotoAddress() {
        Log.e("WebLog", "gotoAddress--->>>");
        Intent intent = new Intent(JifenCenterActivity.this, AddressXZDetailActivity.class);
        startActivityForResult(intent, 8810);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jifen_center;
    }

    /**
     * 返回
     */
    public void back() {
        // Steps back through pages visited inside the WebView first; the activity closes only when
        // there is no history left.
        if (webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回webView的上一页面
        } else {
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any RESULT_OK result takes this path whatever its
        // requestCode.
        if (resultCode == Activity.RESULT_OK) {
            // Nothing is sent when the result flags a deleted address, or when Util.isSameOrigin
            // finds that the current page and the launch URL do not match, so a page navigated
            // away from the start does not receive the address.
            if (data.getExtras().getBoolean("deleted", false) || !Util.isSameOrigin(webview.getUrl(), URL)) {
                return;
            }
            String name = data.getExtras().getString("name");
            String mobile = data.getExtras().getString("number");
            // The parts are joined with no separator, and a missing part is appended as the text
            // "null".
            String address = data.getExtras().getString("province") + data.getExtras().getString("city") + data.getExtras().getString("district")
                    + data.getExtras().getString("address");

            // Returns only when both name and number are empty; either one is enough to send.
            if (TextUtils.isEmpty(name) && TextUtils.isEmpty(mobile)) {
                return;
            }
            // If a put throws, jsonRes stays empty and the script becomes setAddress() with no
            // argument.
            String jsonRes = "";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("name", name);
                jsonObject.put("mobile", mobile);
                jsonObject.put("address", address);
                jsonRes = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text goes in as a JavaScript object literal, e.g.
            // setAddress({"name":"A","mobile":"1","address":"..."}).
            String js = "javascript:setAddress(" + jsonRes + ")";
            webview.evaluateJavascript(js, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    // The script's return value is only logged.
                    Log.e("WebLog", "onReceiveValue===" + s);
                }
            });

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
