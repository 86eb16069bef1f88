/*
 * Checks the recharge choice screen and the wallet for user 2, logged in before each test. Each
 * navigation check goes through next, which clicks a view and returns the class name of the
 * activity the click started, so one screen can be checked against several targets in turn. The
 * wallet test sets the user's money to 8.50 and waits for it to show before reading the membership
 * end date and the shop balance.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.RechargeszfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C-42 the recharge choice and C-45 the wallet with its two balances. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    @Before
    public void setUp() {
        MoneyState.login("2");
    }

    /**
     * Calls StandIn.clicksOn() before every click, then returns the class of the intent
     * MoneyState.waitNext(a) yields for it.
     */
    private static String next(Activity a, int id) {
        StandIn.clicksOn();
        a.findViewById(id).performClick();
        return MoneyState.waitNext(a).getComponent().getClassName();
    }

    @Test
    public void c42_cardOnlineAndRecordsOpenTheirScreens() {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // Card, online payment and the records link each open their own screen.
        assertEquals(RechargeCardActivty.class.getName(), next(a, R.id.cv_card));
        assertEquals(RechargeszfActivity.class.getName(), next(a, R.id.cv_online));
        assertEquals(RechargeRecordActivity.class.getName(), next(a, R.id.tv_right));
    }

    @Test
    public void c45_walletShowsBothBalancesAndTheMembershipEnd() {
        MoneyState.user("2").addProperty("money", "8.50");
        MyMoneyBgActivity a = Robolectric.buildActivity(MyMoneyBgActivity.class).setup().get();
        StandIn.waitFor(() -> "8.50".equals(((TextView) a.findViewById(R.id.tv_rc_blance)).getText().toString()));
        assertEquals("会员有效期至2030-01-01", ((TextView) a.findViewById(R.id.tv_rc_data)).getText().toString());
        // The shop balance is compared with the row's own shopBalance rather than a fixed figure.
        assertEquals(MoneyState.user("2").get("shopBalance").getAsString(), ((TextView) a.findViewById(R.id.tv_gc_blance)).getText().toString());
        // Each balance has its own recharge button leading to a different screen, followed by the
        // card and phone payment rows.
        assertEquals(RechargeActivity.class.getName(), next(a, R.id.btn_rc_recharge));
        assertEquals(ReChargeMoneyActivty.class.getName(), next(a, R.id.btn_gc_recharge));
        assertEquals(RechargeCardActivty.class.getName(), next(a, R.id.pay_card));
        assertEquals(ReChargePhoneActivty.class.getName(), next(a, R.id.pay_phone));
    }
}
