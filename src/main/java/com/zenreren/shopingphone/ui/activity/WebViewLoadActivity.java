/*
 * Web page screen that reads a URL and title from its launch extras and asks its presenter to load
 * that URL. The presenter answers through showUrlDetail, which hides the network view and loads
 * the page into the inherited content web view. The title is supplied to the base class through
 * getToolbarTitle.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.utils.StatusBarUtils;
import com.zenreren.shopingphone.contract.detail.WebViewLoadConaract;
import com.zenreren.shopingphone.presenter.detail.WebViewLoadPresenter;

public class WebViewLoadActivity
        extends BaseWebViewLoadActivity<WebViewLoadConaract.WebViewLoadPresenter, WebViewLoadConaract.IWebViewLoadModel>
        implements WebViewLoadConaract.IWebViewLoadView {

    private String mTitle;
    private String mUrl;

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras, both mUrl and mTitle stay null, and that null URL is still what
        // loadDetail passes to the presenter.
        if (bundle != null) {
            mUrl = bundle.getString("arg_key_web_view_load_url");
            mTitle = bundle.getString("arg_key_web_view_load_title");
        }
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Sets the inherited tou view's height to the status bar height reported for the current
        // context, so its layout params must already exist.
        ViewGroup.LayoutParams rb = tou.getLayoutParams();
        //获取当前控件的布局对象
        rb.height = StatusBarUtils.getStatusBarHeight(mContext);
        tou.setLayoutParams(rb);
    }

    @Override
    protected String getToolbarTitle() {
        return mTitle;
    }

    @Override
    protected void loadDetail() {
        // Loading goes through the presenter rather than the web view; the page appears only once
        // it calls showUrlDetail back.
        mPresenter.loadUrl(mUrl);
    }

    @Override
    public void showUrlDetail(String url) {
        // The network view is hidden before loading, so it stays hidden even if this page later
        // fails.
        flNetView.setVisibility(View.GONE);
        nswvDetailContent.loadUrl(url);
    }

    @Override
    public BasePresenter initPresenter() {
        return WebViewLoadPresenter.newInstance();
    }
}
