/*
 * Tests the screen that registers a new phone account bound to the WX open id, name and picture
 * passed as extras. setUp builds a new activity before each test. Typing and tapping go through
 * AccountStandIn. The tests read the verification code AccountStandIn recorded for a phone, then
 * check the created user row, the saved UserId and the started MainActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.AccountStandIn;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginBangdingActivityTest {

    /**
     * Built again in setUp, so no state carries over between tests.
     */
    private LoginBangdingActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // XuanzeActivity's "新注册并绑定".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginBangdingActivity.class)
                .putExtra("WXOpenIdopenid", "oOpenId41").putExtra("WXName", "微信41").putExtra("WXPic", "");
        activity = Robolectric.buildActivity(LoginBangdingActivity.class, intent).setup().get();
    }

    private void click(int id) {
        AccountStandIn.click(activity.findViewById(id));
    }

    private void type(int id, String text) {
        // The decor view is passed so the field is looked up in the whole window.
        AccountStandIn.type(activity.getWindow().getDecorView(), id, text);
    }

    @Test
    public void d1_40_theCodeIsSentToTheTypedPhone() {
        type(R.id.edit_phone, "1370000");
        click(R.id.btn_send_code);
        // A seven-digit number is refused with a toast, and no code is sent.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(R.id.edit_phone, "13700000040");
        click(R.id.btn_send_code);
        StandIn.waitFor(() -> AccountStandIn.sentCode("13700000040") != null);
        // After a code is sent, the send button stays disabled.
        assertFalse(activity.findViewById(R.id.btn_send_code).isEnabled());
    }

    @Test
    public void d1_41_registersBoundToWeChatThenLogsIn() {
        type(R.id.edit_phone, "13700000041");
        click(R.id.btn_send_code);
        StandIn.waitFor(() -> AccountStandIn.sentCode("13700000041") != null);
        type(R.id.edit_pwd_sure, "pass41");
        type(R.id.edit_code, "x");
        click(R.id.btn_next);
        // A wrong code is refused by the screen itself, so the toast is read without waiting.
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());

        type(R.id.edit_code, AccountStandIn.sentCode("13700000041"));
        click(R.id.btn_next);
        StandIn.waitFor(activity::isFinishing);
        JsonObject u = AccountStandIn.user("13700000041");
        assertEquals("oOpenId41", u.get("wxopenid").getAsString());
        assertEquals("pass41", u.get("password").getAsString());
        // After registering, the new user's id is saved as "UserId" and MainActivity is started.
        assertEquals(u.get("id").getAsString(), SharedPreferencesHelper.getInstance().getData("UserId", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d1_41_aWeChatIdThatAnotherAccountHoldsIsRefused() {
        // Another account is given the same open id first, so the server must refuse the binding.
        AccountStandIn.user("13900000000").addProperty("wxopenid", "oOpenId41");
        type(R.id.edit_phone, "13700000042");
        click(R.id.btn_send_code);
        StandIn.waitFor(() -> AccountStandIn.sentCode("13700000042") != null);
        type(R.id.edit_pwd_sure, "pass42");
        type(R.id.edit_code, AccountStandIn.sentCode("13700000042"));
        click(R.id.btn_next);
        StandIn.waitFor(() -> true);
        // The refusal creates no user and leaves the screen open.
        assertNull(AccountStandIn.user("13700000042"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void d1_42_showOrHideThePassword() {
        EditText pwd = activity.findViewById(R.id.edit_pwd_sure);
        click(R.id.rl_cb_look);
        // The first tap on rl_cb_look shows the password as visible text, and the second hides it
        // again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        click(R.id.rl_cb_look);
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, pwd.getInputType());
    }
}
