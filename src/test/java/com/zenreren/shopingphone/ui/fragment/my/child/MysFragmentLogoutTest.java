/*
 * Drives a logged-in user through logout on the fifth main tab, then checks that the app behaves
 * as a guest. Five preference keys are stored before MainActivity is built, so the tab starts out
 * signed in. The test clicks the exit button and confirms the dialog's positive button, then
 * checks that every key reads back as the empty default. The main looper is idled after each
 * click, so posted work and dialog callbacks run before the next assertion.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MysFragmentLogoutTest {

    @Test
    public void a33_logoutClearsTheKeysAndTheAppIsAGuestAgain() {
        StandIn.start();
        // The keys a login writes.
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
        SharedPreferencesHelper.getInstance().saveData("ShopID", "1");
        SharedPreferencesHelper.getInstance().saveData("AgentId", "1000");
        SharedPreferencesHelper.getInstance().saveData("Tokens", "t");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rl_menu_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView exit = activity.findViewById(R.id.btn_exit);
        // The label shows the logout text only after the fragment has read the stored login, so
        // the test waits for it instead of asserting at once.
        StandIn.waitFor(() -> "退出登录".equals(exit.getText().toString()));

        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (String key : new String[]{"Mobile", "UserId", "ShopID", "AgentId", "Tokens"}) {
            // The key is the assertion message, so a failure names the entry that survived.
            assertEquals(key, "", SharedPreferencesHelper.getInstance().getData(key, ""));
        }
        assertEquals("立即登录", exit.getText().toString());

        // A guest's tap opens the login.
        exit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the keys are cleared, the same button starts the login screen instead of opening
        // the dialog.
        assertEquals(LoginActivty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
