/*
 * Binds a mobile number to a WeChat identity passed in through the starting intent, then logs the
 * user in with that identity. initView reads the open id, name and picture extras, hides the
 * invitation-code and password widgets, and wires the click handlers. The send-code button checks
 * the phone number, starts the countdown and posts an SMS request, and a success response stores
 * the returned code in Num. The next button compares the typed code with Num, posts the binding,
 * and on success calls parseJSONUser, which logs in, saves the user's ids to shared preferences
 * and opens MainActivity. A code must therefore be requested before the next button can pass
 * validation.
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
import android.widget.LinearLayout;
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
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录界面
 */
public class OldLoginBangdingActivity extends BaseCompatActivity implements View.OnClickListener {

  @BindView(R.id.edit_phone)
  EditText et_photot;
  @BindView(R.id.btn_next)
  Button btn_next;
  @BindView(R.id.btn_send_code)
  SendValidateButton btnSendCode;
  @BindView(R.id.edit_code)
  EditText editCode;
  /**
   * The code the user typed, read when the next button is pressed.
   */
  private String mRcode;
  @BindView(R.id.tou)
  ImageView tou;
  /**
   * The code returned by the SMS request. It stays null until a request succeeds, so until then
   * validateParam rejects any input.
   */
  private String Num;
  @BindView(R.id.order_back)
  ImageView order_back;
  @BindView(R.id.rl_cb_look)
  RelativeLayout rl_cb_look;
  @BindView(R.id.edit_pwd_sure)
  EditText edit_pwd_sure;
  @BindView(R.id.edit_yaopqingma)
  EditText edit_yaopqingma;
  @BindView(R.id.ll_mima)
  LinearLayout ll_mima;
  @BindView(R.id.cb_look)
  CheckBox cb_look;
  @BindView(R.id.v_hengcxian)
  View v_hengcxian;
  /**
   * Extras from the starting intent. Each is null if the intent lacked it, and then the binding
   * request sends it as null.
   */
  private String WXOpenIdopenid;
  private String WXName;
  private String WXPic;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.order_back:
        finish();
        break;
      // The dialog is shown before validation, so a failed check must hide it here; after a
      // successful check, the request callbacks hide it instead.
      case R.id.btn_send_code:
        mWaitPorgressDialog.show();
        if (validate()) {
          goNext();
        } else {
          hideProgressDialog();
        }

