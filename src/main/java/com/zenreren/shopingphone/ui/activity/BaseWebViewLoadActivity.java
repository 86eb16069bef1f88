package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.shopingphone.R;

/**
 * Base of the titled web pages: a status-bar spacer (tou), a title bar, a loading cover
 * (flNetView) until the subclass shows its page in nswvDetailContent. Back steps back in the page.
 */
public abstract class BaseWebViewLoadActivity<P extends BasePresenter, M extends IBaseModel> extends BaseMVPCompatActivity<P, M> {

    protected View tou;
    protected View flNetView;
    protected WebView nswvDetailContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view_load;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tou = findViewById(R.id.tou);
        flNetView = findViewById(R.id.fl_net_view);
        nswvDetailContent = findViewById(R.id.nswv_detail_content);
        String title = getToolbarTitle();
        ((TextView) findViewById(R.id.tv_title)).setText(title == null ? "" : title);
        findViewById(R.id.al_back).setOnClickListener(v -> onBackPressed());
        WebSettings settings = nswvDetailContent.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        nswvDetailContent.setWebViewClient(new WebViewClient());
        loadDetail();
    }

    protected abstract String getToolbarTitle();

    /** Shows the page, usually through the presenter. */
    protected abstract void loadDetail();

    @Override
    public void onBackPressed() {
        if (nswvDetailContent != null && nswvDetailContent.canGoBack()) {
            nswvDetailContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
