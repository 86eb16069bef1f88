/*
 * Queries call records for a date range and an optional called number. The range defaults to the
 * first day of the current month through today, and each end can be changed with a date picker.
 * query() checks the order of the two dates before posting them with the steward's id. Each
 * returned row is a raw Gson JsonObject, shown by an inline adapter as caller → called, start
 * time, duration in seconds and fee in yuan.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.BaseCompatAdapter;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 话单查询: the call records of the steward's subscribers between two dates, optionally for one
 * called number (wapadmin/selectCallRecord).
 */
public class OrderInquiryActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    LinearLayout lin_start;
    TextView tv_starttime;
    RelativeLayout lin_endtime;
    TextView tv_endttime;
    EditText ed_called;
    Button btn_query;
    RecyclerView order_recyview;

    private BaseCompatAdapter<JsonObject, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_inquiry;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // Both labels use the zero-padded yyyy-MM-dd form that pickDate parses and query compares
        // as text.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar c = Calendar.getInstance();
        tv_endttime.setText(day.format(c.getTime()));
        // Today is formatted first, then the day is set to 1, so if today is the 17th the start
        // label shows the 1st of the same month and year.
        c.set(Calendar.DAY_OF_MONTH, 1);
        tv_starttime.setText(day.format(c.getTime()));
        order_back.setOnClickListener(v -> finish());
        lin_start.setOnClickListener(v -> pickDate(tv_starttime));
        lin_endtime.setOnClickListener(v -> pickDate(tv_endttime));
        btn_query.setOnClickListener(v -> query());
        mAdapter = new BaseCompatAdapter<JsonObject, BaseViewHolder>(R.layout.item_order_inquiry) {
            @Override
            protected void convert(BaseViewHolder helper, JsonObject item) {
                helper.setText(R.id.tv_called, get(item, "caller") + " → " + get(item, "called"))
                        .setText(R.id.tv_time, get(item, "starttime"))
                        .setText(R.id.tv_duration, get(item, "duration") + "秒")
                        .setText(R.id.tv_fee, get(item, "fee") + "元");
            }
        };
        order_recyview.setLayoutManager(new LinearLayoutManager(this));
        order_recyview.setAdapter(mAdapter);
    }

    /**
     * Missing keys and JSON nulls both become empty text, so a row with gaps still binds; values
     * that are present are read with getAsString.
     */
    private static String get(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private void pickDate(TextView target) {
        // The label is split into year, month and day. The month is lowered by 1 because
        // DatePickerDialog counts months from 0, and the picked month is raised by 1 again when it
        // is written back.
        String[] ymd = target.getText().toString().split("-");
        new DatePickerDialog(this, (view, y, m, d) -> target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d)),
                Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
    }

    private void query() {
        String start = tv_starttime.getText().toString();
        String end = tv_endttime.getText().toString();
        // Comparing the text works because both dates are year-first and zero-padded: month "09"
        // sorts before "10" of the same year, which unpadded "9" and "10" would not.
        if (start.compareTo(end) > 0) {
            ToastUtils.showToast("开始时间不能晚于结束时间");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("starttime", start);
        params.put("endtime", end);
        // An empty called number is still sent, with an empty value.
        params.put("called", ed_called.getText().toString().trim());
        AdminHttp.post("wapadmin/selectCallRecord", params, JsonObject.class, bean -> {
            List<JsonObject> rows = new ArrayList<>();
            // errorCode is read for every reply and decides both which rows are shown and which
            // message appears.
            int code = bean.get("errorCode").getAsInt();
            if (code == 2000 && bean.has("json")) {
                for (JsonElement e : bean.getAsJsonArray("json")) {
                    rows.add(e.getAsJsonObject());
                }
            }
            // The list is replaced on every reply, so a failed query clears earlier results before
            // the server's message appears.
            mAdapter.setNewData(rows);
            if (code != 2000) {
                ToastUtils.showToast(get(bean, "data"));
            } else if (rows.isEmpty()) {
                ToastUtils.showToast("暂无话单记录");
            }
        });
    }
}
