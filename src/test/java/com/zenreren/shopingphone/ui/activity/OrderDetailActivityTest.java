/*
 * Checks the order detail screen against orders seeded through StoreState. open() hands the screen
 * its data the way the order list does: it pages through selfShop/getOrder for user 2 until a
 * row's id matches, then passes that bean as the "order" extra. setUp saves UserId "2" so the
 * screen acts as the owner of the seeded orders.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.StoreOrderBean;
import com.zenreren.shopingphone.server.StoreState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
    }

    /** As the order list opens it: the row of selfShop/getOrder as "order". */
    private static OrderDetailActivity open(String orderId) {
        StoreOrderBean.OrderBean row = null;
        // Pages are read from 1 upward, and the loop stops after the first page that holds a
        // match.
        for (int page = 1; row == null; page++) {
            for (StoreOrderBean.OrderBean b : new Gson().fromJson(StoreState.post("selfShop/getOrder", "userId", "2",
                    "curPage", "" + page), StoreOrderBean.class).json) {
                // When a row does not match, row keeps its old value, so a match earlier on the
                // page is not overwritten by later rows.
                row = b.id.equals(orderId) ? b : row;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("order", row);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    @Test
    public void d2_03_showsSpecPricesFreightAndStatus() {
        // Two of them: the order's coupons are twice the unit's.
        JsonObject o = StoreState.addOrder("4101", "2", 1051, true, "408.00", "100.00");
        // The quantity is set on the stored object before open(), so the row that gets fetched
        // carries number 2.
        o.addProperty("number", 2);
        o.addProperty("deliverystatus", 1);
        OrderDetailActivity a = open("4101");
        // The expected time is built from createtime in milliseconds, with the same pattern and
        // CHINA locale the screen uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(o.get("createtime").getAsLong())),
                a.tv_order_time.getText().toString());
        assertEquals("四件套床品", a.tv_goods_title.getText().toString());
        assertEquals("1.5米床", a.tv_specs.getText().toString());
        // Worked totals: 199.00 × 2 = 398.00 goods, plus 10.00 freight = 408.00 paid; 50.00 × 2 =
        // 100.00 in coupons.
        assertEquals("199.00元 + 50.00礼券", a.tv_goods_price.getText().toString());
        assertEquals("¥398.00 ¥100.00", a.tv_total_price.getText() + " " + a.tv_total_gift.getText());
        assertEquals("¥10.00", a.tv_kuaidi_fee.getText().toString());
        assertEquals("¥408.00", a.tv_zhifu.getText().toString());
        assertEquals("已发货", a.tv_order_status.getText().toString());
        // The order was added with true, so the label reads as already paid and the pay button is
        // hidden.
        assertEquals("已支付：", a.lbl_yingfu.getText().toString());
        assertEquals(View.GONE, a.tv_duihuan.getVisibility());
    }

    @Test
    public void d2_04_payingAnUnpaidOrderByWeChatLeavesItUnpaid() {
        StoreState.addOrder("4102", "2", 1071, false, "19.90", "5.00");
        OrderDetailActivity a = open("4102");
        assertEquals("未支付", a.tv_order_status.getText().toString());
        // On an unpaid order, tv_duihuan is the pay action.
        a.tv_duihuan.performClick();
        StandIn.waitFor(a::isFinishing);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(StoreState.order("4102").get("paid").getAsBoolean());
        // No WeChat client is present, so the order stays unpaid but still records paymethod 2.
        assertEquals(2, StoreState.order("4102").get("paymethod").getAsInt());
    }
}
