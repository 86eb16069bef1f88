/*
 * Checks three things in separate tests. First, the request signature HttpHeaderUtil builds from
 * sorted parameters and the API path. Second, inserting into and clearing the banner table through
 * the app's DAO. Third, a request signed with those headers that is posted after StandIn.start and
 * answered with a banner list.
 */
package com.zenreren.shopingphone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.global.MyApplication;
import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/** E-02 the request signature, E-09 the banner table, and a signed request through the server setting. */
@RunWith(RobolectricTestRunner.class)
public class HttpHeaderUtilTest {

    @Test
    public void e02_signatureInput() {
        Map<String, String> params = new HashMap<>();
        params.put("b", "2");
        params.put("a", "1");
        // An empty value is included to show that a parameter with no value stays out of the
        // signed text.
        params.put("Z", "");
        Map<String, String> header = HttpHeaderUtil.header("app/x", params);
        assertEquals("USERAPP-A-V1.0.0", header.get("version"));
        // Decoded, the expected input is a=1&b=2&globalHttpUrl=app/x. The keys come in sorted
        // order, the path comes last, and the empty Z is absent.
        assertEquals(PrivateSignUtils.getInterfaceSign("a%3D1%26b%3D2%26globalHttpUrl%3Dapp%2Fx"), header.get("sign"));

        params.put("zz", "");
        // With zz also empty, the expected input ends in an encoded &, after the path pair.
        assertEquals(PrivateSignUtils.getInterfaceSign("a%3D1%26b%3D2%26globalHttpUrl%3Dapp%2Fx%26"),
                HttpHeaderUtil.getSignValue("app/x", params));
        // Null parameters leave only the path pair to sign.
        assertEquals(PrivateSignUtils.getInterfaceSign("globalHttpUrl%3Dapp%2Fx"), HttpHeaderUtil.getSignValue("app/x", null));
    }

    @Test
    public void e09_bannerTable() {
        MyApplication.getDaoInstant().insert(new BannerListBean(null, "/res/a.png", "http://a"));
        MyApplication.getDaoInstant().insert(new BannerListBean(null, "/res/b.png", "http://b"));
        assertEquals(2, MyApplication.getDaoInstant().getBannerListBeanDao().loadAll().size());
        // Clearing the table here leaves it empty, and the count is checked again to prove it.
        MyApplication.getDaoInstant().deleteAll(BannerListBean.class);
        assertEquals(0, MyApplication.getDaoInstant().getBannerListBeanDao().loadAll().size());
    }

    @Test
    public void signedRequestReachesTheStandInServer() {
        StandIn.start();
        Map<String, String> params = new HashMap<>();
        // The same map is used for the headers and the body, so the server checks the signature
        // against the parameters it receives.
        params.put("ParentId", String.valueOf(Contant.PARENTID));
        params.put("Mobile", "");
        // Either callback fills the one slot, so the wait below ends on an error as well. The
        // error text then fails the JSON parse.
        String[] answer = new String[1];
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/homeBanner", params))
                .url("https://service.example/SbdVoip/app/homeBanner")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        answer[0] = "error " + e;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        answer[0] = response;
                    }
                });
        StandIn.waitFor(() -> answer[0] != null);
        JsonObject json = JsonParser.parseString(answer[0]).getAsJsonObject();
        // The test checks the answer's errorCode, that its json array is non-empty, and that its
        // first entry has an adtype field.
        assertEquals(2000, json.get("errorCode").getAsInt());
        assertTrue(json.getAsJsonArray("json").size() > 0);
        assertNotNull(json.getAsJsonArray("json").get(0).getAsJsonObject().get("adtype"));
    }
}
