/*
 * Shows the wallet figures fetched from pay/accountInfo for the stored UserId. The request runs in
 * onResume rather than initView, so the figures refresh each time the screen comes back to the
 * front, for instance after a recharge screen closes. The response fills the account and
 * shopping-card balances, and membertime becomes either an end date or 未开通会员. Clicks open the
 * records list and the recharge screens.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

/**
 * My wallet: the account balance (with the membership's end date) and the shopping-card balance,
 * each with its recharge entry; card and phone recharge below, records at the top right.
 */
public class MyMoneyBgActivity extends BaseCompatActivity {

    ImageView tou;
    ImageView imgBack;
    RelativeLayout alBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout title;
    TextView tvRcData;
    TextView tvRcBlance;
    TextView tvGcData;
    TextView tvGcBlance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_money_bg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("我的钱包");
        tvRight.setText("充值记录");
    }

    @Override
    protected void onResume() {
        // The superclass call comes first, as the platform requires, before the request starts.
        super.onResume();
        Map<String, String> map = new HashMap<>();
        // "" is sent when no UserId is stored.
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/accountInfo", map))
                .url("https://api.example/SbdVoip/pay/accountInfo")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast is shown; the balances keep the values from the previous resume.
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSONObject.parseObject(response);
                // Any errorCode other than 2000 shows the server's "data" text and leaves the
                // views as they were.
                if (object.getIntValue("errorCode") != 2000) {
                    ToastUtils.showToast(object.getString("data"));
                    return;
                }
                JSONObject json = object.getJSONObject("json");
                tvRcBlance.setText(json.getString("money"));
                tvGcBlance.setText(json.getString("shopBalance"));
                // membertime is in seconds, and multiplying by 1000 gives milliseconds; for
                // example 1,700,000,000 becomes 1,700,000,000,000. A missing field reads as 0.
                long end = json.getLongValue("membertime");
                // A date that has passed, or a membertime of 0, shows 未开通会员; a later date is shown
                // as yyyy-MM-dd.
                tvRcData.setText(end * 1000 > System.currentTimeMillis()
                        ? "会员有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(end * 1000))
                        : "未开通会员");
                // A fixed label, not a value from the response.
                tvGcData.setText("购物卡余额");
            }
        });
    }

    /**
     * Routes clicks by view id. btn_rc_recharge opens member recharge, and pay_card and pay_phone
     * open the two card-recharge screens; ids without a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_right:
                startNewActivity(RechargeRecordActivity.class);
                break;
            case R.id.btn_rc_recharge:
                startNewActivity(RechargeActivity.class);
                break;
            case R.id.btn_gc_recharge:
                startNewActivity(ReChargeMoneyActivty.class);
                break;
            case R.id.pay_card:
                startNewActivity(RechargeCardActivty.class);
                break;
            case R.id.pay_phone:
                startNewActivity(ReChargePhoneActivty.class);
                break;
        }
    }
}
