/*
 * Lets the user withdraw part of the balance held in Contant.JF_STRING. The text watcher restyles
 * the submit button, and onViewClicked dispatches the four clickable views. On submit,
 * isWithdrawAmountValid stores the trimmed input in amount and checks it against the balance, and
 * only then does submitWithdrawal post it. A 1005 reply triggers one token refresh, which saves
 * the new token under "Tokens" and re-enters submitWithdrawal, and tokenRetried is shared across
 * both passes to stop a second refresh.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 积分提现兑换人名币
 */


public class JFTixianActivity extends BaseCompatActivity {


    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.edit_tx_blance)
    EditText editTxBlance;
    @BindView(R.id.al_tx_clear)
    RelativeLayout alTxClear;
    @BindView(R.id.tv_tx_blance)
    TextView tvTxBlance;
    @BindView(R.id.btn_dh)
    Button btnDh;
    /**
     * Trimmed input saved by isWithdrawAmountValid; submitWithdrawal and its token retry both
     * reuse it, so validation must run before any submit.
     */
    private String amount;
    /**
     * Set on the first 1005 reply and cleared by a second 1005 or by any code other than 2000,
     * 1004 and 1005, so one chain of 1005 replies triggers at most one token refresh.
     */
    private boolean tokenRetried;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("提现");
        // The label is set only here, so later changes to Contant.JF_STRING are not shown by it.
        tvTxBlance.setText("可提现金额" + Contant.JF_STRING + "元");
        editTxBlance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

               // Only the background changes and the button stays clickable when the field is
               // empty, which is why isWithdrawAmountValid still rejects empty input.
               if (XEmptyUtils.isEmpty(editTxBlance.getText().toString())) {
                    btnDh.setBackgroundResource(R.drawable.jf_tx_gra);
                } else {
                    btnDh.setBackgroundResource(R.drawable.login_btn_corner);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jftixian;
    }


    /**
     * Each bound id maps to a case below; an id with no case does nothing.
     */
    @OnClick({R.id.al_back, R.id.al_tx_clear, R.id.tv_all_tx, R.id.btn_dh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.al_tx_clear:
                editTxBlance.setText("");
                break;
            case R.id.tv_all_tx:
                // Only the exact string "0" counts as no balance; any other text, such as "0.00",
                // is copied into the field unchanged.
                if (Contant.JF_STRING.equals("0")) {
                    editTxBlance.setText("");
                    ToastUtils.showToast("积分不足");
                } else {
                    editTxBlance.setText(Contant.JF_STRING);
                }
                break;
            case R.id.btn_dh:

                // Validation also stores amount, which submitWithdrawal reads.
                if (isWithdrawAmountValid()) {

                    submitWithdrawal();
                }

                break;
        }

    }


    /**
     * 判断提现金额是否合法
     *
     * @return 是否合法
     */
    private boolean isWithdrawAmountValid() {
        amount = editTxBlance.getText().toString().trim();
        // Whitespace-only input becomes empty after the trim and is rejected here.
        if (XEmptyUtils.isEmpty(amount)) {
            ToastUtils.showToast("提现金额不能为空~");
            return false;
        }
        try {
            // Both strings are parsed as floats: input "12.5" against a balance of "10" gives 12.5
            // > 10 and is rejected, while "10" against "10" passes because equality is allowed. A
            // parse failure on either string lands in the catch below.
            if (Float.parseFloat(amount) > Float.parseFloat(Contant.JF_STRING)) {
                ToastUtils.showToast("您的可提现金额最大为" + Contant.JF_STRING + "元");
                return false;
            }
        } catch (NumberFormatException e) {
            ToastUtils.showToast("请输入正确的提现金额");
            return false;
        }
        return true;

    }

    /**
     * Posts amount as the money parameter with headers from HttpHeaderUtil plus the stored token.
     * Code 2000 finishes the activity, 1004 opens RechargeZFBActivity and finishes, and 1005 runs
     * the token refresh. The token is read from preferences on every call, so the retry sends the
     * freshly saved one.
     */
    private void submitWithdrawal() {

        showProgressDialog("请稍等...");

        Map<String, String> map = new HashMap<>();
        map.put("money", amount);

        Map<String, String> headers = HttpHeaderUtil.header("rebate/rProfitWithdrawal", map);
        headers.put("SDB-Authorization", String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")));

        OkHttpUtils.post()
                .url("https://api.example/SbdVoip/rebate/rProfitWithdrawal")
                .headers(headers)
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the dialog and shows a message; tokenRetried keeps
                // its value.
                hideProgressDialog();
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("测试" + response);
                // The dialog is hidden before parsing, so a retry can show a fresh one when it
                // re-enters submitWithdrawal.
                hideProgressDialog();
                Ceshi ceshi = new Gson().fromJson(response, Ceshi.class);
                if (ceshi.getErrorCode() == 2000) {
                    ToastUtils.showToast(ceshi.getData());
                    finish();
                } else if (ceshi.getErrorCode() == 1004) {
                    ToastUtils.showToast(ceshi.getData());
                    startActivity(new Intent(JFTixianActivity.this, RechargeZFBActivity.class));
                    finish();
                } else if (ceshi.getErrorCode() == 1005) {
                    // token expired: fetch a new one, then retry the withdrawal once
                    if (tokenRetried) {
                        // A second 1005 right after a refresh ends the chain, and clearing the
                        // flag lets a later submit refresh again.
                        tokenRetried = false;
                        ToastUtils.showToast(ceshi.getData());
                        return;
                    }
                    tokenRetried = true;
                    Map<String, String> map = new HashMap<>();
                    // The token request carries only the stored mobile number and
                    // Contant.PARENTID, not the withdrawal amount.
                    map.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                    map.put("ParentId", String.valueOf(Contant.PARENTID));
                    Map<String, String> headers = HttpHeaderUtil.header("sign/getToken", map);
                    OkHttpUtils.post()
                            .headers(headers)
                            .url("https://api.example/SbdVoip/sign/getToken")
                            .params(map)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed token request leaves tokenRetried true, so a later 1005 in
                            // this activity shows the message instead of refreshing.
                            ToastUtils.showToast("请检查您的网络");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Ceshi ceshi = new Gson().fromJson(response, Ceshi.class);
                            if (ceshi.getErrorCode() == 2000) {
                                // The save must come before the call, because submitWithdrawal
                                // reads "Tokens" when it builds its header.
                                SharedPreferencesHelper.getInstance().saveData("Tokens", ceshi.getData());
                                submitWithdrawal();
                            } else {
                                ToastUtils.showToast(ceshi.getData());
                            }

                        }
                    });
                } else {
                    // Any other code ends the attempt and clears the retry flag.
                    tokenRetried = false;
                    ToastUtils.showToast(ceshi.getData());
                }

            }

        });
    }


}
