/*
 * Collects the card holder's name, a bank card number and the bank name, checks them in that
 * order, and posts them with the saved phone and user id to pay/writeBank. On a 2000 reply the
 * card number and name are copied into the static Contant.ylAcount and Contant.ylname, which
 * YinLianInfoActivity displays, and the screen closes. A progress dialog covers the request and is
 * hidden on both success and error.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.BandCardEditText;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** Binds the bank card that withdrawals go to: holder, card number and bank (pay/writeBank). */
public class YLBindActivity extends BaseCompatActivity {

    private EditText etName;
    /**
     * The number is read through getBankCardText rather than getText, and that value is what gets
     * checked and sent.
     */
    private BandCardEditText etCard;
    private EditText etBank;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yl_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.tv_title)).setText("添加银行卡");
        etName = findViewById(R.id.edit_yl_name);
        etCard = findViewById(R.id.edit_yl_card);
        etBank = findViewById(R.id.edit_yl_bank);
        findViewById(R.id.al_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_yl_bind).setOnClickListener(v -> bind());
    }

    private void bind() {
        final String name = etName.getText().toString().trim();
        final String card = etCard.getBankCardText();
        String bank = etBank.getText().toString().trim();
        // Checks stop at the first failing field, so one tap shows at most one toast.
        if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("持卡人姓名不能为空~");
            return;
        } else if (!card.matches("\\d{12,19}")) {
            ToastUtils.showToast("请输入正确的银行卡号~");
            return;
        } else if (XEmptyUtils.isEmpty(bank)) {
            ToastUtils.showToast("开户银行不能为空~");
            return;
        }
        // Shown only after every check passes, so a rejected form never opens the dialog.
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("bankaccount", card);
        map.put("realname", name);
        map.put("bankname", bank);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/writeBank", map))
                .url("https://voip.example/SbdVoip/pay/writeBank")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                ToastUtils.showToast("网络异常，银行卡绑定失败~");
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                if (bean.getErrorCode() == 2000) {
                    // Static fields outlive this activity; the info screen reads these instead of
                    // asking the server.
                    Contant.ylAcount = card;
                    Contant.ylname = name;
                    ToastUtils.showToast("绑定成功");
                    finish();
                } else {
                    // On failure the screen stays open with the form still filled, so the user can
                    // correct it.
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }
}
