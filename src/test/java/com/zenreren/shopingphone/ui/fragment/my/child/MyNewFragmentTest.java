/*
 * Tests the newer mine page, and the older one inside MyRootFragment, through MineState's login,
 * page, table, row, user, text and toast helpers. Each test logs in or stays a guest, shows a
 * page, and waits for one text view to reach its loaded value. It then checks other fields, the
 * clipboard, dialogs, or which screen a row opens. Rows added to tables such as rebateOrders or
 * appVersions before the page opens shape what it shows.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.MyearningsActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.VipShopActivity;
import com.zenreren.shopingphone.ui.activity.WeTeamActivity;
import com.zenreren.shopingphone.ui.activity.partner.PartnerLoginActivity;
import com.zenreren.shopingphone.ui.fragment.my.MyRootFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The two other mine pages, shown as their tab roots show them: MyNewFragment and MyFragment (in MyRootFragment). */
public class MyNewFragmentTest extends MineState {

    private MyNewFragment page;

    /**
     * Reads from the page field, so a test must assign page before calling it.
     */
    private String text(int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void a34_profileAndCopyingTheInviteCode() {
        login("1");
        page = page("mynew");
        // The trailing spaces belong to the texts the page sets, so the comparisons keep them.
        StandIn.waitFor(() -> text(R.id.tv_namees).equals("邀请码 A10001 "));
        assertEquals("13800000000 ", text(R.id.tv_my_account)); // no WeChat bound: the mobile
        page.getView().findViewById(R.id.tv_coppey).performClick();
        ClipboardManager cm = (ClipboardManager) page.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("A10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void a35_earningsCardsComeFromTheStoredOrders() {
        // One valid order created now with commission 5.25, which becomes today's figure.
        table("rebateOrders").add(row("orderId", "T1", "userId", "1", "type", "1", "orderStatus", "1",
                "createTime", String.valueOf(System.currentTimeMillis()), "userCommission", "5.25"));
        login("1");
        page = page("mynew");
        StandIn.waitFor(() -> text(R.id.tv_today).equals("5.25"));
        // Invalid orders count for nothing; the seeded orders are of December 2024.
        assertEquals(" ¥ 5.25", text(R.id.tv_card_money));
        assertEquals(" ¥ 17.75", text(R.id.tv_card_data));
        StandIn.waitFor(() -> text(R.id.tv_shouyi).equals(" ¥ 80.00"));
    }

    @Test
    public void a36_menuRowsOpenTheirScreens() {
        login("1");
        page = page("mynew");
        page.getView().findViewById(R.id.ll_my_discount).performClick();
        assertEquals(WeTeamActivity.class.getName(), opened(page.getActivity()));
        page.getView().findViewById(R.id.ll_my_order).performClick();
        assertEquals(SharePoliteActivity.class.getName(), opened(page.getActivity()));
        page.getView().findViewById(R.id.tv_shouyimingxi).performClick();
        assertEquals(MyearningsActivity.class.getName(), opened(page.getActivity()));
        page.getView().findViewById(R.id.ll_huiyuanes).performClick();
        assertEquals(VipShopActivity.class.getName(), opened(page.getActivity()));
    }

    @Test
    public void a37_anotherServerVersionPromptsTheUpdate() {
        // Each stored version row gets 2.0.0 before the page opens, so the page's version check
        // finds a version different from its own.
        table("appVersions").forEach(v -> v.getAsJsonObject().addProperty("androidversion", "2.0.0"));
        StandIn.start();
        page = page("mynew");
        StandIn.waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button closes the update prompt. With no login done, the page is then read
        // as a guest.
        StandIn.waitFor(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
        // A guest: the cards stay at zero.
        assertEquals("未登录/注册", text(R.id.tv_my_account));
        assertEquals("¥ 0.00", text(R.id.tv_card_money));
    }

    /**
     * Set by openOld for the old mine page test: root is the tab's view and host its activity.
     */
    private View root;
    private Activity host;

    private void openOld() {
        MyRootFragment tab = page("my");
        // The tab's own view has no btn_exit until its child page is added, so the test waits for
        // it before keeping the view.
        StandIn.waitFor(() -> tab.getView().findViewById(R.id.btn_exit) != null);
        root = tab.getView();
        host = tab.getActivity();
    }

    @Test
    public void a28_balancesEarningsTheDailySignInAndTheMenu() {
        login("1");
        openOld();
        // Waits until both balances are loaded before reading the other fields.
        StandIn.waitFor(() -> text(root, R.id.tv_card_money).equals("100.00") && text(root, R.id.tv_tixian).equals("80.00"));
        assertEquals("50.00", text(root, R.id.tv_card_data));
        assertEquals("测试用户", text(root, R.id.tv_namees));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_is_shoper).getVisibility());
        root.findViewById(R.id.tv_qiandao).performClick();
        // A sign-in adds 0.10, so 100.00 becomes 100.10, and one row is added to signs.
        StandIn.waitFor(() -> text(root, R.id.tv_card_money).equals("100.10"));
        assertEquals("已签到", text(root, R.id.tv_qiandao));
        assertEquals(1, table("signs").size());
        // Once a day only.
        root.findViewById(R.id.tv_qiandao).performClick();
        StandIn.waitFor(() -> "今日已签到".equals(toast()));
        // The refused second sign-in leaves the stored money at 100.10.
        assertEquals("100.10", user("1").get("money").getAsString());
        StandIn.waitFor(() -> true);
        root.findViewById(R.id.ll_partner_center).performClick();
        // The partner center row opens PartnerLoginActivity from the tab's activity.
        assertEquals(PartnerLoginActivity.class.getName(), opened(host));
    }
}
