/*
 * First step of the reset or registration flow; onViewClicked serves both the send-code button and
 * the next button. Both paths first require a non-empty phone that passes
 * RegexUtils.isMobileExact. Sending starts the button countdown and requests a code; on 2000 it
 * stores the phone in codeFor and whether the server reported it as new, otherwise it stops the
 * countdown. Next proceeds only when the typed phone equals codeFor and a code was entered, and
 * hands phone, code and the new-user flag to LoginActivty.codeChecked.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.login.LoginCodeModel;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码（或注册）第一步：手机号 + 短信验证码，然后去设置密码。
 */
public class GetCodeFragment extends BaseCompatFragment {

    EditText editCode;
    EditText et_photot;
    SendValidateButton btnSendCode;
    LinearLayout linLogin;
    Button btnNext;

    /** The phone the code was sent to, and whether it has no account yet. */
    private String codeFor;
    /**
     * False until a successful send reports code "0".
     */
    private boolean newUser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_get_code;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        linLogin.setOnClickListener(v -> ((LoginActivty) mActivity).showPage(0));
    }

    public void onViewClicked(View v) {
        String phone = et_photot.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不能为空");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("Mobile", phone);
        body.put("ParentId", Contant.PARENTID);
        if (v.getId() == R.id.btn_send_code) {
            // The countdown starts before the reply arrives and is stopped below when the send
            // fails.
            btnSendCode.startTickWork();
            LoginCodeModel.newInstance().getCode(new Gson().toJson(body)).subscribe(ceshi -> {
                // The server's message is shown for every reply, success or not.
                ToastUtils.showToast(ceshi.getData());
                if (ceshi.getErrorCode() == 2000) {
                    // code "0": this phone has no account yet, the password page registers it
                    codeFor = phone;
                    newUser = "0".equals(ceshi.getCode());
                } else if (btnSendCode != null) {
                    btnSendCode.stopTickWork();
                }
            }, e -> {
                ToastUtils.showToast("验证码发送失败，请检查您的网络");
                if (btnSendCode != null) {
                    btnSendCode.stopTickWork();
                }
            });
            return;
        }
        String code = editCode.getText().toString().trim();
        // Before any send codeFor is null and this test fails; changing the phone after sending
        // also fails it, so the code must be sent again.
        if (!phone.equals(codeFor)) {
            ToastUtils.showToast("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("验证码不能为空");
        } else {
            // The server checks the code with the new password on the next page.
            ((LoginActivty) mActivity).codeChecked(phone, code, newUser);
        }
    }
}
