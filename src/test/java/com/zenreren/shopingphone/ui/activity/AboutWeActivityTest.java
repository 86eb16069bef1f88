/*
 * Robolectric tests for the about screen, built the way the profile row opens it. setUp keeps a
 * reference to the first appVersions entry of the shared StandInServer data, so published can
 * change its androidversion in place and restore it afterwards. The tests check the shown version,
 * the introduction and privacy dialogs, the update banner with its download intent, and copying
 * the service QQ to the clipboard.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutWeActivityTest {

    private JsonObject version;

    @Before
    public void setUp() {
        StandIn.start();
        // Edits made through this reference are what published relies on to change the version the
        // screen is offered.
        version = StandInServer.shared().data.getAsJsonArray("appVersions").get(0).getAsJsonObject();
    }

    /** As MysFragment's "关于我们" row: startNewActivity(AboutWeActivity.class). */
    private AboutWeActivity start() {
        return Robolectric.buildActivity(AboutWeActivity.class).setup().get();
    }

    private static void click(View v) {
        v.performClick();
        // Draining the looper after the click lets dialogs and started activities exist before the
        // assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void d1_03_versionIntroductionAndPrivacy() {
        AboutWeActivity activity = start();
        assertEquals("V1.0.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        click(activity.findViewById(R.id.rr_introduction));
        assertEquals(activity.getString(R.string.account_introduction),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(activity.findViewById(R.id.privates));
        assertEquals(activity.getString(R.string.account_privacy),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Runs the check against a published version set for the test (the server is shared by the tests). */
    private void published(String v, Runnable check) {
        // The old value is saved so the finally block can put it back.
        String old = version.get("androidversion").getAsString();
        version.addProperty("androidversion", v);
        try {
            check.run();
        } finally {
            // Restoring in finally also runs when the check throws, so a failed assertion does not
            // leave 1.0.1 in the shared data for later tests.
            version.addProperty("androidversion", old);
        }
    }

    @Test
    public void d1_04_aNewerPublishedVersionIsOfferedForDownload() {
        published("1.0.1", () -> {
            AboutWeActivity activity = start();
            TextView banben = activity.findViewById(R.id.tv_banben);
            // The banner text is set only after the version check answers, so the test waits for
            // the prefix before comparing the full string: published 1.0.1 against the installed
            // V1.0.0 should read 发现新版本 V1.0.1.
            StandIn.waitFor(() -> banben.getText().toString().startsWith("发现新版本"));
            assertEquals("发现新版本 V1.0.1", banben.getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_gengxin).getVisibility());
            click(activity.findViewById(R.id.rr_score));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            // The download link must be the androidpath of the same version entry.
            assertEquals(version.get("androidpath").getAsString(), next.getDataString());
        });
    }

    @Test
    public void d1_05_copyPutsTheServiceQqOnTheClipboard() {
        AboutWeActivity activity = start();
        click(activity.findViewById(R.id.copy));
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("800000000", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制客服QQ：800000000", ShadowToast.getTextOfLatestToast());
    }
}
