/*
 * Opens SignWebviewActivity on a given page and checks its title bar, its share and close buttons,
 * an exchange through the shared bridge helper, and the link policy shared with the other web
 * screens.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2-29: the sign-in and task page, its close and invite-share buttons, and its exchange. */
@RunWith(RobolectricTestRunner.class)
public class SignWebviewActivityTest {

    @Test
    public void d2_29_showsThePageWithCloseAndShareAndExchanges() {
        // 100.00 covers the 59.00 that exchanging goods 1011 costs in ShopWebviewActivityTest, so
        // the exchange below must succeed.
        MoneyState.login("1").addProperty("money", "100.00");
        String page = "https://api.example/SbdVoip/dalr/dzp?userid=1&agentid=1000";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignWebviewActivity.class);
        intent.putExtra("index", page);
        SignWebviewActivity a = Robolectric.buildActivity(SignWebviewActivity.class, intent).setup().get();
        assertEquals(page, shadowOf((WebView) a.findViewById(R.id.progress_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.title_recharge).getVisibility());
        // img_backss, the share button, only shows a toast; img_backs, clicked after the exchange,
        // closes the screen.
        a.findViewById(R.id.img_backss).performClick();
        MoneyState.waitToast("分享功能暂不可用");
        ShopWebviewActivityTest.call(ShopWebviewActivityTest.bridge(a), "exchangepay", "1,1011");
        MoneyState.waitToast("兑换成功");
        a.findViewById(R.id.img_backs).performClick();
        StandIn.waitFor(a::isFinishing);
    }

    @Test
    public void d2_29_onlyLinksOfThePagesSiteLoadInIt() {
        String page = "https://api.example/SbdVoip/admin/weeksApp";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignWebviewActivity.class).putExtra("index", page);
        WebView web = ShopWebviewActivityTest.otherSiteLeaves(Robolectric.buildActivity(SignWebviewActivity.class, intent).setup().get(), page);
        // This page has no query, so the same-site link adds one with "?", and it must load in the
        // same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, page + "?p=2");
        assertEquals(page + "?p=2", shadowOf(web).getLastLoadedUrl());
    }
}
