/*
 * Robolectric tests for the contacts screen, extending MineState. FakeContacts.install takes name
 * and number pairs that the screen reads when built. The first test checks ordering by pinyin
 * letter, number formatting, the search list and the two intents; the second checks the panel
 * shown when contacts cannot be read, and its retry.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.phone.FakeContacts;
import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;
import com.zenreren.shopingphone.ui.activity.phone.PhoneDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 通讯录, opened by the phone screen's add_contact. */
public class ContactsActivityTest extends MineState {

    private ContactsActivity a;

    @SuppressWarnings("unchecked")
    private BaseQuickAdapter<PhoneBook.Contact, ?> list() {
        return (BaseQuickAdapter<PhoneBook.Contact, ?>) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter();
    }

    @Test
    public void d1_22_contactsByTheirPinyinLetterAndTheSearch() {
        // Four pairs: expected order puts the Latin name first, then the L and Z letters, and the
        // all-digit name last under "#"; spaces and dashes are dropped, so "138 0000 1111" becomes
        // 13800001111.
        FakeContacts.install("张三", "138 0000 1111", "李四", "13900002222", "Alice", "186-0000-3333", "110", "110");
        a = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        assertEquals("共4位联系人", ((TextView) a.findViewById(R.id.header)).getText().toString());
        assertEquals("Alice", list().getData().get(0).name);
        assertEquals("L", list().getData().get(1).letter);
        assertEquals("Z", list().getData().get(2).letter);
        assertEquals("#", list().getData().get(3).letter);
        assertEquals("13800001111", list().getData().get(2).number);
        ((EditText) a.findViewById(R.id.filter_edit)).setText("L");
        ListView found = a.findViewById(R.id.listview);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("李四  13900002222", found.getAdapter().getItem(0));
        // A click on that item opens the details screen with the bare number as its extra.
        found.performItemClick(null, 0, 0);
        Intent detail = next(a);
        assertEquals(PhoneDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13900002222", detail.getStringExtra("number"));
        // D1-23: adding one goes to the platform's contacts.
        a.findViewById(R.id.add_contact).performClick();
        assertEquals(Intent.ACTION_INSERT, next(a).getAction());
    }

    @Test
    public void d1_24_contactsThatCannotBeReadOfferARetry() {
        // Nothing is installed here, so the contacts read fails and the hidden panel is shown.
        a = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yincang).getVisibility());
        assertEquals("读取通讯录失败，请允许访问通讯录后重试", ((TextView) a.findViewById(R.id.title_tishi)).getText().toString());
        FakeContacts.install("王经理", "13912345678");
        // Installing a contact and tapping retry should reload the list and hide the panel again,
        // with that one contact under W.
        a.findViewById(R.id.tv_refrsh).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_yincang).getVisibility());
        assertEquals("W", list().getData().get(0).letter);
        StandIn.waitFor(() -> true);
    }
}
