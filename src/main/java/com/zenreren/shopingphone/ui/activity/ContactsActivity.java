/*
 * Shows the contacts read by PhoneBook.contacts, in the order returned, in a RecyclerView whose
 * rows show a letter header only where the letter changes. load() refills contacts and reapplies
 * the current search; filter() swaps in a plain ListView of matches while the search box has text.
 * Both the SideBar and PinYinSlideView scroll to the first contact of a letter through jumpTo.
 * load runs in initView, in onRestart and from onViewClicked, reading the contacts directly on the
 * calling thread.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.BaseCompatAdapter;
import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;
import com.zenreren.shopingphone.ui.activity.phone.PhoneDetailsActivity;
import com.zenreren.shopingphone.view.SideBar;
import com.zenreren.shopingphone.widgets.ClearEditText;
import com.zenreren.shopingphone.widgets.adresslist.widget.CircleTextView;
import com.zenreren.shopingphone.widgets.adresslist.widget.PinYinSlideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录: the device's contacts grouped by the pinyin letter of their names, with the letter bars to
 * jump, a search by name, number or letter, a contact's page on tap, adding a contact through the
 * platform, and a retry when they could not be read.
 */
public class ContactsActivity extends BaseCompatActivity {

    RelativeLayout addPhone;
    CircleTextView circleText;
    RecyclerView contactList;
    ClearEditText filterEdit;
    RelativeLayout finsh;
    TextView header;
    LinearLayout ic_loading;
    ImageView iv_banner;
    ListView listView;
    LinearLayout ll_yincang;
    PinYinSlideView pinYinSlideView;
    SideBar sideBar;
    ImageView tou;
    TextView tv_index;
    TextView tv_no_friends;

    /**
     * The current list, replaced on each load and indexed by adapter position. The row headers and
     * jumpTo both assume it is the list the adapter shows.
     */
    private List<PhoneBook.Contact> contacts = new ArrayList<>();
    /**
     * Matches kept in the same order as the ListView rows, so a tapped row's position picks its
     * contact.
     */
    private final List<PhoneBook.Contact> found = new ArrayList<>();
    private BaseCompatAdapter<PhoneBook.Contact, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // The banner path stored under AdressList: a value containing http is loaded as it is, any
        // other value gets Contant.URL_IMAGE in front, and an empty value leaves the image unset.
        String banner = String.valueOf(SharedPreferencesHelper.getInstance().getData("AdressList", ""));
        if (!banner.isEmpty()) {
            Glide.with(this).load(banner.contains("http") ? banner : Contant.URL_IMAGE + banner).into(iv_banner);
        }
        adapter = new BaseCompatAdapter<PhoneBook.Contact, BaseViewHolder>(R.layout.item_contact) {
            @Override
            protected void convert(BaseViewHolder helper, final PhoneBook.Contact item) {
                int i = helper.getAdapterPosition();
                helper.setText(R.id.tv_letter, item.letter).setText(R.id.tv_name, item.name).setText(R.id.tv_number, item.number)
                        .setVisible(R.id.tv_letter, i == 0 || !contacts.get(i - 1).letter.equals(item.letter));
                helper.itemView.setOnClickListener(v -> open(item));
            }
        };
        contactList.setLayoutManager(new LinearLayoutManager(this));
        contactList.setAdapter(adapter);
        sideBar.setTextView(tv_index);
        sideBar.setOnTouchingLetterChangedListener(this::jumpTo);
        // A null text hides the bubble; any other text is shown in it and scrolls the list to that
        // letter.
        pinYinSlideView.setOnShowTextListener(text -> {
            circleText.setVisibility(text == null ? View.GONE : View.VISIBLE);
            if (text != null) {
                circleText.setText(text);
                jumpTo(text);
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> open(found.get(position)));
        filterEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs again after every edit, on the trimmed text.
                filter(s.toString().trim());
            }
        });
        // Adding is done in the platform's contact editor; the new entry appears once onRestart
        // reloads the list.
        addPhone.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)));
        finsh.setOnClickListener(v -> finish());
        load();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from adding a contact.
        load();
    }

    private void load() {
        // The empty view is hidden before reading, so an earlier message does not stay up after
        // contacts are found.
        ic_loading.setVisibility(View.VISIBLE);
        ll_yincang.setVisibility(View.GONE);
        List<PhoneBook.Contact> list = PhoneBook.contacts(this);
        ic_loading.setVisibility(View.GONE);
        // A null list means reading failed. It is replaced by an empty list so the adapter and the
        // count still work, and the message below tells a failure apart from having no contacts.
        contacts = list == null ? new ArrayList<>() : list;
        adapter.setNewData(contacts);
        header.setText("共" + contacts.size() + "位联系人");
        if (contacts.isEmpty()) {
            ll_yincang.setVisibility(View.VISIBLE);
            tv_no_friends.setText(list == null ? "读取通讯录失败，请允许访问通讯录后重试" : "暂无联系人");
        }
        // Reapplied so an open search reflects the reloaded contacts.
        filter(filterEdit.getText().toString().trim());
    }

    private void filter(String key) {
        found.clear();
        List<String> rows = new ArrayList<>();
        for (PhoneBook.Contact one : contacts) {
            // An empty key matches nothing and shows the full list instead. Otherwise a contact
            // matches when its name or number contains the key, or when its letter equals the key
            // ignoring case; for example, key b matches every contact filed under B.
            if (!key.isEmpty() && (String.valueOf(one.name).contains(key) || one.number.contains(key) || one.letter.equalsIgnoreCase(key))) {
                found.add(one);
                rows.add(one.name + "  " + one.number);
            }
        }
        // A new ArrayAdapter is built from rows on every call, keeping the visible rows in step
        // with found.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        listView.setVisibility(key.isEmpty() ? View.GONE : View.VISIBLE);
        contactList.setVisibility(key.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void jumpTo(String letter) {
        // Scrolls the first contact with the letter to the top of the list; a letter with no
        // contacts leaves the list where it is.
        for (int i = 0; i < contacts.size(); i++) {
            if (contacts.get(i).letter.equals(letter)) {
                ((LinearLayoutManager) contactList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Only the name and number are passed to the contact page, as extras.
     */
    private void open(PhoneBook.Contact one) {
        Intent intent = new Intent(this, PhoneDetailsActivity.class);
        intent.putExtra("name", one.name);
        intent.putExtra("number", one.number);
        startActivity(intent);
    }

    /** tv_refrsh: read the contacts again. */
    public void onViewClicked() {
        load();
    }
}
