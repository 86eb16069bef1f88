/*
 * Recharges a phone account with a card number and card password, taken from either of two forms
 * on one screen. A tap on either confirm button runs that form's validator, which copies the
 * trimmed phone, password and card number into fields. goRecharge then posts them with signed
 * headers and the stored token. When the reply reports an expired token, it fetches a new token,
 * saves it and calls goRecharge again, with tokenRetried limiting this to one refresh in a row.
 * initView prefills both phone fields with the mobile number saved in preferences.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.contract.recharge.RechargeContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.RechargeBean;
import com.zenreren.shopingphone.presenter.recharge.RechargePresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 充值页面
 */
public class ReChargeMoneyActivty extends BaseMVPCompatActivity<RechargeContract.RechargePresenter, RechargeContract.IRechargeModel> implements RechargeContract.IRechargeView {

    /**
     * Request form reused by every goRecharge call; each call overwrites the same four keys
     * (Mobile, Pwd, Cardno, ParentID), so the form never holds values from two attempts.
     */
    private Map<String, String> params;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.et_mobiles)
    EditText etMobiles;
    @BindView(R.id.et_cardpwd)
    EditText etCardpwd;
    @BindView(R.id.et_cardnum)
    EditText etCardid;
    @BindView(R.id.frag_recharge)
    Button fragRecharge;
    @BindView(R.id.et_shopnumber)
    EditText et_shopnumber;
    @BindView(R.id.et_shopcardid)
    EditText et_shopcardid;
    @BindView(R.id.et_shoppaw)
    EditText et_shoppaw;
    @BindView(R.id.btn_shop_ok)
    Button btn_shop_ok;
    /**
     * Set by validateParam or valiShopParam just before goRecharge runs; goRecharge reads edphone
     * and echargeid from here but receives the card password as its argument, so echargecard is
     * only checked for emptiness.
     */
    private String edphone;
    private String echargecard;
    private String echargeid;
    private String paramstr;
    /**
     * True from the start of a token refresh until the next recharge reply handles it; while true,
     * a 1005 reply is shown to the user instead of starting another refresh.
     */
    private boolean tokenRetried;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_re_top_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        params = new HashMap<>();
        // Both forms start with the same stored mobile number, or the default empty text when none
        // is saved.
        etMobiles.setText((String) SharedPreferencesHelper.getInstance().getData("Mobile", ""));
        et_shopnumber.setText((String) SharedPreferencesHelper.getInstance().getData("Mobile", ""));
    }

    /**
     * Sends one recharge request for the phone and card number captured by the last validation,
     * with substres as the card password; the recharge button stays disabled from here until the
     * error or reply callback re-enables it.
     */
    private void goRecharge(String substres) {
        showWaitDialog("请稍等...");
        fragRecharge.setEnabled(false);
        params.put("Mobile", edphone);
        params.put("Pwd", substres);
        params.put("Cardno", echargeid);
        // String.valueOf accepts whatever object the preferences return, so ParentID is put into
        // the form on every call.
        String AgentId = String.valueOf(SharedPreferencesHelper.getInstance().getData("AgentId", ""));
        //代理ID
        params.put("ParentID", AgentId);
        // The signature headers are computed from the form, so they must be built after all four
        // puts; the token header is then added on top of them.
        final Map<String, String> header = HttpHeaderUtil.header("recharge/payinfo", params);
        header.put("SDB-Authorization", String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")));
        OkHttpUtils
                .post()
                .url("https://voip.example/SbdVoip/recharge/payinfo")
                .headers(header)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideWaitDialog();
                        fragRecharge.setEnabled(true);
                        ToastUtils.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is hidden and the button re-enabled for every parsed reply,
                        // before its error code is looked at.
                        RechargeBean rechargeBean = new Gson().fromJson(response, RechargeBean.class);
                        hideWaitDialog();
                        fragRecharge.setEnabled(true);
                        // 2000 means success and closes the page. 1005 refreshes the token and
                        // retries once. Any other code shows the returned data as the message.
                        if (rechargeBean.getErrorCode() == 2000) {
                            ToastUtils.showToast("充值成功");
                            finish();
                        } else if (rechargeBean.getErrorCode() == 1005) {
                            // token expired: fetch a new one, then retry the recharge
                            if (tokenRetried) {
                                // Resetting here lets the user's next tap start one refresh again.
                                tokenRetried = false;
                                ToastUtils.showToast(rechargeBean.getData());
                                return;
                            }
                            tokenRetried = true;
                            // Form fields for the token request: the stored mobile number and the
                            // fixed parent ID constant.
                            Map<String, String> header2 = new HashMap<>();
                            header2.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                            header2.put("ParentId", String.valueOf(Contant.PARENTID));
                            final Map<String, String> headers = HttpHeaderUtil.header("sign/getToken", params);
                            OkHttpUtils
                                    .post()
                                    .headers(headers)
                                    .url("https://voip.example/SbdVoip/sign/getToken")
                                    .params(header2)
                                    .build()
                                    .execute(new StringCallback() {
                                        // A failed token request shows a network error message.
                                        // The recharge button has already been re-enabled, so the
                                        // user can tap again.
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            ToastUtils.showToast("网络异常");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                                            if (bean.getErrorCode() == 2000) {
                                                // The new token must be saved before the retry,
                                                // because goRecharge reads Tokens from preferences
                                                // when it builds its header.
                                                SharedPreferencesHelper.getInstance().saveData("Tokens", bean.getData());
                                                // The retry reuses the same password. A second 1005
                                                // reply right after this retry shows the message
                                                // instead of refreshing again.
                                                goRecharge(substres);
                                            } else {
                                                ToastUtils.showToast("网络异常");
                                            }
                                        }
                                    });
                        } else {
                            // Clearing the flag means a later 1005 reply can again start a
                            // refresh.
                            tokenRetried = false;
                            ToastUtils.showToast(rechargeBean.getData());
                        }
                    }


                });
    }

    @Override
    public void showNetworkError() {
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns a new presenter instance; the recharge and token requests in this class are sent
        // directly through OkHttpUtils, not through it.
        return RechargePresenter.newInstance();
    }

    @Override
    public void goRecharge(RechargeBean rechargeBean) {

    }


    @OnClick({R.id.al_back, R.id.frag_recharge, R.id.btn_shop_ok})
    public void onViewClicked(View view) {
        // Both confirm buttons lead to the same goRecharge; they differ only in which form's
        // fields the validator copies and which password field is read.
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.frag_recharge:
                if (validateParam()) {
                    // The password is read from the field again rather than taken from
                    // echargecard; validation has just stored the same trimmed text there.
                    String substring = etCardpwd.getText().toString().trim();
                    goRecharge(substring);
                }
                break;
            case R.id.btn_shop_ok:
                if (valiShopParam()) {
                    String substring = et_shoppaw.getText().toString().trim();
                    goRecharge(substring);
                }
                break;
        }
    }

    /**
     * Checks in a fixed order (phone present, phone matches the exact mobile pattern, card
     * password present, card number present) and stops at the first failure, showing its message.
     * The fields are assigned before any check, so they change even when validation fails.
     */
    private boolean validateParam() {
        //手机号
        edphone = etMobiles.getText().toString().trim();
        //充值卡密码
        echargecard = etCardpwd.getText().toString().trim();
        //卡号
        echargeid = etCardid.getText().toString().trim();
        if (TextUtils.isEmpty(edphone)) {
            ToastUtils.showToast("手机号码不能为空");
            return false;
        } else if (!RegexUtils.isMobileExact(edphone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(echargecard)) {
            ToastUtils.showToast("充值卡密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(echargeid)) {
            ToastUtils.showToast("充值卡卡号不能为空");
            return false;
        }
        return true;
    }

    /**
     * Same checks and messages as validateParam but on the shop form's fields; whichever validator
     * ran last decides what goRecharge sends.
     */
    private boolean valiShopParam() {
        //手机号
        edphone = et_shopnumber.getText().toString().trim();
        //充值卡密码
        echargecard = et_shoppaw.getText().toString().trim();
        //卡号
        echargeid = et_shopcardid.getText().toString().trim();
        if (TextUtils.isEmpty(edphone)) {
            ToastUtils.showToast("手机号码不能为空");
            return false;
        } else if (!RegexUtils.isMobileExact(edphone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else if (TextUtils.isEmpty(echargecard)) {
            ToastUtils.showToast("充值卡密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(echargeid)) {
            ToastUtils.showToast("充值卡卡号不能为空");
            return false;
        }
        return true;
    }
}
