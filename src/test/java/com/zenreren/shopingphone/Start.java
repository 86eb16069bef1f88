package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenreren.shopingphone.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The start: runs the app under Robolectric from its launcher, FlashActivity, against the stand-in
 * server, as a person would use it. It follows the steps file named by -Dsteps (one step a line:
 * click <view id or shown title> [n], type <view id> <text>, back, wait <ms>, shot <name>,
 * open <Activity class> [key=value ...]; values may be typed int:, long:, bool:, json: or post:), and after each
 * step prints the screen's class and its visible texts; shot writes a PNG into -Dshots.
 * Without steps it waits past the splash and shows the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class Start {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();
    private CharSequence lastToast;

    @Test
    public void run() throws Exception {
        System.out.println("stand-in server: " + StandIn.start());
        StandIn.grantAsked();
        launch(new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class), -1);
        settle(500);
        print("start");
        String file = System.getProperty("steps", "");
        List<String> steps = file.isEmpty() ? Arrays.asList("wait 5000")
                : Files.readAllLines(new File(file).toPath());
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (Exception | AssertionError e) {
                System.out.println("!! step failed: " + line + ": " + e);
            }
            print(line);
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
        }
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click":
                View v = find(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 0);
                v.performClick();
                settle(300);
                break;
            case "type":
                ((EditText) find(w[1], 0)).setText(w.length > 2 ? w[2] : "");
                settle(100);
                break;
            case "back":
                top().onBackPressed();
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "shot":
                shot(w[1]);
                break;
            case "open":
                String[] parts = line.split("\\s+");
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[1].contains(".")
                        ? parts[1] : "com.zenreren.shopingphone.ui.activity." + parts[1]));
                for (int i = 2; i < parts.length; i++) {
                    String[] kv = parts[i].split("=", 2);
                    String value = kv.length > 1 ? kv[1] : "";
                    if (value.startsWith("int:")) {
                        intent.putExtra(kv[0], Integer.parseInt(value.substring(4)));
                    } else if (value.startsWith("long:")) {
                        intent.putExtra(kv[0], Long.parseLong(value.substring(5)));
                    } else if (value.startsWith("bool:")) {
                        intent.putExtra(kv[0], Boolean.parseBoolean(value.substring(5)));
                    } else if (value.startsWith("json:")) {
                        // json:<class>:<json>, a row that a list screen hands on
                        String[] bean = value.substring(5).split(":", 2);
                        intent.putExtra(kv[0], (java.io.Serializable) new com.google.gson.Gson().fromJson(bean[1], Class.forName(bean[0])));
                    } else if (value.startsWith("post:")) {
                        // post:<path>?<form>:<answer class>, the answer's "json" as a detail screen hands it on
                        String[] call = value.substring(5).split("[?]|:(?=[a-z]+[.])", 3);
                        Class<?> type = Class.forName(call[2]);
                        intent.putExtra(kv[0], (java.io.Serializable) type.getField("json").get(
                                com.zenreren.shopingphone.ui.GoodsSteps.post(call[0], call[1], type)));
                    } else {
                        intent.putExtra(kv[0], value);
                    }
                }
                launch(intent, -1);
                settle(300);
                break;
            default:
                throw new IllegalArgumentException("unknown step");
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Starts an activity the way the system would, covering the current one. */
    private void launch(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
        requests.push(intent);
    }

    /** Lets time pass on the main looper (and real time for the network), then follows the app. */
    private void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(15);
            follow();
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    /** Starts what the app asked to start, and closes what it finished, returning results. */
    private void follow() {
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity top = shadowOf(top());
            ShadowActivity.IntentForResult forResult = top.getNextStartedActivityForResult();
            // A start from an activity is recorded in both lists; one from another context only in the second.
            Intent also = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (forResult == null || (also != null && also.filterEquals(forResult.intent))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Intent next = forResult != null ? forResult.intent : also;
            if (next != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("-> " + next.getComponent().getShortClassName() + " " + (next.getExtras() == null ? "" : next.getExtras()));
                    launch(next, forResult != null ? forResult.requestCode : -1);
                } else {
                    System.out.println("-> (outside the app) " + next);
                }
                changed = true;
            } else if (top().isFinishing() || top().isDestroyed()) {
                ActivityController<? extends Activity> done = stack.pop();
                int code = requestCodes.pop();
                Intent request = requests.pop();
                ShadowActivity shadow = shadowOf(done.get());
                if (!done.get().isDestroyed()) {
                    done.pause().stop().destroy();
                }
                if (!stack.isEmpty()) {
                    if (code >= 0) {
                        shadowOf(top()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(top().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private View find(String idName, int index) {
        int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, idName, found);
        }
        if (found.size() <= index) {
            throw new AssertionError("no visible view " + idName + (index > 0 ? " #" + index : ""));
        }
        return found.get(index);
    }

    /** Views with the id, or, for a name that is no id (a tab's title), the clickable views that show it. */
    private static void collect(View v, int id, String text, List<View> into) {
        if (!v.isShown()) {
            return;
        }
        if (id != 0 ? v.getId() == id : v.isClickable() && shows(v, text)) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, into);
            }
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.contentEquals(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void print(String after) {
        if (stack.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) {
            texts(root, sb);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        String toastLine = toast != null && toast != lastToast ? "  toast: " + toast + "\n" : "";
        lastToast = toast;
        System.out.println("[" + after + "] " + top().getClass().getSimpleName() + "\n" + toastLine + "  " + sb);
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(t.toString().trim().replace('\n', ' ')).append(" | ");
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private void shot(String name) throws Exception {
        View decor = top().getWindow().getDecorView();
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, root == decor ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        decor.draw(canvas);
        for (View root : roots()) {
            if (root != decor) {
                canvas.save();
                canvas.translate(0, (h - root.getMeasuredHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File(System.getProperty("shots", "target/shots"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("shot: " + out.getAbsolutePath());
    }
}
