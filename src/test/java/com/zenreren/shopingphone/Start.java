/*
 * Drives the app screen by screen, keeping its own back stack of activity controllers in place of
 * the system's. Each step acts on the top controller, then settle advances the main looper in 100
 * ms slices and calls follow. Follow turns each activity the top screen asked to start into a new
 * controller on the stack, and pops screens that finished, handing a result down when one was
 * asked for. View lookup, taps, scrolling and the printed texts all walk the same window list from
 * roots, so a popup is searched before the screen beneath it.
 */
package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenreren.shopingphone.ui.activity.FlashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start: runs the app under Robolectric from its launcher, FlashActivity, against the stand-in
 * server, as a person would use it. It follows the steps file named by -Dsteps (one step a line:
 * click <view id, shown title or text:title> [n], type <view id>[#n] <text or sms:phone>, scroll [view id], pick [name],
 * back, wait <ms>, shot <name>, open <Activity class> [key=value ...]; values may be typed int:, long:, bool:,
 * json: or post:), and after each step prints the screen's class, the toasts shown and its visible texts (the top
 * popup or dialog first); shot writes a PNG into -Dshots.
 * Without steps it waits past the splash and shows the first screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = DeviceStandIn.Place.class)
public class Start {

    /**
     * Top of each deque is the current screen; this deque and the next two are pushed and popped
     * together, so they always line up entry for entry.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * The request code each screen was started with, -1 for a plain start, which follow uses to
     * decide whether the screen below gets a result.
     */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    /**
     * The intent that started each screen, handed back to receiveResult so the caller can match
     * the answer to its request.
     */
    private final Deque<Intent> requests = new ArrayDeque<>();
    /**
     * How many of the application's shown toasts print has already reported; it only grows, so
     * each toast is printed once.
     */
    private int toastsSeen;
    /** What the app started outside itself for a result (a picker, the camera), until a pick answers it. */
    private ShadowActivity.IntentForResult outside;
    /** The last SMS code the stand-in printed for each phone. */
    private final Map<String, String> sms = new HashMap<>();

