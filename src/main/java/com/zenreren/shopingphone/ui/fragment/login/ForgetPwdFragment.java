/*
 * Second step of the reset or registration flow in LoginActivty: the user types a new password
 * twice. onViewClicked validates it, then either registers (when the activity says the phone is
 * new) or resets the password, using the mobile and code the activity kept from the code page.
 * After that call succeeds it logs in at once and hands the result to activity.loggedIn. Each eye
 * toggle switches its own field between masked and visible text.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.login.RegisterModel;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 设置密码：新密码输入两次，重置（新手机号则注册）后直接登录。
 */
public class ForgetPwdFragment extends BaseCompatFragment {

    EditText editPwd;
    LinearLayout linLogin;
    EditText editPwdSure;
    Button btnNext;
    RelativeLayout rl_mima1;
    CheckBox cb_mima1;
    RelativeLayout rl_cb_look;
    CheckBox cb_look;
    EditText et_username;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        linLogin.setOnClickListener(v -> ((LoginActivty) mActivity).showPage(0));
        // Keeping TYPE_CLASS_TEXT in both states and swapping only the variation toggles masking
        // without changing the keyboard class.
        cb_mima1.setOnCheckedChangeListener((b, checked) -> editPwd.setInputType(InputType.TYPE_CLASS_TEXT | (checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
        cb_look.setOnCheckedChangeListener((b, checked) -> editPwdSure.setInputType(InputType.TYPE_CLASS_TEXT | (checked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD)));
        // Tapping the surrounding row flips the checkbox, which fires the listener above.
        rl_mima1.setOnClickListener(v -> cb_mima1.setChecked(!cb_mima1.isChecked()));
        rl_cb_look.setOnClickListener(v -> cb_look.setChecked(!cb_look.isChecked()));
        // The field is filled when the view is created; showMobile can also be called later by the
        // activity.
        showMobile(((LoginActivty) mActivity).getMobile());
    }

    /** The phone checked on the code page. */
    public void showMobile(String mobile) {
        // et_username is null before the view is bound, so an early call does nothing.
        if (et_username != null) {
            et_username.setText(mobile);
        }
    }

    public void onViewClicked() {
        final String pwd = editPwd.getText().toString().trim();
        String sure = editPwdSure.getText().toString().trim();
        // Both values are trimmed, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(sure)) {
            ToastUtils.showToast("密码或确认密码不能为空！");
            return;
        }
        if (!pwd.equals(sure)) {
            ToastUtils.showToast("密码和确认密码不一致！");
            return;
        }
        // Length is checked only after the two entries match; for example, a five-character
        // password such as abcde is rejected, while six characters pass.
        if (pwd.length() < 6) {
            ToastUtils.showToast("密码长度应大于6位！");
            return;
        }
        final LoginActivty activity = (LoginActivty) mActivity;
        // With no mobile kept by the activity, the user is sent back to page 1 instead of sending
        // a request.
        if (TextUtils.isEmpty(activity.getMobile())) {
            activity.showPage(1);
            return;
        }
        Map<String, String> body = new HashMap<>();
        body.put("Mobile", activity.getMobile());
        body.put("ParentId", Contant.PARENTID);
        body.put("Password", pwd);
        // The login body is serialised before Code is added, so the login request carries only
        // Mobile, ParentId and Password, while the register or reset request below also carries
        // Code.
        final String login = new Gson().toJson(body);
        body.put("Code", activity.getCode());
        final RegisterModel model = RegisterModel.newInstance();
        // isNewUser, set from the code page, picks registration over password reset.
        Observable<Ceshi> set = activity.isNewUser() ? model.goRegister(new Gson().toJson(body))
                : model.forgetPwd(new Gson().toJson(body));
        // Login runs only after this call returns 2000; any other code shows the server's text and
        // stops.
        set.subscribe(ceshi -> {
            if (ceshi.getErrorCode() != 2000) {
                ToastUtils.showToast(ceshi.getData());
                return;
            }
            model.goLogin(login).subscribe(bean -> {
                if (bean.getErrorCode() == 2000) {
                    // The typed password is passed on to the activity together with the returned
                    // json.
                    activity.loggedIn(bean.getJson(), pwd);
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }, e -> ToastUtils.showToast("请检查您的网络"));
        }, e -> ToastUtils.showToast("请检查您的网络"));
    }
}
