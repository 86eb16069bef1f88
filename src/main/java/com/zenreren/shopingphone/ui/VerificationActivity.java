/*
 * Signs a merchant in for write-off. login() checks that account and password are not empty, then
 * posts them with Contant.PARENTID to shoper/login, with headers built by HttpHeaderUtil. On
 * errorCode 2000 it stores the returned merchant id and shop name in shared preferences under
 * ShoperId and ShoperName and closes the screen. The cbLook check box switches the password box
 * between masked and visible text, and tapping its surrounding row flips that box.
 */
package com.zenreren.shopingphone.ui;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 商家登录（核销）：商家账号 + 密码；登录后记下商家 ShoperId / ShoperName。
 */
public class VerificationActivity extends BaseCompatActivity {

    /**
     * tou is the status-bar spacer sized in initView; the rest are the title bar, the two inputs,
     * the login button and the show-password toggle with its row.
     */
    ImageView tou;
    ImageView imgBack;
    RelativeLayout alBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout title;
    EditText editShoperAccount;
    EditText editShoperPwd;
    Button btnPartnerLogin;
    CheckBox cbLook;
    RelativeLayout rlCbLook;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("商家登录");
        // TYPE_CLASS_TEXT has to be combined with a variation: the visible-password variation
        // shows the characters and the password variation masks them, so checking reveals the
        // password and unchecking hides it again.
        cbLook.setOnCheckedChangeListener((b, checked) -> editShoperPwd.setInputType(InputType.TYPE_CLASS_TEXT | (checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
    }

    /**
     * Dispatches by view id: back closes the screen, the row around the check box flips it (which
     * fires the listener set in initView), and the login button runs login().
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.rl_cb_look:
                cbLook.setChecked(!cbLook.isChecked());
                break;
            case R.id.btn_partner_login:
                login();
                break;
        }
    }

    private void login() {
        String account = editShoperAccount.getText().toString().trim();
        String pwd = editShoperPwd.getText().toString().trim();
        // Both fields are trimmed first, so input of only spaces counts as empty and stops here
        // with a toast before any request is sent.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("商家账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", pwd);
        params.put("parentId", Contant.PARENTID);
        showProgressDialog("登录中...");
        // HttpHeaderUtil.header gets the endpoint path and the same params map that is sent as the
        // form body.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("shoper/login", params))
                .url("https://voip.example/SbdVoip/shoper/login").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The progress dialog is hidden first in both callbacks, so it closes
                        // whether the request fails or answers.
                        hideProgressDialog();
                        ToastUtils.showToast("登录失败，请检查您的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        hideProgressDialog();
                        JSONObject json = JSONObject.parseObject(s);
                        // 2000 is the success code, and the merchant object sits under the json
                        // key.
                        if (json.getIntValue("errorCode") == 2000) {
                            JSONObject shoper = json.getJSONObject("json");
                            SharedPreferencesHelper.getInstance().saveData("ShoperId", shoper.getString("id"));
                            SharedPreferencesHelper.getInstance().saveData("ShoperName", shoper.getString("shopname"));
                            ToastUtils.showToast("登录成功");
                            finish();
                        } else {
                            // Any other code shows the server's message from data and keeps the
                            // screen open for another try.
                            ToastUtils.showToast(json.getString("data"));
                        }
                    }
                });
    }
}
