/*
 * Shows a registration web page whose URL and title come from intent extras, and closes the screen
 * once the page flow reaches a success point. A WebViewClient watches requests and finished pages.
 * A request whose URL contains "download/" is answered locally with a small success page and
 * raises a success dialog. should_exit tracks whether back should close the screen rather than
 * navigate. JavaScript dialogs are replaced by native AlertDialogs. The system back key and the
 * title-bar button both go through back(), which uses web history before closing.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.shopingphone.R;

import java.io.ByteArrayInputStream;

/**
 * 注册页面（网页）
 */
public class RegisterActivity extends BaseMVPCompatActivity {


    /**
     * Found with findViewById in initView rather than bound through an annotation.
     */
    WebView webview;
    Unbinder unbinder;
    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Set when the success request is seen or when a page containing the typeCheck path finishes.
     * Any other finished page resets it.
     */
    private boolean should_exit;//标记是否要退掉界面
    /**
     * Last URL reported by onPageFinished.
     */
    private String current_url;
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Intent extra keys that callers use for the page URL and the optional title.
     */
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_TITLE = "KEY_TITLE";

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.e("Dev", "RegisterActivity------>initUI+++++++++++++");
        final String register_url = getIntent().getStringExtra(KEY_URL);
        // The dialog stays up until onPageFinished hides it.
        showProgressDialog("加载中...");
        String title = getIntent().getStringExtra(KEY_TITLE);
        // An empty or missing title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
        btn_back = (ImageButton) findViewById(R.id.btn_back);

        btn_back.setOnClickListener(e -> back());
        webview = (WebView) findViewById(R.id.webview);
        //设置自适应屏幕，两者合用
        WebSettings settings = webview.getSettings();
        // JavaScript and DOM storage are enabled for the page's scripts. Overview mode together
        // with a wide viewport scales the page to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, an HTTPS page is not allowed to load HTTP subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // Logs the page title and load progress. For example, progress 45 is logged as "45%".
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                Log.e("Dev", "title==" + title);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                String s = i + "%";
                Log.e("Dev", "progress==" + s);
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request.getUrl().toString().contains("download/")) {
                    should_exit = true;
                    runOnUiThread(() -> {
                        // The dialog cannot be cancelled, so finishing happens only through its
                        // button.
                        new AlertDialog.Builder(RegisterActivity.this)
                                .setMessage("注册成功！")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    finish();
                                }).setCancelable(false).show();

                    });
                    // The intercepted request is never sent. The WebView renders this inline page
                    // instead. getBytes uses Android's default charset, UTF-8, which matches the
                    // declared encoding.
                    return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(
                            ("<html>\n" +
                                    "<head>\n" +
                                    "<meta charSet=\"utf-8\"/>\n" +
                                    "</head>\n" +
                                    "<title>注册成功</title>\n" +
                                    "<body>\n" +
                                    "<div style=\"width:200px; height:300px; text-align: center; font-size:40px; margin:auto;\">注册成功</div></body>\n" +
                                    "<html>").getBytes()));
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("Dev", "onPageStarted---->" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("Dev", "onPageFinished==========>" + url);
                current_url = url;
                // should_exit follows only the latest finished page: true for the typeCheck page
                // and false for any other.
                if (url.contains("carOwnerService/typeCheck.html")) {
                    should_exit = true;
                } else should_exit = false;
                super.onPageFinished(view, url);
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });
        // Routes JavaScript alert, confirm and prompt calls to native dialogs. Returning true
        // tells the WebView the dialog is handled here.
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Log.e("Dev", "onJsAlert--->" + message);
                new AlertDialog.Builder(RegisterActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The page's script stays blocked until confirm or cancel is called.
                            // The non-cancelable dialog guarantees that one of them runs.
                            result.confirm();
                        }).setCancelable(false).show();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                Log.e("Dev", "onJsConfirm--->" + message);
                new AlertDialog.Builder(RegisterActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> {
                            result.confirm();
                        }).setNegativeButton("取消", (dialog, which) -> {
                            result.cancel();
                        }).setCancelable(false).show();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                Log.e("Dev", "onJsPrompt--->" + message);
                new AlertDialog.Builder(RegisterActivity.this)
                        .setMessage(message)
                        .setPositiveButton("确定", (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
                // The prompt is cancelled right away, so the script receives no input while the
                // dialog only displays the message.
                result.cancel();
                return true;
            }
        });
        webview.loadUrl(register_url);
    }

    @Override
    public void onBackPressedSupport() {
        back();
    }

    @Override
    public void back() {
        if (should_exit)
            finish();
        if (canBack()) {
            webview.goBack();
        } else finish();
    }

    public boolean canBack() {
        return webview.canGoBack();
    }

}
