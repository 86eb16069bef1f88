/*
 * Lets the steward credit an amount to a subscriber found by phone number. recharge checks the two
 * fields and posts them, with the admin id, type and kind, to wapadmin/rechargeSubscriber.
 * RechargeCentreActivity reuses recharge with its own fields and spinner choices.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值账户: the steward credits an amount to a subscriber's balance, by phone number ("mobile"
 * extra when opened from a row) (wapadmin/rechargeSubscriber).
 */
public class RechargeZhanghuActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    EditText phonenum;
    EditText moneynum;
    Button querencz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_zhanghu;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
        // A "mobile" extra prefills the phone field; without it the field starts empty.
        if (getIntent().getStringExtra("mobile") != null) {
            phonenum.setText(getIntent().getStringExtra("mobile"));
        }
        // This page always sends type "0" and kind "1".
        querencz.setOnClickListener(v -> recharge(phonenum, moneynum, "0", "1"));
    }

    /**
     * type: "0" the balance, "1" the shopping balance; kind: "1" credit, "2" debit.
     */
    protected void recharge(EditText phone, EditText money, String type, String kind) {
        String mobile = phone.getText().toString().trim();
        String amount = money.getText().toString().trim();
        if (XEmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        // The regex admits whole numbers or up to two decimals, so "10.5" passes while "10.555",
        // ".5" and "-3" do not. parseDouble only runs after a match, and "0" or "0.00" still fail
        // the positive check.
        if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            ToastUtils.showToast("请输入正确的金额");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("mobile", mobile);
        params.put("money", amount);
        params.put("type", type);
        params.put("kind", kind);
        // The server's message is shown whatever the code. Only 2000 clears the amount, so a
        // failed request keeps the input for another try.
        AdminHttp.post("wapadmin/rechargeSubscriber", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            if (bean.getErrorCode() == 2000) {
                money.setText("");
            }
        });
    }
}
