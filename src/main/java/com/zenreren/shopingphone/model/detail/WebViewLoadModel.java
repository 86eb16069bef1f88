/*
 * Empty model that satisfies WebViewLoadConaract; it declares no network calls and only adds a
 * static factory to BaseModel.
 */
package com.zenreren.shopingphone.model.detail;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.shopingphone.contract.detail.WebViewLoadConaract;

public class WebViewLoadModel extends BaseModel implements WebViewLoadConaract.IWebViewLoadModel{


    public static WebViewLoadModel newInstance() {
        return new WebViewLoadModel();
    }
}
