/*
 * Exercises checkout opened with the goods data taken from a loaded detail page. It covers the
 * default address and its replacement by a picked or deleted one, and quantity and spec choices in
 * a popup that set the totals. It also covers a refused out-of-stock spec and order placement.
 * Orders with a cash part are stored unpaid and set Public.shouldExit, orders with none are paid
 * from the user's money and lower the spec's stock, and a missing address blocks the order. setUp
 * signs in as user 1, and one test switches to user 2.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.server.StoreState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyShopZFSrarchdpActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        login("1", "13800000000");
    }

    private static void login(String id, String mobile) {
        SharedPreferencesHelper.getInstance().saveData("Mobile", mobile);
        SharedPreferencesHelper.getInstance().saveData("UserId", id);
    }

    /** The checkout as the goods page's "立即兑换" opens it: the loaded goods as remen. */
    private static MyShopZFSrarchdpActivity checkout(String goodsId, boolean withAddress) {
        // The detail page is opened first, so the checkout gets exactly the goods object that page
        // loaded, as its buy button would pass it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopZFSrarchdpActivity.class)
                .putExtra("remen", MyShopSearchdpActivityTest.open(goodsId).newsBean.json);
        MyShopZFSrarchdpActivity a = Robolectric.buildActivity(MyShopZFSrarchdpActivity.class, intent).setup().get();
        // With withAddress false nothing is awaited, because a user without addresses never fills
        // the name line.
        StandIn.waitFor(() -> !withAddress || a.lbl_name_mobile.length() > 0);
        return a;
    }

    /**
     * Looks up a view in the latest popup shown by the application, so each call sees the popup
     * that is open right now.
     */
    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static BaseQuickAdapter specs() {
        return (BaseQuickAdapter) ((RecyclerView) popup(R.id.rv_items)).getAdapter();
    }

    @Test
    public void d1_61_theFirstAddressIsTheDefaultAndAChosenOneReplacesIt() {
        MyShopZFSrarchdpActivity a = checkout("102", true);
        JsonObject first = StoreState.rows("storeAddresses").get(0).getAsJsonObject();
        // The name line joins consignee and mobile with two spaces.
        assertEquals(first.get("consignee").getAsString() + "  " + first.get("mobile").getAsString(), a.lbl_name_mobile.getText().toString());
        a.layout_address.performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddressXZDetailActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is told which address is current by its id.
        assertEquals(first.get("id").getAsString(), pick.getStringExtra("address_id"));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", "202").putExtra("name", "李四")
                .putExtra("number", "13900000000").putExtra("province", "上海市").putExtra("city", "上海市")
                .putExtra("district", "浦东新区").putExtra("address", "世纪大道2号"));
        assertEquals("李四  13900000000", a.lbl_name_mobile.getText().toString());
        assertEquals("上海市 上海市 浦东新区世纪大道2号", a.lbl_address.getText().toString());
        // A result flagged as deleted clears the chosen address back to the prompt.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("deleted", true));
        assertEquals("请选择收货地址", a.lbl_address.getText().toString());
    }

    @Test
    public void d1_62_quantityAndSpecSetTheTotals() {
        MyShopZFSrarchdpActivity a = checkout("102", true);
        a.ll_guige.performClick();
        // Two increments from the starting quantity of 1 give 3.
        popup(R.id.tv_add).performClick();
        popup(R.id.tv_add).performClick();
        popup(R.id.tv_queding).performClick();
        assertEquals("3", a.tv_infos.getText().toString());
        // Totals for goods 102 at 3 pieces: cash 3 × 39.00 = 117.00 and coupons 3 × 10.00 = 30.00.
        // The payable 123.00 adds 6.00 freight on top of the cash.
        assertEquals("¥117.00", a.tv_yuanjia.getText().toString());
        assertEquals("¥30.00", a.tv_gift.getText().toString());
        assertEquals("¥123.00", a.tv_zhifu.getText().toString()); // freight once

        MyShopZFSrarchdpActivity b = checkout("104", true);
        b.ll_guige.performClick();
        for (int i = 0; i < 4; i++) {
            popup(R.id.tv_add).performClick();
        }
        popup(R.id.tv_queding).performClick();
        b.ll_specs.performClick();
        // Index 1 is the second spec, picked by calling the list's click listener directly with no
        // view.
        specs().getOnItemClickListener().onItemClick(specs(), null, 1);
        popup(R.id.tv_queding).performClick();
        assertEquals("蓝色", b.tv_specs.getText().toString());
        assertEquals("库存:3", b.tv_kucun.getText().toString());
        assertEquals("3", b.tv_infos.getText().toString()); // five red ones become the three blue ones there are
    }

    @Test
    public void d1_62_aSpecWithoutStockIsRefused() {
        MyShopZFSrarchdpActivity a = checkout("101", true);
        a.ll_specs.performClick();
        specs().getOnItemClickListener().onItemClick(specs(), null, 1);
        popup(R.id.tv_queding).performClick();
        // The refused choice leaves the first spec, 白色, in place.
        assertEquals("当前规格库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals("白色", a.tv_specs.getText().toString());
    }

    @Test
    public void d1_63_anOrderPaidByWeChatIsStoredAndStaysUnpaid() {
        MyShopZFSrarchdpActivity a = checkout("102", true);
        a.edit_beizhu.setText("请尽快发货");
        a.tv_duihuan.performClick();
        StandIn.waitFor(a::isFinishing);
        JsonObject o = StoreState.lastOrder("1");
        assertEquals(1021, o.get("skuid").getAsInt());
        // One piece of goods 102: 39.00 cash plus 6.00 freight gives 45.00, and the 10.00 coupon
        // part is recorded as derate.
        assertEquals("45.00", o.get("cash").getAsString());
        assertEquals("10.00", o.get("derate").getAsString());
        assertEquals("请尽快发货", o.get("remarks").getAsString());
        assertFalse(o.get("paid").getAsBoolean());
        // Placing the order also sets the global Public.shouldExit flag.
        assertTrue(Public.shouldExit);
    }

    @Test
    public void d1_63_goodsWithNoCashPartArePaidFromThePoints() {
        JsonObject user = StoreState.user("1");
        double points = user.get("money").getAsDouble();
        // The money balance and spec 1061's stock are read before ordering, so they can be
        // compared afterwards.
        int stock = StoreState.sku(1061).get("stock").getAsInt();
        MyShopZFSrarchdpActivity a = checkout("106", true);
        a.tv_duihuan.performClick();
        StandIn.waitFor(a::isFinishing);
        assertEquals(OrderSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(StoreState.lastOrder("1").get("paid").getAsBoolean());
        // Goods 106 has no cash part, so 8 comes off the user's money, the order is marked paid
        // and the spec loses one unit of stock.
        assertEquals(points - 8, user.get("money").getAsDouble(), 0.001);
        assertEquals(stock - 1, StoreState.sku(1061).get("stock").getAsInt());
    }

    @Test
    public void d1_63_noOrderWithoutADeliveryAddress() {
        login("2", "13900000000");
        // User 2 is left with no addresses, so the checkout never shows one and is built without
        // waiting.
        StoreState.clearAddresses("2");
        int orders = StoreState.rows("storeOrders").size();
        MyShopZFSrarchdpActivity a = checkout("102", false);
        a.tv_duihuan.performClick();
        assertEquals("请选择收货地址！", ShadowToast.getTextOfLatestToast());
        // After the toast, the order count is unchanged and the screen stays open.
        assertEquals(orders, StoreState.rows("storeOrders").size());
        assertFalse(a.isFinishing());
    }
}
