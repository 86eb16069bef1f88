package com.zenreren.shopingphone.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * A web view embedded in a goods detail page (the detail pictures as html): scripts on, the page
 * fitted to the width, and sized by its content so the surrounding list scrolls it.
 */
public class TinyWebView extends WebView {

    public TinyWebView(Context context) {
        this(context, null);
    }

    public TinyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // as tall as the content: the page scrolls with its parent, not inside itself
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
