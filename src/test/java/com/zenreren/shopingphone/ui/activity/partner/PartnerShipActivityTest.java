/*
 * Drives the partner screens through Robolectric against the shared MineState data: the login
 * screen, the dashboard figures with their links, and the team list. Each test seeds rows with
 * table(...) or a saved partnerId, builds an activity into the field a, acts through the click and
 * login helpers, then reads views with text or checks what opened(a) reports. Every helper reads
 * from a, so a test must assign it before using them, and reassigning it, as the first test does,
 * points them at the new screen.
 */
package com.zenreren.shopingphone.ui.activity.partner;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.MyTeamAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.MyTeamActivity;
import com.zenreren.shopingphone.ui.activity.order.TeamMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.tixian.MoneyRecordActivity;
import com.zenreren.shopingphone.ui.activity.tixian.TiXianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The partner centre: its login (the mine page's partner row), the dashboard and the team. */
public class PartnerShipActivityTest extends MineState {

    /**
     * Activity the helpers act on; each test builds it and may replace it mid-test.
     */
    private Activity a;

    /**
     * Reads the shown text of a view in a; the cast fails if the id is not a TextView.
     */
    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view in a, then calls StandIn.waitFor with a condition that is already true before
     * the caller's next step.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
        StandIn.waitFor(() -> true);
    }

    /**
     * Both fields are set before the single click, so one call submits one phone and password
     * pair; the refusal test calls it twice on the same screen.
     */
    private void login(String phone, String pwd) {
        ((EditText) a.findViewById(R.id.edit_partner_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.edit_partner_pwd)).setText(pwd);
        click(R.id.btn_partner_login);
    }

    @Test
    public void c49_aPartnerLogsInRememberedAndReachesTheCentre() {
        a = Robolectric.buildActivity(PartnerLoginActivity.class).setup().get();
        // Ticks the remember row before logging in; the last assertion relies on it, since a fresh
        // login screen then shows the phone again.
        click(R.id.al_partner_remember);
        login("13800000000", "123456");
        // A successful login finishes the screen, so waiting for isFinishing marks the point where
        // the opened screen and the saved id can be checked.
        StandIn.waitFor(a::isFinishing);
        assertEquals(PartnerShipActivity.class.getName(), opened(a));
        assertEquals("1", SharedPreferencesHelper.getInstance().getData("partnerId", ""));
        // A second, freshly built login screen proves the phone was stored, not just left in the
        // old screen's field.
        a = Robolectric.buildActivity(PartnerLoginActivity.class).setup().get();
        assertEquals("13800000000", text(R.id.edit_partner_phone));
    }

    @Test
    public void c49_aWrongPasswordOrAPlainUserIsRefused() {
        a = Robolectric.buildActivity(PartnerLoginActivity.class).setup().get();
        // Same phone with another password; the refusal arrives as a toast.
        login("13800000000", "000000");
        StandIn.waitFor(() -> "手机号或密码错误".equals(toast()));
        // A second number gets its own refusal toast on the same screen, so the two cases stay
        // apart.
        login("13900000000", "654321");
        StandIn.waitFor(() -> "您还不是合伙人".equals(toast()));
        // Neither refusal closes the screen or stores a partnerId.
        assertFalse(a.isFinishing());
        assertTrue(SharedPreferencesHelper.getInstance().getData("partnerId", "").isEmpty());
    }

    @Test
    public void c50_incomeAndTodaysNewMembersAndClicks() {
        // Stamping the new member, order and click with the current time puts them into today,
        // which is why today's counts are 1 and yesterday's 0.
        String now = String.valueOf(System.currentTimeMillis());
        table("users").add(row("id", "3", "mobile", "13700000003", "username", "王五", "referrer", "1", "regtime", now));
        table("rebateOrders").add(row("orderId", "X1", "userId", "3", "type", "1", "orderStatus", "3", "createTime", now, "userCommission", "50.00"));
        JsonObject click = new JsonObject();
        click.addProperty("userid", "1");
        click.addProperty("time", System.currentTimeMillis());
        // One share click by userid 1 today, read back as tv_user_click_sum_t.
        table("shareClicks").add(click);
        // The dashboard reads the partner from this saved id, so it must be set before the
        // activity is built.
        SharedPreferencesHelper.getInstance().saveData("partnerId", "1");
        a = Robolectric.buildActivity(PartnerShipActivity.class).setup().get();
        // Waiting on the income field lets the loaded figures arrive before the other fields are
        // read.
        StandIn.waitFor(() -> text(R.id.tv_partner_income).equals("10.00"));
        // This month: 20% of 王五's 50.00; in all also 20% of 李四's settled 12.90.
        assertEquals("12.58", text(R.id.tv_money_sum));
        assertEquals("高级合伙人", text(R.id.tv_partner_ln));
        assertEquals("1", text(R.id.tv_user_sum_t));
        assertEquals("0", text(R.id.tv_user_sum_y));
        assertEquals("1", text(R.id.tv_user_click_sum_t));
        // Each link is clicked on the same dashboard and checked through opened(a) in turn.
        click(R.id.btn_go_tixian);
        assertEquals(TiXianActivity.class.getName(), opened(a));
        click(R.id.al_partner_record);
        assertEquals(MoneyRecordActivity.class.getName(), opened(a));
        click(R.id.al_partner_detail);
        assertEquals(TeamMyOrderActivity.class.getName(), opened(a));
        click(R.id.tv_right);
        assertEquals(MyTeamActivity.class.getName(), opened(a));
    }

    @Test
    public void d1_69_theTeamWithWhatTheirSettledOrdersBrought() {
        table("users").add(row("id", "3", "mobile", "13700000003", "username", "王五", "referrer", "1", "regtime", "1"));
        // X1 is settled (orderStatus 3) and X2 is not (orderStatus 1): 20% of X1's 100.00 gives
        // the 20.00 below, so X2's 50.00 is left out; counting it would give 30.00.
        table("rebateOrders").add(row("orderId", "X1", "userId", "3", "type", "1", "orderStatus", "3", "createTime", "1", "userCommission", "100.00"));
        table("rebateOrders").add(row("orderId", "X2", "userId", "3", "type", "1", "orderStatus", "1", "createTime", "2", "userCommission", "50.00"));
        SharedPreferencesHelper.getInstance().saveData("partnerId", "1");
        a = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        MyTeamAdapter list = (MyTeamAdapter) ((RecyclerView) a.findViewById(R.id.rc_team)).getAdapter();
        // Two entries: 王五 added here and one member from the shared data, whose 2.58 is 20% of
        // 12.90.
        StandIn.waitFor(() -> list.getData().size() == 2);
        assertEquals("王五", list.getData().get(0).getUsername());
        assertEquals("20.00", list.getData().get(0).getCommission());
        assertEquals("2.58", list.getData().get(1).getCommission());
        // The header shows the partner's account and the member count.
        assertEquals("13800000000", text(R.id.tv_tx_account));
        assertEquals("共2人", text(R.id.tv_right));
    }
}
