package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.zenreren.shopingphone.R;

/**
 * 充值中心: credit (first form) or debit (second form) an amount to the balance or the shopping
 * balance (the spinners) of a subscriber, as RechargeZhanghuActivity does.
 */
public class RechargeCentreActivity extends RechargeZhanghuActivity {

    EditText phonenums;
    EditText moneynums;
    Spinner spinner1;
    Spinner spinner2;
    Button querenca;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_centre;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String[] accounts = getResources().getStringArray(R.array.steward_zhanghu);
        spinner1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, accounts));
        spinner2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, accounts));
        querencz.setOnClickListener(v -> recharge(phonenum, moneynum, spinner1.getSelectedItemPosition() + "", "1"));
        querenca.setOnClickListener(v -> recharge(phonenums, moneynums, spinner2.getSelectedItemPosition() + "", "2"));
    }
}
