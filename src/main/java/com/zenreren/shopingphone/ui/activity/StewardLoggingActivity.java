/*
 * Steward sign-in. login checks phone and password and posts them to wapadmin/login. On a 2000
 * answer with at least one user, it stores that user's id as "adminUserId", stores or clears the
 * remembered credentials, and opens StewardHomeActivity with the same phone and password before
 * closing. A stored "adminRemember" of "1" refills the form on the next open.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 管家登录: the steward signs in with phone and password; the admin's id is stored as
 * "adminUserId", which the steward screens send, and the steward home opens with the admin.
 */
public class StewardLoggingActivity extends BaseCompatActivity {

    ImageView order_back;
    Button btn_next;
    EditText editPhone;
    EditText editPwd;
    CheckBox regiter_check;
    TextView tv_forget_pwd;
    CheckBox cbLook;
    RelativeLayout rlCbLook;

    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steward_logging;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //记住的账号
        if ("1".equals(prefs.getData("adminRemember", ""))) {
            // The remembered phone and password fill the form and the box stays checked, so
            // signing in again keeps them stored.
            regiter_check.setChecked(true);
            editPhone.setText(String.valueOf(prefs.getData("adminMobile", "")));
            editPwd.setText(String.valueOf(prefs.getData("adminPassword", "")));
        }
        order_back.setOnClickListener(v -> finish());
        cbLook.setOnCheckedChangeListener((b, checked) -> {
            // Checked shows the password as typed; unchecked masks it.
            editPwd.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the switch.
            editPwd.setSelection(editPwd.getText().length());
        });
        // Tapping the surrounding row toggles the box, which runs the listener above.
        rlCbLook.setOnClickListener(v -> cbLook.toggle());
        // The forgot-password page gets whatever phone is typed, possibly empty.
        tv_forget_pwd.setOnClickListener(v -> startActivity(new Intent(this, StewardPawswordActivity.class)
                .putExtra("mobile", editPhone.getText().toString().trim())));
        btn_next.setOnClickListener(v -> login());
    }

    private void login() {
        String mobile = editPhone.getText().toString().trim();
        String password = editPwd.getText().toString().trim();
        if (XEmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (XEmptyUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        showProgressDialog("登录中...");
        AdminHttp.post("wapadmin/login", params, Logdwenglu.class, bean -> {
            // The progress dialog is hidden first thing in the callback, before the answer is
            // checked.
            hideProgressDialog();
            // The server's message is shown on success and on failure alike.
            ToastUtils.showToast(bean.getData());
            // A 2000 answer without a user list, or with an empty one, is treated as a failure,
            // since get(0) needs an entry.
            if (bean.getErrorCode() != 2000 || bean.getJson() == null || bean.getJson().getUsers() == null
                    || bean.getJson().getUsers().isEmpty()) {
                return;
            }
            Logdwenglu.JsonBean.UsersBean admin = bean.getJson().getUsers().get(0);
            // Saved whether or not remember is ticked; the steward screens send it.
            prefs.saveData("adminUserId", admin.getId());
            boolean remember = regiter_check.isChecked();
            // When the box is unticked, empty strings are stored, wiping any earlier remembered
            // credentials.
            prefs.saveData("adminRemember", remember ? "1" : "");
            prefs.saveData("adminMobile", remember ? mobile : "");
            prefs.saveData("adminPassword", remember ? password : "");
            // The home page needs the phone and password to log in again for its deploy-settings
            // button.
            startActivity(new Intent(this, StewardHomeActivity.class).putExtra("mobile", mobile).putExtra("password", password));
            // Closing keeps Back on the home page from returning to this form.
            finish();
        });
    }
}
