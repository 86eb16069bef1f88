/*
 * Drives the membership screen through its pay dialog and checks what was recorded on the server
 * side. Each test taps one pay channel and waits for that channel's failure toast. It then reads
 * the newest payOrders entry. The user object from MoneyState.login is kept from setUp, so the
 * tests can assert its ismember flag is still "0" after the attempt.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** D1-28 and D1-29: buying the membership; payment is not rebuilt, so it stays unbought. */
@RunWith(RobolectricTestRunner.class)
public class HuiYuanActivityTest {

    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
    }

    private void pay(int button) {
        // A new activity is built for each call, so each test starts with no dialog open.
        HuiYuanActivity a = Robolectric.buildActivity(HuiYuanActivity.class).setup().get();
        a.findViewById(R.id.tv_button).performClick();
        // The dialog exists only after the tv_button click, so getLatestDialog must come second;
        // button picks which pay channel inside that dialog is tapped.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void d1_28_alipayMembershipOrderIsStoredUnpaid() {
        pay(R.id.iv_zfb_pay);
        // Waiting for the channel's failure toast ensures the request has answered before
        // payOrders is read.
        MoneyState.waitToast("支付失败");
        JsonObject order = MoneyState.last("payOrders");
        assertEquals("member", order.get("kind").getAsString());
        assertEquals("99.00", order.get("money").getAsString());
        assertEquals("unpaid", order.get("status").getAsString());
        assertEquals("0", user.get("ismember").getAsString());
    }

    @Test
    public void d1_29_wechatMembershipOrderIsStoredUnpaid() {
        pay(R.id.iv_wex_pay);
        MoneyState.waitToast("未安装微信客户端");
        JsonObject order = MoneyState.last("payOrders");
        assertEquals("member", order.get("kind").getAsString());
        assertEquals("wechat", order.get("channel").getAsString());
        assertEquals("0", user.get("ismember").getAsString());
    }
}
