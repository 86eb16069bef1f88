/*
 * Tests the password change screen for a logged-in user whose tokenTime is 0. change types the new
 * password and its confirmation, then clicks next. The tests read the same JsonObject that
 * loggedInUser returned, so they see the stored password and token the screen changed through the
 * user field. The first test then opens LoginActivty, which starts the one-tap login from the
 * saved files, and shows that the one-tap login completes after the change.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.loggedInUser;
import static com.zenreren.shopingphone.AccountStandIn.pref;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.SaveData;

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
        // With tokenTime 0 the change must first get a new token. After success, the Tokens
        // preference is expected to equal the account's token.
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
        // What the password login saved for the one-tap login.
        SaveData.saveFile("13700000530", "Spaw.txt");
        // paws.txt holds old530 before the change. The one-tap login below finishes only if it
        // signs in with new530.
        SaveData.saveFile("old530", "paws.txt");
        change("new530", "new530");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("new530", user.get("password").getAsString());
        assertEquals(user.get("token").getAsString(), pref("Tokens"));
        // The one-tap login signs in with the changed password.
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        // LoginActivty, finding saved credentials, starts LoginQuickActivity. That started intent
        // is used to build the quick screen.
        LoginQuickActivity quick = Robolectric.buildActivity(LoginQuickActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        click(quick.findViewById(R.id.btn_exit));
        StandIn.waitFor(quick::isFinishing);
    }

    @Test
    public void a53_unequalPasswordsStayOnTheDevice() {
        // A mismatch is refused on the device with no request, so the toast is read at once and
        // the stored password stays old530.
        change("new530", "new531");
        assertEquals("密码和确认密码不一致！", ShadowToast.getTextOfLatestToast());
        assertEquals("old530", user.get("password").getAsString());
        assertFalse(activity.isFinishing());
    }
}
