/*
 * Tests the screen that binds a WeChat identity to an existing phone account. setUp starts the
 * backend with StandIn.start and builds the activity with the WeChat openid, name and picture
 * extras. Each test types and clicks through AccountStandIn and polls StandIn.waitFor for
 * asynchronous results, such as a code being recorded for a number. The binding test changes the
 * shared user record for 13900000000 and removes its wxopenid in finally, so later tests find the
 * account unbound.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AccountStandIn.sentCode;
import static com.zenreren.shopingphone.AccountStandIn.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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
public class OldLoginBangdingActivityTest {

    private OldLoginBangdingActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // XuanzeActivity's "已有账号，直接绑定".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OldLoginBangdingActivity.class)
                .putExtra("WXOpenIdopenid", "oOpenId02").putExtra("WXName", "微信02").putExtra("WXPic", "");
        // setup() runs the create, start and resume steps, so the views are inflated before any
        // test looks them up.
        activity = Robolectric.buildActivity(OldLoginBangdingActivity.class, intent).setup().get();
    }

    private void click(int id) {
        AccountStandIn.click(activity.findViewById(id));
    }

    /**
     * The lookup starts from the decor view, so the id is found anywhere in the window's view
     * tree.
     */
    private void type(int id, String text) {
        AccountStandIn.type(activity.getWindow().getDecorView(), id, text);
    }

    @Test
    public void d2_01_codeForTheExistingPhoneAndNoPasswordRow() {
        // The password row is hidden from the start, because this flow binds with a code only.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_mima).getVisibility());
        type(R.id.edit_phone, "13900000000");
        click(R.id.btn_send_code);
        // Sending is asynchronous, so the test waits until a code is recorded for the number
        // before it checks that the send button is disabled.
        StandIn.waitFor(() -> sentCode("13900000000") != null);
        assertFalse(activity.findViewById(R.id.btn_send_code).isEnabled());
    }

    @Test
    public void d2_02_bindsWeChatToTheAccountAndLogsInByIt() {
        type(R.id.edit_phone, "13900000000");
        click(R.id.btn_send_code);
        StandIn.waitFor(() -> sentCode("13900000000") != null);
        type(R.id.edit_code, "wrong");
        click(R.id.btn_next);
        // A code that does not match is refused with this toast, and the flow goes no further.
        assertEquals("验证码输入不正确", ShadowToast.getTextOfLatestToast());

        // u is the live record: the wxopenid assertion reads it from this same object after
        // binding, and finally clears the field on it.
        JsonObject u = user("13900000000");
        try {
            type(R.id.edit_code, sentCode("13900000000"));
            click(R.id.btn_next);
            StandIn.waitFor(activity::isFinishing);
            assertEquals("oOpenId02", u.get("wxopenid").getAsString());
            // After binding, the account's id "2" is saved as the logged-in user.
            assertEquals("2", SharedPreferencesHelper.getInstance().getData("UserId", ""));
            assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            u.remove("wxopenid");
        }
    }
}
