/*
 * Shows the user's earnings: on start it sends three independent POST requests, each carrying the
 * stored UserId, and writes the results into the bound text views. One fills the monthly and daily
 * estimates, one fills the balance and copies it into the shared Contant.JF_STRING, and one fills
 * the total settled amount. Replies can arrive in any order, and each one touches only its own
 * views. Amounts that come back as text are cut, not rounded, to two decimals. Three click
 * handlers close the screen, open SeedingActivity, or open a web page in ShopWebviewersActivity.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JifenTixian;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的收益
 */

public class MyearningsActivity extends BaseCompatActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.tv_leiji)
    TextView tv_leiji;
    @BindView(R.id.ll_tixian)
    LinearLayout ll_tixian;
    @BindView(R.id.ll_head_icon)
    LinearLayout ll_head_icon;
    @BindView(R.id.ll_hongbao)
    LinearLayout ll_hongbao;

    @BindView(R.id.tv_shangyue)
    TextView tv_shangyue;
    @BindView(R.id.tv_card_data)
    TextView tv_card_data;
    @BindView(R.id.tv_card_money)
    TextView tv_card_money;
    @BindView(R.id.tv_fukuan)
    TextView tv_fukuan;
    @BindView(R.id.tv_yugujl)
    TextView tv_yugujl;
    @BindView(R.id.tv_qita)
    TextView tv_qita;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // The requests are started back to back and not awaited; nothing here depends on which one
        // finishes first.
        getshouyi();
        Infomoneyes();
        getleijishouyi();
        // ll_hongbao only closes this screen.
        ll_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, SeedingActivity.class));
            }
        });
        ll_tixian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                // Parent id, Mobile and UserId are read when the tap happens, not when the screen
                // starts; if nothing is stored, the empty default is sent.
                intent.putExtra("index", "https://voip.example/SbdVoip/record/integral.html?parentid=" + Contant.PARENTID + "&mobile=" + SharedPreferencesHelper.getInstance().getData("Mobile", "") + "&userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                startActivity(intent);
            }
        });
    }

    /*收益详情*/
    private void getshouyi() {
        Map<String, String> params = new HashMap<>();
        // The stored value comes back as an Object with "" as its default, and String.valueOf
        // turns it into the form value.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // The header helper receives the same endpoint path and params as the request itself, so a
        // change to the URL or the params should be made in both places.
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/rProfit", params))
                .url("https://voip.example/SbdVoip/rebate/rProfit")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("错误信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("错误信息" + response);
                        Gson gson = new Gson();
                        JifenTixian jifenTixian = gson.fromJson(response, JifenTixian.class);
                        // Only errorCode 2000 updates the views; any other code leaves the
                        // layout's default text, and a network failure is only logged.
                        if (jifenTixian.getErrorCode() == 2000) {
                            // Prefixing "" turns each getter result into text as Java prints it,
                            // with no currency or decimal formatting.
                            tv_shangyue.setText("" + jifenTixian.getJson().getLMonth_profit());//上月预估收益
                            tv_card_data.setText("" + jifenTixian.getJson().getLMonth_order_sum());//上月订单数
                            tv_card_money.setText("" + jifenTixian.getJson().getTMonth_profit());//本月预估收益
                            tv_fukuan.setText("" + jifenTixian.getJson().getToday_order_sum());//今日付款订单数
                            tv_yugujl.setText("" + jifenTixian.getJson().getToday_profit());//今日预估收益
                            // This value is fixed text and is not read from the response.
                            tv_qita.setText("0.00");//其他
                        }
                    }
                });


    }

    /*累计结算明细*/
    private void getleijishouyi() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/rAllProfit", params))
                .url("https://voip.example/SbdVoip/rebate/rAllProfit")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("错误信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("累计收益明细" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // The total is read from the "json" field as a string, so its decimals are
                        // trimmed as text rather than as a number.
                        if (jsonObject.getInteger("errorCode") == 2000) {//查询成功
                            String out = "" + jsonObject.getString("json");
                            // Example "12.5": index 2, zhong "12.", erzhong "5", padded to "50",
                            // shown as "12.50".
                            if (out.indexOf(".") != -1) {
                                int index = out.indexOf(".");
                                String zhong = out.substring(0, index + 1);
                                String erzhong = out.replace(zhong, "");
                                if (erzhong.length() < 2) {
                                    erzhong = erzhong + "0";
                                }
                                // Digits past the second decimal are cut off, so "3.14159" is
                                // shown as "3.14" and "3.146" as "3.14", not "3.15".
                                tv_leiji.setText("累计结算收益： ¥ " + out.substring(0, index) + "." + erzhong.substring(0, 2));
                            } else {
                                // A value with no point, such as "7", is shown unchanged, with no
                                // ".00" added.
                                tv_leiji.setText("累计结算收益： ¥ " + out);
                            }
                        }
                    }
                });
    }

    /*我的积分*/
    private void Infomoneyes() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/rWdProfit", params))
                .url("https://voip.example/SbdVoip/rebate/rWdProfit")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("错误信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("总收入" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        if (jsonObject.getInteger("errorCode") == 2000) {//查询成功
                            // A missing "json" field shows ¥ 0 and sets JF_STRING to "0", so the
                            // balance is never left unset once the code is 2000.
                            if ((jsonObject.getString("json")) != null) {
                                if (jsonObject.getString("json").indexOf(".") != -1) {
                                    int index = jsonObject.getString("json").indexOf(".");
                                    String zhong = jsonObject.getString("json").substring(0, index + 1);
                                    String erzhong = jsonObject.getString("json").replace(zhong, "");
                                    if (erzhong.length() < 2) {
                                        erzhong = erzhong + "0";
                                    }
                                    // JF_STRING gets the same two-decimal text as tv_yue, without
                                    // the currency prefix: "8.5" becomes "8.50".
                                    Contant.JF_STRING = jsonObject.getString("json").substring(0, index) + "." + erzhong.substring(0, 2);
                                    tv_yue.setText(" ¥ " + jsonObject.getString("json").substring(0, index) + "." + erzhong.substring(0, 2));
                                } else {
                                    // With no point, the raw text is stored and shown as it is, so
                                    // "8" stays "8".
                                    Contant.JF_STRING = "" + jsonObject.getString("json");
                                    tv_yue.setText(" ¥ " + jsonObject.getString("json"));
                                }
                            } else {
                                Contant.JF_STRING = "0";
                                tv_yue.setText(" ¥ 0");
                            }
                        }
                    }
                });
    }
}
