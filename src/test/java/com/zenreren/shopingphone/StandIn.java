package com.zenreren.shopingphone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenreren.shopingphone.server.StandInServer;

import java.util.function.BooleanSupplier;

/** Test helper: starts the stand-in server once, points the app at it, and waits on the main looper. */
public final class StandIn {

    private StandIn() {
    }

    public static String start() {
        try {
            return StandInServer.startShared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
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
}
