package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


/** Test helper for the circle and steward screens: taps, typing, texts, the signed-in user or admin. */
public final class AreaUi {

    private AreaUi() {
    }

    public static void click(Activity a, int id) {
        // ButterKnife's debounce is one static switch that a posted task turns back on; a test may never run it.
        StandIn.clicksOn();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the screen started, taken off the list. */
    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static String nextClass(Activity a) {
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    /** The prefs the app's login writes, for a seeded user of app.json. */
    public static void user(String id, String mobile) {
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
        prefs.saveData("UserId", id);
        prefs.saveData("Mobile", mobile);
        prefs.saveData("AgentId", "1000");
        prefs.saveData("ShopID", id);
    }

    /** What the steward login stores: the seeded admin 9001. */
    public static void admin() {
        SharedPreferencesHelper.getInstance().saveData("adminUserId", "9001");
    }

    /** A small picture file on the device, as a file: uri (what the crop screen and pickers hand back). */
    public static Uri picture(String name, String content) {
        try {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
            return Uri.fromFile(f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the gallery the screen opened (after a tap on id) with a picture. */
    public static void pick(Activity a, int id, String name) {
        click(a, id);
        shadowOf(a).receiveResult(next(a), Activity.RESULT_OK, new Intent().setData(picture(name, name)));
    }

    /** A private field of the screen as text (e.g. the address an upload answered). */
    public static String field(Object screen, String name) {
        return String.valueOf((Object) ReflectionHelpers.getField(screen, name));
    }

    /** Taps the positive button of the dialog on screen. */
    public static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
