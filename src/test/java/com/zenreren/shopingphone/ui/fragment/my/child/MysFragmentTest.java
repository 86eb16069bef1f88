/*
 * Exercises the profile tab (tab 5 of MainActivity) and the recharge-record and feedback screens.
 * Data is seeded and inspected through the MineState helpers login, user, table and row. Most
 * tests log a user in, open the tab with tab5 and wait for labels that load asynchronously. They
 * then assert on view text or on the intent that the next click starts. Two tests begin with no
 * stored token and expect the screen to store user 1's token before its data arrives.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.RecordAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.TickingActivity;
import com.zenreren.shopingphone.ui.activity.agent.AgentActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeRecordActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** MysFragment, tab 5 of MainActivity, and the feedback and recharge-record screens of its menu. */
public class MysFragmentTest extends MineState {

    /**
     * Set by tab5 and read by text, so each test calls tab5 before text.
     */
    private MainActivity main;

    /**
     * Builds a new MainActivity on every call and clicks the fifth menu entry. It then waits until
     * the saved-total label exists and is shown. Callers ignore the returned top layout.
     */
    private View tab5() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_menu_5).performClick();
        StandIn.waitFor(() -> main.findViewById(R.id.lbl_totalsaved) != null && main.findViewById(R.id.lbl_totalsaved).isShown());
        return main.findViewById(R.id.layout_top);
    }

    /**
     * The cast is unchecked, so id must name a TextView in main's current layout.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void a29_profileBalanceLineAndSavedOfTheUser() {
        login("1");
        tab5();
        // Waiting on the saved total first means the exact-text checks below do not race the
        // profile request.
        StandIn.waitFor(() -> text(R.id.lbl_totalsaved).contains("36.80"));
        assertEquals("13800000000", text(R.id.tv_my_account));
        assertEquals("100.00", text(R.id.tv_card_money));
        assertEquals("95013800000", text(R.id.tv_phonenum));
        assertEquals("120分钟", text(R.id.tv_phonetime));
        assertEquals("已累计为您节约36.80元", text(R.id.lbl_totalsaved));
        // At the 100.00 balance the member-recharge row stays hidden; the next test shows it at
        // 49.99.
        assertEquals(View.GONE, main.findViewById(R.id.ll_huiyuanchongzhi).getVisibility());
        assertEquals("退出登录", text(R.id.btn_exit));
    }

    @Test
    public void a29_memberRechargeRowOnlyUnder50() {
        // Gives user 2 a balance of 49.99, just under 50, before login, so the profile request
        // returns it.
        user("2").addProperty("money", "49.99");
        login("2");
        tab5();
        StandIn.waitFor(() -> text(R.id.tv_card_money).equals("49.99"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_huiyuanchongzhi).getVisibility());
        main.findViewById(R.id.ll_huiyuanchongzhi).performClick();
        assertEquals("com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity", opened(main));
    }

    @Test
    public void a30_serviceNumberOfTheAboutPageIsDialled() {
        login("1");
        tab5();
        // The service number arrives separately, so the test waits until the button has any text.
        StandIn.waitFor(() -> text(R.id.btn_tel).length() > 0);
        assertEquals("400-800-1234", text(R.id.btn_tel));
        main.findViewById(R.id.btn_tel).performClick();
        // Dialling must use ACTION_DIAL with a tel: URI built from the same text the button shows.
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void a31_recordsEntryShowsOverTwoRecordsAfterTheTokenIsRenewed() {
        // Three records for user 1, with timestamps one millisecond apart so each row is distinct.
        for (int i = 0; i < 3; i++) {
            table("rechargeRecords").add(row("mobile", "13800000000", "userid", "1", "money", "30.00", "type", "1",
                    "alistatus", "", "paytime", "/Date(" + (1733000000000L + i) + ")/"));
        }
        login("1");
        // No token stored: the server answers 1005, the fragment renews it and asks again.
        tab5();
        StandIn.waitFor(() -> main.findViewById(R.id.ll_chongzhi).getVisibility() == View.VISIBLE);
        // After renewal, the Tokens preference must hold exactly the token stored for user 1.
        assertEquals(user("1").get("token").getAsString(), SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        main.findViewById(R.id.ll_chongzhi).performClick();
        assertEquals(RechargeRecordActivity.class.getName(), opened(main));
    }

    @Test
    public void a32_menuRowsOpenTheirScreens() {
        login("1");
        tab5();
        // Each click is checked before the next one, because each check reads the next started
        // intent; reordering clicks and checks would pair them wrongly.
        main.findViewById(R.id.ll_fanli).performClick();
        assertEquals(NewMyOrderActivity.class.getName(), opened(main));
        main.findViewById(R.id.ll_about_wes).performClick();
        assertEquals(TickingActivity.class.getName(), opened(main));
        main.findViewById(R.id.ll_jiayoudingdan).performClick();
        Intent oil = next(main);
        assertEquals(ShopWebviewersActivity.class.getName(), oil.getComponent().getClassName());
        // Only the suffix is checked: the oil-order page followed by the logged-in mobile as its
        // query.
        assertTrue(oil.getStringExtra("index").endsWith("waplist/oilH5Order.html?mobile=13800000000"));
        main.findViewById(R.id.ll_agent).performClick();
        Intent agent = next(main);
        assertEquals(AgentActivity.class.getName(), agent.getComponent().getClassName());
        assertEquals("https://voip-api.example/gash5/ydh5/pages/agent_index.html", agent.getStringExtra("URL"));
        main.findViewById(R.id.ll_nuoche).performClick();
        // The move-car entry opens a dialog instead of an activity, so the latest dialog's title
        // view is checked.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("一键挪车", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void a32_aGuestSeesTheLoginEntryAndEveryRowAsksToLogIn() {
        // No login call here, so the tab opens in the guest state.
        StandIn.start();
        tab5();
        assertEquals("立即登录", text(R.id.btn_exit));
        assertEquals("未登录", text(R.id.tv_my_account));
        main.findViewById(R.id.ll_fanli).performClick();
        assertEquals(LoginActivty.class.getName(), opened(main));
    }

    @Test
    public void e07_aNewerServerVersionOffersTheDownload() {
        StandIn.start();
        // Raises the version row for parent 1000 to 9.9.9 and gives it a download path, which the
        // tab's version check should offer.
        table("appVersions").forEach(v -> {
            if (v.getAsJsonObject().get("parentid").getAsString().equals("1000")) {
                v.getAsJsonObject().addProperty("androidversion", "9.9.9");
                v.getAsJsonObject().addProperty("androidpath", "https://dl.example/app.apk");
            }
        });
        tab5();
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition is already true; the call is used only for its waiting, so pending work
        // runs before the intent is read.
        StandIn.waitFor(() -> true);
        // Confirming the dialog starts an intent whose data is the download path set above.
        assertEquals("https://dl.example/app.apk", next(main).getDataString());
    }

    /**
     * type, status and cardtype are added as JSON number and boolean values instead of strings;
     * the row has a mobile but no userid.
     */
    private static void record(String mobile, String money, long time) {
        JsonObject r = row("mobile", mobile, "money", money, "alistatus", "", "paytime", "/Date(" + time + ")/");
        r.addProperty("type", 1);
        r.addProperty("status", true);
        r.addProperty("cardtype", 1);
        table("rechargeRecords").add(r);
    }

    @Test
    public void e33_theUsersRecordsNewestFirstAPageAtATime() {
        // Twelve records for user 1's mobile, money 10.00 to 21.00, each one second newer than the
        // last; i = 11 gives 21.00 at the latest time.
        for (int i = 0; i < 12; i++) {
            record("13800000000", (10 + i) + ".00", 1733000000000L + i * 1000);
        }
        // A newer record under another mobile, which must not appear in user 1's list.
        record("13900000000", "99.00", 1734000000000L);
        login("1");
        RechargeRecordActivity a = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        RecordAdapter list = (RecordAdapter) ((RecyclerView) a.findViewById(R.id.rv_record)).getAdapter();
        // The token is renewed on the way (1005), then the first page comes.
        StandIn.waitFor(() -> list.getData().size() == 10);
        assertEquals("21.00", list.getData().get(0).getMoney());
        assertEquals(user("1").get("token").getAsString(), com.zenreren.sdk.utils.SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        // Scrolling to the end asks for page 2: the last two.
        RecyclerView rv = a.findViewById(R.id.rv_record);
        // Scrolling to the last item makes the list ask for page 2.
        rv.scrollToPosition(list.getItemCount() - 1);
        StandIn.waitFor(() -> list.getData().size() == 12);
        // Page 2 adds 11.00 and 10.00, so the oldest record, 10.00, ends at index 11.
        assertEquals("10.00", list.getData().get(11).getMoney());
    }

    @Test
    public void e33_noRecordsShowTheEmptyNote() {
        login("2");
        RechargeRecordActivity a = Robolectric.buildActivity(RechargeRecordActivity.class).setup().get();
        // No records are seeded for this test, so the empty note is the only sign that the request
        // finished.
        StandIn.waitFor(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void a32_feedbackIsStoredWithTheContactAndTheScreenCloses() {
        login("1");
        TickingActivity a = Robolectric.buildActivity(TickingActivity.class).setup().get();
        // The contact field is prefilled with the logged-in mobile.
        assertEquals("13800000000", ((EditText) a.findViewById(R.id.et_contact)).getText().toString());
        ((EditText) a.findViewById(R.id.et_content)).setText("加油订单页面打不开");
        a.findViewById(R.id.btn_submit).performClick();
        // Submission is asynchronous; the activity finishing marks the server's acceptance.
        StandIn.waitFor(a::isFinishing);
        // The table is empty before this test, so the new entry is at index 0.
        JsonObject f = table("feedbacks").get(0).getAsJsonObject();
        assertEquals("加油订单页面打不开", f.get("content").getAsString());
        assertEquals("1", f.get("userid").getAsString());
        assertEquals("提交成功，感谢您的反馈", toast());
    }

    @Test
    public void a32_anEmptyFeedbackIsNotSent() {
        login("1");
        TickingActivity a = Robolectric.buildActivity(TickingActivity.class).setup().get();
        // An empty submission is refused locally: a prompt toast appears, the screen stays open
        // and nothing is stored.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", toast());
        assertFalse(a.isFinishing());
        assertEquals(0, table("feedbacks").size());
    }
}
