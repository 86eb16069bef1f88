/*
 * Robolectric tests for the address picker that checkout opens for a result. setUp sets UserId "2"
 * and clears that user's addresses, so each test starts from none and adds exactly the rows it
 * needs with StoreState.addAddress. open passes the current address id as the "address_id" extra
 * and waits for the adapter. The tests cover handing the chosen address back, opening the form to
 * edit or add, and deleting after confirmation.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressXZDetailActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
        // Clearing makes the counts exact: after one addAddress the list must hold exactly one
        // item.
        StoreState.clearAddresses("2");
    }

    /** As the checkout opens it: for a result, with the current address id. */
    private static AddressXZDetailActivity open(String addressId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressXZDetailActivity.class).putExtra("address_id", addressId);
        AddressXZDetailActivity a = Robolectric.buildActivity(AddressXZDetailActivity.class, intent).setup().get();
        StandIn.waitFor(() -> a.order_recyview.getAdapter() != null);
        return a;
    }

    @Test
    public void d1_09_d1_10_listsAndHandsTheChosenAddressBack() {
        StoreState.addAddress("2", "李四");
        AddressXZDetailActivity a = open(null);
        assertEquals(1, a.order_recyview.getAdapter().getItemCount());
        // Clicking the row finishes with RESULT_OK and the address fields as extras; province and
        // street come from the row that StoreState.addAddress wrote.
        StoreViews.row(a.order_recyview, 0).findViewById(R.id.ll_item).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("李四", result.getStringExtra("name"));
        assertEquals("江苏省", result.getStringExtra("province"));
        assertEquals("中山路9号", result.getStringExtra("address"));
    }

    @Test
    public void d1_11_editAndAddOpenTheForm() {
        String id = StoreState.addAddress("2", "李四");
        AddressXZDetailActivity a = open(null);
        StoreViews.row(a.order_recyview, 0).findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), edit.getComponent().getClassName());
        // Edit passes the row's id and number to the form, while add through order_right passes no
        // id, which the null check below tells apart.
        assertEquals(id, edit.getStringExtra("id"));
        assertEquals("13900000000", edit.getStringExtra("number"));
        a.order_right.performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getStringExtra("id"));
    }

    @Test
    public void d1_12_deleteAfterConfirmingButKeepTheLastAndTellTheCallerItsAddressIsGone() {
        StoreState.addAddress("2", "李四");
        String id = StoreState.addAddress("2", "赵六");
        // The address to be deleted is passed in as the current one, so its removal must be
        // reported back as deleted.
        AddressXZDetailActivity a = open(id);
        StoreViews.row(a.order_recyview, 1).findViewById(R.id.tv_delete).performClick();
        // The row is removed only after the positive button confirms, and the test then waits for
        // the list to shrink from 2 to 1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.waitFor(() -> a.order_recyview.getAdapter().getItemCount() == 1);
        assertNull(StoreState.row("storeAddresses", "id", id));
        // With one address left, delete shows a toast and the address stays.
        StoreViews.row(a.order_recyview, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals("最后一个地址不能删除！", ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        // Going back after the current address was deleted must set deleted to true in the result
        // intent.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("deleted", false));
    }
}
