/*
 * Robolectric tests for the launch screen, which move the main looper's clock forward with
 * idleFor. Starting from 3, one second shows 2 with nothing started yet, and two more seconds
 * start MainActivity and finish the screen. Skip starts MainActivity at once, and four more
 * seconds must start nothing else, showing the countdown no longer fires.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** D1-27: the launcher counts down and goes on to MainActivity, or at once on skip. */
@RunWith(RobolectricTestRunner.class)
public class FlashActivityTest {

    @Test
    public void d1_27_countdownThenMain() {
        FlashActivity a = Robolectric.buildActivity(FlashActivity.class).setup().get();
        TextView count = a.findViewById(R.id.tv_count_down);
        assertEquals("3", count.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2", count.getText().toString());
        // Nothing has started after one second, so the move to MainActivity waits until the count
        // runs out.
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void d1_27_skipGoesOnOnce() {
        FlashActivity a = Robolectric.buildActivity(FlashActivity.class).setup().get();
        a.findViewById(R.id.ll_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        // the countdown is stopped: reaching zero later starts nothing more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // getNextStartedActivity takes the intent off Robolectric's queue, so null here means no
        // second start followed the skip.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
