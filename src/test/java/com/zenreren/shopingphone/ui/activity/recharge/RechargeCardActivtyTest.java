/*
 * Tests card recharges on the phone-balance and shopping-card screens under Robolectric, with a
 * user logged in through MoneyState. Each test builds the activity, types card data, clicks the
 * submit button, waits for the result toast through MoneyState.waitToast, then checks the balance
 * fields of the user JsonObject. That object is the one MoneyState.login returned, so the balance
 * asserts only hold if the recharge updates it in place.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** C-43 (ReChargePhoneActivty, C-44, is the same screen under its own banner), C-41: recharging a number with a recharge card (number, card number, password). */
@RunWith(RobolectricTestRunner.class)
public class RechargeCardActivtyTest {

    /**
     * Shared user record; the tests read "money" and "shopBalance" from it before and after a
     * recharge.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        SharedPreferencesHelper.getInstance().saveData("Tokens", "");
    }

    /**
     * Leaves the mobile field as the activity filled it. Sets the agreement checkbox before the
     * click, so a false agree tests refusal before any card check.
     */
    private static void fill(android.app.Activity a, String card, String pwd, boolean agree) {
        ((EditText) a.findViewById(R.id.et_cardnum)).setText(card);
        ((EditText) a.findViewById(R.id.et_cardpwd)).setText(pwd);
        ((CheckBox) a.findViewById(R.id.regiter_check)).setChecked(agree);
        a.findViewById(R.id.frag_recharge).performClick();
    }

    /**
     * Parsed as BigDecimal because assertEquals uses BigDecimal.equals, which also compares scale:
     * "100.00" plus "30.00" gives 130.00, which equals "130.00" but not "130".
     */
    private BigDecimal money() {
        return new BigDecimal(user.get("money").getAsString());
    }

    @Test
    public void c43_cardCreditsTheBalanceOnceAndIsRefusedTheSecondTime() {
        BigDecimal before = money();
        RechargeCardActivty a = Robolectric.buildActivity(RechargeCardActivty.class).setup().get();
        // The mobile field must already hold the logged-in number before anything is typed.
        assertEquals("13800000000", ((EditText) a.findViewById(R.id.et_mobiles)).getText().toString());
        fill(a, "9900000001", "111111", true);
        MoneyState.waitToast("充值成功");
        assertTrue(a.isFinishing());
        assertEquals(before.add(new BigDecimal("30.00")), money());
        // The newest "rechargeRecords" entry must belong to the logged-in user id "1".
        assertEquals("1", MoneyState.last("rechargeRecords").get("userid").getAsString());

        // Called before the second screen's click, as in the other test before its repeated click.
        StandIn.clicksOn();
        RechargeCardActivty again = Robolectric.buildActivity(RechargeCardActivty.class).setup().get();
        fill(again, "9900000001", "111111", true);
        MoneyState.waitToast("该卡已被使用");
        // Reusing the same card number and password must leave the balance at the single 30.00
        // credit.
        assertEquals(before.add(new BigDecimal("30.00")), money());
    }

    @Test
    public void c43_wrongPasswordAndMissingAgreementAreRefused() {
        BigDecimal before = money();
        RechargeCardActivty a = Robolectric.buildActivity(RechargeCardActivty.class).setup().get();
        fill(a, "9900000002", "222222", false);
        MoneyState.waitToast("请阅读并同意充值协议");
        StandIn.clicksOn();
        // Same card number as the refused attempt, now with agreement on but a wrong password.
        fill(a, "9900000002", "000000", true);
        MoneyState.waitToast("卡号或密码错误");
        // Neither refusal may change the balance.
        assertEquals(before, money());
    }

    @Test
    public void c41_shopCardGoesToTheShoppingCardBalance() {
        // The shopping-card screen credits "shopBalance", not "money", so only that field is
        // compared.
        BigDecimal shop = new BigDecimal(user.get("shopBalance").getAsString());
        ReChargeMoneyActivty a = Robolectric.buildActivity(ReChargeMoneyActivty.class).setup().get();
        ((EditText) a.findViewById(R.id.et_shopcardid)).setText("9900000003");
        ((EditText) a.findViewById(R.id.et_shoppaw)).setText("333333");
        a.findViewById(R.id.btn_shop_ok).performClick();
        MoneyState.waitToast("充值成功");
        assertEquals(shop.add(new BigDecimal("100.00")), new BigDecimal(user.get("shopBalance").getAsString()));
    }
}
