/*
 * Runs the card-based sign-up screen: the user enters a phone number, an SMS code, a password, a
 * card number and a card password, and the screen posts them to the registration endpoint.
 * Requesting a code calls the SMS endpoint and starts a 60-second countdown kept in the static
 * Public.getVerifyCodeTime. A Handler-driven runnable ticks that counter once a second and shows
 * it on the code button. Because the counter is static, a countdown still running when the screen
 * closes resumes when it opens again. A 2000 error code from registration closes the screen; any
 * other reply is shown as a toast.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.YouzhanCh2Bean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class CardRegisterActivity extends BaseMVPCompatActivity {

    @BindView(R.id.btn_back)
    ImageButton btn_back;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.edt_verifycode)
    EditText edt_verifycode;
    @BindView(R.id.edt_password)
    EditText edt_password;


    @BindView(R.id.edt_card_no)
    EditText edt_card_no;
    @BindView(R.id.edt_card_pwd)
    EditText edt_card_pwd;


    @BindView(R.id.btn_get_verifycode)
    Button btn_get_verifycode;
    @BindView(R.id.cb_look)
    CheckBox cb_look;
    @BindView(R.id.btn_register)
    Button btn_register;


    /**
     * Created in initView; the click listener, the runnable and onDestroy all use it, so it must
     * be assigned before any of them run.
     */
    Handler handler;
    /**
     * Each tick shows the remaining seconds, then decrements and reposts itself one second later;
     * once the counter is 0 it restores the button label and stops reposting. Starting from 60,
     * the ticks show 60 down to 1 over about 60 seconds, and the 61st tick, seeing 0, restores the
     * label.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (Public.getVerifyCodeTime == 0) {
                        btn_get_verifycode.setText("获取验证码");
                    } else {
                        btn_get_verifycode.setText(String.format("%d秒", Public.getVerifyCodeTime));
                        Public.getVerifyCodeTime--;
                        handler.postDelayed(runnable, 1000);
                    }
                }
            });
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_card;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.e("Tony", "CardRegisterActivity------>initUI+++++++++++++");

        //返回
        btn_back.setOnClickListener(v -> back());
        //获取验证码
        btn_get_verifycode.setOnClickListener(v -> {
            // While the counter is above 0, taps are ignored, which blocks repeat code requests
            // until the countdown ends or a failed request resets it.
            if (Public.getVerifyCodeTime > 0) {
                return;
            }
            if (!isValidMobile()) {
                return;
            }
            getVerifyCode();
            // The request is asynchronous, so the counter is set right after it is sent; a later
            // failure sets it back to 0, and the next tick then restores the label.
            Public.getVerifyCodeTime = 60;
            handler.postDelayed(runnable, 10);

        });
        //密码切换明码或隐码显示
        cb_look.setOnCheckedChangeListener(onCheckedChangeListener);
        //注册
        btn_register.setOnClickListener(v -> {

            // Hides the soft keyboard before validation, which stops at the first failing field
            // with one toast: phone, code (exactly 4 characters), password (at least 6), card
            // number (at least 10), card password (at least 4). Only minimum lengths are enforced
            // for the last three.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edt_mobile.getWindowToken(), 0);

            if (!isValidMobile()) {
                return;
            }
            if (TextUtils.isEmpty(edt_verifycode.getText().toString())) {
                ToastUtils.showToast("请输入验证码");
                return;
            }
            if (edt_verifycode.getText().toString().length() != 4) {
                ToastUtils.showToast("请输入4位验证码");
                return;
            }
            if (TextUtils.isEmpty(edt_password.getText().toString())) {
                ToastUtils.showToast("请输入密码");
                return;
            }
            if (edt_password.getText().toString().length() < 6) {
                ToastUtils.showToast("请输入6-16位的密码");
                return;
            }


            if (TextUtils.isEmpty(edt_card_no.getText().toString())) {
                ToastUtils.showToast("请输入卡号");
                return;
            }
            if (edt_card_no.getText().toString().length() < 10) {
                ToastUtils.showToast("请输入10-16位的卡号");
                return;
            }

            if (TextUtils.isEmpty(edt_card_pwd.getText().toString())) {
                ToastUtils.showToast("请输入卡密");
                return;
            }
            if (edt_card_pwd.getText().toString().length() < 4) {
                ToastUtils.showToast("请输入4-10位的卡密");
                return;
            }

            doRegister();
        });

        // Starts the runnable once at startup so a countdown left from an earlier visit keeps
        // showing; if the counter is 0, the first tick only sets the default label.
        handler = new Handler();
        handler.postDelayed(runnable, 10);

    }

    @Override
    protected void onDestroy() {
        // Stops further ticks once the screen is gone; the static counter keeps its value and
        // stops decreasing until a new instance posts the runnable again.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * 验证手机号码
     */
    private boolean isValidMobile() {
        // Checks only the length and the first character: an 11-character entry starting with 1
        // passes, a 10-character one fails the length check, and an 11-character one starting with
        // 2 fails the last check. Each failure shows its own toast before returning false.
        if (TextUtils.isEmpty(edt_mobile.getText().toString())) {
            ToastUtils.showToast("请输入手机号");
            return false;
        }
        if (edt_mobile.getText().toString().length() != 11) {
            ToastUtils.showToast("请输入11位手机号");
            return false;
        }
        if (!edt_mobile.getText().toString().startsWith("1")) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        Map<String, String> par = new HashMap<>();
        par.put("ParentId", Contant.PARENTID);
        par.put("Mobile", edt_mobile.getText().toString());

        // The header is computed from the endpoint path and the same map that is sent as the body,
        // so every parameter must be in the map before this call.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("login/smsInfoCode", par))
                .url("https://voip.example/api/login/smsInfoCode")
                .params(par)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        // Ending the countdown lets the user request a code again right away.
                        Public.getVerifyCodeTime = 0;
                        ToastUtils.showToast("获取验证码失败，请检查你的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtils.e("验证码" + s);
                        // A reply with errorCode 2000 and any other reply both toast the server's
                        // data field.
                        JSONObject jsonObject = JSONObject.parseObject(s);
                        if (jsonObject.getString("errorCode").equals("2000")) {
                            ToastUtils.showToast(jsonObject.getString("data"));
                        } else {
                            ToastUtils.showToast(jsonObject.getString("data"));
                        }

                    }
                });
    }


    private void doRegister() {
        Map<String, String> par = new HashMap<>();
        par.put("parentId", Contant.PARENTID);
        par.put("telphone", edt_mobile.getText().toString());
        par.put("code", edt_verifycode.getText().toString());
        par.put("password", edt_password.getText().toString());
        par.put("cardNo", edt_card_no.getText().toString());
        par.put("cardPwd", edt_card_pwd.getText().toString());

        OkHttpUtils.post()
                .url("https://voip.example/api/login/registerNew")
                .headers(HttpHeaderUtil.header("login/registerNew", par))
                .params(par)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("注册失败，请检查你的网络");
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LogUtils.e("getList_CH2_油站列表......." + s);

                        YouzhanCh2Bean publicBean = new Gson().fromJson(s, YouzhanCh2Bean.class);
                        // Only errorCode 2000 counts as success; it toasts a prompt to log in and
                        // finishes this screen. Any other code shows the server's data text and
                        // leaves the form filled in.
                        if (publicBean.getErrorCode() == 2000) {
                            ToastUtils.showToast("注册成功，请登录");
                            finish();
                        } else {
                            ToastUtils.showToast(publicBean.getData());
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
            Log.e("Tony", "onCheckedChanged---" + isChecked);
            // Changing only the input type keeps the typed text in the field.
            if (isChecked) {
                //文本可见
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                //文本不可见
                edt_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };
}
