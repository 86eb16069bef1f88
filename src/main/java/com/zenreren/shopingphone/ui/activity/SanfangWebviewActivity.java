/*
 * Shows a web page inside the app's title bar. The "index" extra is loaded, and the title comes
 * from "indexes" or, failing that, from the page. Web links load in place and any other scheme is
 * handed to the system. Both the back arrow and the Back key step through the page history before
 * closing.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * A partner's page (the gas purchase's pay page, credit cards, coupons) under the app's title bar:
 * extra "index" is the address, "indexes" the title (else the page's own). Pay links of WeChat
 * and Alipay go to those apps.
 */
public class SanfangWebviewActivity extends BaseCompatActivity {
    ImageView tou;
    RelativeLayout img_backs;
    TextView tv_title;
    TextView tv_titletou;
    TextView tv_searceq;
    TextView tv_yugusy;
    TextView tv_shouyi;
    TextView tv_guanbi;

    private WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sanfang_webview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        final String title = getIntent().getStringExtra("indexes");
        String url = getIntent().getStringExtra("index");
        // the address shows until the page gives its title
        tv_title.setText(TextUtils.isEmpty(title) ? url : title);
        mWebView = findViewById(R.id.progress_webview);
        WebSettings settings = mWebView.getSettings();
        // Script and DOM storage are turned on so pages that rely on them work, and the two
        // viewport settings fit a wide page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed by the caller is kept; the page's own title replaces it only when
                // "indexes" was empty.
                if (TextUtils.isEmpty(title)) {
                    tv_title.setText(pageTitle);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView load http and https links itself.
                    return false;
                }
                // weixin://, alipays:// and the like belong to other apps
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("未安装相应的客户端");
                }
                // Returning true stops the WebView from trying a scheme it cannot load.
                return true;
            }
        });
        img_backs.setOnClickListener(v -> goBack());
        // This button closes the page at once, skipping the history.
        tv_guanbi.setOnClickListener(v -> finish());
        // With no address nothing loads, and the title bar shows nothing.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * The back arrow and the Back key both come here, so each press steps one page back while
     * there is history and closes the page after that.
     */
    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
