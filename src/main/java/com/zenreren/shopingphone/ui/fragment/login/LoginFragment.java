/*
 * Runs phone-number sign-in with either a password or an SMS code, along with the agreement
 * toggle, forgot-password, card registration and WeChat entry points. Every click goes through
 * onViewClicked. The mode tabs call showMode. Send-code and login first pass validPhone or
 * validLogin, then post to the server through sendCode or login. Two fields hold the shared state:
 * codeMode decides which field is checked and sent, and agreed gates both login and the WeChat
 * hand-off. A successful login hands the server's JSON and the typed password to the hosting
 * LoginActivty.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：手机号+密码，或手机号+短信验证码；微信登录、注册、用户协议、忘记密码。
 */
public class LoginFragment extends BaseCompatFragment {

    LinearLayout ll_mima;
    EditText editPwd;
    ImageView iv_xieyi;
    EditText edit_phone;
    RelativeLayout rlCbLook;
    Button btnNext;
    TextView tvForgetPwd;
    SendValidateButton btnSendCode;
    CheckBox cb_look;
    LinearLayout tv_verification_code;
    LinearLayout tv_pwd;
    LinearLayout ll_yanzhenmg;
    EditText editCode;
    TextView tv_mima;
    TextView tv_mimax;
    TextView tv_duanxin;
    TextView tv_duanxinx;
    View v_mima;
    TextView xieyi;
    View v_yanzhenmgma;
    Button btn_scan_register;
    LinearLayout layout_agreement;

