/*
 * Covers the store order page, opened with one row of the selfShop/selfOrder3 list as the remen
 * extra. It checks the address, spec and shipment, and paying a pending order: the payment choice
 * fails and leaves it unpaid, while an order with no cash part is paid from the user's money. It
 * also covers confirming receipt, requesting a refund with a reason and remark, and opening
 * tracking. Orders are added with StoreState.addOrder and read back with StoreState.order to check
 * paid, istakeover and refundremarks.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.shop.MyOrderZfBean;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyShopddZFActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
    }

    /** As the store order list opens it: the selfShop/selfOrder3 row as remen. */
    static MyShopddZFActivity open(String orderId) {
        // Pages through user 1's list with status 1, starting at page 1, until a page holds the
        // wanted id. The activity therefore gets the row as the list hands it over, and the order
        // must appear somewhere in that list.
        MyOrderZfBean.JsonBean row = null;
        for (int page = 1; row == null; page++) {
            for (MyOrderZfBean.JsonBean b : new Gson().fromJson(StoreState.post("selfShop/selfOrder3", "userid", "1",
                    "status", "1", "currentPage", "" + page), MyOrderZfBean.class).getJson()) {
                // Within one page the last matching row wins. The outer loop stops at the first
                // page that sets row.
                row = b.getId().equals(orderId) ? b : row;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopddZFActivity.class).putExtra("remen", row);
        return Robolectric.buildActivity(MyShopddZFActivity.class, intent).setup().get();
    }

    @Test
    public void d1_64_showsTheOrderWithItsSpecAndShipment() {
        MyShopddZFActivity a = open("301");
        assertEquals("张三", a.edit_my_birth.getText().toString());
        assertEquals("浙江省 杭州市 西湖区 文三路1号", a.edit_site.getText().toString());
        // The info line joins the spec name and the quantity.
        assertEquals("颜色： 标准版 数量： 1", a.tv_infos.getText().toString());
        assertEquals("45.00", a.tv_zhifu.getText().toString());
        assertEquals("SF1234567890", a.tv_infoses.getText().toString());
        assertEquals(View.VISIBLE, a.ll_wuliuinfo.getVisibility());
    }

    @Test
    public void d1_65_payingByAlipayLeavesTheOrderUnpaid() {
        // An unpaid order with a cash amount, so the button reads 去支付.
        StoreState.addOrder("3651", "1", 1081, false, "69.00", "20.00");
        MyShopddZFActivity a = open("3651");
        assertEquals("去支付", a.tv_duihuan.getText().toString());
        a.tv_duihuan.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_zfb_pay).performClick();
        // The latest toast text can be null before any toast appears, which String.valueOf turns
        // into a string for the comparison.
        StandIn.waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(StoreState.order("3651").get("paid").getAsBoolean());
    }

    @Test
    public void d1_65_anOrderWithNothingToPayInCashIsPaidFromTheBalances() {
        // The cash part is 0.00 and the other part is 15.00, so the test expects 15 to come off
        // money and the order to be marked paid.
        StoreState.addOrder("3652", "1", 1031, false, "0.00", "15.00");
        JsonObject user = StoreState.user("1");
        double points = user.get("money").getAsDouble();
        MyShopddZFActivity a = open("3652");
        a.tv_duihuan.performClick();
        StandIn.waitFor(a::isFinishing);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), next.getComponent().getClassName());
        // After paying, the order list opens with type 2.
        assertEquals("2", next.getStringExtra("type"));
        assertTrue(StoreState.order("3652").get("paid").getAsBoolean());
        assertEquals(points - 15, user.get("money").getAsDouble(), 0.001);
    }

    @Test
    public void d1_66_confirmReceipt() {
        // A paid order, whose button confirms receipt after a dialog.
        StoreState.addOrder("3661", "1", 1121, true, "15.00", "5.00");
        MyShopddZFActivity a = open("3661");
        a.tv_duihuan.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(a::isFinishing);
        // istakeover 1 marks the order received, and the refund test expects 2 for refunding.
        assertEquals("1", StoreState.order("3661").get("istakeover").getAsString());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void d1_67_refundWithTheChosenReasonAndARemark() {
        StoreState.addOrder("3671", "1", 1121, true, "15.00", "5.00");
        MyShopddZFActivity a = open("3671");
        a.tv_tuikuan.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The third reason's label is put in front of the remark, which gives 质量问题：屏幕有划痕.
        popup.findViewById(R.id.tv_tuikuan3).performClick();
        ((EditText) popup.findViewById(R.id.edit_beizhu)).setText("屏幕有划痕");
        popup.findViewById(R.id.tv_queding).performClick();
        StandIn.waitFor(() -> "退款中".equals(a.tv_tuikuan.getText().toString()));
        assertEquals("2", StoreState.order("3671").get("istakeover").getAsString());
        assertEquals("质量问题：屏幕有划痕", StoreState.order("3671").get("refundremarks").getAsString());
        // A refunding order offers no second refund.
        MyShopddZFActivity again = open("3671");
        assertEquals("退款中", again.tv_tuikuan.getText().toString());
        // Order 304 hides the refund button entirely.
        assertEquals(View.GONE, open("304").tv_tuikuan.getVisibility()); // received
    }

    @Test
    public void d1_68_logisticsOpensTheTrackingPage() {
        MyShopddZFActivity a = open("301");
        a.ll_wuliuinfo.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The tracking URL carries the shipment number and the carrier code.
        assertTrue(next.getStringExtra(WebViewActivity.URL).endsWith("nu=SF1234567890&com=shunfeng"));
    }
}
