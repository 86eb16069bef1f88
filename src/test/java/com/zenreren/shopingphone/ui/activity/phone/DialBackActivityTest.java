/*
 * Checks the call-back screen and a contact's detail screen against MineState. The call-back tests
 * install device contacts with FakeContacts, log a user in, open DialBackActivity with a
 * phone_number extra, then read the screen and the callRecords table. The detail tests open
 * PhoneDetailsActivity for one fixed contact and check the intents it starts and the
 * frequent-number mark. Fields a and d hold the screen each helper pair works on, so open must
 * precede text and openDetails must precede click.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.MineState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** 回拨 (with "phone_number" from the web pages, the dial pad or a contact's page) and a contact's page. */
public class DialBackActivityTest extends MineState {

    private DialBackActivity a;

    /**
     * Builds the screen with the number exactly as given, so tests can pass formatted numbers and
     * check the normalised one.
     */
    private DialBackActivity open(String number) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DialBackActivity.class);
        i.putExtra("phone_number", number);
        a = Robolectric.buildActivity(DialBackActivity.class, i).setup().get();
        return a;
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void c51_theCallBackIsPlacedRecordedAndHungUp() {
        // The contact's number is spaced and the dialled one dashed, yet the name is shown below,
        // so the lookup matches across separators.
        FakeContacts.install("王经理", "139 1234 5678");
        login("1");
        // The table size before the call is the index of the record this call adds.
        int before = table("callRecords").size();
        open("139-1234-5678");
        StandIn.waitFor(() -> text(R.id.tv_call_state).equals("回拨成功，请注意接听来电"));
        assertEquals("王经理", text(R.id.tv_callphone_name));
        assertEquals("13912345678", text(R.id.tv_call_number));
        assertEquals("浙江 杭州", text(R.id.tv_calladdress));
        // call is the live row in the table, so re-reading its state later sees the update made
        // after hang-up.
        JsonObject call = table("callRecords").get(before).getAsJsonObject();
        assertEquals("13800000000", call.get("mobile").getAsString());
        assertEquals("13912345678", call.get("called").getAsString());
        assertEquals("回拨中", call.get("state").getAsString());
        // Hanging up closes the screen at once; the record's state changes afterwards, hence the
        // wait.
        a.findViewById(R.id.img_dialback).performClick();
        assertTrue(a.isFinishing());
        StandIn.waitFor(() -> call.get("state").getAsString().equals("已挂断"));
    }

    @Test
    public void c51_theServiceRefusesWithoutBalanceOrForTheOwnNumber() {
        // User 2 with zero money gets the balance refusal; then user 1 dialling their own number,
        // 13800000000 (the caller mobile in the first test), gets the self-call refusal.
        user("2").addProperty("money", "0.00");
        login("2");
        open("13912345678");
        StandIn.waitFor(() -> text(R.id.tv_call_state).equals("余额不足，请充值后再拨打"));
        login("1");
        open("13800000000");
        StandIn.waitFor(() -> text(R.id.tv_call_state).equals("不能呼叫自己的号码"));
        // A refused call leaves the location empty.
        assertEquals("", text(R.id.tv_calladdress));
    }

    private PhoneDetailsActivity d;

    /**
     * Always the same contact, so the assertions can use its name and number directly.
     */
    private void openDetails() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PhoneDetailsActivity.class);
        i.putExtra("name", "王经理");
        i.putExtra("number", "13912345678");
        d = Robolectric.buildActivity(PhoneDetailsActivity.class, i).setup().get();
    }

    private void click(int id) {
        d.findViewById(id).performClick();
        StandIn.waitFor(() -> true);
    }

    @Test
    public void c52_callSmsAndCallBackOfTheContact() {
        login("1");
        openDetails();
        click(R.id.lin_call);
        // next(d) gives the intent the click started; ACTION_DIAL only opens the dialer with the
        // number filled in.
        Intent dial = next(d);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        click(R.id.lin_short_message);
        assertEquals("smsto:13912345678", next(d).getDataString());
        // The call-back button passes number and name on, the same phone_number extra open uses.
        click(R.id.call_img);
        Intent back = next(d);
        assertEquals(DialBackActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("13912345678", back.getStringExtra("phone_number"));
        assertEquals("王经理", back.getStringExtra("name"));
    }

    @Test
    public void c52_theCallBacksToTheNumberAndTheFrequentMark() {
        login("1");
        openDetails();
        BaseQuickAdapter<?, ?> history = (BaseQuickAdapter<?, ?>) ((RecyclerView) d.findViewById(R.id.datail_phone)).getAdapter();
        // Waiting for the one history entry means the screen has loaded before the mark is
        // toggled.
        StandIn.waitFor(() -> history.getData().size() == 1);
        CheckBox mark = d.findViewById(R.id.cb_cy);
        // The first click checks the mark and stores the number under cy_numbers; the second click
        // empties it again, so the row toggles.
        click(R.id.lin_callusual);
        assertTrue(mark.isChecked());
        assertEquals("13912345678", SharedPreferencesHelper.getInstance().getData("cy_numbers", ""));
        click(R.id.lin_callusual);
        assertEquals("", SharedPreferencesHelper.getInstance().getData("cy_numbers", ""));
    }
}