    /** true: log in with the SMS code; false: with the password. */
    private boolean codeMode;
    /**
     * Flipped by each tap on iv_xieyi, which mirrors it as its selected state; it starts false, so
     * the user must tap once before login or WeChat sign-in is allowed.
     */
    private boolean agreed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Re-applies the full input type on each check change: TYPE_CLASS_TEXT with
        // VISIBLE_PASSWORD shows the password in clear, and TYPE_CLASS_TEXT with PASSWORD masks it
        // again.
        cb_look.setOnCheckedChangeListener((b, checked) -> editPwd.setInputType(InputType.TYPE_CLASS_TEXT | (checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
        xieyi.setOnClickListener(v -> new AlertDialog.Builder(mActivity).setTitle("用户协议")
                .setMessage(R.string.account_agreement).setPositiveButton("确定", null).show());
        // Starts in password mode, so codeMode is false and the password row is showing until the
        // code tab is tapped.
        showMode(false);
    }

    /**
     * Records the mode first, because validLogin and login read codeMode to decide which field to
     * check and send. With code true, the code row, its underline and its tab label show, and the
     * password row and forget-password link are hidden. INVISIBLE keeps an underline's layout
     * space while hiding it.
     */
    private void showMode(boolean code) {
        codeMode = code;
        ll_mima.setVisibility(code ? View.GONE : View.VISIBLE);
        ll_yanzhenmg.setVisibility(code ? View.VISIBLE : View.GONE);
        tv_mima.setVisibility(code ? View.GONE : View.VISIBLE);
        tv_mimax.setVisibility(code ? View.VISIBLE : View.GONE);
        v_mima.setVisibility(code ? View.INVISIBLE : View.VISIBLE);
        tv_duanxin.setVisibility(code ? View.VISIBLE : View.GONE);
        tv_duanxinx.setVisibility(code ? View.GONE : View.VISIBLE);
        v_yanzhenmgma.setVisibility(code ? View.VISIBLE : View.INVISIBLE);
        tvForgetPwd.setVisibility(code ? View.INVISIBLE : View.VISIBLE);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_pwd:
                showMode(false);
                break;
            case R.id.tv_verification_code:
                showMode(true);
                break;
            case R.id.rl_cb_look:
                // The whole row toggles the checkbox, which fires the listener set in initUI and
                // so flips the password masking.
                cb_look.setChecked(!cb_look.isChecked());
                break;
            case R.id.iv_xieyi:
                agreed = !agreed;
                iv_xieyi.setSelected(agreed);
                break;
            case R.id.btn_send_code:
                // Sending a code needs only a valid phone number; the agreement is checked only
                // when logging in.
                if (validPhone()) {
                    sendCode();
                }
                break;
            case R.id.btn_next:
                if (validLogin()) {
                    login();
                }
                break;
            case R.id.tv_forget_pwd:
                ((LoginActivty) mActivity).showPage(1);
                break;
            case R.id.btn_scan_register:
                startActivity(new Intent(mActivity, CardRegisterActivity.class));
                break;
            case R.id.rl_weixin:
                if (agreed) {
                    // WeChat answers a sign-in by opening the app's wxapi.WXEntryActivity by name.
                    startActivity(new Intent().setClassName(mActivity, mActivity.getPackageName() + ".wxapi.WXEntryActivity"));
                } else {
                    ToastUtils.showToast("请先阅读并同意用户协议");
                }
                break;
        }
    }

    /**
     * The number is trimmed before both checks. An empty field and a non-exact mobile number each
     * get their own toast, and the method returns false on the first failure.
     */
    private boolean validPhone() {
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空");
            return false;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order, and each failure shows only its own toast: the phone, then the
     * code or the password depending on codeMode, then the agreement.
     */
    private boolean validLogin() {
        if (!validPhone()) {
            return false;
        }
        if (codeMode && TextUtils.isEmpty(editCode.getText().toString().trim())) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (!codeMode && TextUtils.isEmpty(editPwd.getText().toString().trim())) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }
        if (!agreed) {
            ToastUtils.showToast("请先阅读并同意用户协议");
            return false;
        }
        return true;
    }

    private void sendCode() {
        // The countdown starts before the request is sent, so repeated taps are blocked while it
        // is in flight. Each callback stops it again wherever the code was not sent.
        btnSendCode.startTickWork();
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", edit_phone.getText().toString().trim());
        params.put("ParentId", Contant.PARENTID);
        // The headers are built from the same endpoint path and the filled parameter map that the
        // request sends.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("login/smsInfoCode", params))
                .url("https://voip-server.example/SbdVoip/login/smsInfoCode").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("验证码发送失败，请检查您的网络");
                        if (btnSendCode != null) {
                            btnSendCode.stopTickWork();
                        }
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        JSONObject json = JSONObject.parseObject(s);
                        ToastUtils.showToast(json.getString("data"));
                        // The server's data message is shown either way. Only an errorCode other
                        // than "2000" stops the countdown, so the button unlocks for a retry. The
                        // null check covers a view field that is gone by the time the reply
                        // arrives.
                        if (!"2000".equals(json.getString("errorCode")) && btnSendCode != null) {
                            btnSendCode.stopTickWork();
                        }
                    }
                });
    }

    private void login() {
        // Captured as final for the callback. It is null in code mode, and in that case null is
        // what reaches LoginActivty.loggedIn.
        final String password = codeMode ? null : editPwd.getText().toString().trim();
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", edit_phone.getText().toString().trim());
        if (codeMode) {
            params.put("Code", editCode.getText().toString().trim());
        } else {
            params.put("Password", password);
        }
        params.put("ParentId", Contant.PARENTID);
        // The progress dialog is hidden in both callbacks, on network failure and on any server
        // reply.
        showProgressDialog("登录中...");
        OkHttpUtils.post().headers(HttpHeaderUtil.header("login/login", params))
                .url("https://voip-server.example/SbdVoip/login/login").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        ToastUtils.showToast("登录失败，请检查您的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        hideProgressDialog();
                        LoginBean bean = new Gson().fromJson(s, LoginBean.class);
                        // Only errorCode 2000 counts as logged in; for any other code, the
                        // server's data text is shown as a toast.
                        if (bean.getErrorCode() == 2000) {
                            ((LoginActivty) mActivity).loggedIn(bean.getJson(), password);
                        } else {
                            ToastUtils.showToast(bean.getData());
                        }
                    }
                });
    }
}
