/*
 * Hosts an in-app web page for a fixed login URL and a back button that walks the page history.
 * initUI shows a progress dialog, configures the WebView found through the host activity, installs
 * its clients and loads URL. onPageFinished hides the dialog and updates the back button, and
 * back() steps through history and updates the button again. Links with certain app schemes are
 * handed to external apps instead of being loaded. ButterKnife binds btn_back in onCreateView and
 * unbinds it in onDestroyView.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.shopingphone.R;

public class HuiShengHuoFragment extends BaseMVPCompatFragment implements View.OnClickListener {


    private WebView webview;
    /**
     * Loaded once, at the end of initUI.
     */
    private final String URL = "http://life.example/Shopping/User/AppLogin?enterpriseId=YOUR_ENTERPRISE_ID&m=11";
    Unbinder unbinder;
    @BindView(R.id.btn_back)
    ImageButton btn_back;

    public HuiShengHuoFragment() {
    }

    public static HuiShengHuoFragment newInstance() {
        Bundle args = new Bundle();
        HuiShengHuoFragment fragment = new HuiShengHuoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        Log.e("Tony", "HuiShengHuo------>initUI+++++++++++++");
        showProgressDialog("加载中...");

        // The WebView is looked up from the activity's hierarchy, not from view, so it must be
        // reachable there when initUI runs.
        webview = (WebView) getActivity().findViewById(R.id.webview);

        WebSettings wvcset = webview.getSettings();
        // JavaScript and DOM storage are on for the page's scripts, and wide viewport with
        // overview mode fits the page to the screen width.
        wvcset.setJavaScriptEnabled(true);
        wvcset.setLoadWithOverviewMode(true);
        wvcset.setDomStorageEnabled(true);
        wvcset.setBlockNetworkImage(false);
        wvcset.setUseWideViewPort(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //从5.0开始Android就开始阻止在一个安全的域中加载一些被认为不安全的资源（比如http混合在https的网络中）
            wvcset.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Empty overrides, so progress and title changes are not shown.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }


        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);
                // Every finished page hides the loading dialog and rechecks the history, so the
                // back button appears once there is a page to return to.
                hideProgressDialog();
                showBack();

            }

            // Payment and chat scheme links cannot be loaded by the WebView, so they go to
            // whatever app handles them. Returning true stops the WebView from trying, and a
            // missing handler is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //微信支付
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("Tony", "No activity for weixin pay", e);
                    }
                    return true;
                } else if (url.startsWith("alipays://platformapi/startApp?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("Tony", "No activity for alipay", e);
                    }
                    return true;
                }
                //qq
                if (url.startsWith("mqqwpa")) {
                    // This branch also stops the current load before handing the link over.
                    view.stopLoading();
                    Intent qqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(qqIntent);
                    } catch (ActivityNotFoundException e) {
                        Log.e("Tony", "No activity for qq", e);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // The framework's default for this overload forwards to the string version, so the
            // scheme handling above also applies on API levels that call this one.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();  //证书无效时不继续加载
            }


        });

        webview.loadUrl(URL);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huishenghuo;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created; the page works only through the WebView.
        return null;
    }

    @Override
    public void back() {
        // Steps back one page, then recomputes the button state from the updated history.
        webview.goBack();
        showBack();
    }

    public boolean canBack() {
        return webview.canGoBack();
    }

    public void showBack() {
        boolean b = canBack();
        if (b) {
            btn_back.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's layout space, so the header does not shift.
            btn_back.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here sets unbinder, which onDestroyView needs; btn_back stays null until this
        // runs.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears btn_back together with its click listener.
        unbinder.unbind();
    }

    @Override
    @OnClick({R.id.btn_back})
    public void onClick(View v) {
        // Only btn_back is handled; other ids are ignored.
        int i = v.getId();
        if (i == R.id.btn_back) {
            back();
        }
    }
}
