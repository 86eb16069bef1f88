/*
 * Requests the current user's registration parameters from the server and caches them in
 * SharedPreferences under the keys that SDJActivity reads. The request runs asynchronously, so the
 * cached values are not yet updated when getRegUrl returns. Values are written only when the
 * response code is 200. Network errors are ignored and parse failures are only printed, so earlier
 * cached values stay in place in both cases.
 */
package com.zenreren.shopingphone.ui.activity.pos_pay;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.model.bean.SdjUrlBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SDJ {

    public static void getRegUrl() {
        Log.e("TOny", "SDJ--->getRegUrl");
        String userId = (String) SharedPreferencesHelper.getInstance().getData("UserId", "");
        // Without a stored UserId no request is sent and the cache is left as it is.
        if (TextUtils.isEmpty(userId))
            return;
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("id", userId);
        // The header is built from the endpoint path and the same map sent as params, so the map
        // must be filled before this call.
        Map<String, String> header = HttpHeaderUtil.header("sdj/merchant/sdjRegUrl", stringStringMap);
        OkHttpUtils.post().headers(header)
                .url("https://api.example/SbdVoip/sdj/merchant/sdjRegUrl")
                .params(stringStringMap)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    SdjUrlBean bean = new Gson().fromJson(response, SdjUrlBean.class);
                    // Any other code skips all five writes, so the cache is never partly updated
                    // by one response.
                    if (bean.getCode() == 200) {
                        SharedPreferencesHelper.getInstance().saveData("regUrl", bean.getRegUrl());
                        SharedPreferencesHelper.getInstance().saveData("returnUrl", bean.getReturnUrl());
                        SharedPreferencesHelper.getInstance().saveData("partnerNo", bean.getPartnerNo());
                        SharedPreferencesHelper.getInstance().saveData("userNo", bean.getUserNo());

                        SharedPreferencesHelper.getInstance().saveData("hasRegSdj", bean.getHasRegSdj());
                    }

                    // A null bean, which Gson returns for an empty body, throws here and is caught
                    // below.
                    Log.e("TOny", "SDJ--->getRegUrl===" + bean.getHasRegSdj());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
