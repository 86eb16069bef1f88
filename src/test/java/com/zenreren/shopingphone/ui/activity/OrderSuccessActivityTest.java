/*
 * Checks both exits of the payment-success screen.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderSuccessActivityTest {

    @Test
    public void d2_06_thePaidPageLeadsToTheStoreOrdersOrBack() {
        OrderSuccessActivity a = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        // tv_duihuan opens NewMyOrderActivity with type "2" and finishes this screen.
        a.tv_duihuan.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(NewMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertTrue(a.isFinishing());

        // A second instance is built because the first is already finishing.
        OrderSuccessActivity b = Robolectric.buildActivity(OrderSuccessActivity.class).setup().get();
        b.iv_gd_back.performClick();
        assertTrue(b.isFinishing());
    }
}
