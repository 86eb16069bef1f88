/*
 * Collects a name and an account for the zfb payout channel, checks them and posts them to the
 * server, storing them in Contant on success. A tap on btn_bind runs isZfb, which both checks the
 * inputs and copies the trimmed text into zfbAccount and alinames. goBind then sends those fields,
 * so it must only run after isZfb returns true. On errorCode 2000 the values are written to
 * Contant and the screen closes, which lets JiFenActivity show the bound account on resume.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class JiFenBindActivity extends BaseCompatActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.edit_jf_zfb)
    EditText editJfZfb;
    @BindView(R.id.edit_name_zfb)
    EditText edit_name_zfb;
    @BindView(R.id.btn_bind)
    Button btnBind;

    private String zfbAccount;
    private String alinames;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ji_fen_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("添加账户");

    }


    @OnClick({R.id.al_back, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_bind:
                // goBind relies on the fields isZfb has just filled, so this order matters.
                if (isZfb()) {
                    goBind();
                }
                break;
            default:
                break;
        }
    }


    private boolean isZfb() {
        // Trimming means input made only of spaces counts as empty.
        zfbAccount = editJfZfb.getText().toString().trim();
        alinames = edit_name_zfb.getText().toString().trim();
        if (XEmptyUtils.isEmpty(alinames)) {
            ToastUtils.showToast("支付宝姓名不能为空~");
            return false;
        }

        if (XEmptyUtils.isEmpty(zfbAccount)) {
            ToastUtils.showToast("支付宝账号不能为空~");
            return false;
        } else {
            // Either format is accepted; the account is rejected only if it fails both tests.
            if (!RegexUtils.isEmail(zfbAccount) && !RegexUtils.isMobileExact(zfbAccount)) {
                ToastUtils.showToast("请输入正确的支付宝账号~");
                return false;
            }
        }
        return true;
    }

    private void goBind() {
        // Both callbacks hide this dialog before doing anything else.
        showProgressDialog("请稍等...");
        Map<String, String> map = new HashMap<>();
        // Mobile and UserId come from saved preferences, with the empty string as fallback.
        map.put("mobile", (String) SharedPreferencesHelper.getInstance().getData("Mobile", ""));
        map.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        map.put("aliaccount", zfbAccount);
        map.put("name", alinames);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pay/writePay", map)).url("https://voip.example/SbdVoip/pay/writePay")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                hideProgressDialog();
                ToastUtils.showToast("绑定失败，请检查网络后重试~");
            }

            @Override
            public void onResponse(String response, int id) {
                hideProgressDialog();
                Ceshi votes = new Gson().fromJson(response, Ceshi.class);
                // Codes other than 2000 close the dialog but leave the screen open with no
                // message.
                if (votes.getErrorCode() == 2000) {
                    // Contant holds the bound account for other screens; JiFenActivity reads
                    // zfbAcount to choose between binding and withdrawing.
                    Contant.zfbAcount = zfbAccount;
                    Contant.userName = alinames;
                    finish();
                    ToastUtils.showToast("绑定成功");
                }
            }
        });
    }
}
