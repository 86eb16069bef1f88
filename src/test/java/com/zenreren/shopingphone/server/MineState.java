package com.zenreren.shopingphone.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.OldPagesActivity;

import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Base of the mine and phone tests: the stand-in's state kept per test, a logged-in user, a fragment host. */
@RunWith(RobolectricTestRunner.class)
public abstract class MineState {

    @Rule
    public final TestRule state = state();

    /** Keeps the stand-in's state as it was before each test and puts it back after. */
    private static TestRule state() {
        return new ExternalResource() {
            private JsonObject saved;

            @Override
            protected void before() throws Exception {
                // The bindings' click listeners take one click per main-loop turn, with one shared
                // flag that a test ending before the next turn leaves off.
                StandIn.clicksOn();
                StandIn.start();
                saved = StandInServer.shared().data.deepCopy();
            }

            @Override
            protected void after() {
                JsonObject d = StandInServer.shared().data;
                synchronized (StandInServer.shared()) {
                    new ArrayList<>(d.keySet()).forEach(d::remove);
                    saved.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
                }
            }
        };
    }

    /** Starts the stand-in and sets the prefs a login of the seeded user writes. */
    public static JsonObject login(String userId) {
        StandIn.start();
        JsonObject u = user(userId);
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        sp.saveData("UserId", userId);
        sp.saveData("Mobile", u.get("mobile").getAsString());
        sp.saveData("AgentId", u.get("agentid").getAsString());
        sp.saveData("ShopID", u.get("shopid").getAsString());
        return u;
    }

    public static JsonObject user(String id) {
        return StandInServer.shared().find("users", "id", id);
    }

    public static JsonArray table(String name) {
        return StandInServer.shared().table(name);
    }

    public static JsonObject row(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    /** Starts the host of the older pages on one of them (its extra "page") and returns that page. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F page(String name) {
        OldPagesActivity host = Robolectric.buildActivity(OldPagesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OldPagesActivity.class).putExtra("page", name)).setup().get();
        return (F) host.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** Starts MainActivity on one of its pages without a tab (its extra "page", a PAGE_ value) and returns that page. */
    public static Fragment mainPage(int page) {
        return Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("page", page)).setup().get().mContentFrag;
    }

    public static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** The class name of the screen the activity started last. */
    public static String opened(Activity a) {
        return next(a).getComponent().getClassName();
    }

    public static String text(android.view.View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the main loop run what is posted to run within the given time (e.g. a delayed tab switch). */
    public static void after(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
