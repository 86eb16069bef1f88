/*
 * Hosts a WebView that loads the page QuanAPIHelper builds from the stored UserId, and shows
 * btn_back only while the WebView has history. Links with the weixin, alipays or mqqwpa prefixes
 * are sent to the system as ACTION_VIEW intents; every other link loads in place. showBack runs
 * after each finished page and after each back step, so the button follows the history.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.QuanAPIHelper;

/**
 * The second 惠生活 page: the coupon platform's home page for this user; pay and QQ links go to
 * their apps, btn_back (shown while the page has history) steps back inside the page.
 */
public class HuiShengHuo2Fragment extends BaseMVPCompatFragment {

    ImageButton btn_back;
    private WebView webview;

    public static HuiShengHuo2Fragment newInstance() {
        return new HuiShengHuo2Fragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huishenghuo;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        webview = view.findViewById(R.id.webview);
        btn_back = view.findViewById(R.id.btn_back);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showBack();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating to these URLs. If no installed
                // app takes the intent, the exception is swallowed and the page stays where it is.
                if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mqqwpa")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ignored) {
                    }
                    return true;
                }
                return false;
            }
        });
        webview.loadUrl(QuanAPIHelper.getHomePage(String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
        // Called right after loadUrl, while the fresh WebView has no history yet, so the button
        // starts hidden; onPageFinished updates it later.
        showBack();
    }

    @Override
    public void back() {
        // onPageFinished calls showBack again once the earlier page has loaded.
        webview.goBack();
        showBack();
    }

    public boolean canBack() {
        // False while the WebView is not yet set, so callers may ask before initUI.
        return webview != null && webview.canGoBack();
    }

    public void showBack() {
        btn_back.setVisibility(canBack() ? View.VISIBLE : View.INVISIBLE);
    }

    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            back();
        }
    }
}
