/*
 * Tests the one-tap login screen reached from LoginActivty. start writes a phone and password to
 * the files a password login writes, and builds LoginActivty. It checks that LoginActivty started
 * LoginQuickActivity and is finishing, then builds that screen from the same intent. The tests
 * differ only in the saved password: 654321 matches the account, while oldpass does not and is
 * refused.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginQuickActivityTest {

    /** The mine tab's login opens LoginActivty without extras: a saved phone and password open this in its place. */
    private LoginQuickActivity start(String pwd) {
        // start calls StandIn.start itself because the class has no @Before method.
        StandIn.start();
        // What a password login in LoginActivty saved.
        SaveData.saveFile("13900000000", "Spaw.txt");
        SaveData.saveFile(pwd, "paws.txt");
        LoginActivty login = Robolectric.buildActivity(LoginActivty.class).setup().get();
        Intent quick = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginQuickActivity.class.getName(), quick.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Reusing the started intent gives the quick screen exactly what LoginActivty put in it.
        return Robolectric.buildActivity(LoginQuickActivity.class, quick).setup().get();
    }

    @Test
    public void a50_oneTapLoginWithTheSavedPhoneAndPassword() {
        LoginQuickActivity activity = start("654321");
        // The phone is shown masked, with 139 and 0000 kept and four stars between them.
        assertEquals("139****0000", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());
        click(activity.findViewById(R.id.btn_exit));
        StandIn.waitFor(activity::isFinishing);
        // The one-tap login for 13900000000 stores user id 2 and the mobile, as the password login
        // does.
        assertEquals("2", pref("UserId"));
        assertEquals("13900000000", pref("Mobile"));
    }

    @Test
    public void a50_aStalePasswordIsRefused() {
        LoginQuickActivity activity = start("oldpass");
        click(activity.findViewById(R.id.btn_exit));
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void a50_switchAccountOpensTheLoginPage() {
        LoginQuickActivity activity = start("654321");
        click(activity.findViewById(R.id.tv_login));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivty.class.getName(), next.getComponent().getClassName());
        // Switching account passes extra 0 to LoginActivty. The default of -1 makes a missing
        // extra fail the assertion.
        assertEquals(0, next.getIntExtra("extra", -1));
    }
}
