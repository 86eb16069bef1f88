/*
 * Tests binding a withdrawal bank card, then showing and removing it on the card info screen.
 * YLBindActivity writes the typed name, card number and bank into the logged-in user record.
 * YinLianInfoActivity then reads that record back and shows it masked, and its unbind button
 * clears both the record and Contant.ylAcount.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import static org.junit.Assert.assertEquals;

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

/** Binding the withdrawal bank card (JiFenActivity's card row), showing and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class YLBindActivityTest {

    private JsonObject user;

    @Before
    public void setUp() {
        user = MoneyState.login("1");
        // Clears "bankaccount" so the bind screen starts from an unbound user whatever earlier
        // tests stored.
        user.addProperty("bankaccount", "");
    }

    @Test
    public void c35_bindsTheCardShowsItMaskedAndUnbindsIt() {
        YLBindActivity a = Robolectric.buildActivity(YLBindActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edit_yl_name)).setText("张三");
        ((EditText) a.findViewById(R.id.edit_yl_card)).setText("6222020000000002");
        ((EditText) a.findViewById(R.id.edit_yl_bank)).setText("工商银行");
        a.findViewById(R.id.btn_yl_bind).performClick();
        MoneyState.waitToast("绑定成功");
        assertEquals("6222020000000002", user.get("bankaccount").getAsString());
        assertEquals("工商银行", user.get("bankname").getAsString());

        YinLianInfoActivity info = Robolectric.buildActivity(YinLianInfoActivity.class).setup().get();
        // The mask keeps the first four and last four digits: "6222020000000002" shows as "6222
        // **** **** 0002".
        assertEquals("6222 **** **** 0002", ((TextView) info.findViewById(R.id.tv_yl_card)).getText().toString());
        info.findViewById(R.id.btn_yl_unbind).performClick();
        MoneyState.waitToast("已解除绑定");
        assertEquals("", user.get("bankaccount").getAsString());
        // Unbinding must also clear the static Contant.ylAcount, not just the user record.
        assertEquals("", Contant.ylAcount);
    }
}
