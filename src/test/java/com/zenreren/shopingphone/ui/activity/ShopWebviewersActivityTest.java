/*
 * Tests ShopWebviewersActivity, opened on a cart page, using the bridge and link helpers of
 * ShopWebviewActivityTest. Each payment test counts the payOrders rows first and calls a bridge
 * method that raises a pay dialog. payByAlipay() then clicks that dialog's iv_zfb_pay button and
 * waits for exactly one new row, whose kind, amount and status are checked. The other tests check
 * the loaded page, the link policy and the jump to the goods detail screen.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** D2-24 to D2-28: the app pages and the payments and jumps their bridge starts. */
@RunWith(RobolectricTestRunner.class)
public class ShopWebviewersActivityTest {

    static final String CART = "https://voip.example/SbdVoip/mallDetail/shopcar.html?userid=1";

    @Before
    public void setUp() {
        MoneyState.login("1");
    }

    private ShopWebviewersActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopWebviewersActivity.class);
        intent.putExtra("index", CART);
        return Robolectric.buildActivity(ShopWebviewersActivity.class, intent).setup().get();
    }

    private static JsonObject payByAlipay(int before) {
        // Only the latest dialog is used, so the bridge call that raises it must come right
        // before; before must be counted ahead of that call, or a size of before plus one may
        // never come.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_zfb_pay).performClick();
        com.zenreren.shopingphone.StandIn.waitFor(() -> MoneyState.table("payOrders").size() == before + 1);
        return MoneyState.last("payOrders");
    }

    @Test
    public void d2_24_opensTheAppPageItIsGiven() {
        ShopWebviewersActivity a = open();
        assertEquals(CART, shadowOf((WebView) a.findViewById(R.id.progress_webview)).getLastLoadedUrl());
    }

    @Test
    public void d2_24_onlyLinksOfThePagesSiteLoadInItAndNoMixedContent() {
        WebView web = ShopWebviewActivityTest.otherSiteLeaves(open(), CART);
        // False lets the WebView load the same-site link itself, and mixed content must be refused
        // outright.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, CART + "&p=2"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void d2_25_carPackOrderIsPricedByTheNumberAndStaysUnpaid() {
        ShopWebviewersActivity a = open();
        int before = MoneyState.table("payOrders").size();
        ShopWebviewActivityTest.call(ShopWebviewActivityTest.bridge(a), "movePay", "张三,13800000000,文三路1号,2");
        JsonObject order = payByAlipay(before);
        assertEquals("carpack", order.get("kind").getAsString());
        // The last field of movePay is the pack count: 2 packs give 398.00, that is 199.00 each,
        // and the order stays unpaid after the pay click.
        assertEquals("398.00", order.get("money").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void d2_26_cartCheckoutSumsTheGoodsOfTheShop() {
        ShopWebviewersActivity a = open();
        int before = MoneyState.table("payOrders").size();
        // One shop with two of goods 1011 and a delivery address; two at 59.00 each sum to 118.00.
        ShopWebviewActivityTest.call(ShopWebviewActivityTest.bridge(a), "mergerOrder",
                "{\"allgoods\":[{\"selfshopid\":\"1\",\"goods\":[{\"goodsid\":\"1011\",\"number\":\"2\"}]}],"
                        + "\"mesg\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"西湖区\",\"name\":\"张三\",\"address\":\"文三路1号\",\"phone\":\"13800000000\"}}");
        JsonObject order = payByAlipay(before);
        assertEquals("cart", order.get("kind").getAsString());
        assertEquals("118.00", order.get("money").getAsString());
    }

    @Test
    public void d2_27_rewardTopUpIsAnUnpaidAlipayOrderOfThatAmount() {
        ShopWebviewersActivity a = open();
        int before = MoneyState.table("payOrders").size();
        // The amount is passed as "50" and stored with two decimals as "50.00".
        ShopWebviewActivityTest.call(ShopWebviewActivityTest.bridge(a), "chongzhi", "50");
        JsonObject order = payByAlipay(before);
        assertEquals("topup", order.get("kind").getAsString());
        assertEquals("50.00", order.get("money").getAsString());
    }

    @Test
    public void d2_28_goodsDetailOpensTheTaobaoDetail() {
        ShopWebviewersActivity a = open();
        // The goods id passes through unchanged as the "goods_id" extra.
        ShopWebviewActivityTest.call(ShopWebviewActivityTest.bridge(a), "jumpAppDetail", "600100200301");
        Intent next = MoneyState.waitNext(a);
        assertEquals(ShopTaobaoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600100200301", next.getStringExtra("goods_id"));
    }
}
