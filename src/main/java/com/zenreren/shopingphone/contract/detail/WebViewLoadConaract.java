/*
 * Links a presenter that loads a url to a view that shows it; the model adds nothing of its own.
 */
package com.zenreren.shopingphone.contract.detail;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;

/**
 * A page shown in a web view.
 */
public final class WebViewLoadConaract {

    public abstract static class WebViewLoadPresenter extends BasePresenter<IWebViewLoadModel, IWebViewLoadView> {

        /**
         * The presenter receives the url and decides what the view is given.
         */
        public abstract void loadUrl(String url);
    }

    public interface IWebViewLoadModel extends IBaseModel {
    }

    public interface IWebViewLoadView extends IBaseView {

        /**
         * The view receives the url to display in its web view.
         */
        void showUrlDetail(String url);
    }
}
