/*
 * Lets the steward bind a shop id to a subscriber. Both fields are trimmed and must be non-empty
 * before anything is sent, and the request carries the steward's own id from AdminHttp.adminId().
 * The server's message is shown for each reply. On success only the shop id field is cleared,
 * which keeps the phone number for binding further shops. Back and the next button both close the
 * screen.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定店铺: the steward binds a shop id to one of its subscribers by phone number
 * (wapadmin/bindShop); the two small buttons clear the fields, 完成 closes.
 */
public class MarqueeTextActivity extends BaseCompatActivity {

    ImageView order_back;
    ImageView tou;
    EditText edit_phone;
    EditText et_shopId;
    Button btn_next;
    Button btn_shopadd;
    LinearLayout deleta;
    LinearLayout delete;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_marquee_text;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(v -> finish());
        // The next button does not bind anything; it only closes, so an entry that was not sent is
        // dropped.
        btn_next.setOnClickListener(v -> finish());
        deleta.setOnClickListener(v -> edit_phone.setText(""));
        delete.setOnClickListener(v -> et_shopId.setText(""));
        btn_shopadd.setOnClickListener(v -> bind());
    }

    private void bind() {
        String mobile = edit_phone.getText().toString().trim();
        String shopId = et_shopId.getText().toString().trim();
        // The phone is checked first, so when both fields are empty only the phone prompt appears.
        if (XEmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (XEmptyUtils.isEmpty(shopId)) {
            ToastUtils.showToast("请输入店铺ID");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("mobile", mobile);
        params.put("shopid", shopId);
        AdminHttp.post("wapadmin/bindShop", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            if (bean.getErrorCode() == 2000) {
                et_shopId.setText("");
            }
        });
    }
}
