/*
 * Checks the dial pads that list matching numbers under the keypad: page dial2 lists called
 * numbers, and page dial3 lists contacts installed through FakeContacts. Each test waits for both
 * seeded entries, types digits into the DialPadView and asserts that the adapter data narrows to
 * the match.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.MyPhoneAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.phone.FakeContacts;
import com.zenreren.shopingphone.widgets.DialPadView;

import org.junit.Test;

/** The plainer dial pads: numbers called before (2) or the device's contacts (3) under the pad. */
public class TOPDialFragment2Test extends MineState {

    @Test
    public void a42_calledNumbersHoldingTheDigitsAndPickingOne() {
        login("1");
        TOPDialFragment2 page = page("dial2");
        MyPhoneAdapter numbers = (MyPhoneAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_wangyi)).getAdapter();
        StandIn.waitFor(() -> numbers.getData().size() == 2);
        DialPadView pad = page.getView().findViewById(R.id.mdialpad_view);
        pad.setNumber("139");
        // Only one of the two called numbers contains 139.
        assertEquals(1, numbers.getData().size());
        // Calls the adapter's item listener directly with a null view; picking the first match
        // must copy its full number into the pad.
        numbers.getOnItemClickListener().onItemClick(numbers, null, 0);
        assertEquals("13912345678", pad.getNumber());
    }

    @Test
    public void a42_theContactsVariant() {
        FakeContacts.install("王经理", "13912345678", "张三", "13800001111");
        login("1");
        TOPDialFragment3 page = page("dial3");
        MyPhoneAdapter numbers = (MyPhoneAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv_wangyi)).getAdapter();
        StandIn.waitFor(() -> numbers.getData().size() == 2);
        ((DialPadView) page.getView().findViewById(R.id.mdialpad_view)).setNumber("1111");
        // Matching is by contained digits, not by prefix: 1111 sits at the end of the second
        // contact's number.
        assertEquals("13800001111", numbers.getData().get(0).phone);
    }
}
