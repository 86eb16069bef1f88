/*
 * Tests the web page screen used for partner pages. open() passes the URL as "index" and an
 * optional title as "indexes". The tests use Robolectric's WebView shadow to read the last loaded
 * URL, and call the chrome and view clients directly to act out a page title arriving and a link
 * being followed.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2-16: the partner page the gas purchase opens, under the app's title bar. */
@RunWith(RobolectricTestRunner.class)
public class SanfangWebviewActivityTest {
    /**
     * Used both as the page to load and as the title expected when none is given.
     */
    private static final String PAY = "https://api.example/SbdVoip/gash5/gasPay.html?orderSn=G100001";

    private static SanfangWebviewActivity open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SanfangWebviewActivity.class);
        intent.putExtra("index", PAY);
        // With a null title the extra is left out entirely rather than set to null.
        if (title != null) {
            intent.putExtra("indexes", title);
        }
        return Robolectric.buildActivity(SanfangWebviewActivity.class, intent).setup().get();
    }

    @Test
    public void d2_16_pageLoadedUnderItsTitle() {
        SanfangWebviewActivity a = open("加油支付");
        WebView web = a.findViewById(R.id.progress_webview);
        assertEquals(PAY, shadowOf(web).getLastLoadedUrl());
        assertEquals("加油支付", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // the page's own title does not replace the one given
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "收银台");
        assertEquals("加油支付", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        a.findViewById(R.id.tv_guanbi).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void d2_16_pageTitleWhenNoneGivenAndAppLinksLeave() {
        SanfangWebviewActivity a = open(null);
        WebView web = a.findViewById(R.id.progress_webview);
        // Without a title extra, the URL is shown until the page reports its own title.
        assertEquals(PAY, ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "收银台");
        assertEquals("收银台", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());

        // For an https link the client returns false, so the WebView loads it itself. A weixin:
        // link returns true and is handed out as an ACTION_VIEW intent with the same URL.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://api.example/next.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", out.getDataString());
        // no page to go back to: back leaves
        a.findViewById(R.id.img_backs).performClick();
        assertTrue(a.isFinishing());
    }
}
