/*
 * Tests the withdrawal screen and the account binding screen against the user record from
 * MoneyState.login. Each test seeds that record with a balance of 100.00, an empty aliaccount and
 * a bank account. A card withdrawal of 40 must leave 60.00 and record a bank withdrawal taken from
 * money. Without choosing the card, the empty aliaccount sends the user to BindActivity, and an
 * amount over the balance or a lone dot is refused with the balance unchanged. The binding test
 * fills both forms and checks the shown values and the stored accounts.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C-30 the balance withdrawal and C-31 binding its accounts. */
@RunWith(RobolectricTestRunner.class)
public class TiXianActivityTest {

    /**
     * The tests both seed this object and read it back after binding, so changes made through the
     * screens show up here.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        user.addProperty("money", "100.00");
        user.addProperty("aliaccount", "");
        user.addProperty("bankaccount", "6222020000000001");
    }

    private TiXianActivity open() {
        TiXianActivity a = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // Returns only once the seeded balance has reached the label, so later steps never act on
        // a screen that has not loaded.
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tv_tixian_balance)).getText().toString().equals("可提现余额：100.00元"));
        return a;
    }

    @Test
    public void c30_cardWithdrawalLowersTheBalanceAndShowsTheNewOne() {
        TiXianActivity a = open();
        // Selects the card as the target; without this step the withdrawal goes to the aliaccount
        // path, as the next test shows.
        a.findViewById(R.id.al_tixian_card).performClick();
        ((EditText) a.findViewById(R.id.edit_tixian_)).setText("40");
        StandIn.clicksOn();
        a.findViewById(R.id.btn_go_tixian).performClick();
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tv_tixian_balance)).getText().toString().equals("可提现余额：60.00元"));
        assertEquals("money", MoneyState.last("withdrawals").get("from").getAsString());
        assertEquals("bank", MoneyState.last("withdrawals").get("way").getAsString());
    }

    @Test
    public void c30_unboundAlipayOpensBindingAndTooMuchIsRefused() {
        TiXianActivity a = open();
        ((EditText) a.findViewById(R.id.edit_tixian_)).setText("10");
        // No card was chosen and aliaccount is empty, so the screen asks for binding and opens
        // BindActivity instead of withdrawing.
        a.findViewById(R.id.btn_go_tixian).performClick();
        MoneyState.waitToast("请先绑定支付宝账户");
        assertEquals(BindActivity.class.getName(), MoneyState.waitNext(a).getComponent().getClassName());
        a.findViewById(R.id.al_tixian_card).performClick();
        ((EditText) a.findViewById(R.id.edit_tixian_)).setText("100.01");
        StandIn.clicksOn();
        a.findViewById(R.id.btn_go_tixian).performClick();
        MoneyState.waitToast("余额不足");
        ((EditText) a.findViewById(R.id.edit_tixian_)).setText(".");
        a.findViewById(R.id.btn_go_tixian).performClick();
        MoneyState.waitToast("请输入正确的金额");
        // None of the refused attempts may change the stored balance.
        assertEquals("100.00", user.get("money").getAsString());
    }

    @Test
    public void c31_bindsAlipayAndCardAndShowsWhatIsBound() {
        BindActivity a = Robolectric.buildActivity(BindActivity.class).setup().get();
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tv_bind_zfb_account)).getText().toString().equals("未绑定"));
        ((EditText) a.findViewById(R.id.edit_bind_zfb_phone)).setText("13800000000");
        ((EditText) a.findViewById(R.id.edit_bind_zfb_name)).setText("张三");
        a.findViewById(R.id.btn_bind_zfb).performClick();
        // The 11-digit phone 13800000000 is shown as its first three digits, four stars and its
        // last four digits.
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tv_bind_zfb_account)).getText().toString().equals("138****0000"));
        assertEquals("13800000000", user.get("aliaccount").getAsString());

        StandIn.clicksOn();
        a.findViewById(R.id.al_bind_card).performClick();
        ((EditText) a.findViewById(R.id.edit_bind_card_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edit_bind_card_number)).setText("6228480000000009");
        ((EditText) a.findViewById(R.id.edit_bind_card_name2)).setText("农业银行");
        // The condition is true at once; it only lets pending work run before the bind button is
        // tapped.
        StandIn.waitFor(() -> true);
        a.findViewById(R.id.btn_bind_card).performClick();
        StandIn.waitFor(() -> ((TextView) a.findViewById(R.id.tv_bind_card_name2)).getText().toString().equals("农业银行"));
        assertEquals("6228480000000009", user.get("bankaccount").getAsString());
    }
}
