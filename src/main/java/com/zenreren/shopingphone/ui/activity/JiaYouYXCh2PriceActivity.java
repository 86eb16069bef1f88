/*
 * Takes the station, grade, gun, channel and litre price from the starting intent's extras and
 * shows them. The user types an amount that CashierInputFilter limits, and every edit updates an
 * estimated litre count. pay() checks the amount, drops taps less than two seconds apart, and
 * posts the order with the stored mobile and the fixed parent id. On code 2000 with a body, the
 * returned pay address opens in WebActivity under the "index" extra. Any other reply shows the
 * server's message, and a network error shows a connection hint.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.YzbugCh2Bean;
import com.zenreren.shopingphone.utils.CashierInputFilter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.Utilers;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Channel-2 purchase: the grade and gun chosen in JiaYouYXCh2Activity, the litre price, an amount
 * in yuan (shown also in litres); the order goes to gas/ch2CreateOrder and its pay page opens.
 */
public class JiaYouYXCh2PriceActivity extends BaseCompatActivity {
    /**
     * All five values arrive as strings from the extras; quotaPrice is parsed only for the litre
     * estimate and is not sent with the order.
     */
    private String gasId, gasOilNum, gasGun, gasChannel, quotaPrice;
    private EditText etAmount;
    private TextView tvLitre;
    /**
     * Time of the last accepted pay tap in milliseconds, starting at 0.
     */
    private long lastClicked;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jia_you_yx_ch2_price;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        gasId = extras.getString("gasId");
        gasOilNum = extras.getString("gasOilNum");
        gasGun = extras.getString("gasGun");
        gasChannel = extras.getString("gasChannel");
        quotaPrice = extras.getString("quotaPrice");

        ((TextView) findViewById(R.id.tv_title)).setText("加油支付");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_oil_info)).setText(gasOilNum + "  " + gasGun + "号枪");
        ((TextView) findViewById(R.id.tv_quota_price)).setText("￥" + quotaPrice + "/L");
        tvLitre = findViewById(R.id.tv_litre);
        etAmount = findViewById(R.id.et_amount);
        // The filter limits what can be typed, but pay() still parses the text and rejects zero or
        // unparsable values.
        etAmount.setFilters(new InputFilter[]{new CashierInputFilter()});
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after each change; clearing the field makes parsing fail, so the
                // litre line goes blank.
                tvLitre.setText(litres(s.toString()));
            }
        });
        Button btnPay = findViewById(R.id.btn_pay);
        btnPay.setOnClickListener(v -> pay());
    }

    /** "约 n 升" for an amount at the litre price, or nothing while no amount is typed. */
    private String litres(String amount) {
        try {
            // For example, a price of "7.50" and an amount of "100" give 100 / 7.5 = 13.33, shown
            // as "约 13.33 升". A price of 0 or less returns empty instead of dividing.
            double price = Double.parseDouble(quotaPrice);
            double yuan = Double.parseDouble(amount);
            return price > 0 ? String.format("约 %.2f 升", yuan / price) : "";
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    private void pay() {
        String amount = etAmount.getText().toString();
        double yuan;
        try {
            // Empty or malformed text counts as 0, so the single check below rejects it.
            yuan = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            yuan = 0;
        }
        if (yuan <= 0) {
            ToastUtils.showToast("请输入加油金额");
            return;
        }
        // ignore repeated taps within 2 seconds
        long now = Utilers.getTimeMs();
        // Example: taps at 10000 and 11500 ms differ by 1500, so the second returns without
        // posting, while a tap at 12000 ms posts again. Only taps that pass the amount check
        // record their time.
        if (now - lastClicked < 2000L) {
            return;
        }
        lastClicked = now;
        // The dialog is hidden in both onError and onResponse.
        showProgressDialog("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("parentid", Contant.PARENTID);
        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        map.put("gasId", gasId);
        map.put("gasOilNum", gasOilNum);
        map.put("gasGun", gasGun);
        map.put("gasChannel", gasChannel);
        // The amount is sent as the typed text, not as the parsed double.
        map.put("amount", amount);
        // The header is built from the same path and map that are posted as parameters.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("gas/ch2CreateOrder", map))
                .url("https://api.example/SbdVoip/gas/ch2CreateOrder")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        ToastUtils.showToast("请检查您的网络");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        LogUtils.e("加油下单：" + response);
                        // Only code 2000 together with a non-null body counts as success.
                        YzbugCh2Bean bean = new Gson().fromJson(response, YzbugCh2Bean.class);
                        if (bean.getErrorCode() == 2000 && bean.getJson() != null) {
                            Intent intent = new Intent(mContext, WebActivity.class);
                            // WebActivity reads the page address from the "index" extra.
                            intent.putExtra("index", bean.getJson().getPayUrl());
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("" + bean.getData());
                        }
                    }
                });
    }
}