    @Test
    public void run() throws Exception {
        // The server is started, and reset if it already ran for an earlier test, before the app
        // makes any request.
        System.out.println("stand-in server: " + StandIn.start());
        // Granted before launch, so the app's permission checks already pass when its first
        // screens run.
        StandIn.grantAsked();
        // Gives every enabled provider the configured position before launch, so a last known fix
        // is there when the app asks.
        DeviceStandIn.locate(RuntimeEnvironment.getApplication());
        // -1: the launcher has no caller waiting for a result.
        launch(new Intent(RuntimeEnvironment.getApplication(), FlashActivity.class), -1);
        settle(500);
        print("start");
        // The stand-in prints each SMS code it sends; the last one per phone is kept for "type ... sms:<phone>".
        Pattern sent = Pattern.compile("^sms to (\\d+): (\\d+)$");
        // System.out is replaced only here, after the launch and first print, so codes printed
        // before this point are not caught; every line still goes on to the real output.
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String x) {
                // String.valueOf guards a null line; a later code for the same phone replaces the
                // earlier one in the map.
                Matcher m = sent.matcher(String.valueOf(x));
                if (m.find()) {
                    sms.put(m.group(1), m.group(2));
                }
                super.println(x);
            }
        });
        String file = System.getProperty("steps", "");
        // A missing -Dsteps becomes the single step wait 5000.
        List<String> steps = file.isEmpty() ? Arrays.asList("wait 5000")
                : Files.readAllLines(new File(file).toPath());
        for (String line : steps) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped as comments in the steps file.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            try {
                step(line);
            } catch (Exception | AssertionError e) {
                System.out.println("!! step failed: " + line + ": " + e);
            }
            print(line);
            // An empty stack means the bottom screen itself finished, for example after back on
            // the first screen.
            if (stack.isEmpty()) {
                System.out.println("(the app has closed)");
                break;
            }
        }
    }

    private void step(String line) throws Exception {
        // At most three words: the command, its first argument, and the rest kept whole, so typed
        // text may hold spaces; type phone hello world gives type, phone and hello world. Open
        // splits the whole line again because it needs every key=value.
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "click":
                // An optional third word picks the nth match in find's order, counted from 0.
                tap(find(w[1], w.length > 2 ? Integer.parseInt(w[2].trim()) : 0));
                settle(300);
                break;
            case "type":
                // type name#2 text targets the third match; without #, the first.
                String[] ref = w[1].split("#", 2);
                View field = find(ref[0], ref.length > 1 ? Integer.parseInt(ref[1]) : 0);
                // sms:<phone> is replaced by the last code caught for that phone.
                String text = w.length < 3 ? "" : w[2].startsWith("sms:") ? sms.get(w[2].substring(4)) : w[2];
                if (field instanceof DatePicker) {
                    // A date picker takes year-month-day; the month is lowered by one because
                    // DatePicker months count from 0, so a month of 3 is passed as 2.
                    String[] ymd = text.split("-");
                    ((DatePicker) field).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                } else {
                    ((EditText) field).setText(text);
                }
                settle(100);
                break;
            case "scroll":
                // A named view is scrolled as given; otherwise each window is searched for its
                // largest scrollable view and the first window that has one wins, so a popup is
                // preferred to the screen under it.
                View list = w.length > 1 ? find(w[1], 0) : null;
                for (View root : roots()) {
                    list = list != null ? list : scroller(root, null);
                }
                if (list == null) {
                    throw new AssertionError("nothing to scroll");
                }
                // List views are moved through their own scrollListBy, other views through
                // scrollBy; both by one view height.
                if (list instanceof AbsListView) {
                    ((AbsListView) list).scrollListBy(list.getHeight());
                } else {
                    list.scrollBy(0, list.getHeight());
                }
                settle(500);
                break;
            case "pick":
                // Default name photo.jpg, so a pick without a name saves a JPEG.
                pick(w.length > 1 ? w[1] : "photo.jpg");
                settle(500);
                break;
            case "back":
                // Back goes to the activity itself; a finish it causes is picked up by follow
                // during the settle.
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
                // A bare class name is looked up in the app's ui.activity package; a name with a
                // dot is taken as fully qualified.
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(parts[1].contains(".")
                        ? parts[1] : "com.zenreren.shopingphone.ui.activity." + parts[1]));
                for (int i = 2; i < parts.length; i++) {
                    // Each later word is key=value; a word with no = puts an empty string under
                    // that key.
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
                        // Takes the public json field of the answer that GoodsSteps.post returns
                        // and passes that as the extra.
                        intent.putExtra(kv[0], (java.io.Serializable) type.getField("json").get(
                                com.zenreren.shopingphone.ui.GoodsSteps.post(call[0], call[1], type)));
                    } else {
                        intent.putExtra(kv[0], value);
                    }
                }
                // Launched with -1, so no screen receives a result when it closes.
                launch(intent, -1);
                settle(300);
                break;
            default:
                throw new IllegalArgumentException("unknown step");
        }
    }

    private Activity top() {
        // Callers need a non-empty stack: peek returns null on an empty deque and get then throws.
        return stack.peek().get();
    }

    /** Starts an activity the way the system would, covering the current one. */
    private void launch(Intent intent, int requestCode) {
        // The covered screen is taken to stopped, the state follow later restarts it from.
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls;
        try {
            // The intent must name its component; follow only passes in-app intents that have one.
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup takes the new activity through create, start and resume to a visible screen.
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        // Pushed with the controller so all three deques stay aligned.
        requestCodes.push(requestCode);
        requests.push(intent);
    }

    /** Lets time pass on the main looper (and real time for the network), then follows the app. */
    private void settle(long ms) throws InterruptedException {
        // One 100 ms slice per step of t, both ends counted: settle(300) runs four slices,
        // settle(0) still runs one.
        for (long t = 0; t <= ms; t += 100) {
            // Looper time only advances through this idle, so delayed posts of the app fire here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The real sleep gives network threads time to answer, since their work does not
            // follow the paused looper clock.
            Thread.sleep(15);
            follow();
            // Stops early once the last screen has closed, so nothing below calls top on an empty
            // stack.
            if (stack.isEmpty()) {
                return;
            }
        }
    }

    /** Starts what the app asked to start, and closes what it finished, returning results. */
    private void follow() {
        // Loops until a pass finds nothing to start or close, so several starts and finishes in a
        // row are followed in one call.
        boolean changed = true;
        while (changed && !stack.isEmpty()) {
            changed = false;
            ShadowActivity top = shadowOf(top());
            ShadowActivity.IntentForResult forResult = top.getNextStartedActivityForResult();
            // A start from an activity is recorded in both lists; one from another context only in the second.
            Intent also = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // With no activity start, the application's entry is consumed and followed; with a
            // matching one, the application's copy is consumed so the same start isn't followed
            // twice.
            if (forResult == null || (also != null && also.filterEquals(forResult.intent))) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Intent next = forResult != null ? forResult.intent : also;
            if (next != null) {
                // Only activities of this package are launched; anything else is logged and, if
                // started for a result, kept in outside for a later pick.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    System.out.println("-> " + next.getComponent().getShortClassName() + " " + (next.getExtras() == null ? "" : next.getExtras()));
                    launch(next, forResult != null ? forResult.requestCode : -1);
                } else {
                    System.out.println("-> (outside the app) " + next);
                    // A plain outside start leaves an earlier waiting request in place.
                    outside = forResult != null ? forResult : outside;
                }
                changed = true;
            } else if (top().isFinishing() || top().isDestroyed()) {
                ActivityController<? extends Activity> done = stack.pop();
                int code = requestCodes.pop();
                Intent request = requests.pop();
                ShadowActivity shadow = shadowOf(done.get());
                // The activity may already be destroyed; otherwise it is walked down through
                // pause, stop and destroy.
                if (!done.get().isDestroyed()) {
                    done.pause().stop().destroy();
                }
                if (!stack.isEmpty()) {
                    // Only screens started for a result (code 0 or above) hand back their result
                    // code and intent, matched by the original request intent.
                    if (code >= 0) {
                        shadowOf(top()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    // The result is delivered before the uncovered screen comes back through
                    // restart and resume.
                    stack.peek().restart().resume();
                }
                changed = true;
            }
        }
    }

    /** The windows of the top screen, the latest popup or dialog first, the screen itself last. */
    private List<View> roots() {
        View decor = top().getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        // WindowManagerGlobal's private mViews holds every window view added, in the order added,
        // so later entries are newer windows.
        for (View v : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            Context c = v.getContext();
            // A dialog's context may wrap the activity; unwrapping down to the activity ties each
            // window to its screen.
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Prepending puts the newest window first; hidden windows and those of covered screens
            // are skipped.
            if (v != decor && v.isShown() && c == top()) {
                roots.add(0, v);
            }
        }
        roots.add(decor);
        return roots;
    }

    /** text:<title> finds by the shown text even where an id of that name exists. */
    private View find(String idName, int index) {
        boolean byText = idName.startsWith("text:");
        String text = byText ? idName.substring(5) : idName;
        // The name resolves as an id of this package, or to 0 when no such id exists, which makes
        // collect match by shown text instead.
        int id = byText ? 0 : top().getResources().getIdentifier(idName, "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collect(root, id, text, found);
        }
        // The index counts over all windows in roots order, so 0 is the first match in the topmost
        // popup.
        if (found.size() <= index) {
            throw new AssertionError("no visible view " + idName + (index > 0 ? " #" + index : ""));
        }
        return found.get(index);
    }

    /** Views with the id, or, for a name that is no id (a tab's title), the innermost clickable views or list items that show it. */
    private static void collect(View v, int id, String text, List<View> into) {
        // Hidden views and everything under them are skipped.
        if (!v.isShown()) {
            return;
        }
        // before lets the text match below tell whether a descendant already matched.
        int before = into.size();
        if (id != 0 && v.getId() == id) {
            into.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, text, into);
            }
        }
        // A text match is added only if no descendant matched, which keeps the innermost view; a
        // clickable row holding a clickable label that shows the title yields the label alone.
        if (id == 0 && into.size() == before && (v.isClickable() || v.getParent() instanceof AdapterView) && shows(v, text)) {
            into.add(v);
        }
    }

    /** A tap: the view's own click, else the clickable view at its centre (a banner's slide), else the list item or
     *  the clickable view it is in. */
    private static void tap(View v) {
        // A view that isn't clickable first tries the deepest clickable view at its centre.
        View hit = v.isClickable() ? v : at(v, v.getWidth() / 2f, v.getHeight() / 2f);
        // Otherwise walks up the parents: a list item is clicked through its AdapterView so item
        // listeners run, else the first clickable ancestor takes the tap.
        for (View item = v; hit == null && item.getParent() instanceof View; item = (View) item.getParent()) {
            if (item.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) item.getParent();
                int position = list.getPositionForView(item);
                list.performItemClick(item, position, list.getItemIdAtPosition(position));
                return;
            }
            hit = ((View) item.getParent()).isClickable() ? (View) item.getParent() : null;
        }
        (hit != null ? hit : v).performClick();
    }

    private static View at(View v, float x, float y) {
        // Children are tried from the last one, the one drawn on top, so an overlapping upper
        // child wins.
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View c = ((ViewGroup) v).getChildAt(i);
            // Coordinates move into the child's frame by adding the parent's scroll and taking off
            // the child's offset; x 100 with scroll 0 and a child at left 60 gives 40 inside the
            // child.
            float cx = x + v.getScrollX() - c.getLeft();
            float cy = y + v.getScrollY() - c.getTop();
            View hit = c.isShown() && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() ? at(c, cx, cy) : null;
            if (hit != null) {
                return hit;
            }
        }
        // With no hit among children, the view counts only if it is itself clickable.
        return v.isClickable() ? v : null;
    }

    /** The largest shown list or scroll view that can scroll down. */
    private static View scroller(View v, View best) {
        Rect r = new Rect();
        Rect b = new Rect();
        // A shown scrollable group replaces the best so far only if its visible area is larger, or
        // if the best has no visible rect left.
        if (v instanceof ViewGroup && v.isShown() && v.canScrollVertically(1) && v.getGlobalVisibleRect(r)
                && (best == null || !best.getGlobalVisibleRect(b) || r.width() * r.height() > b.width() * b.height())) {
            best = v;
        }
        // Children are searched even under a match, so a larger nested scroller can still win;
        // hidden groups are not descended.
        for (int i = v instanceof ViewGroup && v.isShown() ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            best = scroller(((ViewGroup) v).getChildAt(i), best);
        }
        return best;
    }

    /** Answers the picker or camera that the app started for a result with a new picture, as the system would;
     *  with none waiting, the picture is saved in the device's gallery. */
    private void pick(String name) throws Exception {
        ContentResolver resolver = top().getContentResolver();
        // With nothing waiting, an empty intent is used, so no EXTRA_OUTPUT is found and the
        // picture goes to the gallery.
        Intent asked = outside == null ? new Intent() : outside.intent;
        // A chooser wraps the real request; its EXTRA_INTENT holds the camera or picker intent
        // with any output uri.
        Intent inner = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        Uri out = inner.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Uri picture = out;
        // A camera asked to write to a given uri gets the picture there; otherwise a new
        // MediaStore entry is made, its type taken from the name's ending.
        if (out == null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
            picture = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        // A solid 480x360 image gives the app a picture it can decode.
        Bitmap bitmap = Bitmap.createBitmap(480, 360, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0xff3f8fd2);
        try (OutputStream os = resolver.openOutputStream(picture)) {
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        }
        System.out.println("picture: " + picture);
        // Cleared before answering, so a second pick saves to the gallery instead of answering the
        // same request twice.
        if (outside != null) {
            outside = null;
            // A capture into EXTRA_OUTPUT answers with an empty intent; a picker answers with the
            // picture's uri as data.
            shadowOf(top()).receiveResult(asked, Activity.RESULT_OK, out != null ? new Intent() : new Intent().setData(picture));
        }
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            // The whole text must match exactly, so a title with extra spaces or a count does not
            // match.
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
        StringBuilder toasts = new StringBuilder();
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Starts from toastsSeen, so only toasts shown since the last print are listed.
        for (; toastsSeen < shown.size(); toastsSeen++) {
            // Reads the text that the toast's shadow kept for it.
            toasts.append("  toast: ").append((Object) ReflectionHelpers.getField(Shadow.extract(shown.get(toastsSeen)), "text")).append('\n');
        }
        System.out.println("[" + after + "] " + top().getClass().getSimpleName() + "\n" + toasts + "  " + sb);
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty and blank texts are dropped; newlines become spaces so each view stays on one
            // printed line.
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
        // The bitmap is the full display size, not the decor's laid-out size.
        int w = decor.getResources().getDisplayMetrics().widthPixels;
        int h = decor.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots()) {
            // Every window is measured and laid out again at the display width; the screen fills
            // the height exactly, popups take at most that height.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, root == decor ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        // The screen is drawn first, then each other window over it, each centred vertically.
        decor.draw(canvas);
        for (View root : roots()) {
            if (root != decor) {
                canvas.save();
                canvas.translate(0, (h - root.getMeasuredHeight()) / 2f);
                root.draw(canvas);
                canvas.restore();
            }
        }
        // Output folder from -Dshots, default target/shots, made if absent; a shot of the same
        // name overwrites the earlier file.
        File dir = new File(System.getProperty("shots", "target/shots"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("shot: " + out.getAbsolutePath());
    }
}
