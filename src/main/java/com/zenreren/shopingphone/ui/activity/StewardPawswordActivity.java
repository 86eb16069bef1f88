/*
 * Lets an admin change the password by checking the three fields locally, in order, and then
 * posting the admin id, the optional mobile, and the old and new password through AdminHttp to
 * wapadmin/updatePwd. The server's message is toasted whatever the result. Only error code 2000
 * clears the saved admin password and closes the screen, so a rejected change leaves the fields
 * filled for another try.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改管家密码: old password, new one twice; the account is the signed-in admin or the phone the
 * login screen passes as "mobile".
 */
public class StewardPawswordActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    EditText et_oldpawe;
    EditText et_newpaw;
    EditText et_okpaws;
    Button btn_partner_login;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steward_pawsword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sizes the tou header to the status bar height.
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
        btn_partner_login.setOnClickListener(v -> submit());
    }

    private void submit() {
        String old = et_oldpawe.getText().toString().trim();
        String pwd = et_newpaw.getText().toString().trim();
        if (XEmptyUtils.isEmpty(old)) {
            ToastUtils.showToast("请输入原密码");
            return;
        }
        // The length is measured after trimming, so "  12345 " counts as 5 characters and is
        // refused.
        if (pwd.length() < 6) {
            ToastUtils.showToast("新密码不能少于6位");
            return;
        }
        // The confirmation is also trimmed before comparing, so spaces at either end of either
        // field never cause a mismatch.
        if (!pwd.equals(et_okpaws.getText().toString().trim())) {
            ToastUtils.showToast("两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        String mobile = getIntent().getStringExtra("mobile");
        // A missing extra is sent as an empty string rather than left out, so the mobile key is
        // always in the request.
        params.put("mobile", mobile == null ? "" : mobile);
        params.put("oldpwd", old);
        params.put("newpwd", pwd);
        AdminHttp.post("wapadmin/updatePwd", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            if (bean.getErrorCode() == 2000) {
                //记住的旧密码作废
                SharedPreferencesHelper.getInstance().saveData("adminPassword", "");
                finish();
            }
        });
    }
}
