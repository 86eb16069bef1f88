/*
 * Robolectric tests of the points screen. It is started with a page URL in the "URL" extra and
 * must load exactly that URL in its web view. When the address picker returns, it passes the
 * picked address to the page's setAddress script as JSON.
 */
package com.zenreren.shopingphone.ui.activity.jifen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.AddressXZDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JifenCenterActivityTest {

    /**
     * The URL the screen is given; the loaded URL is compared to it character for character.
     */
    private static final String URL = "https://shop.example/gash5/integral_detail.html?parentId=1000&userId=1&userName=测试用户&userHead=/res/head1.png&money=100.00&date=1970-01-01";

    private JifenCenterActivity a;

    @Before
    public void setUp() {
        StandIn.start();
        // As the store tab's points entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JifenCenterActivity.class).putExtra("URL", URL);
        // StandIn.start has already run, so the activity is built after it.
        a = Robolectric.buildActivity(JifenCenterActivity.class, intent).setup().get();
    }

    @Test
    public void c46_loadsThePointsPageWhichShowsTheBalance() {
        WebView web = a.findViewById(R.id.webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The page is fetched from the store state directly, and must show user 1's stored money
        // value as the available points.
        String page = StoreState.post("gash5/integral_detail.html?userId=1");
        assertTrue(page.contains("可用积分：" + StoreState.user("1").get("money").getAsString()));
    }

    @Test
    public void c47_theAddressChosenForThePageIsHandedToItsScript() {
        a.gotoAddress();
        // gotoAddress must have started the address picker for a result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressXZDetailActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("name", "张三").putExtra("number", "13800000000")
                .putExtra("province", "浙江省").putExtra("city", "杭州市").putExtra("district", "西湖区").putExtra("address", "文三路1号"));
        WebView web = a.findViewById(R.id.webview);
        // The six extras become three fields: name, number as mobile, and province, city, district
        // and address joined with no separator.
        assertEquals("javascript:setAddress({\"name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"浙江省杭州市西湖区文三路1号\"})",
                shadowOf(web).getLastEvaluatedJavascript());
    }
}
