/*
 * Lets the user redeem a recharge card against a phone number they type in. The card number and
 * password arrive as the Intent extras "cardid" and "cardpsw". initDate shows them in two text
 * views and registers the clicks. Tapping querencz runs isOk, which stores the trimmed phone
 * number in photoes, and only after that does yuechongzhi post a form built from the stored
 * "adminUserId", photoes and the two card values. The reply is parsed as Logdwenglu, and its data
 * string is shown as a toast in every case.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class RechargeCardsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tou)
    ImageView tou;

    @BindView(R.id.et_phones)
    EditText et_phones;//接收手机号

    @BindView(R.id.phonenum)
    TextView phonenum;//充值卡号

    @BindView(R.id.moneynum)
    TextView moneynum;//充值密码

    @BindView(R.id.querencz)
    Button querencz;



    /**
     * Trimmed phone number written by isOk and read by yuechongzhi, so isOk must run first on
     * every submit.
     */
    private String photoes;

   /**
    * Card number taken from the "cardid" extra, displayed in phonenum and sent as "cardno".
    */
   String money="";
    /**
     * Card password taken from the "cardpsw" extra, displayed in moneynum and sent as "pwd".
     */
    String moneys="";

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(this);
        querencz.setOnClickListener(this);


        Intent intent=getIntent();
        // Each extra is checked on its own. A missing one leaves its field as the empty string,
        // which is still sent, and leaves its view with the layout's text.
        if (intent.getStringExtra("cardid")!=null){
            money=intent.getStringExtra("cardid");
            phonenum.setText(money);
        }
        if (intent.getStringExtra("cardpsw")!=null){
            moneys=intent.getStringExtra("cardpsw");
            moneynum.setText(moneys);
        }

    }
    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_cards;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.order_back:
                finish();
                break;
            case R.id.querencz:
                if (isOk()){
                    yuechongzhi();
                }

                break;
        }
    }

    private boolean isOk() {
        if (et_phones.getText() != null) {
            photoes = et_phones.getText().toString().trim();
        }

        // Input made only of spaces trims to empty, so it is rejected here and no request goes
        // out.
        if (XEmptyUtils.isEmpty(photoes)) {
            ToastUtils.showToast("请输入充值的手机号");
            return false;
        }
        return true;
    }
    public void yuechongzhi() {

        Map<String, String> params = new HashMap<>();
        // When no adminUserId has been stored, the default is an empty string, and the request is
        // still sent with it.
        params.put("parentid", (String) SharedPreferencesHelper.getInstance().getData("adminUserId", ""));
        params.put("mobile", photoes);
        params.put("cardno", money);
        params.put("pwd", moneys);
        params.put("cardtype", "1");
        params.put("type", "1");

        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("pay/insertPayinfoByJson",params))
                .url("https://api.example/SbdVoip/pay/insertPayinfoByJson"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole response body is mapped onto Logdwenglu, and both branches
                        // below show getData as the toast text.
                        Logdwenglu logdwenglu=new Gson().fromJson(response,Logdwenglu.class);
                        // Only error code 2000 closes the screen. Any other code leaves the screen
                        // and its entered values as they were.
                        if (logdwenglu.getErrorCode()==2000){
                            ToastUtils.showToast(logdwenglu.getData());
                            finish();
                        }else {
                            ToastUtils.showToast(logdwenglu.getData());
                        }
                    }
                });
    }

}
