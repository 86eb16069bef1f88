/*
 * Checks a profit withdrawal sent with a stale stored token. setUp gives user 1 a 40.00 profit and
 * an Alipay account, sets Contant.JF_STRING to the same amount and stores stale-token under
 * Tokens; withdraw then types an amount on a fresh screen and presses the button. The test expects
 * the withdrawal to succeed with the stored token replaced by the user's current one.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C-40: the profit withdrawal with the token; a stale token is renewed and the call repeated. */
@RunWith(RobolectricTestRunner.class)
public class JFTixianActivityTest {

    /**
     * Live user row from MoneyState, so profit and token can be read after the call.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        user.addProperty("profit", "40.00");
        user.addProperty("aliaccount", "13800000000");
        // Kept equal to the profit in the row.
        Contant.JF_STRING = "40.00";
        SharedPreferencesHelper.getInstance().saveData("Tokens", "stale-token");
    }

    private void withdraw(String amount) {
        JFTixianActivity a = Robolectric.buildActivity(JFTixianActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_tx_blance)).setText(amount);
        a.findViewById(R.id.btn_dh).performClick();
    }

    @Test
    public void c40_staleTokenIsRenewedAndTheWithdrawalGoesThrough() {
        // 15 from 40.00 leaves the 25.00 checked below.
        withdraw("15");
        MoneyState.waitToast("提现申请已提交，预计1-3个工作日到账");
        assertEquals("25.00", user.get("profit").getAsString());
        // The stored token changed and now equals the user's server token, so it was renewed
        // rather than kept.
        assertNotEquals("stale-token", SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        assertEquals(user.get("token").getAsString(), SharedPreferencesHelper.getInstance().getData("Tokens", ""));
        assertEquals("alipay", MoneyState.last("withdrawals").get("way").getAsString());
    }
}
