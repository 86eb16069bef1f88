/*
 * Robolectric test of the avatar crop screen. It writes a red 400 by 300 PNG, starts the screen
 * with that file as intent data and lays the window out at 480 by 800. It then clicks OK and
 * expects the screen to finish and post a file URI on RxBus code 10001. The cropped file must be
 * square and still red in the middle.
 */
package com.zenreren.shopingphone.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.rxbus.Subscribe;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadSettingActivityTest {

    /** Stands for a caller such as ContactWeActivity: @Subscribe(code = 10001) rxBusEvent(RxEventHeadBean). */
    public static class Caller {
        /**
         * Set by the RxBus event; null until one arrives.
         */
        public Uri got;

        @Subscribe(code = 10001)
        public void rxBusEvent(RxEventHeadBean bean) {
            got = bean.getUri();
        }
    }

    /**
     * One caller per test instance, registered in start and removed in tearDown so it gets no
     * events from later tests.
     */
    private final Caller caller = new Caller();

    @After
    public void tearDown() {
        RxBus.get().unRegister(caller);
    }

    private HeadSettingActivity start() throws Exception {
        // Registered before the screen starts, so no event it posts can be missed.
        RxBus.get().register(caller);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // The picture is wider than tall, so a square result shows the screen cropped it.
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // As the callers do: intent.setData(uri), the picture picked or taken.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeadSettingActivity.class).setData(Uri.fromFile(picked));
        HeadSettingActivity activity = Robolectric.buildActivity(HeadSettingActivity.class, intent).setup().visible().get();
        // Measures and lays out the decor view at a fixed 480 by 800 before OK is clicked, so the
        // views have a real size.
        activity.getWindow().getDecorView().measure(
                android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        activity.getWindow().getDecorView().layout(0, 0, 480, 800);
        // Runs queued main-looper work so the screen has finished loading before the test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void c54_okHandsTheCroppedSquareBackOnCode10001() throws Exception {
        HeadSettingActivity activity = start();
        activity.findViewById(R.id.tv_ok).performClick();
        // Runs the work the click queued, so the event has arrived before caller.got is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("file", caller.got.getScheme());
        Bitmap cropped;
        try (java.io.FileInputStream in = new java.io.FileInputStream(caller.got.getPath())) {
            cropped = BitmapFactory.decodeStream(in);
        }
        // Equal width and height: the 400 by 300 source came back square.
        assertEquals(cropped.getWidth(), cropped.getHeight());
        int middle = cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() / 2);
        // A strongly red middle pixel shows the crop kept the picture's content.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
    }
}
