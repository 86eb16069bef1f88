/*
 * Collects feedback text and a contact number and posts them as form params, with the stored user
 * id and the fixed parent id, to the feedback endpoint. HttpHeaderUtil builds the request headers
 * from the same path and params. A progress dialog covers the request and is hidden on both
 * outcomes. The server's data text is toasted, and only error code 2000 closes the screen.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 问题反馈 (feedback), opened from the "mine" menus: the problem text and a contact number go to
 * app/feedback; the screen closes once the server has taken it.
 */
public class TickingActivity extends BaseCompatActivity {

    private EditText etContent;
    private EditText etContact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticking;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        etContent = findViewById(R.id.et_content);
        etContact = findViewById(R.id.et_contact);
        // Prefills the contact with the stored mobile, which is empty when none is stored; the
        // user can change it before sending.
        etContact.setText(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = etContent.getText().toString().trim();
        // Only the content is required; an empty contact is still sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentId", Contant.PARENTID);
        params.put("content", content);
        params.put("contact", etContact.getText().toString().trim());
        // The dialog is hidden in both onError and onResponse, so every finished request removes
        // it.
        showProgressDialog("请稍等...");
        OkHttpUtils.post().headers(HttpHeaderUtil.header("app/feedback", params)).url("https://api.shop.example/voip/app/feedback")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                ToastUtils.showToast("网络异常，请检查网络~");
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                // The body is parsed into Ceshi; its data field carries the message shown to the
                // user, and errorCode decides whether to close.
                Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                ToastUtils.showToast(bean.getData());
                if (bean.getErrorCode() == 2000) {
                    finish();
                }
            }
        });
    }
}
