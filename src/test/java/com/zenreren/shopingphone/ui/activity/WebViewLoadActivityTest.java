/*
 * Checks three web screens. One takes its URL and title from intent extras. One builds its own URL
 * from the logged-in user and adds its WebView in code. The third is the plain page that
 * WebViewActivity.skip starts from a host activity. Every test runs with user 1 logged in through
 * MoneyState, which the shop URL depends on.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2-47 the titled page (MVP), D2-48 the web shop page, and the plain page WebViewActivity.skip opens. */
@RunWith(RobolectricTestRunner.class)
public class WebViewLoadActivityTest {

    @Before
    public void setUp() {
        // The shop page puts the user id in its URL, so the login must come before any activity is
        // built.
        MoneyState.login("1");
    }

    @Test
    public void d2_47_showsTheTitleAndThePageAndHidesTheCover() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewLoadActivity.class);
        intent.putExtra("arg_key_web_view_load_url", "https://api.example/SbdVoip/record/integral.html");
        intent.putExtra("arg_key_web_view_load_title", "积分明细");
        WebViewLoadActivity a = Robolectric.buildActivity(WebViewLoadActivity.class, intent).setup().get();
        assertEquals("积分明细", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("https://api.example/SbdVoip/record/integral.html",
                shadowOf((WebView) a.findViewById(R.id.nswv_detail_content)).getLastLoadedUrl());
        // fl_net_view must be hidden once the page has loaded.
        assertEquals(View.GONE, a.findViewById(R.id.fl_net_view).getVisibility());
    }

    @Test
    public void d2_48_webShopLoadsTheUsersMallInItsContainer() {
        WebViewShopActivity a = Robolectric.buildActivity(WebViewShopActivity.class).setup().get();
        android.widget.LinearLayout ll = a.findViewById(R.id.ll);
        // The WebView is not part of the layout; it is the first child added to ll, so the test
        // takes index 0.
        WebView web = (WebView) ll.getChildAt(0);
        // The parentid and userid in the expected URL come from the login in setUp.
        assertEquals("https://api.example/SbdVoip/viewStore2/index?parentid=1000&userid=1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void skipOpensThePlainPageWithItsTitle() {
        // RechargeszfActivity serves only as the host that skip starts from.
        android.app.Activity host = Robolectric.buildActivity(RechargeszfActivity.class).setup().get();
        WebViewActivity.skip(host, "https://news.example/1.html", "每日新闻");
        // skip only starts the page. The test takes the intent it started and builds
        // WebViewActivity from it, which checks that the URL and title travel as extras.
        Intent next = MoneyState.waitNext(host);
        WebViewActivity a = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals("每日新闻", ((TextView) a.findViewById(R.id.webview_title)).getText().toString());
        assertEquals("https://news.example/1.html", shadowOf((WebView) a.findViewById(R.id.webview_content)).getLastLoadedUrl());
    }
}
