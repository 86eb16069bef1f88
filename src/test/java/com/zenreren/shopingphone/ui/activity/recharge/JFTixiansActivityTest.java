/*
 * Checks the balance withdrawal screen opened with types 1 and flage 1 for the card or 2 for
 * Alipay. setUp gives user 1 a bound card, an Alipay account and 80.00 profit, and sets Contant to
 * the same card and amount. open builds the screen, types the amount and presses the button, so
 * each test only waits for the toast, intent or dialog that follows. The profit in the user row
 * and the withdrawals table show whether money moved.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.math.BigDecimal;

/** C-39: the balance withdrawal JiFenActivity opens (types 1, flage 1 card or 2 Alipay). */
@RunWith(RobolectricTestRunner.class)
public class JFTixiansActivityTest {

    /**
     * Live user row; assertions read its profit after the call.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        user.addProperty("bankaccount", "6222020000000001");
        user.addProperty("aliaccount", "13800000000");
        user.addProperty("profit", "80.00");
        Contant.ylAcount = "6222020000000001";
        Contant.JF_STRING = "80.00";
    }

    /**
     * The button is pressed right after typing, so a caller gets the screen only after the amount
     * is submitted.
     */
    private JFTixiansActivity open(String flage, String amount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JFTixiansActivity.class);
        intent.putExtra("types", "1");
        intent.putExtra("flage", flage);
        JFTixiansActivity a = Robolectric.buildActivity(JFTixiansActivity.class, intent).setup().get();
        ((EditText) a.findViewById(R.id.edit_tx_blance)).setText(amount);
        a.findViewById(R.id.btn_dh).performClick();
        return a;
    }

    @Test
    public void c39_cardWithdrawalLowersTheProfitAndIsRecorded() {
        // Record count before, so exactly one new withdrawal can be checked.
        int before = MoneyState.table("withdrawals").size();
        JFTixiansActivity a = open("1", "30");
        MoneyState.waitToast("提现申请已提交，预计1-3个工作日到账");
        assertTrue(a.isFinishing());
        // 80.00 minus 30 leaves 50.00.
        assertEquals("50.00", user.get("profit").getAsString());
        assertEquals(before + 1, MoneyState.table("withdrawals").size());
        JsonObject w = MoneyState.last("withdrawals");
        assertEquals("bank", w.get("way").getAsString());
        // The record carries the card bound in setUp.
        assertEquals("6222020000000001", w.get("account").getAsString());
    }

    @Test
    public void c39_showsTheWithdrawableAmountAndFillsAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JFTixiansActivity.class);
        intent.putExtra("types", "1");
        intent.putExtra("flage", "1");
        JFTixiansActivity a = Robolectric.buildActivity(JFTixiansActivity.class, intent).setup().get();
        assertEquals("可提现金额80.00元", ((TextView) a.findViewById(R.id.tv_tx_blance)).getText().toString());
        // The all link fills in the full 80.00 withdrawable amount.
        a.findViewById(R.id.tv_all_tx).performClick();
        assertEquals("80.00", ((EditText) a.findViewById(R.id.edit_tx_blance)).getText().toString());
    }

    @Test
    public void c39_emptyAmountIsRefused() {
        // An empty amount is refused by toast and the profit stays 80.00.
        JFTixiansActivity a = open("1", "");
        MoneyState.waitToast("提现金额不能为空~");
        assertEquals("80.00", user.get("profit").getAsString());
    }

    @Test
    public void c39_alipayWithdrawalGoesToTheBoundAccount() {
        open("2", "20.5");
        MoneyState.waitToast("提现申请已提交，预计1-3个工作日到账");
        // 80.00 minus 20.5 leaves 59.50, kept with two decimals.
        assertEquals("59.50", user.get("profit").getAsString());
        assertEquals("alipay", MoneyState.last("withdrawals").get("way").getAsString());
    }

    @Test
    public void c39_amountOverTheBalanceIsRefusedAndLargeOnesOfferTheTopUp() {
        // below 5000 by card: lianlian refuses with the server's text
        open("1", "100");
        // 100 exceeds the 80.00 balance.
        MoneyState.waitToast("可提现余额不足");
        // 5000 or more by card: rewardsAliPay answers 1004, which opens the Alipay top-up
        JFTixiansActivity a = open("1", "6000");
        Intent next = MoneyState.waitNext(a);
        assertEquals(RechargeZFBActivity.class.getName(), next.getComponent().getClassName());
        // The large request moves nothing; BigDecimal equality includes scale, so the profit must
        // read 80.00 exactly.
        assertEquals(new BigDecimal("80.00"), new BigDecimal(user.get("profit").getAsString()));
    }

    @Test
    public void c39_alipayOverItsLimitAsksToUseTheCard() {
        // 2000 by Alipay shows a dialog first; confirming it leads to the over-balance refusal
        // toast.
        open("2", "2000");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MoneyState.waitToast("可提现余额不足");
    }
}
