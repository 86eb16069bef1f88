/*
 * Implements a membership payment screen: a back button closes the activity, and a second button
 * opens a bottom dialog that offers two payment options. Each option posts a form with the parent
 * id and the stored mobile number, with headers built by HttpHeaderUtil from that same map. On
 * errorCode 2000 the response's "json" string goes to either zfbPay or wxPay. zfbPay runs the
 * Alipay PayTask on a worker thread and returns its result to mHandler, which shows the outcome on
 * the UI thread; wxPay hands the parsed fields to the WXPayUtils builder. The dialog field is
 * shared: showDialog creates it, and both response callbacks cancel it, which works because only
 * the dialog's own buttons start a request.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HuiYuanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * A new Dialog replaces this on every showDialog call, so close taps and response callbacks
     * always cancel the most recently shown one.
     */
    private Dialog dialog;
    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.tv_button)
    TextView tv_button;
    /**
     * Overwritten with the "OrderNum" value of each successful payment-request response.
     */
    private String orderNum;

    @Override
    protected void initDate() {
        // Both views route to onClick below, which tells them apart by view id.
        order_back.setOnClickListener(this);
        tv_button.setOnClickListener(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_huiyuan;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.tv_button:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Inflated without a parent; its size comes from the LayoutParams passed to setContentView
        // below.
        View view = getLayoutInflater().inflate(R.layout.pay_choose_type, null);
        ImageView ivZfb = (ImageView) view.findViewById(R.id.iv_zfb_pay);
        ImageView ivWx = (ImageView) view.findViewById(R.id.iv_wex_pay);
        RelativeLayout alClose = (RelativeLayout) view.findViewById(R.id.al_close);
        ivZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
            }
        });
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPayWX();
            }
        });
        alClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels but keeps the reference; the next showDialog builds a fresh dialog
                // anyway.
                dialog.cancel();
            }
        });

        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The window is offset downward by the full display height (for example 1920 on a
        // 1920-pixel-high display), so it sits at the lowest position the window allows.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the dialog's window before it is shown.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Requests an order for the first payment option and, on success, starts the PayTask flow
     * through zfbPay.
     */
    private void goPay() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        // Reads the "Mobile" preference with an empty-string default, so an unset value is sent as
        // "" rather than "null".
        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // The same map feeds both the header builder and the form params, so the headers are
        // computed over exactly the values posted.
        PostFormBuilder builder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("aliApp/memberPay", map))
                .url("https://api.example/SbdVoip/aliApp/memberPay")
                .params(map);
        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject jsonaliResult = JSONObject.parseObject(response);
                int errorCode = jsonaliResult.getInteger("errorCode");
                String data = jsonaliResult.getString("data");
                // 2000 is the success code. Payment starts only when "json" is non-empty, but the
                // server's "data" text is toasted and the dialog closed either way.
                if (errorCode == 2000) {
                    orderNum = jsonaliResult.getString("OrderNum");
                    String json = jsonaliResult.getString("json");
                    if (null != json && json.length() > 0) {
                        zfbPay(json);
                    }
                    ToastUtils.showToast(data);
                    dialog.cancel();
                } else {

                    // Any other code closes the dialog and shows a generic failure toast instead
                    // of the server's text.
                    dialog.cancel();
                    ToastUtils.showToast("支付失败");

                }
            }
        });
    }

    /**
     * Mirrors goPay against the second endpoint. Here the parent id is sent under the lowercase
     * key "parentid" together with a fixed orderNo, and the returned "json" goes to wxPay.
     */
    private void goPayWX() {
        Map<String, String> map = new HashMap<>();
        map.put("parentid", Contant.PARENTID);
        map.put("orderNo", "a8f7d6a0232d4a50a52f0d55834c1c56");
        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // Logs the full parameter map, including the mobile number.
        LogUtils.e("获取到的参数" + map);
        PostFormBuilder builder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("wxApp/wxPay", map))
                .url("https://api.example/SbdVoip/wxApp/wxPay")
                .params(map);
        RequestCall requestCall = builder.build();
        requestCall.execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("获取到的参数" + response);
                JSONObject jsonaliResult = JSONObject.parseObject(response);
                int errorCode = jsonaliResult.getInteger("errorCode");
                String data = jsonaliResult.getString("data");
                if (errorCode == 2000) {
                    orderNum = jsonaliResult.getString("OrderNum");
                    String json = jsonaliResult.getString("json");
                    // As with the first option, an empty "json" skips payment but still toasts
                    // "data" and closes the dialog.
                    if (null != json && json.length() > 0) {
                        wxPay(json);
                    }
                    ToastUtils.showToast(data);
                    dialog.cancel();
                } else {

                    dialog.cancel();
                    ToastUtils.showToast("支付失败");

                }
            }
        });
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs on the UI
     * thread and may show Toasts for results posted from the payment worker thread.
     */
    private Handler mHandler = new Handler() {
        //处理支付宝的回调信息

        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled; zfbPay is the only sender and uses that code.
            if (msg.what == 1) {
                PayResultes pay = new PayResultes((String) msg.obj);
                pay.getResult();
                String resultStatus = pay.getResultStatus();//获取的状态码
                // TextUtils.equals tolerates a null status. "9000" means success and "8000" means
                // the result is still being confirmed; any other value, including null, shows
                // failure.
                if (TextUtils.equals(resultStatus, "9000")) {

                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                }

            }
        }
    };

    //支付宝支付
    public void zfbPay(final String msg) {
        // PayTask.pay blocks until the payment UI finishes, so it runs on a new thread. Its result
        // string travels back to the UI thread as message what == 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(HuiYuanActivity.this);
                String result = alipay.pay(msg, true);
                Message message = new Message();
                message.what = 1;
                message.obj = result;

                mHandler.sendMessage(message);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    /**
     * Parses the server's JSON and copies seven fields by their lowercase keys into the builder,
     * then launches payment through toWXPayNotSign with this activity. An absent key is passed on
     * as null.
     */
    public void wxPay(String wxjsonResult) {
        final JSONObject jsonObject = JSONObject.parseObject(wxjsonResult);

        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder();

        wxPayBuilder.setAppId(jsonObject.getString("appid"))
                .setPartnerId(jsonObject.getString("partnerid"))
                .setPrepayId(jsonObject.getString("prepayid"))
                .setPackageValue(jsonObject.getString("package"))
                .setNonceStr(jsonObject.getString("noncestr"))
                .setTimeStamp(jsonObject.getString("timestamp"))
                .setSign(jsonObject.getString("sign"))
                .build()
                .toWXPayNotSign(this);
    }
}
