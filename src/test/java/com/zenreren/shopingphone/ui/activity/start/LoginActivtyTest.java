/*
 * Drives LoginActivty's ViewPager and its back control under Robolectric. The first test starts on
 * page 0, moves to page 1 with the forgot-password link and back again. It then checks that the
 * register image starts RegisterActivity with a URL ending in the parent-id query, and that back
 * on page 0 finishes the activity. The second test saves a mobile number while the activity is
 * paused and expects it to finish on resume.
 */
package com.zenreren.shopingphone.ui.activity.start;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.fragment.login.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivtyTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void a43_pagesStepBackThenCloseAndRegisterImageOpensTheWebRegistration() {
        // Saved before the activity is built, so the value is already stored when the screen
        // starts.
        SharedPreferencesHelper.getInstance().saveData("zhuce", "/res/zhuce.png");
        // LoginQuickActivity's "switch account" opens it with extra 0; the others without extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivty.class).putExtra("extra", 0);
        LoginActivty activity = Robolectric.buildActivity(LoginActivty.class, intent).setup().get();
        assertEquals(0, activity.vpStart.getCurrentItem());

        click(activity.findViewById(R.id.tv_forget_pwd));
        assertEquals(1, activity.vpStart.getCurrentItem());
        // On page 1 the back control only steps the pager back, which is why isFinishing is still
        // false; the same control on page 0 closes the screen further down.
        click(activity.findViewById(R.id.rl_back));
        assertEquals(0, activity.vpStart.getCurrentItem());
        assertFalse(activity.isFinishing());

        click(activity.regisImg);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(RegisterActivity.KEY_URL).endsWith("register/index.html?parentId=1000"));

        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void a43_closesWhenALoginHappenedElsewhere() {
        // The WeChat sign-in logs in by itself and returns here.
        org.robolectric.android.controller.ActivityController<LoginActivty> c =
                Robolectric.buildActivity(LoginActivty.class).setup();
        // The number is written between pause and resume, so only the resume step can see it; the
        // assertion depends on this order.
        c.pause();
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        c.resume();
        assertTrue(c.get().isFinishing());
    }

}
