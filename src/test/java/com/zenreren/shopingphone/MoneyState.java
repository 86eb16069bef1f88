package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.server.AreaData;
import com.zenreren.shopingphone.server.StandInServer;

import org.robolectric.shadows.ShadowToast;


/** Test helper of the money and web-page tests: a logged-in user and the stand-in server's state. */
public final class MoneyState {

    private MoneyState() {
    }

    /** Starts the stand-in and sets the prefs a login of the seeded user writes. */
    public static JsonObject login(String userId) {
        StandIn.start();
        JsonObject u = user(userId);
        SharedPreferencesHelper.getInstance().saveData("UserId", userId);
        SharedPreferencesHelper.getInstance().saveData("Mobile", u.get("mobile").getAsString());
        SharedPreferencesHelper.getInstance().saveData("AgentId", u.get("agentid").getAsString());
        return u;
    }

    public static JsonObject data() {
        return StandInServer.shared().data;
    }

    public static JsonArray table(String name) {
        return AreaData.table(name);
    }

    public static JsonObject user(String id) {
        JsonObject u = AreaData.find("users", "id", id);
        if (u != null) {
            return u;
        }
        throw new AssertionError("no user " + id);
    }

    public static JsonObject last(String table) {
        JsonArray t = table(table);
        return t.size() == 0 ? null : t.get(t.size() - 1).getAsJsonObject();
    }

    /** Waits until a toast with this text was shown. */
    public static void waitToast(String text) {
        StandIn.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** Waits for the next activity the screen starts. */
    public static Intent waitNext(Activity a) {
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }
}
