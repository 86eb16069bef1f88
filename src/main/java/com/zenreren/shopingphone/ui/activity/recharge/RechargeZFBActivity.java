/*
 * Takes a recharge amount, asks the server for an Alipay order string and pays it with the Alipay
 * SDK. order checks the input and posts it with the parent id and phone. A 2000 reply carrying a
 * non-empty "json" field goes to pay. pay runs PayTask on a worker thread and posts the status
 * back through the main-thread handler to the result text and a toast.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.PayResultes;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Tops the balance up by Alipay when a withdrawal finds it short (code 1004): the amount goes to
 * aliApp/rewardsPay, whose order string is paid with Alipay; the result is shown.
 */
public class RechargeZFBActivity extends BaseCompatActivity {

    private EditText etMoney;
    private TextView tvResult;
    /**
     * Bound to the main looper so the result, which arrives on a worker thread, touches views only
     * on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_zfb;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.tv_title)).setText("支付宝充值");
        etMoney = findViewById(R.id.edit_zfb_money);
        tvResult = findViewById(R.id.tv_zfb_result);
        findViewById(R.id.al_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_zfb_pay).setOnClickListener(v -> order());
    }

    private void order() {
        String money = etMoney.getText().toString().trim();
        // Accepts a positive amount with at most two decimals: "12", "12.5" and "0.01" pass, while
        // "12.345", "-1", "0" and "0.00" are rejected. The regex runs before parseDouble, so only
        // digit strings are ever parsed.
        if (TextUtils.isEmpty(money) || !money.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(money) <= 0) {
            ToastUtils.showToast("请输入充值金额");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // Sent exactly as typed after trimming, so "5.0" goes as "5.0".
        map.put("ownMoney", money);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("aliApp/rewardsPay", map))
                .url("https://api.example/SbdVoip/aliApp/rewardsPay")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSONObject.parseObject(response);
                String json = object.getString("json");
                // The SDK is opened only when there is both the success code and a non-empty order
                // string.
                if (object.getIntValue("errorCode") == 2000 && !TextUtils.isEmpty(json)) {
                    pay(json);
                } else {
                    ToastUtils.showToast(object.getString("data"));
                }
            }
        });
    }

    /** Alipay blocks while its page is open, so it runs off the main thread. */
    private void pay(final String orderInfo) {
        new Thread(() -> {
            // Blocks this worker thread until the payment page returns its raw result string.
            final String result = new PayTask(RechargeZFBActivity.this).pay(orderInfo, true);
            handler.post(() -> {
                String status = new PayResultes(result).getResultStatus();
                // 9000 shows success, 8000 shows that the result is still being confirmed, and
                // every other status shows failure.
                String text = "9000".equals(status) ? "充值成功" : "8000".equals(status) ? "支付结果确认中" : "支付失败";
                tvResult.setText(text);
                ToastUtils.showToast(text);
            });
        }).start();
    }
}
