/*
 * Shows either a login panel or a WebView, depending on whether a UserId is stored, and checks
 * again each time the fragment becomes visible. For a logged-in user it posts the id, saves the
 * returned registration fields in SharedPreferences, and loads the registration URL with
 * partnerNo, userNo and returnUrl appended. loadedFor remembers which user the page was requested
 * for, so later visits by the same user send nothing. It is cleared on a failed request so the
 * next visit retries.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.SdjUrlBean;
import com.zenreren.shopingphone.ui.activity.pos_pay.SDJActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Tab 3, cloud pay: the SDJ merchant registration page of the logged-in user, as SDJActivity
 * shows it. Its address comes from sdj/merchant/sdjRegUrl and is kept in the prefs SDJ uses.
 */
public class SDJFragment extends BaseCompatFragment {
    private WebView webview;
    private LinearLayout llLogin;
    /**
     * The user id of the request sent or completed last; null before the first request and after
     * any failure.
     */
    private String loadedFor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sdj;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        webview = view.findViewById(R.id.sdj_webview);
        llLogin = view.findViewById(R.id.ll_sdj_login);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels that load instead of continuing it.
                handler.cancel();
            }
        });
        view.findViewById(R.id.btn_sdj_login).setOnClickListener(v -> startActivity(new Intent(mContext, LoginActivty.class)));
        view.findViewById(R.id.tv_sdj_download).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SDJActivity.class);
            intent.putExtra("download", true);
            startActivity(intent);
        });
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The first display; later displays come through onHiddenChanged.
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            load();
        }
    }

    /** Asks for the page of the user now logged in, unless it is shown or on its way. */
    private void load() {
        final String userId = String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""));
        boolean guest = TextUtils.isEmpty(userId);
        // Visibility is set on every call, even when no request follows, so a login or logout
        // shows as soon as the tab returns.
        llLogin.setVisibility(guest ? View.VISIBLE : View.GONE);
        webview.setVisibility(guest ? View.GONE : View.VISIBLE);
        if (guest || userId.equals(loadedFor)) {
            return;
        }
        // Set before sending, so a second call while the request is in flight sees the same user
        // and returns early.
        loadedFor = userId;
        showProgressDialog("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("id", userId);
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("sdj/merchant/sdjRegUrl", params))
                .url("https://api.example/SbdVoip/sdj/merchant/sdjRegUrl")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        loadedFor = null;
                        ToastUtils.showToast("请检查您的网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("云支付地址" + response);
                        SdjUrlBean bean = new Gson().fromJson(response, SdjUrlBean.class);
                        // A code other than 200 clears loadedFor without a message, so the next
                        // display of the tab asks again.
                        if (bean.getCode() != 200) {
                            loadedFor = null;
                            return;
                        }
                        if (webview == null) {
                            return;
                        }
                        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
                        // Saved before the page loads, so these keys hold the last successful
                        // answer even if the page itself fails.
                        prefs.saveData("regUrl", bean.getRegUrl());
                        prefs.saveData("returnUrl", bean.getReturnUrl());
                        prefs.saveData("partnerNo", bean.getPartnerNo());
                        prefs.saveData("userNo", bean.getUserNo());
                        prefs.saveData("hasRegSdj", bean.getHasRegSdj());
                        // The query is plain concatenation: regUrl, then
                        // ?partnerNo=P&userNo=U&returnUrl=R with the bean's values in place.
                        webview.loadUrl(bean.getRegUrl() + "?partnerNo=" + bean.getPartnerNo()
                                + "&userNo=" + bean.getUserNo() + "&returnUrl=" + bean.getReturnUrl());
                    }
                });
    }
}
