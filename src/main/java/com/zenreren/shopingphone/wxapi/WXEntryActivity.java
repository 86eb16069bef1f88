/*
 * Screen with no layout that logs in with a fixed WeChat openid. onCreate posts it as WXOpenId to
 * the login endpoint, with headers built from the same path and params. Error code 2000 means the
 * openid is bound to an account, whose mobile, shop id, parent id and user id are saved to shared
 * preferences. Any other code opens XuanzeActivity with the openid, name and picture. The activity
 * finishes in every case, and on network failure it first shows a toast.
 */
package com.zenreren.shopingphone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.ui.activity.XuanzeActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * WeChat sign-in answer. The WeChat SDK is a service that is not rebuilt: this stand-in side hands
 * over one fixed WeChat user. Its openid logs in when an account is bound to it; otherwise
 * XuanzeActivity lets the user register a new account or bind an existing one.
 */
public class WXEntryActivity extends Activity {

    /**
     * Sent as WXOpenId and forwarded to XuanzeActivity, so this value decides which account is
     * looked up.
     */
    public static final String OPENID = "oStandInWeChatUser";
    public static final String NAME = "微信用户";
    public static final String PIC = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, String> params = new HashMap<>();
        params.put("WXOpenId", OPENID);
        // The header helper gets the same path and params as the request body, so the two must
        // change together.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("login/login", params))
                .url("https://voip.example/SbdVoip/login/login").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("微信登录失败");
                        finish();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        LoginBean bean = new Gson().fromJson(s, LoginBean.class);
                        // Success only stores the account fields and opens no screen. The parent
                        // id is saved under the key AgentId.
                        if (bean.getErrorCode() == 2000) {
                            SharedPreferencesHelper.getInstance().saveData("Mobile", bean.getJson().getMobile());
                            SharedPreferencesHelper.getInstance().saveData("ShopID", bean.getJson().getShopid());
                            SharedPreferencesHelper.getInstance().saveData("AgentId", bean.getJson().getParentid());
                            SharedPreferencesHelper.getInstance().saveData("UserId", bean.getJson().getId());
                        } else {
                            Intent intent = new Intent(WXEntryActivity.this, XuanzeActivity.class);
                            // The extra keys WXOpenIdopenid, WXName and WXPic must match the keys
                            // XuanzeActivity reads.
                            intent.putExtra("WXOpenIdopenid", OPENID);
                            intent.putExtra("WXName", NAME);
                            intent.putExtra("WXPic", PIC);
                            startActivity(intent);
                        }
                        finish();
                    }
                });
    }
}
