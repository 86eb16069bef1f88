package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StewardLoggingActivityTest {

    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
    private StewardLoggingActivity a;

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Only the host starts the steward login (it is registered in the manifest). */
    private void open() {
        a = Robolectric.buildActivity(StewardLoggingActivity.class).setup().get();
    }

    private void login(String phone, String pwd) {
        type(a, R.id.edit_phone, phone);
        type(a, R.id.edit_pwd, pwd);
        click(a, R.id.btn_next);
    }

    @Test
    public void d2_32_theLoginStoresTheAdminAndOpensItsSettings() {
        open();
        click(a, R.id.regiter_check);
        login("13700000000", "888888");
        StandIn.waitFor(a::isFinishing);
        assertEquals("9001", prefs.getData("adminUserId", ""));
        assertEquals("888888", prefs.getData("adminPassword", ""));
        Intent next = next(a);
        assertEquals(InfoDeployActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("优品生活", ((Logdwenglu.JsonBean.UsersBean) next.getSerializableExtra("something")).getAgentprefix());
    }

    @Test
    public void d2_32_anEmptyPhoneAndAWrongPasswordAreRefused() {
        open();
        login("", "888888");
        assertEquals("请输入手机号", toast());
        login("13700000000", "000000");
        StandIn.waitFor(() -> "密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        assertEquals("", prefs.getData("adminUserId", ""));
    }

    @Test
    public void d2_32_aRememberedAccountIsFilledInAndThePasswordCanBeShown() {
        prefs.saveData("adminRemember", "1");
        prefs.saveData("adminMobile", "13700000000");
        open();
        assertEquals("13700000000", text(a, R.id.edit_phone));
        assertTrue(((CheckBox) a.findViewById(R.id.regiter_check)).isChecked());
        click(a, R.id.rl_cb_look);
        assertTrue(((EditText) a.findViewById(R.id.edit_pwd)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void d2_33_forgotOpensThePasswordChangeWhichChecksAndSaves() {
        open();
        type(a, R.id.edit_phone, "13700000000");
        click(a, R.id.tv_forget_pwd);
        StewardPawswordActivity p = Robolectric.buildActivity(StewardPawswordActivity.class, next(a)).setup().get();
        String[][] tries = {{"888888", "abc123", "abc124", "两次输入的密码不一致"}, {"111111", "abc123", "abc123", "原密码错误"},
                {"888888", "abc123", "abc123", "密码修改成功"}};
        for (String[] t : tries) {
            type(p, R.id.et_oldpawe, t[0]);
            type(p, R.id.et_newpaw, t[1]);
            type(p, R.id.et_okpaws, t[2]);
            click(p, R.id.btn_partner_login);
            StandIn.waitFor(() -> t[3].equals(toast()));
        }
        assertTrue(p.isFinishing());
        assertEquals("abc123", str(find("admins", "id", "9001"), "password"));
    }
}
