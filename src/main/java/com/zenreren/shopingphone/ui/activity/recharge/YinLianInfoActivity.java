/*
 * Shows the card held in the static Contant.ylAcount, masked by XRegexUtils.cardIdHide, with the
 * holder name from Contant.ylname, and offers to unbind it. unbind posts the saved user id to
 * pay/closeBank under a progress dialog. A 2000 reply clears both static fields and closes the
 * screen; any other code shows the server's data text.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.youth.xframe.utils.XRegexUtils;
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

/** The bound bank card, masked, with its holder; unbinding it (pay/closeBank). */
public class YinLianInfoActivity extends BaseCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yl_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.tv_title)).setText("银行卡");
        ((TextView) findViewById(R.id.tv_yl_card)).setText(XRegexUtils.cardIdHide(Contant.ylAcount));
        ((TextView) findViewById(R.id.tv_yl_name)).setText(Contant.ylname);
        findViewById(R.id.al_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_yl_unbind).setOnClickListener(v -> unbind());
    }

    private void unbind() {
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/closeBank", map))
                .url("https://api.example/SbdVoip/pay/closeBank")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only hides the dialog; the card stays bound and the screen
                // stays open.
                hideProgressDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                if (bean.getErrorCode() == 2000) {
                    // Cleared to empty strings, the counterpart of YLBindActivity filling them on
                    // a successful bind.
                    Contant.ylAcount = "";
                    Contant.ylname = "";
                    ToastUtils.showToast("已解除绑定");
                    finish();
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }
}
