/*
 * Shows one web page on a titled screen. skip builds the launching Intent with the URL and title
 * extras, and onCreate configures the WebView and loads that URL. The view client and chrome
 * client then keep the progress bar and title in step with loading. http and https links stay
 * inside the view, and any other scheme is handed to the system as an ACTION_VIEW intent. Back
 * first walks the page history before closing the screen, and onDestroy releases the WebView.
 */
package com.zenreren.shopingphone.view.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.shopingphone.R;

/**
 * The plain titled web page that banners, news and goods links open: extras webview_url and
 * webview_title; with no title the page's own title is shown. Back steps back inside the page first.
 */
public class WebViewActivity extends AppCompatActivity {

    public static final String URL = "webview_url";
    public static final String TITLE = "webview_title";

    private WebView webView;
    private TextView tvTitle;
    private ProgressBar progress;

    /**
     * A non-Activity context, such as the application context, needs FLAG_ACTIVITY_NEW_TASK, or
     * startActivity throws. An Activity context opens the page in its own task.
     */
    public static void skip(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webview_content);
        tvTitle = findViewById(R.id.webview_title);
        progress = findViewById(R.id.webview_progress);
        // The back arrow goes through onBackPressed, so it also steps back inside the page history
        // first.
        findViewById(R.id.webview_back).setOnClickListener(v -> onBackPressed());
        // Kept final so the chrome client can read it later. A null extra shows as empty text
        // until onReceivedTitle fills in the page's own title.
        final String title = getIntent().getStringExtra(TITLE);
        tvTitle.setText(title == null ? "" : title);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // app links (taobao://, alipays://, weixin:// ...) go to the app that handles them
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                // Returns true whether or not an app accepted the link, so the WebView never tries
                // to load the unknown scheme. With no handler installed, the tap simply does
                // nothing.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    tvTitle.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra(URL);
        // With no URL extra the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
