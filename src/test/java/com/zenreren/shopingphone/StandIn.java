package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import com.zenreren.shopingphone.server.StandInServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.util.function.BooleanSupplier;

/** Test helper: starts the stand-in server once, points the app at it, and waits on the main looper. */
public final class StandIn {

    private StandIn() {
    }

    private static Object lastApplication;
    private static OkHttpUtils lastHttp;

    /** Starts the server once; the first call in each test (a new application) puts its tables back to the seed. */
    public static String start() {
        try {
            boolean running = StandInServer.shared() != null;
            String url = StandInServer.startShared();
            Object application = null;
            try {
                application = RuntimeEnvironment.getApplication();
            } catch (RuntimeException outsideATest) {
                // called before a test's application exists: nothing to put back yet
            }
            if (application != null && application != lastApplication) {
                if (running) {
                    StandInServer.shared().reseed();
                }
                // Static state that outlives a test: ButterKnife's click debounce and blankj's application.
                clicksOn();
                Utils.init((Application) application);
                // The last test's requests still under way: cancelled, and their answers dropped before they reach this test.
                if (lastHttp != null && lastHttp != OkHttpUtils.getInstance()) {
                    lastHttp.getOkHttpClient().dispatcher().cancelAll();
                    while (lastHttp.getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                        Thread.sleep(5);
                    }
                    lastHttp.getDelivery().removeCallbacksAndMessages(null);
                }
            }
            lastApplication = application;
            lastHttp = application == null ? null : OkHttpUtils.getInstance();
            return url;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** ButterKnife's bound clicks take one click per main-loop turn, behind one static switch that a
     *  posted task turns back on; a test that doesn't turn the loop leaves it off. */
    public static void clicksOn() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds with no request of the app under way (an answer
     *  still coming may change the screen again); fails after twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            boolean quiet = calls() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && calls() == 0 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Grants the permissions the manifest asks for, as a user who accepts each prompt. */
    public static void grantAsked() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    private static int calls() {
        okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }
}
