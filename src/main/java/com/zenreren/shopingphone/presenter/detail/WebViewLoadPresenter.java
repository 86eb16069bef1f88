/*
 * Passes a page address straight to the attached view for display. It returns a model from
 * WebViewLoadModel, and onStart does nothing.
 */
package com.zenreren.shopingphone.presenter.detail;

import com.zenreren.shopingphone.contract.detail.WebViewLoadConaract;
import com.zenreren.shopingphone.model.detail.WebViewLoadModel;

/**
 * Hands the page address to the web view screen.
 */
public class WebViewLoadPresenter extends WebViewLoadConaract.WebViewLoadPresenter {

    public static WebViewLoadPresenter newInstance() {
        return new WebViewLoadPresenter();
    }

    @Override
    public WebViewLoadConaract.IWebViewLoadModel getModel() {
        return WebViewLoadModel.newInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void loadUrl(String url) {
        // If no view is attached, the address is dropped.
        if (mIView != null) {
            mIView.showUrlDetail(url);
        }
    }
}
