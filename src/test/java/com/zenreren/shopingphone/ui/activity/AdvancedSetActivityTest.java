/*
 * Robolectric tests for the advanced settings screen. The first test seeds Yin, checks that both
 * switches show the stored values, flips them, and builds a second activity to see the new values
 * loaded again. The second checks the cache size label through a clear and a pause and resume.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;
import android.widget.TextView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdvancedSetActivityTest {

    @Test
    public void d1_13_switchesAreKeptAndRestored() {
        // Call is left unset, so switch2 starts unchecked while switch3 starts checked from Yin.
        SharedPreferencesHelper.getInstance().saveData("Yin", "true");
        AdvancedSetActivity activity = Robolectric.buildActivity(AdvancedSetActivity.class).setup().get();
        Switch call = activity.findViewById(R.id.switch2);
        Switch sound = activity.findViewById(R.id.switch3);
        assertFalse(call.isChecked());
        assertTrue(sound.isChecked());

        call.performClick();
        sound.performClick();
        // The switches are stored as the strings "true" and "false".
        assertEquals("true", SharedPreferencesHelper.getInstance().getData("Call", ""));
        assertEquals("false", SharedPreferencesHelper.getInstance().getData("Yin", ""));

        AdvancedSetActivity again = Robolectric.buildActivity(AdvancedSetActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.switch2)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switch3)).isChecked());
    }

    @Test
    public void d1_14_clearCacheResetsTheLabelUntilTheScreenReturns() {
        ActivityController<AdvancedSetActivity> c = Robolectric.buildActivity(AdvancedSetActivity.class).setup();
        TextView size = c.get().findViewById(R.id.tv_banben);
        assertEquals("160KB", size.getText().toString());
        c.get().findViewById(R.id.rr_introduction).performClick();
        assertEquals("0KB", size.getText().toString());
        // After pause and resume the label shows 160KB again, so the clear is expected to reset
        // the shown size only until the screen returns.
        c.pause().resume();
        assertEquals("160KB", size.getText().toString());
    }
}
