/*
 * Creates or edits one shipping address. initDate fills the fields from the extras when an id is
 * given. The region row opens a three-level picker built from the bundled province JSON, and save
 * validates the form and posts it. province, city and district are shared by the prefill, the
 * picker callback and save, so save sends whatever was set last. The server message is toasted,
 * and the screen closes only on error code 2000.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenreren.sdk.utils.GetJsonDataUtil;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.login.AddressBean;
import com.zenreren.shopingphone.model.detail.JsonBean;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Adds a shipping address, or edits the one whose fields come in the extras (id, name, number,
 * province, city, district, address); the region is picked from assets/province.json.
 */
public class AddressActivity extends BaseActivity {
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_region;
    private EditText et_address;
    /**
     * Non-empty only when editing; it selects the update endpoint and supplies addressId.
     */
    private String id;
    /**
     * These start empty, so save refuses a new address until a region has been picked.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_address;
    }

    @Override
    protected void initDate() {
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        tv_region = findViewById(R.id.tv_region);
        et_address = findViewById(R.id.et_address);
        findViewById(R.id.order_back).setOnClickListener(v -> finish());
        id = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(id)) {
            ((TextView) findViewById(R.id.tv_title)).setText("编辑收货地址");
            et_name.setText(getIntent().getStringExtra("name"));
            et_phone.setText(getIntent().getStringExtra("number"));
            province = getIntent().getStringExtra("province");
            city = getIntent().getStringExtra("city");
            district = getIntent().getStringExtra("district");
            // Shows the three parts separated by spaces; a province A, city B and district C
            // appear as "A B C".
            tv_region.setText(province + " " + city + " " + district);
            et_address.setText(getIntent().getStringExtra("address"));
        }
        tv_region.setOnClickListener(v -> showPickerView());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void showPickerView() {
        // The JSON asset is read and parsed again on every tap of the region row.
        final List<JsonBean> provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(this, "province.json"),
                new TypeToken<List<JsonBean>>() { }.getType());
        final List<List<String>> cities = new ArrayList<>();
        final List<List<List<String>>> areas = new ArrayList<>();
        // Builds parallel lists: cities.get(i) holds the city names of provinces.get(i), and
        // areas.get(i).get(j) holds the districts of that city, so the three picker indexes point
        // at matching entries.
        for (JsonBean p : provinces) {
            List<String> cityNames = new ArrayList<>();
            List<List<String>> cityAreas = new ArrayList<>();
            for (JsonBean.CityBean c : p.getCityList()) {
                cityNames.add(c.getName());
                // A city with no districts gets a single empty entry, so the third column always
                // has something to select; choosing it sets district to "".
                cityAreas.add(c.getArea() == null || c.getArea().isEmpty() ? java.util.Collections.singletonList("") : c.getArea());
            }
            cities.add(cityNames);
            areas.add(cityAreas);
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, (o1, o2, o3, v) -> {
            // o1, o2 and o3 are the selected rows of the three columns; for example, 0, 1, 2 gives
            // the first province, its second city and that city's third district.
            province = provinces.get(o1).getPickerViewText();
            city = cities.get(o1).get(o2);
            district = areas.get(o1).get(o2).get(o3);
            tv_region.setText(province + " " + city + " " + district);
        }).setTitleText("城市选择").setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        picker.setPicker(provinces, cities, areas);
        picker.show();
    }

    private void save() {
        String name = et_name.getText().toString().trim();
        String mobile = et_phone.getText().toString().trim();
        String address = et_address.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入收货人姓名");
            return;
        }
        // The number must be 11 digits starting with 1: 13800000000 passes, while 12345 or any
        // 12-digit number is refused.
        if (!mobile.matches("1\\d{10}")) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        // Only the province is checked, so an empty city or district is still sent.
        if (TextUtils.isEmpty(province)) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请输入详细地址");
            return;
        }
        // A new address goes to inAllAddress, a changed one to upAllAddress; datastatus 1 keeps it.
        String path = TextUtils.isEmpty(id) ? "rebate/inAllAddress" : "rebate/upAllAddress";
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("consignee", name);
        params.put("mobile", mobile);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        // A new address sends an empty addressId.
        params.put("addressId", TextUtils.isEmpty(id) ? "" : id);
        params.put("isconsent", "");
        params.put("datastatus", "1");
        LogUtils.e("保存地址" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path, params))
                .url("https://shop.example/SbdVoip/" + path).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast("网络错误，请稍后再试");
            }

            @Override
            public void onResponse(String response, int i) {
                AddressBean bean = new Gson().fromJson(response, AddressBean.class);
                // The concatenation shows a missing data field as the text "null".
                ToastUtils.showToast(bean.data + "");
                if (bean.errorCode == 2000) {
                    finish();
                }
            }
        });
    }
}
