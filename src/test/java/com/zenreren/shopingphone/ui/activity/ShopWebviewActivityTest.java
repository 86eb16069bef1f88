/*
 * Drives ShopWebviewActivity through its WebView: open() starts it on a fixed shop page with an
 * empty stored token and waits for the load. The tests then check which links stay in the view,
 * the auth header and the page's script object. bridge() and call() invoke that script object by
 * reflection, the way page script would, and otherSiteLeaves() checks that a foreign link goes to
 * the system; the other web screens' tests reuse all three helpers. Balances are read back from
 * the user object returned at login, so bridge calls that spend money show up there.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

/** D2-20 to D2-23: the shop page with its token, buying and exchanging from it, its bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShopWebviewActivityTest {

    static final String PAGE = "https://store.example/SbdVoip/viewStore2/index?parentid=1000&userid=1";
    private JsonObject user;

    @Before
    public void setUp() {
        // Tests set "money" on the returned object and read it back after bridge calls.
        user = MoneyState.login("1");
        // An empty "Tokens" entry makes every test start without a token, which the token test
        // relies on to see one fetched.
        SharedPreferencesHelper.getInstance().saveData("Tokens", "");
    }

    private ShopWebviewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebviewActivity.class);
        intent.putExtra("index", PAGE);
        ShopWebviewActivity a = Robolectric.buildActivity(ShopWebviewActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.progress_webview);
        // The page may be loaded after setup() returns, so callers get the activity only once the
        // WebView has recorded a URL.
        StandIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return a;
    }

    /** The page's script object, called as the page calls it. */
    static Object bridge(android.app.Activity a) {
        // Robolectric's WebView shadow keeps the objects added with addJavascriptInterface, looked
        // up here by the name the page uses.
        return shadowOf((WebView) a.findViewById(R.id.progress_webview)).getJavascriptInterface("Contents");
    }

    static void call(Object bridge, String method, String... args) {
        try {
            // Each bridge method is looked up with one String parameter per argument, so
            // "backtrack" with no arguments matches a no-arg method, and a wrong count fails with
            // NoSuchMethodException.
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            bridge.getClass().getMethod(method, types).invoke(bridge, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            // Reflection failures, including an exception thrown inside the bridge method, surface
            // as an unchecked error, so the test fails with the cause.
            throw new IllegalStateException(e);
        }
    }

    /** A link to another site is handed to the system, not loaded beside the bridge. */
    static WebView otherSiteLeaves(android.app.Activity a, String page) {
        WebView web = a.findViewById(R.id.progress_webview);
        // True means the client took over the link, so the WebView must still show the given page
        // and the link must leave as an ACTION_VIEW intent.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/x"));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://other.example/x", out.getDataString());
        return web;
    }

    @Test
    public void d2_20_onlyLinksOfThePagesSiteLoadInIt() {
        WebView web = otherSiteLeaves(open(), PAGE);
        // A link on the page's own host with one more query parameter must end up loaded in the
        // same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PAGE + "&p=2");
        assertEquals(PAGE + "&p=2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void d2_20_withoutATokenOneIsFetchedAndSentWithThePage() {
        ShopWebviewActivity a = open();
        WebView web = a.findViewById(R.id.progress_webview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        String token = user.get("token").getAsString();
        // The login's token must be sent as the SDB-Authorization header of the page request and
        // also saved back under "Tokens".
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("SDB-Authorization"));
        assertEquals(token, SharedPreferencesHelper.getInstance().getData("Tokens", ""));
    }

    @Test
    public void d2_21_buyingByAlipayStoresAnUnpaidStoreOrder() {
        user.addProperty("money", "100.00");
        int before = MoneyState.table("storeOrders").size();
        ShopWebviewActivity a = open();
        // The whole comma list goes to the bridge as one string; its province, city and district
        // fields end up before the street in the stored address, joined by spaces.
        call(bridge(a), "toastMessage", "1,1011,张三,文三路1号,13800000000,59.00,浙江省,杭州市,西湖区");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_zfb_pay).performClick();
        // The order is written asynchronously, so the row count taken before opening is what shows
        // that the new order exists.
        StandIn.waitFor(() -> MoneyState.table("storeOrders").size() == before + 1);
        JsonObject order = MoneyState.last("storeOrders");
        assertEquals(false, order.get("paid").getAsBoolean());
        assertEquals("浙江省 杭州市 西湖区 文三路1号", order.get("address").getAsString());
    }

    @Test
    public void d2_22_exchangeIsPaidWithGiftCouponsAndRefusedWhenShort() {
        user.addProperty("money", "100.00");
        ShopWebviewActivity a = open();
        call(bridge(a), "exchangepay", "1,1011");
        MoneyState.waitToast("兑换成功");
        // Exchanging goods 1011 takes 59.00 from the 100.00 balance, leaving 41.00. The second
        // exchange needs another 59.00, more than 41.00, so it is refused and the balance stays at
        // 41.00.
        assertEquals(new BigDecimal("41.00"), new BigDecimal(user.get("money").getAsString()));
        call(bridge(a), "exchangepay", "1,1011");
        MoneyState.waitToast("礼券不足，兑换失败");
        assertEquals(new BigDecimal("41.00"), new BigDecimal(user.get("money").getAsString()));
    }

    @Test
    public void d2_23_bridgeCallsBrowsesDialsAndGoesBackOnTheUiThread() {
        ShopWebviewActivity a = open();
        Object bridge = bridge(a);
        call(bridge, "timeshop", "https://m.example/sale.html");
        Intent view = MoneyState.waitNext(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://m.example/sale.html", view.getDataString());

        call(bridge, "telapp", "13900000000");
        // telapp raises a choice dialog; its first item starts DialBackActivity with the number as
        // "phone_number".
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(0);
        Intent dial = MoneyState.waitNext(a);
        assertEquals(DialBackActivity.class.getName(), dial.getComponent().getClassName());
        assertEquals("13900000000", dial.getStringExtra("phone_number"));

        // backtrack is called off the main thread, as a page would call it, and the activity must
        // still finish, so the test waits for isFinishing rather than checking at once.
        Thread t = new Thread(() -> call(bridge, "backtrack"));
        t.start();
        StandIn.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
    }
}
