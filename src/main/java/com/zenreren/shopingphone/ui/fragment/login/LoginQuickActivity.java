/*
 * Offers a one-tap login using a phone number and a password that SaveData reads from two local
 * files, and shows the number masked. initDate loads data and paw and registers this activity as
 * the click listener for order_back, tv_login and btn_exit, so it must run before any click.
 * btn_exit posts both values plus Contant.PARENTID. A reply with code 2000 stores the returned
 * user details in SharedPreferences and closes the screen, and any other code shows the server's
 * message.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.SaveData;
import com.youth.xframe.utils.XRegexUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginQuickActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Phone number and password loaded in initDate. goLogin runs only when both are non-null and
     * non-empty.
     */
    private String data;
    private String paw;


    @Override
    protected int getLayout() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        data = SaveData.getFile("Spaw.txt");
        paw = SaveData.getFile("paws.txt");
        // The number is shown through XRegexUtils.phoneNoHide rather than in full.
        tv_phone.setText(XRegexUtils.phoneNoHide(data));
        order_back.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        btn_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                LoginQuickActivity.this.finish();
                break;
            case R.id.tv_login:
                Intent intent2 = new Intent(this, LoginActivty.class);
                // Passes 0 under the key "extra" and then finishes, so this screen leaves the back
                // stack.
                intent2.putExtra("extra", 0);
                startActivity(intent2);
                LoginQuickActivity.this.finish();
                break;
            case R.id.btn_exit:
                // When either stored value is null or empty, the tap does nothing and shows no
                // message.
                if (null != data && data.length() > 0) {
                    if (null != paw && paw.length() > 0) {
                        goLogin();
                    }
                }
                break;
        }
    }

    private void goLogin() {
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", data.toString());
        params.put("Password", paw.toString());
        params.put("ParentId", Contant.PARENTID);
        // The same params map feeds HttpHeaderUtil.header, together with the path "login/login",
        // and also the form body.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("login/login", params)).params(params).url("https://voip-server.example/SbdVoip/login/login")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport failure only shows a toast and leaves the screen open.
                ToastUtils.showToast("网络连接失败，请稍后重试");

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("返回数据" + response);
                LoginBean myGradeBean = new Gson().fromJson(response, LoginBean.class);
                // On code 2000 four values are saved under fixed keys before finishing: the
                // returned mobile, shop id, parent id (stored as AgentId) and id.
                if (myGradeBean.getErrorCode() == 2000) {
                    SharedPreferencesHelper.getInstance().saveData("Mobile", myGradeBean.getJson().getMobile());
                    SharedPreferencesHelper.getInstance().saveData("ShopID", myGradeBean.getJson().getShopid());
                    SharedPreferencesHelper.getInstance().saveData("AgentId", myGradeBean.getJson().getParentid());
                    SharedPreferencesHelper.getInstance().saveData("UserId", myGradeBean.getJson().getId());
                    LoginQuickActivity.this.finish();
                } else {
                    ToastUtils.showToast(myGradeBean.getData());
                }
            }
        });
    }

}
