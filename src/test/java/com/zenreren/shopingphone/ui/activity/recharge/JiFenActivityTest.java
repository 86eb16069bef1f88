/*
 * Checks the withdrawal home screen and the Alipay bind and unbind screens for user 1 with 66.60
 * profit. setUp clears both accounts in the user row and in Contant, so a test starts unbound
 * unless it sets Contant itself before building a screen. The home screen's withdraw button leads
 * to binding or to the withdrawal depending on the chosen method and what is bound; binding writes
 * the account to the row and to Contant.zfbAcount, and unbinding empties both.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C-35 to C-38: the withdrawal home, binding and unbinding Alipay. */
@RunWith(RobolectricTestRunner.class)
public class JiFenActivityTest {

    /**
     * Live user row, read after binding and unbinding.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        user.addProperty("profit", "66.60");
        user.addProperty("aliaccount", "");
        user.addProperty("bankaccount", "");
        // The second c35 test sets these before building the screen and sees them masked, so the
        // screen reads bound accounts from here.
        Contant.zfbAcount = "";
        Contant.ylAcount = "";
    }

    @Test
    public void c35_showsTheProfitAndSendsAnUnboundChoiceToBinding() {
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        // The profit arrives after the screen is built; waiting on its text means loading is done.
        StandIn.waitFor(() -> "66.60".equals(((TextView) a.findViewById(R.id.tv_jf_blances)).getText().toString()));
        assertEquals("去绑定", ((TextView) a.findViewById(R.id.tv_go_bind)).getText().toString());
        // With nothing bound, the default card method sends the button to card binding.
        a.findViewById(R.id.btn_txs).performClick();
        assertEquals(YLBindActivity.class.getName(), MoneyState.waitNext(a).getComponent().getClassName());
        // Choosing Alipay switches the target, so the same button now opens Alipay binding.
        a.findViewById(R.id.ll_zhifubao).performClick();
        StandIn.clicksOn();
        a.findViewById(R.id.btn_txs).performClick();
        assertEquals(JiFenBindActivity.class.getName(), MoneyState.waitNext(a).getComponent().getClassName());
    }

    @Test
    public void c35_boundAccountsAreMaskedAndOpenTheWithdrawal() {
        Contant.ylAcount = "6222020000000001";
        Contant.zfbAcount = "13800000000";
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        // The card keeps its first and last four digits in groups; the phone-style Alipay account
        // keeps its first three and last four.
        assertEquals("6222 **** **** 0001", ((TextView) a.findViewById(R.id.tv_yinlian)).getText().toString());
        assertEquals("138****0000", ((TextView) a.findViewById(R.id.tv_go_bind)).getText().toString());
        a.findViewById(R.id.btn_txs).performClick();
        Intent next = MoneyState.waitNext(a);
        assertEquals(JFTixiansActivity.class.getName(), next.getComponent().getClassName());
        // With both bound, the default card method opens the withdrawal with types 1 and flage 1.
        assertEquals("1", next.getStringExtra("types"));
        assertEquals("1", next.getStringExtra("flage"));
    }

    @Test
    public void c36_recordsOpenTheWithdrawalRecordsPage() {
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        a.findViewById(R.id.tv_right).performClick();
        Intent next = MoneyState.waitNext(a);
        assertEquals(ShopWebviewersActivity.class.getName(), next.getComponent().getClassName());
        // The records URL ends with the logged-in user's id, 1.
        assertTrue(next.getStringExtra("index").endsWith("record/withdraw_recordFan.html?userid=1"));
    }

    @Test
    public void c37_bindsAnAlipayAccountAndC38UnbindsIt() {
        JiFenBindActivity a = Robolectric.buildActivity(JiFenBindActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_name_zfb)).setText("张三");
        ((EditText) a.findViewById(R.id.edit_jf_zfb)).setText("zhang@example.com");
        // Binding updates both the server row and Contant.zfbAcount, checked next.
        a.findViewById(R.id.btn_bind).performClick();
        MoneyState.waitToast("绑定成功");
        assertEquals("zhang@example.com", user.get("aliaccount").getAsString());
        assertEquals("zhang@example.com", Contant.zfbAcount);

        // The info screen shows the bound name; unbinding empties the account in both places.
        JiFenInfoActivity info = Robolectric.buildActivity(JiFenInfoActivity.class).setup().get();
        assertEquals("张三", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        info.findViewById(R.id.btn_jc_bind).performClick();
        MoneyState.waitToast("已解除绑定");
        assertEquals("", user.get("aliaccount").getAsString());
        assertEquals("", Contant.zfbAcount);
    }
}
