/*
 * Shows an agent page in the layout's web view. initView loads the url field that initData builds,
 * so initData must run first. Back, from the title button or the system, steps back through the
 * page history and finishes only when there is none.
 */
package com.zenreren.shopingphone.ui.activity.agent;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

/**
 * 代理中心: the agent-centre H5 page of the extra "URL" (MysFragment's agent row), opened for the
 * logged-in user; back steps back inside the page first.
 */
public class AgentActivity extends BaseCompatActivity {

    private WebView webview;
    private String url;

    @Override
    protected void initData() {
        String base = getIntent().getStringExtra("URL");
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // Joins with & when the base URL already has a query and with ? otherwise: "page?a=1"
        // gives "page?a=1&parentid=…" and "page" gives "page?parentid=…". The values are appended
        // without URL encoding.
        url = base + (base.contains("?") ? "&" : "?") + "parentid=" + Contant.PARENTID
                + "&userid=" + sp.getData("UserId", "") + "&mobile=" + sp.getData("Mobile", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        webview = findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(url);
    }

    /**
     * Steps back in the web history while there is one, and finishes the activity once the history
     * is empty.
     */
    @Override
    public void onBackPressedSupport() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
