/*
 * onResume calls loadAccount each time the screen shows, so the balance and bound accounts refresh
 * after returning from BindActivity. choose stores way and updates the two selection icons.
 * Pressing withdraw runs the checks in order: not empty, numeric, account loaded, account bound
 * for the chosen way, and amount not above the balance. Only then does withdraw post to the
 * endpoint that matches way. Success clears the amount and reloads the account.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Balance withdrawal to the bound Alipay account or bank card; an unbound choice opens BindActivity,
 * tv_right the money records.
 */
public class TiXianActivity extends BaseActivity {

    ImageView tou;
    ImageView imgBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvTixianBalance;
    ImageView ivTixianZfb;
    LinearLayout alTixianZfb;
    ImageView ivTixianCard;
    LinearLayout alTixianCard;
    EditText editTixian;
    Button btnGoTixian;

    /** "2" Alipay, "1" bank card. */
    private String way = "2";
    /**
     * Balance from the last successful load. It is used only for the comparison before sending.
     */
    private double balance;
    private String aliaccount = "";
    private String bankaccount = "";
    /**
     * Stays false until a load succeeds, which blocks withdrawal while the balance and accounts
     * are unknown.
     */
    private boolean accountLoaded;

    @Override
    protected int getLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("提现");
        tvRight.setText("提现记录");
        // The zfb option is selected by default.
        choose("2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAccount();
    }

    /** Balance and bound accounts. */
    private void loadAccount() {
        Map<String, String> map = new HashMap<>();
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/accountInfo", map))
                .url("https://api.example/SbdVoip/pay/accountInfo")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("账户信息加载失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject object = JSONObject.parseObject(response);
                if (object.getIntValue("errorCode") == 2000) {
                    accountLoaded = true;
                    JSONObject json = object.getJSONObject("json");
                    // The parsed double is kept for the balance check, while the label shows the
                    // server's own "money" text.
                    balance = json.getDoubleValue("money");
                    aliaccount = json.getString("aliaccount");
                    bankaccount = json.getString("bankaccount");
                    tvTixianBalance.setText("可提现余额：" + json.getString("money") + "元");
                } else {
                    ToastUtils.showToast(object.getString("data"));
                }
            }
        });
    }

    /**
     * Updates the field and the icons together, so what is shown matches what withdraw sends. For
     * example, choose("1") marks the card icon selected and the zfb icon unselected.
     */
    private void choose(String way) {
        this.way = way;
        ivTixianZfb.setImageResource("2".equals(way) ? R.drawable.xuanzhongs : R.drawable.weixuanzhong);
        ivTixianCard.setImageResource("1".equals(way) ? R.drawable.xuanzhongs : R.drawable.weixuanzhong);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, MoneyRecordActivity.class));
                break;
            case R.id.al_tixian_zfb:
                choose("2");
                break;
            case R.id.al_tixian_card:
                choose("1");
                break;
            case R.id.btn_go_tixian:
                String amount = editTixian.getText().toString().trim();
                if (XEmptyUtils.isEmpty(amount)) {
                    ToastUtils.showToast("提现金额不能为空~");
                } else if (Double.isNaN(parseAmount(amount))) {
                    ToastUtils.showToast("请输入正确的金额");
                } else if (!accountLoaded) {
                    ToastUtils.showToast("账户信息加载失败，请稍后重试");
                    // Retries the load, so a later press can pass once it succeeds.
                    loadAccount();
                } else if (XEmptyUtils.isEmpty("2".equals(way) ? aliaccount : bankaccount)) {
                    ToastUtils.showToast("2".equals(way) ? "请先绑定支付宝账户" : "请先绑定银行卡");
                    startActivity(new Intent(this, BindActivity.class));
                } else if (parseAmount(amount) > balance) {
                    ToastUtils.showToast("余额不足");
                } else {
                    withdraw(amount);
                }
                break;
        }
    }

    /**
     * Returns NaN as a marker for non-numeric text instead of throwing. Text that
     * Double.parseDouble accepts, such as "1e2", parses normally.
     */
    private static double parseAmount(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private void withdraw(String amount) {
        // way selects the endpoint path. The same string builds both the header and the URL, so
        // the two stay matched.
        String path = "2".equals(way) ? "aliPayment/paymentApp" : "lianlian/paymentApp";
        Map<String, String> map = new HashMap<>();
        // The amount is sent as the text that was entered, not as the parsed value.
        map.put("money", amount);
        map.put("type", "2");
        map.put("parentId", Contant.PARENTID);
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        // Disabled until either callback runs, which blocks a double submit.
        btnGoTixian.setEnabled(false);
        OkHttpUtils.post().headers(HttpHeaderUtil.header(path, map))
                .url("https://api.example/SbdVoip/" + path)
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                btnGoTixian.setEnabled(true);
                ToastUtils.showToast("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                btnGoTixian.setEnabled(true);
                JSONObject object = JSONObject.parseObject(response);
                // The server's message is toasted for both outcomes. On 2000 the field is cleared
                // and the balance is reloaded.
                ToastUtils.showToast(object.getString("data"));
                if (object.getIntValue("errorCode") == 2000) {
                    editTixian.setText("");
                    loadAccount();
                }
            }
        });
    }
}
