/*
 * Exercises AddressActivity against server data kept by StoreState. The tests add an address after
 * picking a region, edit one passed in as extras, and check that a short phone number is refused.
 * User 2 is set as the signed-in id before each test, and saves are checked on the stored rows
 * rather than on the screen. Saving runs asynchronously, so the tests wait for the activity to
 * finish before reading the toast and the rows.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.StoreState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Saved rows are expected to carry userId "2", the value stored here.
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
    }

    /**
     * Sets an input field by id in place of typing into it.
     */
    private static void fill(AddressActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void addANewAddressWithItsRegionPicked() {
        // Removing user 2's addresses first leaves the new address as the only row for that user
        // when the loop below looks for it.
        StoreState.clearAddresses("2");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        fill(a, R.id.et_name, "李四");
        fill(a, R.id.et_phone, "13900000000");
        fill(a, R.id.et_address, "人民路8号");
        a.findViewById(R.id.tv_region).performClick();
        // The region picker is accepted with whatever it starts on, so the test reads the chosen
        // region back instead of fixing it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TextView tvRegion = a.findViewById(R.id.tv_region);
        // The region text is filled only after the dialog closes, so the test waits for it.
        StandIn.waitFor(() -> tvRegion.length() > 0);
        String region = tvRegion.getText().toString();
        a.findViewById(R.id.btn_save).performClick();
        StandIn.waitFor(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = null;
        // The loop keeps the last row with userId 2, which after the clearing above is the one
        // just saved.
        for (JsonElement e : StoreState.rows("storeAddresses")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals("2")) {
                saved = e.getAsJsonObject();
            }
        }
        assertEquals("人民路8号", saved.get("address").getAsString());
        // The shown region is province, city and district joined by single spaces.
        assertEquals(region, saved.get("province").getAsString() + " " + saved.get("city").getAsString() + " " + saved.get("district").getAsString());
    }

    @Test
    public void editAnAddressAsTheChooserOpensIt() {
        // The row must exist on the server so that saving under this id updates it instead of
        // adding another.
        String id = StoreState.addAddress("2", "李四");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("id", id)
                .putExtra("name", "李四").putExtra("number", "13900000000").putExtra("province", "江苏省")
                .putExtra("city", "南京市").putExtra("district", "玄武区").putExtra("address", "中山路9号");
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        // The region text is built from the three region extras joined by spaces.
        assertEquals("江苏省 南京市 玄武区", ((TextView) a.findViewById(R.id.tv_region)).getText().toString());
        fill(a, R.id.et_address, "中山路10号");
        a.findViewById(R.id.btn_save).performClick();
        StandIn.waitFor(a::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Looking the row up by the same id shows the edit changed it in place.
        assertEquals("中山路10号", StoreState.row("storeAddresses", "id", id).get("address").getAsString());
    }

    @Test
    public void aWrongPhoneNumberIsNotSent() {
        // Counting the rows before and after proves that nothing was sent.
        int n = StoreState.rows("storeAddresses").size();
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class).setup().get();
        fill(a, R.id.et_name, "李四");
        // Seven digits is too short for a mobile number. The address is left empty here, yet the
        // refusal still names the phone.
        fill(a, R.id.et_phone, "1390000");
        a.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The refusal is immediate, so no wait is needed and the activity stays open.
        assertFalse(a.isFinishing());
        assertEquals(n, StoreState.rows("storeAddresses").size());
    }
}
