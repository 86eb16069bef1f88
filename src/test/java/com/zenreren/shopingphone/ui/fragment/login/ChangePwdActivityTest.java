package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.loggedInUser;
import static com.zenreren.shopingphone.AccountStandIn.pref;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdActivityTest {

    private JsonObject user;
    private ChangePwdActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // Logged in, with a token that ran out long ago.
        user = loggedInUser("53", "13700000530", "old530");
        user.addProperty("tokenTime", 0L);
        // PersonalDataActivity's "修改密码" row opens it.
        activity = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
    }

    private void change(String pwd, String sure) {
        View page = activity.getWindow().getDecorView();
        type(page, R.id.edit_pwd, pwd);
        type(page, R.id.edit_pwd_sure, sure);
        click(page.findViewById(R.id.btn_next));
    }

    @Test
    public void a53_expiredTokenIsRenewedAndThePasswordChanged() {
        change("new530", "new530");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new530", user.get("password").getAsString());
        assertEquals(user.get("token").getAsString(), pref("Tokens"));
    }

    @Test
    public void a53_unequalPasswordsStayOnTheDevice() {
        change("new530", "new531");
        assertEquals("密码和确认密码不一致！", ShadowToast.getTextOfLatestToast());
        assertEquals("old530", user.get("password").getAsString());
        assertFalse(activity.isFinishing());
    }
}
