/*
 * Tests the online recharge screen for the user MoneyState.login("1") signs in. open() waits for
 * the three package rows and lays out the RecyclerView at a fixed size so its child views exist.
 * The tests then pick a row, press btn_pay, tap a channel in the latest dialog, wait for the
 * result toast, and read the newest "payOrders" record from MoneyState.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** D2-14 the online recharge packages, D2-15 paying one (the pay stand-ins answer unpaid). */
@RunWith(RobolectricTestRunner.class)
public class RechargeszfActivityTest {

    @Before
    public void setUp() {
        MoneyState.login("1");
    }

    private RechargeszfActivity open() {
        RechargeszfActivity a = Robolectric.buildActivity(RechargeszfActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_pay_);
        // The packages load asynchronously, so the test waits for the adapter and its three items.
        StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // Exact sizes give a real layout, so getChildAt returns row views instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        return a;
    }

    @Test
    public void d2_14_listsTheAgentsPackagesWithTheFirstChosen() {
        RechargeszfActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_pay_);
        assertEquals("30.00 元", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_real_money)).getText().toString());
        assertEquals("充100元送20元", ((TextView) rv.getChildAt(2).findViewById(R.id.tv_give_money)).getText().toString());
        // The first package starts out selected.
        assertTrue(rv.getChildAt(0).isSelected());
    }

    @Test
    public void d2_15_alipayOrderOfTheChosenPackageStaysUnpaid() {
        RechargeszfActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_pay_);
        rv.getChildAt(2).performClick();
        // The list is laid out again so the new selection is bound to the row views before
        // isSelected is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1600);
        assertTrue(rv.getChildAt(2).isSelected());
        a.findViewById(R.id.btn_pay).performClick();
        // Pressing pay shows the channel sheet as the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.iv_zfb_pay).performClick();
        MoneyState.waitToast("支付失败");
        JsonObject order = MoneyState.last("payOrders");
        // The third package is the one whose order amount is 100.00.
        assertEquals("100.00", order.get("money").getAsString());
        assertEquals("alipay", order.get("channel").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void d2_15_wechatOrderIsStoredUnpaidAndWechatIsMissing() {
        RechargeszfActivity a = open();
        a.findViewById(R.id.btn_pay).performClick();
        // No row was tapped, so the order is for the first package, 30.00.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_wex_pay).performClick();
        MoneyState.waitToast("未安装微信客户端");
        JsonObject order = MoneyState.last("payOrders");
        assertEquals("30.00", order.get("money").getAsString());
        assertEquals("wechat", order.get("channel").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }
}
