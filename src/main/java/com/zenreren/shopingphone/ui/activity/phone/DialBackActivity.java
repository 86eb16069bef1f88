/*
 * Places a VoIP call-back to the number passed in "phone_number", first removing spaces and dashes
 * and checking that a mobile is stored and the number is not empty. The name comes from the "name"
 * extra or, failing that, from a lookup in the device contacts through PhoneBook.nameOf. The
 * PhoneLoginModel.goNext subscription writes its status text and keeps the returned call id and
 * region, and onDestroy disposes it. The hang-up click uses that call id to end the call on the
 * server before the screen closes.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.login.PhoneLoginModel;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;

/**
 * 回拨 (call-back) screen for the extra "phone_number": asks the VoIP service (PhoneLoginModel) to
 * call the user back and connect the number, shows the callee's name and the number's region, and
 * hangs up on img_dialback.
 */
public class DialBackActivity extends BaseCompatActivity {

    LinearLayout auto;
    ImageView dialBg;
    ImageView imgDialback;
    TextView tvCallNumber;
    TextView tvCalladdress;
    TextView tvCallphoneName;

    /**
     * Looked up with findViewById in initView, unlike the other view fields.
     */
    private TextView tvState;
    private String number;
    /**
     * Set only after a 2000 response. Null means no call was placed, so hang-up skips the server
     * request.
     */
    private String callId;
    /**
     * Kept so that onDestroy can dispose it and the result callbacks stop once the screen is gone.
     */
    private Disposable call;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dial_back;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        number = getIntent().getStringExtra("phone_number");
        // "138 0000-0000" becomes "13800000000", the same form PhoneBook stores for contact
        // numbers, so nameOf can match it exactly. A missing extra becomes "".
        number = number == null ? "" : number.replace(" ", "").replace("-", "");
        String name = getIntent().getStringExtra("name");
        if (TextUtils.isEmpty(name)) {
            // Still null when contacts can't be read or no contact has exactly this number.
            name = PhoneBook.nameOf(this, number);
        }
        tvCallphoneName.setText(TextUtils.isEmpty(name) ? "未知联系人" : name);
        tvCallNumber.setText(number);
        tvState = findViewById(R.id.tv_call_state);
        String bg = String.valueOf(SharedPreferencesHelper.getInstance().getData("phonebg", ""));
        // The background image is optional; a stored value without "http" gets the image base
        // prefix.
        if (!bg.isEmpty()) {
            Glide.with(this).load(bg.contains("http") ? bg : Contant.URL_IMAGE + bg).into(dialBg);
        }
        String mobile = String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", ""));
        // The stored mobile identifies the caller in the request, so without it the user is sent
        // to login and nothing is placed.
        if (mobile.isEmpty()) {
            ToastUtils.showToast("请先登录");
            startActivity(new Intent(this, LoginActivty.class));
            finish();
            return;
        }
        // Checked after the login check, so a user who is not logged in sees only the login
        // prompt.
        if (number.isEmpty()) {
            ToastUtils.showToast("号码不能为空");
            finish();
            return;
        }
        JSONObject body = new JSONObject();
        body.put("mobile", mobile);
        body.put("called", number);
        body.put("parentId", Contant.PARENTID);
        // The name can still be null after the contact lookup, so "" is sent instead.
        body.put("name", name == null ? "" : name);
        tvState.setText("正在为您回拨...");
        call = PhoneLoginModel.newInstance().goNext(body.toJSONString()).subscribe(bean -> {
            // The server's "data" text becomes the status line on success and on failure alike.
            tvState.setText(bean.getData());
            if (bean.getErrorCode() == 2000) {
                // The code is kept for hang-up, and the message is shown in the region line.
                callId = bean.getCode();
                tvCalladdress.setText(bean.getMess());
            } else {
                ToastUtils.showToast(bean.getData());
            }
        }, e -> tvState.setText("呼叫失败，请检查网络"));
    }

    /** Hang up: a placed call-back is ended on the server too. */
    public void onViewClicked() {
        // The hang-up request is fire-and-forget: both callbacks are empty and the screen does not
        // wait for them.
        if (callId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("callId", callId);
            OkHttpUtils.post().headers(HttpHeaderUtil.header("call/hangUp", params)).url("https://voip-api.example/SbdVoip/call/hangUp")
                    .params(params).build().execute(new StringCallback() {
                @Override
                public void onError(Call c, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                }
            });
        }
        // The screen closes at once, whether or not a call was placed.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Null when initView returned early at the login or empty-number check.
        if (call != null) {
            call.dispose();
        }
        super.onDestroy();
    }
}
