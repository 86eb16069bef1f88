/*
 * Robolectric tests of the third bottom tab of MainActivity, which shows SDJFragment. Each test
 * starts StandIn, builds and sets up MainActivity, clicks the third menu entry and idles the main
 * looper, then inspects the fragment's view. The registration test saves a mobile and user id
 * before opening the tab, so the page loads its web view. It then compares the loaded address with
 * values the app wrote to the same preferences. With no login keys saved, the guest test sees the
 * login prompt instead.
 */
package com.zenreren.shopingphone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.pos_pay.SDJActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Tab 3, cloud pay: the user's SDJ registration page with its address from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SDJFragmentTest {
    /**
     * Set only by openTab3 and shut down in tearDown, so every test has to open the tab before it
     * ends.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Runs the activity through pause, stop and destroy so no activity outlives its test.
        controller.pause().stop().destroy();
    }

    private View openTab3() {
        StandIn.start();
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Idling the main looper lets the work queued by the click run, so mContentFrag holds the
        // new fragment when it is read.
        controller.get().findViewById(R.id.rl_menu_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here with a clear message if the tab shows another fragment, before any sdj_*
        // lookup returns null.
        assertTrue(controller.get().mContentFrag instanceof SDJFragment);
        return controller.get().mContentFrag.getView();
    }

    @Test
    public void tab3_registrationPageOfTheUser() {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
        // Both keys are written before the activity is built, so the fragment sees a logged-in
        // user when it first creates its view.
        prefs.saveData("Mobile", "13800000000");
        prefs.saveData("UserId", "1");
        View page = openTab3();
        WebView web = page.findViewById(R.id.sdj_webview);
        // The address is loaded some time after the page opens, so the test waits until a load has
        // been recorded.
        StandIn.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("sdj/merchant/register.html?partnerNo="));
        // The expected address is regUrl followed by partnerNo, userNo and returnUrl as query
        // parameters in that order, each read back from the preferences the app filled.
        assertEquals(prefs.getData("regUrl", "") + "?partnerNo=" + prefs.getData("partnerNo", "")
                + "&userNo=" + prefs.getData("userNo", "") + "&returnUrl=" + prefs.getData("returnUrl", ""), url);
        // Only checks that userNo contains the saved UserId, not that the two are equal.
        assertTrue(prefs.getData("userNo", "").contains("1"));

        page.findViewById(R.id.tv_sdj_download).performClick();
        // getNextStartedActivity removes the intent it returns, so each started screen is read
        // once.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SDJActivity.class.getName(), next.getComponent().getClassName());
        // The download link opens SDJActivity with the boolean extra "download" set to true.
        assertTrue(next.getBooleanExtra("download", false));
    }

    @Test
    public void tab3_pageBlocksMixedContent() {
        WebView web = openTab3().findViewById(R.id.sdj_webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void tab3_guestIsAskedToLogIn() {
        // No login keys are saved in this test, so the page shows its login bar and hides the web
        // view.
        View page = openTab3();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_sdj_login).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.sdj_webview).getVisibility());
        page.findViewById(R.id.btn_sdj_login).performClick();
        assertEquals(LoginActivty.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
