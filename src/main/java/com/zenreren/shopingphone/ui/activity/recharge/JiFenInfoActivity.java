/*
 * Shows the account bound to the user and lets the user unbind it. initView fills the title,
 * account and user name from static Contant fields, so those fields must be set before the screen
 * opens. A tap on the unbind button runs goUNBind, which posts the stored user id. On error code
 * 2000 it clears Contant.zfbAcount and closes the screen; the back row simply closes it.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.youth.xframe.utils.XRegexUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class JiFenInfoActivity extends BaseCompatActivity {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.iv_icon)
    XCRoundRectImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_jc_bind)
    Button btnJcBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar height is applied to the top spacer before any text is set.
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("账户");
        tvPhone.setText(XRegexUtils.phoneNoHide(Contant.zfbAcount));
        tvName.setText(Contant.userName);
    }


    /**
     * Sends the unbind request for the current user. The progress dialog shown here is hidden
     * again in both callbacks, so every outcome closes it.
     */
    private void goUNBind() {
        showProgressDialog("请稍等...");
        Map<String, String> pares = new HashMap<>();
        // The user id is read with an empty-string default, so with no stored id the request still
        // goes out, carrying an empty userid.
        String userId = String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""));
        pares.put("userid", userId);

        PostFormBuilder post = OkHttpUtils.post();
        // The header is built from the same path and parameter map that form the URL tail and the
        // body, so these must change together.
        post.headers(HttpHeaderUtil.header("pay/closePay", pares))
                .url("https://api.example/SbdVoip/pay/closePay")
                .params(pares)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure closes the dialog and tells the user; the account stays
                        // bound.
                        hideProgressDialog();
                        ToastUtils.showToast("解除绑定失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        hideProgressDialog();
                        // Expects the body to be JSON shaped like Ceshi; a non-JSON or empty body is
                        // reported as a failure, after the dialog is already hidden.
                        Ceshi ceshi;
                        try {
                            ceshi = new Gson().fromJson(response, Ceshi.class);
                        } catch (JsonParseException e) {
                            ceshi = null;
                        }
                        if (ceshi == null) {
                            ToastUtils.showToast("解除绑定失败");
                            return;
                        }
                        // 2000 is the only success code. The cached account is cleared so later
                        // reads see no binding, then the screen closes; any other code shows the
                        // response's data field as the message.
                        if (ceshi.getErrorCode() == 2000) {
                            Contant.zfbAcount = "";
                            finish();
                            ToastUtils.showToast("已解除绑定");
                        }else {
                            ToastUtils.showToast(ceshi.getData());
                        }
                    }
                });
    }

    /**
     * The binding wraps both views in debouncing listeners, so rapid repeat taps are filtered
     * before they reach this switch.
     */
    @OnClick({R.id.al_back, R.id.btn_jc_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_jc_bind:
                goUNBind();
                break;
        }
    }
}
