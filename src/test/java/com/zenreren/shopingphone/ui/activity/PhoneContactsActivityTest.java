/*
 * Tests the phone screen's two ViewPager pages. TOPDialFragment holds the pad, balance, sign-in,
 * bill and banner, and AddressListFragment holds the call log. page() finds a fragment's root view
 * by its class, text() reads a TextView on the pad page, and byText() searches a view tree for an
 * exact label. open() saves "phoneGuide" before building the activity, while the guide test builds
 * without it. login, opened, next and toast are inherited from MineState.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.ui.activity.phone.FakeContacts;
import com.zenreren.shopingphone.ui.activity.phone.PhoneDetailsActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeRecordActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.dialog.PhoneGuideDialog;
import com.zenreren.shopingphone.ui.fragment.addresslist.AddressListFragment;
import com.zenreren.shopingphone.ui.fragment.phone.child.tab.top.TOPDialFragment;
import com.zenreren.shopingphone.widgets.DialPadView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The phone screen (opened by the discover page's 打电话 module): the dial pad and the call log. */
public class PhoneContactsActivityTest extends MineState {

    /**
     * Set by open(), or directly by the guide test.
     */
    private PhoneContactsActivity a;

    /**
     * Returns null when no attached fragment is of that type, or when that fragment has no view
     * yet.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) page(TOPDialFragment.class).findViewById(id)).getText().toString();
    }

    private void open() {
        SharedPreferencesHelper.getInstance().saveData("phoneGuide", "1");
        a = Robolectric.buildActivity(PhoneContactsActivity.class).setup().get();
    }

    /** The view of the given text under a parent. */
    private static View byText(View v, String text) {
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = byText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void d2_08_thePadAndTheCallLogPages() {
        open();
        ViewPager pager = a.findViewById(R.id.vp_fragment);
        assertEquals(0, pager.getCurrentItem());
        ((ViewGroup) a.findViewById(R.id.indicator)).getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        a.findViewById(R.id.add_contact).performClick();
        assertEquals(ContactsActivity.class.getName(), opened(a));
        // A guest is sent to log in.
        assertEquals("未登录", text(R.id.tv_username));
        // With no user logged in, tapping sign-in opens the login screen instead of signing in.
        page(TOPDialFragment.class).findViewById(R.id.iv_qiandao).performClick();
        assertEquals(LoginActivty.class.getName(), opened(a));
        a.findViewById(R.id.rl_finish).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void a42_dialingANumberOpensTheCallBack() {
        login("1");
        open();
        // The balance loads asynchronously, so the test waits for the exact label before it
        // touches the pad.
        StandIn.waitFor(() -> text(R.id.tv_money).equals("余额：100.00元"));
        assertEquals("测试用户", text(R.id.tv_username));
        DialPadView pad = page(TOPDialFragment.class).findViewById(R.id.mdialpad_view);
        for (char c : "13912345678".toCharArray()) {
            // Each key is found by its label, so this only works while each pad key shows exactly
            // its digit.
            byText(pad, String.valueOf(c)).performClick();
        }
        byText(pad, "呼叫").performClick();
        Intent call = next(a);
        assertEquals(DialBackActivity.class.getName(), call.getComponent().getClassName());
        assertEquals("13912345678", call.getStringExtra("phone_number"));
    }

    @Test
    public void a42_theRecordsOrTheMatchingContactsUnderThePad() {
        FakeContacts.install("王经理", "13912345678", "张三", "13800001111");
        login("1");
        open();
        ListView rows = page(TOPDialFragment.class).findViewById(R.id.list_phone);
        StandIn.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        assertEquals("02088886666", rows.getAdapter().getItem(0));
        assertEquals("王经理  13912345678", rows.getAdapter().getItem(1));
        ((DialPadView) page(TOPDialFragment.class).findViewById(R.id.mdialpad_view)).setNumber("0000");
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("张三  13800001111", rows.getAdapter().getItem(0));
    }

    @Test
    public void a42_theDailySignInTheBillAndTheBanner() {
        login("1");
        open();
        StandIn.waitFor(() -> text(R.id.tv_money).equals("余额：100.00元"));
        page(TOPDialFragment.class).findViewById(R.id.iv_qiandao).performClick();
        // Signing in adds 0.10: 100.00 becomes 100.10.
        StandIn.waitFor(() -> text(R.id.tv_money).equals("余额：100.10元"));
        assertEquals("签到成功，获得0.10元", toast());
        page(TOPDialFragment.class).findViewById(R.id.ll_zhangddan).performClick();
        assertEquals(RechargeRecordActivity.class.getName(), opened(a));
        // The agent's two banner images, plus the carousel's two end pages.
        ViewPager slides = (ViewPager) ((ViewGroup) page(TOPDialFragment.class).findViewById(R.id.dial_banner)).getChildAt(0);
        StandIn.waitFor(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 4);
    }

    @Test
    public void a56_theGuideShowsOnTheFirstVisitOnly() {
        // No "phoneGuide" is saved here, so this build counts as the first visit.
        StandIn.start();
        a = Robolectric.buildActivity(PhoneContactsActivity.class).setup().get();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof PhoneGuideDialog);
        guide.findViewById(R.id.iv_guide_yes).performClick();
        // The dialog is dismissed asynchronously after the tap.
        StandIn.waitFor(() -> !guide.isShowing());
        Robolectric.buildActivity(PhoneContactsActivity.class).setup();
        // The latest dialog is still the same object, so the second build showed no new guide.
        assertTrue(ShadowDialog.getLatestDialog() == guide);
    }

    @Test
    public void d2_08_theCallLogNamesTheContactsAndOpensTheirPage() {
        FakeContacts.install("王经理", "13912345678");
        login("1");
        open();
        RecyclerView rv = page(AddressListFragment.class).findViewById(R.id.rv_records);
        StandIn.waitFor(() -> rv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 2);
        // Measuring and laying out is needed because the RecyclerView creates no item views
        // without a layout, and findViewByPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 1200);
        View second = rv.getLayoutManager().findViewByPosition(1);
        // The record's number matches the installed contact, so the row shows the contact's name
        // in place of the number.
        assertEquals("王经理", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.performClick();
        Intent detail = next(a);
        assertEquals(PhoneDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13912345678", detail.getStringExtra("number"));
        // The empty-state label stays hidden while the log has rows.
        assertFalse(page(AddressListFragment.class).findViewById(R.id.tv_empty).isShown());
    }
}
