/*
 * Tests the amount screen reached from the channel-2 detail screen. open() passes the station,
 * grade, gun, channel and quota price as extras, and setUp saves the "Mobile" the order is placed
 * for. The tests type an amount, tap pay, and check the gasOrders row and the WebActivity that
 * loads the pay page. Amounts are checked in two places: an empty amount is refused by the screen
 * itself, and an amount over the limit by the server's answer.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.AreaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** D1-37, the price screen JiaYouYXCh2Activity opens: an amount, the order, its pay page (D2-46). */
@RunWith(RobolectricTestRunner.class)
public class JiaYouYXCh2PriceActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
    }

    private static JiaYouYXCh2PriceActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiaYouYXCh2PriceActivity.class);
        intent.putExtra("gasId", "C2001");
        intent.putExtra("gasOilNum", "92#");
        intent.putExtra("gasGun", "2");
        intent.putExtra("gasChannel", "2");
        intent.putExtra("quotaPrice", "6.95");
        return Robolectric.buildActivity(JiaYouYXCh2PriceActivity.class, intent).setup().get();
    }

    @Test
    public void d1_37_amountOrderedAndPayPageOpened() {
        JiaYouYXCh2PriceActivity a = open();
        // The label is built from the quotaPrice extra.
        assertEquals("￥6.95/L", ((TextView) a.findViewById(R.id.tv_quota_price)).getText().toString());
        ((EditText) a.findViewById(R.id.et_amount)).setText("100");
        // The litres follow the amount at once: 100 / 6.95 = 14.388…, shown rounded as 14.39.
        assertEquals("约 14.39 升", ((TextView) a.findViewById(R.id.tv_litre)).getText().toString());
        a.findViewById(R.id.btn_pay).performClick();
        // The order is created first and the pay page starts after the answer, so the test waits.
        StandIn.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        JsonArray orders = AreaData.table("gasOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("https://api.example/SbdVoip/gash5/gasPay.html?orderSn=" + order.get("orderSn").getAsString(),
                pay.getStringExtra("index"));
        assertEquals("100.00", order.get("amount").getAsString());
        // The order stores the amount with two decimals and the same rounded litres the label
        // shows.
        assertEquals("14.39", order.get("litres").getAsString());
        assertEquals("2", order.get("oilGun").getAsString());
        // D2-46: the pay page loads in WebActivity
        WebActivity web = Robolectric.buildActivity(WebActivity.class, pay).setup().get();
        // The WebView must load exactly the index address it was given.
        assertEquals(pay.getStringExtra("index"), shadowOf((WebView) web.findViewById(R.id.x5Webview)).getLastLoadedUrl());
    }

    @Test
    public void d1_37_noAmountIsRefused() {
        JiaYouYXCh2PriceActivity a = open();
        a.findViewById(R.id.btn_pay).performClick();
        // The toast is read without waiting, which shows the empty amount is refused before any
        // request.
        assertEquals("请输入加油金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AreaData.table("gasOrders").size());
    }

    @Test
    public void d1_37_amountOverTheLimitIsRefusedByTheServer() {
        JiaYouYXCh2PriceActivity a = open();
        ((EditText) a.findViewById(R.id.et_amount)).setText("2500");
        a.findViewById(R.id.btn_pay).performClick();
        StandIn.waitFor(() -> "加油金额须在0.01至2000元之间".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refused amount leaves gasOrders empty.
        assertEquals(0, AreaData.table("gasOrders").size());
    }
}
