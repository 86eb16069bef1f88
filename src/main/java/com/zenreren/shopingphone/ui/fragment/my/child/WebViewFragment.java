/*
 * Shows a fixed start page in a WebView that keeps every followed link inside itself, with a back
 * control that steps back through its history. It reports page start and end to MobclickAgent
 * under the name "web" from onResume and onPause.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zenreren.shopingphone.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 加载webview
 */
public class WebViewFragment extends Fragment{
    private WebView webView;
    private WebSettings webSettings;
    private RelativeLayout img_backs;
    /**
     * Loaded once, in onCreateView.
     */
    private String url = "https://www.baidu.com/";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_fragment,container,false);
        webView = view.findViewById(R.id.progress_webview);
        img_backs = view.findViewById(R.id.img_backs);
        webSettings = webView.getSettings(); // 获取网页设置
        webSettings.setJavaScriptEnabled(true); // 启用JavaScript
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Hidden at first because there is no page history to go back to yet.
        img_backs.setVisibility(View.GONE);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
        img_backs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("web");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("web");
    }

    /**
     * Goes back one page when the history allows and keeps the back control visible. At the first
     * page it hides the control instead. Returns whether a step back happened.
     */
    private boolean initData() {

        // 如果WebView可以返回上一页，则返回到上一页
        // 点击返回后，在WebView内按上一页链接后退
        if (webView.canGoBack()) {
            webView.goBack();
            img_backs.setVisibility(View.VISIBLE);
            return true;
        }else {
            img_backs.setVisibility(View.GONE);
        }

        return false;

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);  //使用当前的 WebView 加载新的 url
            // Following any link makes going back possible, so the control is shown.
            img_backs.setVisibility(View.VISIBLE);
            return true;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // 忽略加载错误
        }
    }
}
