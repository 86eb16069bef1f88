/*
 * Walks the forgotten-password path in LoginActivty. setPassword opens the code page through
 * GetCodeFragmentTest.codePage, sends a code, and types it with an optional prefix. It then goes
 * on to the password page and submits the two passwords. A phone with no account ends registered
 * and logged in, and a known phone has its password reset. A wrong code or unequal passwords leave
 * the stored password unchanged and the activity open.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.pref;
import static com.zenreren.shopingphone.AccountStandIn.sentCode;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static com.zenreren.shopingphone.AccountStandIn.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdFragmentTest {

    private LoginActivty activity;

    @Before
    public void setUp() {
        StandIn.start();
        activity = Robolectric.buildActivity(LoginActivty.class).setup().get();
    }

    /** Through the code page to the password page, as a user goes, then the new password twice. */
    private void setPassword(String mobile, String codePrefix, String pwd, String sure) {
        View code = GetCodeFragmentTest.codePage(activity);
        type(code, R.id.et_photot, mobile);
        click(code.findViewById(R.id.btn_send_code));
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // A non-empty prefix such as x makes the typed code differ from the sent one.
        type(code, R.id.edit_code, codePrefix + sentCode(mobile));
        click(code.findViewById(R.id.btn_next));
        // The password page is taken as the fragment at index 2 of the fragment manager, so this
        // depends on the order in which the login pages are added.
        View page = activity.getSupportFragmentManager().getFragments().get(2).getView();
        type(page, R.id.edit_pwd, pwd);
        type(page, R.id.edit_pwd_sure, sure);
        click(page.findViewById(R.id.btn_next));
    }

    @Test
    public void a49_newPhoneIsRegisteredWithThePasswordAndLoggedIn() {
        setPassword("13700000049", "", "abc123", "abc123");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("abc123", user("13700000049").get("password").getAsString());
        assertEquals(user("13700000049").get("id").getAsString(), pref("UserId"));
    }

    @Test
    public void a49_knownPhoneGetsItsPasswordReset() {
        // The account object is read before the reset. The assertion reads the new password from
        // this same object, and the finally block puts 123456 back.
        JsonObject user = user("13800000000");
        try {
            setPassword("13800000000", "", "newpass1", "newpass1");
            StandIn.waitFor(activity::isFinishing);
            assertEquals("newpass1", user.get("password").getAsString());
            assertEquals("1", pref("UserId"));
        } finally {
            // Restores the seeded password even when an assertion fails, since LoginFragmentTest
            // logs this phone in with 123456.
            user.addProperty("password", "123456");
        }
    }

    @Test
    public void a49_aWrongCodeOrUnequalPasswordsChangeNothing() {
        setPassword("13900000000", "", "other99", "other98");
        assertEquals("密码和确认密码不一致！", ShadowToast.getTextOfLatestToast());
        // After the mismatch the screen is left on the password page, so a new LoginActivty is
        // built to start again from the code page.
        activity = Robolectric.buildActivity(LoginActivty.class).setup().get();
        setPassword("13900000000", "x", "other99", "other99");
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // 654321 is this phone's seeded password, the same one the one-tap login tests save.
        assertEquals("654321", user("13900000000").get("password").getAsString());
        assertFalse(activity.isFinishing());
    }
}
