/*
 * Runs a phone-binding sign-up screen: the user enters a mobile number, requests an SMS code,
 * types the code and a password, and the app registers the account and then logs in with the same
 * credentials. Values read from the starting intent are sent along with the registration. The code
 * returned by the SMS request is held in Num, and the typed code must match it before registration
 * is sent, so the send-code step has to succeed first. Each network step is an asynchronous POST
 * whose success callback starts the next one. On success the flow ends with the user's ids saved
 * to shared preferences and MainActivity opened.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.Logining;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginBangdingActivity extends BaseCompatActivity implements View.OnClickListener {
    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.cb_look)
    CheckBox cb_look;
    @BindView(R.id.btn_send_code)
    SendValidateButton btnSendCode;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_phone)
    EditText et_photot;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.edit_pwd_sure)
    EditText edit_pwd_sure;
    @BindView(R.id.edit_yaopqingma)
    EditText edit_yaopqingma;
    @BindView(R.id.rl_cb_look)
    RelativeLayout rl_cb_look;
    /**
     * Set only by a successful send-code response and null until then, so validateParam rejects
     * every code typed before that response arrives.
     */
    private String Num;//验证码
    /**
     * Captured from the code field each time validateParam runs.
     */
    private String mRcode;//验证码
    /**
     * Read from the starting intent in initView and passed unchanged to the register request; each
     * is null when the intent lacks that extra.
     */
    private String WXOpenIdopenid;
    private String WXName;
    private String WXPic;



    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);

        if (getIntent() != null) {
            WXOpenIdopenid = getIntent().getStringExtra("WXOpenIdopenid");
            WXName       = getIntent().getStringExtra("WXName");
            WXPic = getIntent().getStringExtra("WXPic");
        }

        cb_look.setOnCheckedChangeListener(onCheckedChangeListener);
        order_back.setOnClickListener(this);
        btnSendCode.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        rl_cb_look.setOnClickListener(this);

    }

    /**
     * Switches the password field between visible and masked text; it keeps the text input class
     * and changes only the variation.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                edit_pwd_sure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else{
                edit_pwd_sure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuce_denglu;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.btn_send_code:
                if(validate()){
                    // The progress dialog is shown before the request and hidden again in both of
                    // goNext's callbacks.
                    mWaitPorgressDialog.show();
                    goNext();
                }
                break;
            case R.id.btn_next:
                if(validateParam()){
                    goRegister();//注册
                }
                break;
            // Tapping the surrounding row flips the checkbox, which fires the checked-change
            // listener and so toggles password visibility.
            case R.id.rl_cb_look:
                if(cb_look.isChecked()){
                    cb_look.setChecked(false);
                }else{
                    cb_look.setChecked(true);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen clears the typed code and stops the resend countdown. Num is
        // not cleared, so a code received earlier still passes validation.
        editCode.setText("");
        if (btnSendCode != null){
            btnSendCode.stopTickWork();
        }
    }

    @Override
    public void onDestroy() {
        if (btnSendCode != null){
            btnSendCode.stopTickWork();
        }
        super.onDestroy();
    }

    /**
     * Checks only the phone number: empty input, or a number that fails RegexUtils' exact mobile
     * pattern, shows a toast and returns false.
     */
    private boolean validate(){
        String mobile = et_photot.getText().toString();
        if (XEmptyUtils.isEmpty(mobile)){
            ToastUtils.showToast("手机号不能为空");
            return false;
        }

        if (!RegexUtils.isMobileExact(mobile)){
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }
    private void goNext(){
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        btnSendCode.startTickWork();

        Map<String, String> params = new HashMap<>();
        params.put("Mobile", et_photot.getText().toString());
        params.put("ParentId",Contant.PARENTID);

        String url = "https://api.example/SbdVoip/login/smsInfoCode";
        // Headers are built from the endpoint path and the same params map, so params must be
        // complete before this call.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("login/smsInfoCode", params))
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("加载信息"+ e);
                        hideProgressDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();

                        JSONObject jsonObject = JSONObject.parseObject(response);
                        String errorCode = jsonObject.getString("errorCode");
                        // Only an errorCode of "2000" stores the returned json value as the
                        // expected code; any other response leaves Num unchanged and shows
                        // nothing.
                        if ("2000".equals(errorCode)) {
                            Num = jsonObject.getString("json");
                        }
                    }
                });
    }

    /**
     * Checks run in order: code present, password present, then typed code equal to Num, and the
     * first failure shows its toast and stops. For example, a typed code with an empty password
     * fails at the second check even when the code is also wrong.
     */
    private boolean validateParam(){
        mRcode = editCode.getText().toString();
        if (TextUtils.isEmpty(mRcode)){
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if(XEmptyUtils.isEmpty(edit_pwd_sure.getText().toString())) {
            ToastUtils.showToast("密码不能为空");
            return false;
        }

        if(!mRcode.equals(Num)){
            ToastUtils.showToast("验证码输入不正确");
            return false;
        }
        return true;
    }
    /**
     * Sends the mobile, the password and the three intent values. A response with errorCode 2000
     * leads to goLogin, which reads the mobile and password again from the fields and uses nothing
     * from the register response.
     */
    private void goRegister(){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", et_photot.getText().toString());
        params.put("ParentId",Contant.PARENTID);
        params.put("Password", edit_pwd_sure.getText().toString());
        params.put("WXOpenId", WXOpenIdopenid);
        params.put("WXName", WXName);
        params.put("WXPic", WXPic);

        String url = "https://api.example/SbdVoip/login/register";
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("login/register", params))
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("加载信息"+ e);
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("注册："+response);

                        Gson gson = new Gson();
                        Ceshi ceshi = gson.fromJson(response, Ceshi.class);
                        // Any other errorCode ends the flow here, with only the log line above.
                        if (ceshi.getErrorCode()==2000){
                            goLogin();
                        }
                    }
                });
        // the password is kept out of the log
        Map<String, String> logParams = new HashMap<>(params);
        // Removing from a copy leaves the params map already passed to the request unchanged.
        logParams.remove("Password");
        LogUtils.e("注册："+logParams.toString());
    }
    /**
     * Called only after a successful register; signs in with the mobile and password still in the
     * fields.
     */
    private void goLogin(){
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", et_photot.getText().toString());
        params.put("Password", edit_pwd_sure.getText().toString());
        params.put("ParentId", Contant.PARENTID);

        String url = "https://api.example/SbdVoip/login/login";
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("login/login", params))
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("注册："+e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("注册："+response);

                        Gson gson = new Gson();
                        Logining logining = gson.fromJson(response, Logining.class);
                        // On errorCode 2000 the mobile, shop id, parent id (under the key AgentId)
                        // and user id are saved. MainActivity then starts and this screen
                        // finishes, so Back does not return to it. Otherwise the response's data
                        // text is shown as a toast.
                        if (logining.getErrorCode()==2000){
                            SharedPreferencesHelper.getInstance().saveData("Mobile",logining.getJson().getMobile());
                            SharedPreferencesHelper.getInstance().saveData("ShopID",logining.getJson().getShopid());
                            SharedPreferencesHelper.getInstance().saveData("AgentId",logining.getJson().getParentid());
                            SharedPreferencesHelper.getInstance().saveData("UserId",logining.getJson().getId());

                            Intent intent = new Intent(mContext, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            ToastUtils.showToast(logining.getData());
                        }
                    }
                });
    }
}
