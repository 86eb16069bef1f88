/*
 * Fills MerchantActivity's form through add and checks the adding flow. A first add must show the
 * success toast, finish the screen and store a merchants row. That row must hold the name, the
 * engine chosen at spinner position 1 and the share ratio 30. Adding the same name again must
 * bring the name-exists toast instead.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** C-34: adding a merchant (promotion) account. */
@RunWith(RobolectricTestRunner.class)
public class MerchantActivityTest {

    @Before
    public void setUp() {
        MoneyState.login("1");
    }

    /**
     * Builds a new activity on each call, so the second add in the test submits from a fresh form
     * rather than the finished one.
     */
    private MerchantActivity add(String name, String pwd) {
        MerchantActivity a = Robolectric.buildActivity(MerchantActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.ed_names)).setText(name);
        ((EditText) a.findViewById(R.id.et_userpward)).setText(pwd);
        ((EditText) a.findViewById(R.id.et_fenrunbl)).setText("30");
        ((Spinner) a.findViewById(R.id.sp_yinqing)).setSelection(1);
        a.findViewById(R.id.btn_add).performClick();
        return a;
    }

    @Test
    public void c34_addsTheMerchantWithItsSettingsOnceByName() {
        MerchantActivity a = add("测试商户A", "abc123");
        MoneyState.waitToast("添加成功");
        assertTrue(a.isFinishing());
        JsonObject m = MoneyState.last("merchants");
        assertEquals("测试商户A", m.get("name").getAsString());
        // Spinner position 1 maps to this stored value, so reordering the spinner entries changes
        // what is saved.
        assertEquals("百度", m.get("yinqing").getAsString());
        assertEquals("30", m.get("fenrunbl").getAsString());
        StandIn.clicksOn();
        add("测试商户A", "abc123");
        MoneyState.waitToast("商户名称已存在");
    }
}
