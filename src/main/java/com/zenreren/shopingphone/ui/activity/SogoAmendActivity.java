/*
 * Edits one subscriber's rate and line, passed as the "user" extra, with two spinners. setUp fills
 * each spinner and selects the stored value. feilv and yinqing hold the last pair the server
 * accepted, and any selection that differs from them sends both values to
 * wapadmin/updateSubscriber.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 修改费率/线路: a subscriber's ("user" extra) call rate and line; each choice is saved at once
 * (wapadmin/updateSubscriber).
 */
public class SogoAmendActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    Spinner sp_feilv;
    Spinner sp_yinqing;

    private UserInfoers.JsonBean.UsersBean user;
    private String feilv;
    private String yinqing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sogo_amend;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
        user = (UserInfoers.JsonBean.UsersBean) getIntent().getSerializableExtra("user");
        // Without a user there is nothing to edit, so the page closes.
        if (user == null) {
            finish();
            return;
        }
        feilv = setUp(sp_feilv, R.array.steward_feilv, user.getFeilv());
        yinqing = setUp(sp_yinqing, R.array.steward_yinqing, user.getYinqing());
    }

    /** Fills the spinner, selects the current value, and saves a changed choice. */
    private String setUp(Spinner spinner, int array, String current) {
        String[] items = getResources().getStringArray(array);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        // A value missing from the list falls back to the first entry. If the stored rate is not
        // in steward_feilv, entry 0 is selected and also recorded as the saved value, so nothing
        // is sent until the steward picks another entry.
        int index = Math.max(0, Arrays.asList(items).indexOf(current));
        spinner.setSelection(index);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both spinners are read, so a change in either sends the pair. A callback that
                // matches the recorded values, such as the one for the starting selection, sends
                // nothing.
                String f = (String) sp_feilv.getSelectedItem();
                String y = (String) sp_yinqing.getSelectedItem();
                if (!f.equals(feilv) || !y.equals(yinqing)) {
                    save(f, y);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return items[index];
    }

    private void save(String f, String y) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("id", user.getId());
        params.put("feilv", f);
        params.put("yinqing", y);
        AdminHttp.post("wapadmin/updateSubscriber", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            if (bean.getErrorCode() == 2000) {
                // The recorded pair moves only on 2000; after a failure the next change is still
                // compared with the server's old pair.
                feilv = f;
                yinqing = y;
            }
        });
    }
}
