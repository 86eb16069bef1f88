package com.zenreren.shopingphone.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Helpers of the goods detail and feed tests: the user, screens, texts, rows, the clipboard, the server's state. */
public final class GoodsSteps {

    /** Logs in as the login stores it (an empty id: a guest); screen starts go through this test's application. */
    public static void user(String userId) {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("Mobile", userId.isEmpty() ? "" : userId.equals("2") ? "13900000000" : "13800000000");
        SharedPreferencesHelper.getInstance().saveData("UserId", userId);
    }

    public static <A extends Activity> A open(Class<A> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof java.io.Serializable && !(extras[i + 1] instanceof String)) {
                intent.putExtra((String) extras[i], (java.io.Serializable) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier condition) {
        StandIn.waitFor(condition);
    }

    public static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    public static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks, then lets a bound (debounced) button take clicks again. */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        StandIn.waitFor(() -> true);
    }

    public static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.hasPrimaryClip() ? cm.getPrimaryClip().getItemAt(0).getText().toString() : "";
    }

    /** The next screen the app started, which must be the given one. */
    public static Intent next(Class<?> screen) {
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A view of a list row, the list laid out first. */
    public static View row(RecyclerView rv, int position, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The rows of a list (without its header and footer). */
    public static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** Posts a form to the stand-in server as the app does and parses the answer. */
    public static <T> T post(String path, String form, Class<T> type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.shared().baseUrl() + "/SbdVoip/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), type);
        }
    }

    /** The first stored row of a server table with the given field values, or null. */
    public static JsonObject stored(String table, String... fieldValues) throws Exception {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= o.has(fieldValues[i]) && o.get(fieldValues[i]).getAsString().equals(fieldValues[i + 1]);
            }
            if (all) {
                return o;
            }
        }
        return null;
    }

    /** Drops the server's rows with the given field values, so that a test starts from a known state. */
    public static void forget(String table, String... fieldValues) {
        try {
            JsonObject row;
            while ((row = stored(table, fieldValues)) != null) {
                table(table).remove(row);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static com.google.gson.JsonArray table(String name) throws Exception {
        StandIn.start();
        Field f = StandInServer.class.getDeclaredField("data");
        f.setAccessible(true);
        JsonObject data = (JsonObject) f.get(StandInServer.shared());
        return data.has(name) ? data.getAsJsonArray(name) : new com.google.gson.JsonArray();
    }
}
