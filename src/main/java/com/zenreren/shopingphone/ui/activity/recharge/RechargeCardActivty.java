/*
 * Checks the number, the card number, the password and the agreement box, then posts them to
 * recharge/payinfo with the stored token in the SDB-Authorization header. Error code 1005 on the
 * first try calls renewToken, which fetches a fresh token from sign/getToken, stores it under
 * "Tokens" and repeats the recharge with renew set to false. So at most one renewal and one retry
 * happen per tap. The button stays disabled and a progress dialog shows while each recharge
 * request runs; subclasses change the layout and banner through getLayoutId and bannerKey.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.RechargeBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Recharge a number with a recharge card: number, card number and card password, after agreeing to
 * the terms (recharge/payinfo with the token; a stale token is renewed once and the call repeated).
 * The title picture is the recharge banner the home screen stored.
 */
public class RechargeCardActivty extends BaseCompatActivity {

    ImageView tou;
    RelativeLayout alBack;
    ImageView imgOrcode;
    RelativeLayout alOrcode;
    RelativeLayout titleRecharge;
    ImageView imgPicture;
    EditText etMobiles;
    EditText etCardpwd;
    EditText etCardid;
    LinearLayout linEdit;
    CheckBox regiterCheck;
    LinearLayout linRegis;
    Button fragRecharge;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_card;
    }

    /** The stored banner of this screen. */
    protected String bannerKey() {
        // ReChargePhoneActivty overrides this to read "Recharge2"; it is called once, from
        // initView.
        return "Recharge";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // Prefilled with the stored mobile. With nothing stored it shows "", which fails the
        // mobile check until the user types a number.
        etMobiles.setText(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        String pic = String.valueOf(SharedPreferencesHelper.getInstance().getData(bannerKey(), ""));
        if (!TextUtils.isEmpty(pic)) {
            // A stored path that does not start with "http" gets the image base prefix.
            Glide.with(this).load(pic.startsWith("http") ? pic : Contant.URL_IMAGE + pic).into(imgPicture);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.al_orcode:
                // no camera scanner in this app: the card number is typed
                ToastUtils.showToast("请输入卡号和密码");
                etCardid.requestFocus();
                break;
            case R.id.frag_recharge:
                String mobile = etMobiles.getText().toString().trim();
                String cardno = etCardid.getText().toString().trim();
                String pwd = etCardpwd.getText().toString().trim();
                // Only the first failing check shows its message. For example, a valid number with
                // an empty card number and password shows only 充值卡卡号不能为空.
                if (!RegexUtils.isMobileExact(mobile)) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(cardno)) {
                    ToastUtils.showToast("充值卡卡号不能为空");
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showToast("充值卡密码不能为空");
                } else if (!regiterCheck.isChecked()) {
                    ToastUtils.showToast("请阅读并同意充值协议");
                } else {
                    // true allows one token renewal for this tap.
                    recharge(mobile, cardno, pwd, true);
                }
                break;
        }
    }

    /**
     * renew says whether a 1005 reply may still trigger a token renewal; the retry passes false.
     */
    private void recharge(final String mobile, final String cardno, final String pwd, final boolean renew) {
        // Disabled so the request can't be sent twice while it is in flight; both callbacks enable
        // it again.
        fragRecharge.setEnabled(false);
        showProgressDialog("请稍等...");
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", mobile);
        params.put("Pwd", pwd);
        params.put("Cardno", cardno);
        // ParentID here comes from the stored AgentId, while renewToken sends Contant.PARENTID.
        params.put("ParentID", String.valueOf(SharedPreferencesHelper.getInstance().getData("AgentId", "")));
        // The signing header is built from the path and params; the token is then put into the
        // returned map.
        Map<String, String> header = HttpHeaderUtil.header("recharge/payinfo", params);
        // The token is read from storage on every call, so the retry after renewToken picks up the
        // token just saved.
        header.put("SDB-Authorization", String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")));
        OkHttpUtils.post().url("https://voip.example/SbdVoip/recharge/payinfo")
                .headers(header).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                fragRecharge.setEnabled(true);
                ToastUtils.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                // Enabled again before the body is read. During a renewal it stays enabled until
                // the retry disables it again.
                fragRecharge.setEnabled(true);
                RechargeBean bean = new Gson().fromJson(response, RechargeBean.class);
                if (bean.getErrorCode() == 2000) {
                    ToastUtils.showToast("充值成功");
                    finish();
                } else if (bean.getErrorCode() == 1005 && renew) {
                    renewToken(mobile, cardno, pwd);
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }

    /**
     * Uses the stored mobile, not the one typed in. No progress dialog shows while the token is
     * fetched.
     */
    private void renewToken(final String mobile, final String cardno, final String pwd) {
        Map<String, String> map = new HashMap<>();
        map.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        map.put("ParentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("sign/getToken", map))
                .url("https://voip.example/SbdVoip/sign/getToken")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure ends the flow here, and no recharge retry follows.
                ToastUtils.showToast("请检查您的网络");
            }

            @Override
            public void onResponse(String response, int id) {
                Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                if (bean.getErrorCode() == 2000) {
                    // Saved before the retry, because recharge reads the token from storage rather
                    // than taking it as a parameter.
                    SharedPreferencesHelper.getInstance().saveData("Tokens", bean.getData());
                    // false stops the chain after this one retry, so a token that keeps going
                    // stale can't loop.
                    recharge(mobile, cardno, pwd, false);
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }
}
