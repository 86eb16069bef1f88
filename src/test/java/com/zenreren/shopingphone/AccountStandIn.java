package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.server.StandInServer;

/** Test helper of the login and account screens: taps, typing, and the stand-in's users and SMS codes. */
public final class AccountStandIn {

    private AccountStandIn() {
    }

    /** A tap; ButterKnife releases its click debounce on the main looper, so that runs after each tap. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String pref(String key) {
        return String.valueOf(SharedPreferencesHelper.getInstance().getData(key, ""));
    }

    /** The code the stand-in "sent" to the phone, or null. */
    public static String sentCode(String mobile) {
        JsonObject row = row("smsCodes", "mobile", mobile);
        return row == null ? null : row.get("code").getAsString();
    }

    /** The first row of a table whose field has the value, or null. */
    public static JsonObject row(String table, String field, String value) {
        JsonArray rows = StandInServer.shared().data.getAsJsonArray(table);
        for (JsonElement e : rows == null ? new JsonArray() : rows) {
            JsonObject r = e.getAsJsonObject();
            if (r.has(field) && r.get(field).getAsString().equals(value)) {
                return r;
            }
        }
        return null;
    }

    public static JsonObject user(String mobile) {
        return row("users", "mobile", mobile);
    }

    /** A user of the test's own, laid anew (the server is shared by the tests), and logged in. */
    public static JsonObject loggedInUser(String id, String mobile, String password) {
        JsonArray users = StandInServer.shared().data.getAsJsonArray("users");
        for (int i = users.size() - 1; i >= 0; i--) {
            if (users.get(i).getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                users.remove(i);
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", id);
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("parentid", "1000");
        u.addProperty("shopid", id);
        users.add(u);
        SharedPreferencesHelper.getInstance().saveData("Mobile", mobile);
        SharedPreferencesHelper.getInstance().saveData("UserId", id);
        return u;
    }
}