        break;
      case R.id.btn_next:
        if (validateParam()) {
          goRegister();
        }
        break;
      // Flipping the checkbox fires onCheckedChangeListener, which switches the confirm-password
      // field between shown and masked text.
      case R.id.rl_cb_look:
        if (cb_look.isChecked()) {
          cb_look.setChecked(false);
        } else {
          cb_look.setChecked(true);
        }
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Clearing the code and stopping the countdown on every resume means the user must type the
    // code again after leaving the screen; Num is kept.
    editCode.setText("");
    if (btnSendCode != null) {
      btnSendCode.stopTickWork();
    }
  }

  @Override
  public void onDestroy() {
    // The countdown is stopped before the activity is torn down.
    if (btnSendCode != null) {
      btnSendCode.stopTickWork();
    }
    super.onDestroy();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_zhuce_denglu;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    Util.setStatusBarHeigh(mContext, tou);

    //隐藏这些控件
    edit_yaopqingma.setVisibility(View.GONE);
    ll_mima.setVisibility(View.GONE);
    v_hengcxian.setVisibility(View.GONE);
    // The checkbox only drives the visibility of edit_pwd_sure's text, via its input type.
    cb_look.setOnCheckedChangeListener(onCheckedChangeListener);
    if (getIntent() != null) {
      WXOpenIdopenid = getIntent().getStringExtra("WXOpenIdopenid");
      WXName = getIntent().getStringExtra("WXName");
      WXPic = getIntent().getStringExtra("WXPic");
    }

    order_back.setOnClickListener(this);
    btnSendCode.setOnClickListener(this);
    btn_next.setOnClickListener(this);
  }

  CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton
      .OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      if (isChecked) {
        //如果选中，显示密码
        edit_pwd_sure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      } else {
        //否则隐藏密码
        edit_pwd_sure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      }
    }
  };

  private boolean validate() {
    String Phone = et_photot.getText().toString();
    if (XEmptyUtils.isEmpty(Phone)) {
      ToastUtils.showToast("手机号不能为空");
      return false;
    }
    // Runs only on non-empty input, so the empty case gets its own message.
    if (!RegexUtils.isMobileExact(Phone)) {
      ToastUtils.showToast("请输入正确的手机号");
      return false;
    }
    return true;
  }

  private void goNext() {
    // The countdown starts before the request is sent, so it runs even if the request later fails.
    btnSendCode.startTickWork();

    Map<String, String> params = new HashMap<>();
    params.put("Mobile", et_photot.getText().toString());
    params.put("ParentId", Contant.PARENTID);
    // The headers are built from the endpoint path and the same params map that is posted, so both
    // must hold the same values.
    OkHttpUtils
        .post()
        .headers(HttpHeaderUtil.header("login/smsInfoCode", params))
        .url("https://voip.example/SbdVoip/login/smsInfoCode")
        .params(params).build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            ToastUtils.showToast("加载信息" + e);
            hideProgressDialog();
          }

          @Override
          public void onResponse(String s, int i) {
            hideProgressDialog();
            JSONObject json = JSONObject.parseObject(s);
            String errorCode = json.getString("errorCode");
            // Here the server's errorCode is read as a string and matched against "2000"; any
            // other code shows the server's data message instead.
            if (errorCode.equals("2000")) {
              // The server returns the code in its json field, and it is kept for the local
              // comparison in validateParam.
              Num = json.getString("json");
            } else {
              ToastUtils.showToast(json.getString("data"));
            }

          }
        });

  }

  //验证验证码
  private boolean validateParam() {
    mRcode = editCode.getText().toString();
    if (TextUtils.isEmpty(mRcode)) {
      ToastUtils.showToast("验证码不能为空");
      return false;
    }
    // For example, typing "4821" passes only if the last successful SMS response returned exactly
    // "4821"; the comparison is case- and whitespace-sensitive.
    if (!mRcode.equals(Num)) {
      ToastUtils.showToast("验证码输入不正确");
      return false;
    }
    return true;
  }

  private void goRegister() {
    Map<String, String> params = new HashMap<>();
    // These keys are lowercase, unlike those in the SMS request, and they carry the WeChat extras
    // taken from the intent.
    params.put("mobile", et_photot.getText().toString());
    params.put("parentId", Contant.PARENTID);
    params.put("wxOpenId", WXOpenIdopenid);
    params.put("wxName", WXName);
    params.put("wxPic", WXPic);
    LogUtils.e("绑定数据" + params);
    OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/binding", params))
        .url("https://voip.example/SbdVoip/userInfo/binding")
        .params(params).build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            LogUtils.e("绑定数据" + e);
            ToastUtils.showToast("加载信息" + e);
          }

          @Override
          public void onResponse(String s, int i) {
            LogUtils.e("绑定数据" + s);
            JSONObject json = JSONObject.parseObject(s);
            // Here the errorCode is read as an integer; only 2000 continues to the login request.
            int errorCode = json.getInteger("errorCode");
            String data = json.getString("data");
            if (errorCode == 2000) {
              parseJSONUser();
            } else {
              ToastUtils.showToast(data);
            }
          }
        });

  }

  //获取用户信息
  private void parseJSONUser() {
    Map<String, String> params = new HashMap<>();
    // Login is done with the WeChat open id alone, now that the binding request has tied it to the
    // mobile number.
    params.put("WXOpenId", WXOpenIdopenid);
    LogUtils.e("获取到的数据" + params);
    OkHttpUtils.post().headers(HttpHeaderUtil.header("login/login", params))
        .url("https://voip.example/SbdVoip/login/login")
        .params(params).build()
        .execute(new StringCallback() {
          @Override
          public void onError(Call call, Exception e, int i) {
            LogUtils.e("获取到的数据" + e);
            ToastUtils.showToast("加载信息" + e);
          }

          @Override
          public void onResponse(String s, int i) {
            LogUtils.e("获取到的数据" + s);
            // The response is mapped onto LoginBean with Gson, and the user fields are read from
            // its json member.
            LoginBean bean = new Gson().fromJson(s, LoginBean.class);
            if (bean.getErrorCode() == 2000) {
              // These four values are stored under the keys Mobile, ShopID, AgentId and UserId,
              // and they are saved before MainActivity is started.
              SharedPreferencesHelper.getInstance().saveData("Mobile", bean.getJson().getMobile());
              SharedPreferencesHelper.getInstance().saveData("ShopID", bean.getJson().getShopid());
              SharedPreferencesHelper.getInstance().saveData("AgentId", bean.getJson().getParentid());
              SharedPreferencesHelper.getInstance().saveData("UserId", bean.getJson().getId());
              startActivity(new Intent(mContext, MainActivity.class));
              // Finishing removes this screen, so pressing back in MainActivity does not return to
              // the binding form.
              finish();
            } else {
              ToastUtils.showToast(bean.getData());
            }
          }
        });
  }
}
