/*
 * initView pre-fills the phone, password and remember box from shared preferences. onViewClicked
 * sends taps to back, remember-toggle or login. login checks the fields, posts them with
 * Contant.PARENTID and shows a progress dialog until either callback runs. On errorCode 2000 it
 * stores partnerId and the remembered fields, then replaces itself with PartnerShipActivity.
 */
package com.zenreren.shopingphone.ui.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 合伙人登录 (partner centre entry): phone and password checked by partner/login; with "remember"
 * ticked the phone and password are kept for next time. A logged-in partner goes straight on to
 * PartnerShipActivity.
 */
public class PartnerLoginActivity extends BaseCompatActivity {

    RelativeLayout alBack;
    RelativeLayout al_title;
    Button btnPartnerLogin;
    CheckBox cbPartnerRemember;
    EditText editPartnerPhone;
    EditText editPartnerPwd;
    ImageView imgLogin;
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("合伙人登录");
        SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
        // String.valueOf turns the stored value into text for the checks and fields below.
        String phone = String.valueOf(sp.getData("partnerPhone", ""));
        // The box starts ticked only when a phone was saved, which happens only when a login
        // succeeded with the box ticked.
        cbPartnerRemember.setChecked(!phone.isEmpty());
        editPartnerPhone.setText(phone);
        editPartnerPwd.setText(String.valueOf(sp.getData("partnerPwd", "")));
    }

    public void onViewClicked(View clicked) {
        switch (clicked.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.al_partner_remember:
                // Tapping the whole remember row toggles the box.
                cbPartnerRemember.setChecked(!cbPartnerRemember.isChecked());
                break;
            case R.id.btn_partner_login:
                login();
                break;
        }
    }

    private void login() {
        final String phone = editPartnerPhone.getText().toString().trim();
        final String pwd = editPartnerPwd.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and sends no
        // request.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入手机号和密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", pwd);
        params.put("parentId", Contant.PARENTID);
        // Hidden first in both callbacks, so the dialog closes whatever the outcome.
        showProgressDialog("请稍等...");
        OkHttpUtils.post().headers(HttpHeaderUtil.header("partner/login", params)).url("https://api.example/SbdVoip/partner/login")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                ToastUtils.showToast("网络异常，请检查网络~");
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                JSONObject da = JSONObject.parseObject(response);
                // Any errorCode other than 2000 shows the server's data text and stays on the
                // form.
                if (da.getIntValue("errorCode") != 2000) {
                    ToastUtils.showToast(da.getString("data"));
                    return;
                }
                SharedPreferencesHelper sp = SharedPreferencesHelper.getInstance();
                // The partner id comes from json.id and is saved on every successful login,
                // whether or not remember is ticked.
                sp.saveData("partnerId", da.getJSONObject("json").getString("id"));
                // When unticked, empty strings overwrite the old values, so the next visit starts
                // with empty fields and an unticked box.
                sp.saveData("partnerPhone", cbPartnerRemember.isChecked() ? phone : "");
                sp.saveData("partnerPwd", cbPartnerRemember.isChecked() ? pwd : "");
                startActivity(new Intent(mContext, PartnerShipActivity.class));
                // Finishing here means back from PartnerShipActivity doesn't return to the login
                // form.
                finish();
            }
        });
    }
}
