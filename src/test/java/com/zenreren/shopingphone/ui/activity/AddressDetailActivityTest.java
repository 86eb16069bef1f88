/*
 * Robolectric tests for the signed-in user's address list. setUp stores UserId "1" before building
 * the activity, so the list loads that user's addresses, and then waits until the RecyclerView has
 * an adapter. Expected counts come from StoreState rows, not from fixed numbers.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.detail.AddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressDetailActivityTest {

    private AddressDetailActivity a;

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
        a = Robolectric.buildActivity(AddressDetailActivity.class).setup().get();
        // The adapter is set only when the load finishes, so without this wait getAdapter() in the
        // tests could still be null.
        StandIn.waitFor(() -> a.order_recyview.getAdapter() != null);
    }

    @Test
    public void d1_06_listsMyAddresses() {
        assertEquals(StoreState.count("storeAddresses", "userId", "1"), a.order_recyview.getAdapter().getItemCount());
        View row = StoreViews.row(a.order_recyview, 0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_edit).getVisibility());
    }

    @Test
    public void d1_07_deleteRemovesItAndReloads() {
        String id = StoreState.addAddress("1", "王五");
        // The screen loaded before this address was added to StoreState, so getSigndata must
        // reload it, and the new row is expected last, at index n - 1.
        a.getSigndata();
        int n = StoreState.count("storeAddresses", "userId", "1");
        StandIn.waitFor(() -> a.order_recyview.getAdapter().getItemCount() == n);
        // For example, with n = 3 the delete on row 2 should bring the count to 2, show the toast
        // and remove the stored row with that id.
        StoreViews.row(a.order_recyview, n - 1).findViewById(R.id.tv_delete).performClick();
        StandIn.waitFor(() -> a.order_recyview.getAdapter().getItemCount() == n - 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(StoreState.row("storeAddresses", "id", id));
    }

    @Test
    public void d1_08_addOpensTheAddressForm() {
        a.order_right.performClick();
        assertEquals(AddressActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
