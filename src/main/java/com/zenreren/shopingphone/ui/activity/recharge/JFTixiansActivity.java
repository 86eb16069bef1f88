/*
 * Withdraws the balance in Contant.JF_STRING through one of three payment endpoints, chosen by the
 * amount and by the "flage" extra. initView reads the "types" and "flage" extras. On submit, the
 * amount is stored, parsed and routed. With flage "1", under 5000 goes to submitLianlianPayment
 * and 5000 or more to submitRewardsAliPay. Otherwise over 1500 opens showDialogUpdate and the rest
 * goes to submitAliPayment. Each submit method posts amount, types and the stored user id, hides
 * the progress dialog on reply and finishes the activity on code 2000.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 余额提现
 */


public class JFTixiansActivity extends BaseCompatActivity {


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


    private String amount;
    /**
     * Sent as the type parameter by every submit method; initView replaces this default with the
     * "types" extra.
     */
    private String types = "2";
    /**
     * Chooses the routing branch in onViewClicked; only the value "1" takes the first branch.
     */
    private String flages = "";


    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);

        if (getIntent() != null) {
            types = getIntent().getStringExtra("types");
            flages = getIntent().getStringExtra("flage");

        }
        LogUtils.e("提现" + flages);
        tvTitle.setText("提现");
        tvTxBlance.setText("可提现金额" + Contant.JF_STRING + "元");
        editTxBlance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                // Only the exact string "0" counts as no balance; otherwise the balance text is
                // copied in as is.
                if (Contant.JF_STRING.equals("0")) {
                    editTxBlance.setText("");
                    ToastUtils.showToast("余额不足");
                } else {
                    editTxBlance.setText(Contant.JF_STRING);

                }
                break;
            case R.id.btn_dh:

                // Validation only rejects empty input; text that is not a number is caught by the
                // catch below, which shows the format message.
                if (isWithdrawAmountValid()) {
                    try {
                        Double num = Double.parseDouble(amount);
                        if (flages.equals("1")) {
                            LogUtils.e("提现1"+flages);
                            // For example, 3000 with flages "1" is below 5000 and goes to the
                            // lianlian endpoint, while 6000 goes to rewardsAliPay.
                            if (num < 5000) {
                                submitLianlianPayment();
                            } else
                                submitRewardsAliPay();

                        } else {
                            // Without flag "1", exactly 1500 goes straight to submitAliPayment,
                            // while 1500.01 first opens the confirmation dialog.
                            if (num > 1500) {

                                showDialogUpdate();
                            } else
                                submitAliPayment();
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        ToastUtils.showToast("请输入正确的提现金额");
                    }
                }
                break;
        }

    }

    /**
     * Posts to the rewards endpoint. It sends the user id under the lowercase key userid and no
     * parentId, unlike the other two submits, and a 1004 reply opens RechargeZFBActivity.
     */
    private void submitRewardsAliPay() {
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("money", amount);
        map.put("type", types);
        // The cast requires the stored UserId value to be a String.
        map.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));

        // Headers are built from the finished map, after every body parameter is in place.
        Map<String, String> headers = HttpHeaderUtil.header("pay/rewardsAliPay", map);
        OkHttpUtils.post()
                .headers(headers)
                .url("https://api.example/SbdVoip/pay/rewardsAliPay")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors only hide the dialog and log; the user sees no message.
                hideProgressDialog();
                LogUtils.e("测试1" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("测试" + response);
                hideProgressDialog();
                JSONObject object = JSONObject.parseObject(response);
                // The reply must carry errorCode and data, and data is the text shown in every
                // branch.
                int errorcode = object.getInteger("errorCode");
                String data = object.getString("data");
                if (errorcode == 2000) {
                    ToastUtils.showToast(data);
                    finish();
                } else if (errorcode == 1004) {
                    ToastUtils.showToast(data);
                    startActivity(new Intent(JFTixiansActivity.this, RechargeZFBActivity.class));
                    finish();
                } else ToastUtils.showToast(data);
            }

        });
    }

    /**
     * Used for amounts below 5000 on either routing path; only code 2000 finishes the activity,
     * and any other code just shows data.
     */
    private void submitLianlianPayment() {
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("money", amount);
        map.put("type", types);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("提现6"+map);
        Map<String, String> headers = HttpHeaderUtil.header("lianlian/paymentApp", map);
        OkHttpUtils.post()
                .headers(headers)
                .url("https://api.example/SbdVoip/lianlian/paymentApp")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                LogUtils.e("测试1" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("测试" + response);
                hideProgressDialog();
                JSONObject object = JSONObject.parseObject(response);
                int errorcode = object.getInteger("errorCode");
                String data = object.getString("data");
                if (errorcode == 2000) {
                    ToastUtils.showToast(data);
                    finish();
                } else ToastUtils.showToast(data);
            }

        });
    }


    /**
     * 判断提现金额是否合法
     *
     * @return 是否合法
     */
    private boolean isWithdrawAmountValid() {
        // Only emptiness is checked here; numeric format is checked by the caller's parse, and the
        // balance is not compared.
        amount = editTxBlance.getText().toString().trim();
        if (XEmptyUtils.isEmpty(amount)) {
            ToastUtils.showToast("提现金额不能为空~");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Default route for amounts up to 1500 when flages is not "1"; same request shape as
     * submitLianlianPayment but a different path in both the URL and the header call.
     */
    private void submitAliPayment() {
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("money", amount);
        map.put("type", types);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("提现5"+map);
        Map<String, String> headers = HttpHeaderUtil.header("aliPayment/paymentApp", map);
        OkHttpUtils.post()
                .headers(headers)
                .url("https://api.example/SbdVoip/aliPayment/paymentApp")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                LogUtils.e("测试1" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("测试" + response);
                hideProgressDialog();
                JSONObject object = JSONObject.parseObject(response);
                int errorcode = object.getInteger("errorCode");
                String data = object.getString("data");
                if (errorcode == 2000) {
                    ToastUtils.showToast(data);
                    finish();
                } else ToastUtils.showToast(data);
            }

        });
    }


    /**
     * On confirm, an empty Contant.ylAcount sends the user to YLBindActivity and submits nothing.
     * Otherwise 5000 or more goes to submitRewardsAliPay and less to submitLianlianPayment, so
     * 2000 with an account set reaches the lianlian endpoint. Cancel only closes the dialog.
     */
    private void showDialogUpdate() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("您当前提现的金额超过支付宝提现限额，本次提现需提现至您的银行卡")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (XEmptyUtils.isEmpty(Contant.ylAcount)){
                            startActivity(new Intent(mContext,YLBindActivity.class));
                        } else if (Double.parseDouble(amount) >= 5000) {

                            submitRewardsAliPay();
                        }else submitLianlianPayment();
                    }
                })
                .setNegativeButton("取消", null);
        AlertDialog alertDialog1 = builder.create();
        // Outside touches don't dismiss the dialog; the negative button closes it with no action.
        alertDialog1.setCanceledOnTouchOutside(false);
        alertDialog1.show();
    }

}
