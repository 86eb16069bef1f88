/*
 * Tests the station detail screen for channel-1 stations. open() rebuilds the intent the station
 * list would send, starting from an AreaData gasStations row. The tests read the prices and guns
 * shown, tap purchase, and check gasOrders, the started activities, the dialogs and the toasts.
 * Orders and answer dialogs arrive asynchronously, so each check that follows a tap waits through
 * StandIn.waitFor on something visible. The repeated-tap test moves the private last_clicked
 * timestamp back by reflection instead of sleeping.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.YouzhanBean;
import com.zenreren.shopingphone.server.AreaData;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** D1-34 to D1-36: a channel-1 station opened from tab 1's list, its grade and gun, the purchase, navigation. */
@RunWith(RobolectricTestRunner.class)
public class JiaYouYXActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The intent YouzhanFragment builds for a row of the list (JiaYoAdapter fills the row's choice). */
    /** The server's answer dialog, not the loading one that the tap shows first. */
    private static boolean answerShown() {
        // A tap first shows a loading dialog, so a dialog counts only when it is showing and its
        // message is not "加载中...". String.valueOf turns a null message into "null" rather than
        // throwing.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && !"加载中...".equals(String.valueOf(shadowOf(d).getMessage()));
    }

    private static JiaYouYXActivity open(String gasid, String filter, String mobile) {
        // With a null mobile the saved "Mobile" value is left as it was.
        if (mobile != null) {
            SharedPreferencesHelper.getInstance().saveData("Mobile", mobile);
        }
        // deepCopy keeps the added distance out of the table row that other lookups read.
        JsonObject row = AreaData.find("gasStations", "gasid", gasid).deepCopy();
        // The distance is in metres: 7430 is shown as "距您7.43km".
        row.addProperty("distance", "7430");
        // Mapping the row through Gson gives the same getters the list row uses. The preselected
        // grade then comes from youhao_filter, not from oilName, which is the first price entry's
        // grade.
        YouzhanBean.JsonBean item = new Gson().fromJson(row, YouzhanBean.JsonBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiaYouYXActivity.class);
        intent.putExtra("gasname", item.getGasName());
        intent.putExtra("gaslogosmall", item.getGaslogosmall());
        intent.putExtra("gasaddress", item.getAddress());
        intent.putExtra("oilName", item.getOilPriceList().get(0).getOilName());
        intent.putExtra("id", item.getGasId());
        intent.putExtra("channel", item.getChannel());
        intent.putExtra("youhao_filter", filter);
        intent.putExtra("youqiang", item);
        return Robolectric.buildActivity(JiaYouYXActivity.class, intent).setup().get();
    }

    private static String text(JiaYouYXActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View cell(JiaYouYXActivity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Exact specs of 1080 by 2000 give the list a fixed size, so the layout creates holders
        // for the visible rows. A position with no holder throws on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void d1_34_gradeOfTheFilterPreselectedWithPricesAndGuns() {
        JiaYouYXActivity a = open("27006", "95#", null);
        assertEquals("中石油古墩路加油站", text(a, R.id.jy_yh_name));
        assertEquals("距您7.43km", text(a, R.id.jiayou_juli));
        assertEquals("7.30", text(a, R.id.mashangjia));
        assertEquals("0.72", text(a, R.id.guobiao_price)); // official 8.02 - 7.30
        assertEquals("0.20", text(a, R.id.youzhan_price)); // official 8.02 - gun price 7.82
        // The first gun of 95# at this station shows as "3号".
        assertEquals("3号", ((TextView) cell(a, R.id.jy_yh_youqiang, 0)).getText().toString());

        cell(a, R.id.jy_yh_youhao, 0).performClick(); // 92#
        assertEquals("6.85", text(a, R.id.mashangjia));
        assertEquals("0.67", text(a, R.id.guobiao_price));
        // Picking 92# replaces the gun list with that grade's two guns.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.jy_yh_youqiang)).getAdapter().getItemCount());
    }

    private static JsonObject lastOrder() {
        JsonArray orders = AreaData.table("gasOrders");
        // Returns null on an empty table instead of throwing on index -1.
        return orders.size() == 0 ? null : orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void d1_35_purchaseOpensPayPage() {
        JiaYouYXActivity a = open("27006", "95#", "13800000000");
        cell(a, R.id.jy_yh_youqiang, 1).performClick(); // gun 4
        a.findViewById(R.id.sure).performClick();
        // The order is created on the server before the pay page starts, so the test waits for the
        // started activity.
        StandIn.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(SanfangWebviewActivity.class.getName(), pay.getComponent().getClassName());
        JsonObject order = lastOrder();
        // The index extra carries the pay page address for the newest order's orderSn.
        assertEquals("https://api.example/SbdVoip/gash5/gasPay.html?orderSn=" + order.get("orderSn").getAsString(),
                pay.getStringExtra("index"));
        assertEquals("1", order.get("userid").getAsString());
        assertEquals("95#", order.get("oilNum").getAsString());
        assertEquals("4", order.get("oilGun").getAsString());
        assertEquals("7.30", order.get("price").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
    }

    @Test
    public void d1_35_expiredOrLowGiftCouponLeadsToRecharge() {
        StandIn.start();
        // Setting this expire value on user 1's gift coupon makes the server answer with the
        // expired message asserted below.
        AreaData.find("giftCoupons", "userid", "1").addProperty("expire", "1500000000");
        JiaYouYXActivity a = open("27001", "92#", "13800000000");
        a.findViewById(R.id.sure).performClick();
        StandIn.waitFor(JiaYouYXActivityTest::answerShown);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您的礼券额度已过期！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button posted before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // An expired coupon leads to recharge without any order being written.
        assertEquals(0, AreaData.table("gasOrders").size());

        // reset clears the first half's dialogs, so the next getLatestAlertDialog cannot return
        // the old one.
        ShadowAlertDialog.reset();
        JiaYouYXActivity b = open("27001", "92#", "13900000000"); // 5.00 left
        b.findViewById(R.id.sure).performClick();
        StandIn.waitFor(JiaYouYXActivityTest::answerShown);
        assertEquals("您的礼券额度不足！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void d1_35_repeatedTapsWithinThreeSecondsOrderOnce() throws Exception {
        JiaYouYXActivity a = open("27001", "92#", "13800000000");
        a.findViewById(R.id.sure).performClick();
        // The second tap falls inside the three-second window and must not place a second order.
        a.findViewById(R.id.sure).performClick();
        StandIn.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(1, AreaData.table("gasOrders").size());
        Field last = JiaYouYXActivity.class.getDeclaredField("last_clicked");
        last.setAccessible(true);
        // Subtracting 3000 ms from last_clicked puts the next tap outside the window, so it orders
        // again.
        last.setLong(a, last.getLong(a) - 3000); // as if three seconds had passed
        a.findViewById(R.id.sure).performClick();
        StandIn.waitFor(() -> AreaData.table("gasOrders").size() == 2);
    }

    @Test
    public void d1_35_gunTheStationNoLongerHasIsRefused() {
        JiaYouYXActivity a = open("27001", "92#", "13800000000");
        // The gun list is changed after the screen loaded, so the screen still offers gun 1 while
        // the server no longer has it.
        AreaData.find("gasStations", "gasid", "27001").getAsJsonArray("gasOilpriceList").get(0)
                .getAsJsonObject().addProperty("gunNos", "2,3,4");
        a.findViewById(R.id.sure).performClick(); // gun 1, as listed before
        // The refusal comes from the server's answer as a "gun number does not exist" toast, and
        // no order is stored.
        StandIn.waitFor(() -> "该油枪号不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, AreaData.table("gasOrders").size());
    }

    @Test
    public void d1_36_navigateToTheStation() {
        JiaYouYXActivity a = open("27006", "92#", null);
        a.findViewById(R.id.jiayou_daohang).performClick();
        // tv_baidu in the navigation dialog picks the map app to hand the route to.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_baidu).performClick();
        String uri = shadowOf(a).getNextStartedActivity().getDataString();
        // The destination carries the station's latitude and longitude with six decimals; the uri
        // is passed as the failure message.
        assertTrue(uri, uri.startsWith("baidumap://map/direction?destination=latlng:30.292800,120.103300|name:"));
    }
}
