/*
 * Lists the logged-in user's call records and opens PhoneDetailsActivity when a row is tapped.
 * Each onResume runs load. Without a stored Mobile, load clears the list and shows a login prompt.
 * Otherwise it rebuilds the number-to-name map from PhoneBook.contacts and then asks
 * PhoneBook.records for rows, and its callback puts them into the adapter. The adapter's convert
 * reads that map, which is why it is filled before records is requested.
 */
package com.zenreren.shopingphone.ui.fragment.addresslist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.BaseCompatAdapter;
import com.zenreren.shopingphone.contract.phone.PhoneMainContract;
import com.zenreren.shopingphone.presenter.addresslist.AddressListPresenter;
import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;
import com.zenreren.shopingphone.ui.activity.phone.PhoneDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话记录, the second page of the phone screen: the user's call-backs, newest first, each shown by
 * its contact name when the number is in the device's contacts; a tap opens the contact's page.
 */
public class AddressListFragment extends BaseMVPCompatFragment implements PhoneMainContract.IPhoneMainView {

    private BaseCompatAdapter<JSONObject, BaseViewHolder> adapter;
    private TextView tvEmpty;
    /**
     * Maps each contact number to its name, keyed by the number string exactly as
     * PhoneBook.Contact holds it. A called number written differently shows raw. When two contacts
     * share a number, the later one in the list wins, because put overwrites.
     */
    private final Map<String, String> names = new HashMap<>();

    @Override
    public BasePresenter initPresenter() {
        return new AddressListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView rv = view.findViewById(R.id.rv_records);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseCompatAdapter<JSONObject, BaseViewHolder>(R.layout.item_call_log) {
            @Override
            protected void convert(BaseViewHolder helper, final JSONObject item) {
                final String number = item.getString("called");
                // name stays null when no contact matches; the row then shows the number in both
                // text views, and the detail screen receives a null name extra.
                final String name = names.get(number);
                helper.setText(R.id.tv_name, name == null ? number : name).setText(R.id.tv_number, number)
                        .setText(R.id.tv_time, new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getLongValue("time"))));
                helper.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, PhoneDetailsActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("number", number);
                    startActivity(intent);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes in login state and in the device contacts
        // since the page was last visible.
        load();
    }

    private void load() {
        // An empty stored Mobile is treated as logged out; the list is emptied so rows of a
        // previous user do not stay on screen.
        if (String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")).isEmpty()) {
            adapter.setNewData(null);
            tvEmpty.setText("登录后查看通话记录");
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Clearing first drops names of contacts that were removed since the last load.
        names.clear();
        List<PhoneBook.Contact> contacts = PhoneBook.contacts(mContext);
        // When contacts is null the map stays empty and every row falls back to its raw number.
        if (contacts != null) {
            for (PhoneBook.Contact one : contacts) {
                names.put(one.number, one.name);
            }
        }
        PhoneBook.records(null, rows -> {
            // Skips the update when no adapter has been created.
            if (adapter == null) {
                return;
            }
            adapter.setNewData(rows.toJavaList(JSONObject.class));
            // Replacing the text here also clears a login prompt that an earlier logged-out load
            // may have left.
            tvEmpty.setText("暂无通话记录");
            tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }
}
