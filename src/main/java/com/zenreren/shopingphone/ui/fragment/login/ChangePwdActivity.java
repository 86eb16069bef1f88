/*
 * Lets a logged-in user set a new password through two password fields with show/hide toggles, a
 * validation step, and a POST to the update-password endpoint. The next button, wired by the view
 * binding, runs valiCodeParam, which stores the trimmed inputs in fields. doChangePwd then sends
 * the new password with the mobile number read from SharedPreferences. On success, the mobile and
 * new password are written to files and the screen closes. On error code 1005, a fresh token is
 * fetched and stored, and the change is sent again; other codes show the server's message.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.SaveData;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_pwd_sure)
    EditText editPwdSure;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.rl_mima1)
    RelativeLayout rl_mima1;
    @BindView(R.id.cb_mima1)
    CheckBox cb_mima1;
    @BindView(R.id.rl_cb_look)
    RelativeLayout rl_cb_look;


    @BindView(R.id.cb_look)
    CheckBox cb_look;


    /**
     * Created in initDate and reused on every request, including the retry after a token refresh;
     * each call overwrites the same three keys.
     */
    private Map<String, String> params;
    /**
     * Trimmed confirmation text set by valiCodeParam; doChangePwd sends it and saves it to a file
     * on success.
     */
    private String pwdStr;
    private String mPwd1;
    private String paramstr;

    @Override
    protected int getLayout() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initDate() {

        Util.setStatusBarHeigh(mContext, tou);

        params = new HashMap<>();
        cb_mima1.setOnCheckedChangeListener(onCheckedChangeListener);
        cb_look.setOnCheckedChangeListener(onCheckedChangeListeners);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The row around each checkbox flips it on tap, which fires the checkbox listener below,
        // so the whole row works as the show/hide toggle.
        rl_mima1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_mima1.isChecked()) {
                    cb_mima1.setChecked(false);
                } else {
                    cb_mima1.setChecked(true);
                }
            }
        });
        rl_cb_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cb_look.isChecked()) {
                    cb_look.setChecked(false);
                } else {
                    cb_look.setChecked(true);
                }
            }
        });

    }

    /**
     * 密码按钮状态的监听事件
     */
    CheckBox.OnCheckedChangeListener onCheckedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //文本可见
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //文本不可见
                editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };
    /**
     * 密码按钮状态监听事件
     */
    CheckBox.OnCheckedChangeListener onCheckedChangeListeners = new CheckBox.OnCheckedChangeListener() {
        // Same toggle as above, applied to the confirmation field.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                //文本可见
                editPwdSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //文本不可见
                editPwdSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };

    private void doChangePwd() {
        // The mobile number comes from SharedPreferences under "Mobile", with an empty string when
        // it is missing; the new password goes under the key Theme.
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("parentId", Contant.PARENTID);
        params.put("Theme", pwdStr);
        // The header is derived from the endpoint path and this map, so all keys must be put
        // before it is built.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("login/updatePwd", params))
                .url("https://voip.example/api/login/updatePwd")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("修改密码失败！");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Ceshi signResult = new Gson().fromJson(s, Ceshi.class);
                        LogUtils.e("修改密码：" + signResult.getMess());
                        if (signResult.getErrorCode() == 2000) {
                            ToastUtils.showToast("修改密码成功！");
                            // The one-tap login keeps the phone and the password that work now.
                            SaveData.saveFile(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")), "Spaw.txt");
                            SaveData.saveFile(pwdStr, "paws.txt");
                            finish();
                        } else if (signResult.getErrorCode() == 1005) {
                            // token expired: fetch a new one, then retry
                            Map<String, String> par = new HashMap<>();
                            par.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                            par.put("ParentId", String.valueOf(Contant.PARENTID));
                            // The refresh posts the mobile number and parent id; on 2000 the new
                            // token is saved under Tokens and doChangePwd runs again with the same
                            // password. Any other result, or a network error, ends with a toast
                            // and no retry. Each 1005 reply starts another refresh and retry.
                            OkHttpUtils.post()
                                    .headers(HttpHeaderUtil.header("sign/getToken", par))
                                    .url("https://voip.example/api/sign/getToken")
                                    .params(par)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            ToastUtils.showToast("请检查您的网络");
                                        }

                                        @Override
                                        public void onResponse(String s, int id) {
                                            // This inner signResult shadows the outer one; only
                                            // the token reply is read here.
                                            Ceshi signResult = new Gson().fromJson(s, Ceshi.class);
                                            if (signResult.getErrorCode() == 2000) {
                                                SharedPreferencesHelper.getInstance().saveData("Tokens", signResult.getData());
                                                doChangePwd();
                                            } else {
                                                ToastUtils.showToast("请检查您的网络");
                                            }
                                        }
                                    });
                        } else {
                            ToastUtils.showToast(signResult.getData());
                        }
                    }
                });
    }

    /**
     * Reached through the binding class's debouncing listener, which ignores taps that arrive
     * before it re-enables itself.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        if (valiCodeParam()) {
            doChangePwd();

        }
    }

    private boolean valiCodeParam() {
        // Both inputs are trimmed before comparison, so leading or trailing spaces are neither
        // checked nor sent. The empty check fires only when both are empty; a single empty field
        // is caught by the mismatch check instead, so "abc123" against "" fails as unequal. Since
        // the two match by the last check, testing pwdStr's length covers both: "12345" is
        // rejected and "123456" passes.
        pwdStr = editPwdSure.getText().toString().trim();
        mPwd1 = editPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwdStr) && TextUtils.isEmpty(mPwd1)) {
            ToastUtils.showToast("密码或确认密码不能为空！");
            return false;
        } else if (!mPwd1.equals(pwdStr)) {
            ToastUtils.showToast("密码和确认密码不一致！");
            return false;
        } else if (pwdStr.length() < 6) {
            ToastUtils.showToast("密码长度应大于6位！");
            return false;
        }

        return true;
    }
}
