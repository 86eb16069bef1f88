/*
 * Loads a page in WebActivity and exercises its script bridge and URL handling through the WebView
 * shadow. A header handed over through the bridge object registered as czb must ride on the next
 * page the client loads. A weixin scheme link must be handed to another activity as intent data. A
 * navigation request from the page must show a chooser whose tv_gaode choice starts an activity
 * with the destination coordinates.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.WebPageNavigationJsObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

/** D2-46: the gas-station pay and navigation page, with its script object "czb". */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * Passed under the index extra and expected back unchanged as the first loaded URL.
     */
    private static final String PAGE = "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=13800000000";

    @Test
    public void d2_46_pageWithHeaderPayLinksAndNavigation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("index", PAGE);
        WebActivity a = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.x5Webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(PAGE, shadow.getLastLoadedUrl());

        // the page hands over a header: the next page it opens carries it
        WebPageNavigationJsObject czb = (WebPageNavigationJsObject) shadow.getJavascriptInterface("czb");
        czb.setExtraInfoHead("czb-token", "T1");
        // Returning true means the client loaded the page itself, which is how the stored header
        // gets attached to the request.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://open.czb365.com/pay/order"));
        assertEquals("https://open.czb365.com/pay/order", shadow.getLastLoadedUrl());
        assertEquals(Collections.singletonMap("czb-token", "T1"), shadow.getLastAdditionalHttpHeaders());

        // a WeChat pay link leaves for WeChat
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=9");
        // getNextStartedActivity removes the intent it returns, so the next call sees only the
        // navigation start.
        assertEquals("weixin://wap/pay?prepayid=9", shadowOf(a).getNextStartedActivity().getDataString());

        // navigation asked for by the page: the map-app chooser
        czb.startNavigate("30.2928", "120.1033", "中石油古墩路加油站");
        // The chooser is shown through the main looper, so the looper must run before
        // getLatestDialog can find it.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode).performClick();
        // The latitude and longitude passed to startNavigate must reach the started intent's data
        // as dlat and dlon.
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().contains("dlat=30.2928&dlon=120.1033"));
    }
}
