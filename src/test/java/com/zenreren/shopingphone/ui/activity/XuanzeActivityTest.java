/*
 * Shows that each of the two buttons on XuanzeActivity passes the extras it was opened with to the
 * next screen. iv_newinfo leads to LoginBangdingActivity and iv_oldinfo to
 * OldLoginBangdingActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XuanzeActivityTest {

    @Test
    public void d2_53_newOrExistingAccountCarryTheWeChatUser() {
        // As WXEntryActivity opens it for a WeChat user with no account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XuanzeActivity.class)
                .putExtra("WXOpenIdopenid", "oOpenId53").putExtra("WXName", "微信用户").putExtra("WXPic", "");
        XuanzeActivity activity = Robolectric.buildActivity(XuanzeActivity.class, intent).setup().get();

        activity.findViewById(R.id.iv_newinfo).performClick();
        // Each call removes the oldest started intent, so the intent from the second click is read
        // separately below.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginBangdingActivity.class.getName(), next.getComponent().getClassName());
        // The open id set on the way in must come out unchanged, showing the extras are carried
        // across.
        assertEquals("oOpenId53", next.getStringExtra("WXOpenIdopenid"));

        activity.findViewById(R.id.iv_oldinfo).performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OldLoginBangdingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("微信用户", next.getStringExtra("WXName"));
        // Runs whatever the clicks left queued on the main looper, so pending work finishes inside
        // this test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
