/*
 * Shows one contact from the "name" and "number" extras and, below it, the server's call-back
 * records for that number through PhoneBook.records. The frequent flag is a comma-separated list
 * of numbers stored under "cy_numbers". frequent() reads that list into a mutable list, and the
 * lin_callusual click rewrites it. The other clicks hand the number to the platform dialler, the
 * SMS app, DialBackActivity or the contacts editor.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.BaseCompatAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * A contact's page (extras "name", "number"): call through the platform's dialler, SMS, a VoIP
 * call-back, the frequent mark (kept on the device) and the call-backs made to this number.
 */
public class PhoneDetailsActivity extends BaseCompatActivity {

    RelativeLayout alBack;
    RelativeLayout callImg;
    CheckBox checkBox;
    ImageView imgBack;
    LinearLayout linCall;
    LinearLayout linCallusual;
    LinearLayout linShortMessage;
    RecyclerView mRc;
    LinearLayout title;
    TextView tvPhonename;
    TextView tvPhonenumber;
    TextView tvRight;
    TextView tvTitle;

    private String name;
    private String number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");
        tvTitle.setText("联系人详情");
        tvRight.setText("编辑");
        // Without a name, the number stands in as the title.
        tvPhonename.setText(TextUtils.isEmpty(name) ? number : name);
        tvPhonenumber.setText(number);
        // The box starts checked when the number is already in the stored frequent list.
        checkBox.setChecked(frequent().contains(number));
        final BaseCompatAdapter<JSONObject, BaseViewHolder> adapter = new BaseCompatAdapter<JSONObject, BaseViewHolder>(R.layout.item_call_record) {
            @Override
            protected void convert(BaseViewHolder helper, JSONObject item) {
                // "time" is read as epoch milliseconds and formatted in the device's time zone; a
                // missing field reads as 0.
                helper.setText(R.id.tv_call_time, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getLongValue("time"))))
                        .setText(R.id.tv_call_state, item.getString("state"));
            }
        };
        mRc.setLayoutManager(new LinearLayoutManager(this));
        mRc.setAdapter(adapter);
        // The records arrive asynchronously and setNewData replaces the whole list.
        PhoneBook.records(number, rows -> adapter.setNewData(rows.toJavaList(JSONObject.class)));
    }

    private static List<String> frequent() {
        String s = String.valueOf(SharedPreferencesHelper.getInstance().getData("cy_numbers", ""));
        // "" gives an empty list, and "111,222" gives [111, 222]. The copy into an ArrayList is
        // needed because Arrays.asList is fixed-size and the toggle both removes and adds.
        return new ArrayList<>(s.isEmpty() ? new ArrayList<>() : Arrays.asList(s.split(",")));
    }

    public void onViewClicked(View clicked) {
        switch (clicked.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.lin_call:
                // ACTION_DIAL only fills in the number in the dialler; the user still places the
                // call there.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
                break;
            case R.id.lin_short_message:
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number)));
                break;
            case R.id.call_img:
                // DialBackActivity strips spaces and dashes itself, so the number is passed as it
                // is.
                Intent intent = new Intent(this, DialBackActivity.class);
                intent.putExtra("phone_number", number);
                intent.putExtra("name", name);
                startActivity(intent);
                break;
            case R.id.lin_callusual:
                List<String> list = frequent();
                // Removing first keeps the number in the list at most once. It is added back, at
                // the end, only when the box was unchecked, which means the toggle is switching it
                // on. For example, stored "111,222" with 222 checked becomes "111", and the box is
                // cleared.
                list.remove(number);
                if (!checkBox.isChecked()) {
                    list.add(number);
                }
                checkBox.setChecked(!checkBox.isChecked());
                // An empty list is stored as "", which frequent() reads back as empty.
                SharedPreferencesHelper.getInstance().saveData("cy_numbers", TextUtils.join(",", list));
                break;
            case R.id.tv_right:
                // Opens the contacts app to insert or edit a contact, with the number and name
                // filled in.
                Intent edit = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                edit.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                edit.putExtra(ContactsContract.Intents.Insert.PHONE, number);
                edit.putExtra(ContactsContract.Intents.Insert.NAME, name);
                startActivity(edit);
                break;
        }
    }
}
