/*
 * Tests the goods detail page opened with a goodsid extra: the name, price and stock text, and the
 * sold-out state. It covers the buy flow, which sends a guest to login and takes a signed-in user
 * through a confirm dialog to checkout. It also covers add-to-cart and the detail, chat and store
 * links. open() is static so the checkout tests can reuse a loaded page's goods data.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.MyshopXiangqingBean;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyShopSearchdpActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        // Each test starts signed in as user 1 with a mobile number, and a guest is made by
        // clearing Mobile.
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
    }

    /** The goods page as MYGoodsAdapter opens it. */
    static MyShopSearchdpActivity open(String goodsId) {
        // open() waits until newsBean is set, which is the field the checkout tests read the goods
        // from.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopSearchdpActivity.class).putExtra("goodsid", goodsId);
        MyShopSearchdpActivity a = Robolectric.buildActivity(MyShopSearchdpActivity.class, intent).setup().get();
        StandIn.waitFor(() -> a.newsBean != null);
        return a;
    }

    @Test
    public void d1_57_detailShowsPricesSalesAndTheStockOfAllSpecs() {
        MyShopSearchdpActivity a = open("101");
        assertEquals("蓝牙耳机", a.tv_gd_name.getText().toString());
        // The price joins the coupon part and the cash part of goods 101.
        assertEquals("20.00礼券 + 59.00元", a.tv_gd_price.getText().toString());
        // 8 is the stock of all specs together, not the stock of the first spec.
        assertEquals("库存:8", a.tv_kucun.getText().toString());
        assertEquals("立即兑换", a.lbl_duihuan.getText().toString());
    }

    @Test
    public void d1_57_aGoodsWithNoStockLeftCannotBeExchanged() {
        JsonObject sku = StoreState.sku(1101);
        // Spec 1101 belongs to goods 110, so setting its stock to 0 leaves the goods with none.
        // The finally block puts back 7 so that later tests see the stock unchanged.
        sku.addProperty("stock", 0);
        try {
            MyShopSearchdpActivity a = open("110");
            assertEquals("已兑完", a.lbl_duihuan.getText().toString());
            assertFalse(a.tv_duihuan.isEnabled());
        } finally {
            sku.addProperty("stock", 7);
        }
    }

    @Test
    public void d1_58_buyAsksAGuestToLogInElseConfirmsAndOpensTheCheckout() {
        // An empty Mobile counts as not signed in. The same page is reused after the number is
        // saved again.
        SharedPreferencesHelper.getInstance().saveData("Mobile", "");
        MyShopSearchdpActivity a = open("102");
        a.tv_duihuan.performClick();
        assertEquals(LoginActivty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        a.tv_duihuan.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation repeats goods 102's price: 10.00 in coupons plus 39.00 in cash.
        assertEquals("确认使用10.00礼券 + 39.00元兑换一份？", ((TextView) dialog.findViewById(R.id.lbl_price)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopZFSrarchdpActivity.class.getName(), next.getComponent().getClassName());
        // The checkout receives the loaded goods as a Serializable under remen, with spec 1021
        // first.
        assertEquals(1021, ((MyshopXiangqingBean.JsonBean) next.getSerializableExtra("remen")).skus.get(0).id);
    }

    @Test
    public void d1_59_addToCartStoresItAndOpensTheCartPage() {
        MyShopSearchdpActivity a = open("109");
        a.ll_gouwuche.performClick();
        // Adding to the cart goes through the server first, so the test waits until a next
        // activity is queued before taking it.
        StandIn.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopWebviewersActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("index").endsWith("mallDetail/shopcar.html?userid=1"));
        // The cart page's data holds the item name and price.
        assertTrue(StoreState.post("mallDetail/shopcar.html?userid=1").contains("挂耳咖啡 ¥35.00"));
    }

    @Test
    public void d1_60_storeDetailAndServiceLinks() {
        MyShopSearchdpActivity a = open("104");
        a.rl_gd_detail.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra(WebViewActivity.URL).endsWith("goodsDetail.html?id=104"));
        a.ll_qq.performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat"));
        a.ll_dainpu.performClick();
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("index"));
        // Opening the store passes its id 1 as index and finishes the goods page.
        assertTrue(a.isFinishing());
    }
}
