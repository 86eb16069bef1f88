/*
 * Checks what the WeChat entry activity does for the openid WXEntryActivity.OPENID once
 * StandIn.start has run. Each test builds the activity with no Intent and waits for it to finish.
 * An unbound openid must open XuanzeActivity with the openid and name extras and save no mobile. A
 * bound openid must save that user's mobile and user id. Both tests change the wxopenid field of
 * the users rows in place and restore it in finally, so that later tests see the same table.
 */
package com.zenreren.shopingphone.wxapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.AccountStandIn;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.StandInServer;
import com.zenreren.shopingphone.ui.activity.XuanzeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void a46_anUnboundWeChatUserChoosesHowToBind() {
        // Unbinding whichever user holds the openid makes the server's lookup find no bound user.
        JsonObject bound = AccountStandIn.row("users", "wxopenid", WXEntryActivity.OPENID);
        if (bound != null) {
            bound.remove("wxopenid");
        }
        try {
            // LoginFragment's WeChat button: WeChat opens the entry by name.
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            StandIn.waitFor(activity::isFinishing);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(XuanzeActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(WXEntryActivity.OPENID, next.getStringExtra("WXOpenIdopenid"));
            assertEquals(WXEntryActivity.NAME, next.getStringExtra("WXName"));
            assertEquals("", SharedPreferencesHelper.getInstance().getData("Mobile", ""));
        } finally {
            if (bound != null) {
                bound.addProperty("wxopenid", WXEntryActivity.OPENID);
            }
        }
    }

    @Test
    public void a46_aBoundWeChatUserIsLoggedIn() {
        // The second users row gets the openid. The expected mobile and user id below are that
        // row's values.
        JsonObject user = StandInServer.shared().data.getAsJsonArray("users").get(1).getAsJsonObject();
        JsonObject bound = AccountStandIn.row("users", "wxopenid", WXEntryActivity.OPENID);
        if (bound != null) {
            bound.remove("wxopenid");
        }
        user.addProperty("wxopenid", WXEntryActivity.OPENID);
        try {
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            StandIn.waitFor(activity::isFinishing);
            assertEquals("13900000000", SharedPreferencesHelper.getInstance().getData("Mobile", ""));
            assertEquals("2", SharedPreferencesHelper.getInstance().getData("UserId", ""));
        } finally {
            // The openid is removed from the borrowed row before the original holder, if any, gets
            // it back, so no two rows are bound at once.
            user.remove("wxopenid");
            if (bound != null) {
                bound.addProperty("wxopenid", WXEntryActivity.OPENID);
            }
        }
    }
}
