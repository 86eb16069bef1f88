/*
 * Fetches recharge options from the server, shows them in a single-column list, and opens a
 * payment sheet whose two buttons request an order from the server and hand the returned payload
 * to the Alipay SDK or to WXPayUtils. The chosen option's id is kept in number, which is set to
 * the first option when the list arrives and replaced on each item tap; isOk keeps the sheet
 * closed while it is empty. The dialog field is created in showDialog and cancelled by both
 * payment callbacks, so the payment requests depend on showDialog having run first. Alipay runs on
 * a worker thread and posts its result string to mHandler, which shows a toast chosen by result
 * status.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.CustomAdapter;
import com.zenreren.shopingphone.adapter.SpaceItemDecoration;
import com.zenreren.shopingphone.model.bean.PayTypeBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RechargeszfActivity extends BaseMVPCompatActivity {

    @BindView(R.id.rv_pay_)
    RecyclerView rvPay;
    @BindView(R.id.iv_gd_back)
    ImageView iv_gd_back;
    /**
     * Id of the selected recharge option, sent as orderNo by both payment requests; null until
     * getPayType receives a non-empty list.
     */
    private String number;
    /**
     * Payment sheet; showDialog makes a new instance on each call, and the payment callbacks
     * cancel whichever instance is current when they fire.
     */
    private Dialog dialog;
    @BindView(R.id.tou)
    ImageView tou;
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_recharge_cz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        // The request is asynchronous, so the list stays empty and number stays null until
        // onResponse runs.
        getPayType();
        iv_gd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Posts parentid and the stored mobile number, with headers built from the same path and
     * params; on code 2000 with a non-empty list it fills rvPay and preselects the first option.
     */
    private void getPayType() {
        Map<String, String> params = new HashMap<>();
        params.put("parentid", Contant.PARENTID);
        // Reads the saved "Mobile" value with an empty-string default, and String.valueOf turns
        // whatever is stored into the form value.
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // The headers are computed from the path and this same params map, so any new parameter
        // must be added before this call to be covered by them.
        Map<String, String> headers = HttpHeaderUtil.header(
                "recharge/getPayOnline", params);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .headers(headers)
                .url("https://pay.example/SbdVoip/recharge/getPayOnline");
        builder.params(params).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failure is logged and reported to the user; number stays empty.
                        LogUtils.e("充值记录"+e);
                        ToastUtils.showToast("获取充值选项失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("充值记录"+response);

                        try {
                            // Malformed JSON throws JsonSyntaxException, which is caught below,
                            // leaving the list empty and number unchanged.
                            PayTypeBean bean = new Gson().fromJson(response, PayTypeBean.class);
                            // 2000 is the only code that fills the list; any other code shows the
                            // response's data field as a toast.
                            if(bean.getErrorCode()==2000){
                                final List<PayTypeBean.JsonBean> json = bean.getJson();
                                // A missing or empty list shows nothing and leaves number null, so
                                // the pay button only toasts a prompt.
                                if(json!=null&&json.size()>0) {
                                    CustomAdapter adapter = new CustomAdapter(mContext, json);
                                    //单列的GridLayoutManager
                                    GridLayoutManager manager = new GridLayoutManager(mContext, 1);
                                    //每个 item 的间距
                                    SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 20);
                                    // A decoration is added on every successful response; initView
                                    // calls getPayType once, so only one is added.
                                    rvPay.addItemDecoration(spaceItemDecoration);
                                    rvPay.setLayoutManager(manager);
                                    rvPay.setAdapter(adapter);
                                    // Preselecting the first option lets the user pay without
                                    // tapping a row.
                                    number = json.get(0).getId();
                                    adapter.setOnItemClickListener(new CustomAdapter.OnRecyclerViewItemClickListener() {
                                        @Override
                                        public void onItemClick(View view, String data, int position) {
                                            // position indexes the same list the adapter was built
                                            // from, e.g. tapping the third row sets number to
                                            // json.get(2).getId().
                                            number = json.get(position).getId();
                                        }
                                    });
                                }
                            }else{
                                ToastUtils.showToast(bean.getData());
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the prompt appears whether the list never
     * loaded or held an empty id.
     */
    private boolean isOk() {
        if (TextUtils.isEmpty(number)) {
            ToastUtils.showToast("请选择充值金额");
            return false;
        }

        return true;
    }
    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        // Only btn_pay is routed here by the view binding, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.btn_pay:
                if (isOk()) {
                    showDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inflates a fresh sheet on every call; the Alipay and WeChat buttons start their requests and
     * al_close cancels the sheet.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.pay_choose_type, null);
        ImageView iv_zfb_pay = (ImageView) view.findViewById(R.id.iv_zfb_pay);

        ImageView iv_wex_pay= (ImageView) view.findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = (RelativeLayout) view.findViewById(R.id.al_close);

        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                goPay(); //支付宝支付
            }
        });

        iv_wex_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPayWX();
            }
        });
        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        // The listeners above read dialog only when clicked, and by then it has been assigned
        // here.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        // The attribute object is edited in place and pushed back with onWindowAttributesChanged
        // before show, so the full width and the y offset apply to the first display.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Posts the selected id as orderNo; on code 2000 it passes the json payload to zfbPay, toasts
     * the server message and closes the sheet, and otherwise closes the sheet and toasts the data
     * field.
     */
    private void goPay() {
        Map<String, String> params = new HashMap<>();
        params.put("parentid", Contant.PARENTID);
        params.put("orderNo", number);
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        Map<String, String> headers = HttpHeaderUtil.header(
                "aliApp/aliPay", params);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .headers(headers)
                .url("https://pay.example/SbdVoip/aliApp/aliPay");
        builder.params(params).build().execute(
                new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        LogUtils.e("充值："+response);
                        if (errorCode == 2000) {
                            String json = jsonObject.getString("json");
                            if (json != null && json.length() > 0) {
                                // zfbPay returns at once and its outcome arrives later through
                                // mHandler, so the sheet is closed before payment finishes.
                                zfbPay(json); //支付宝支付
                            }
                            ToastUtils.showToast(data);
                            dialog.cancel();
                        } else {
                            dialog.cancel();
                            ToastUtils.showToast(""+data);
                        }
                    }
                    // Failures close the dialog and show a failure message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.cancel();
                        ToastUtils.showToast("支付失败");
                    }
                });
    }
    /**
     * Same request flow as goPay against the WeChat endpoint, except that a non-2000 code shows a
     * fixed failure toast rather than the server's message.
     */
    private void goPayWX() {
        Map<String, String> params = new HashMap<>();
        params.put("parentid", Contant.PARENTID);
        params.put("orderNo", number);
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        LogUtils.e("获取到的参数"+params);
        Map<String, String> headers = HttpHeaderUtil.header(
                "wxApp/wxPay", params);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .headers(headers)
                .url("https://pay.example/SbdVoip/wxApp/wxPay");
        builder.params(params).build().execute(
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("获取到的参数"+e);
                        dialog.cancel();
                        ToastUtils.showToast("支付失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取到的参数"+response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        if (errorCode == 2000) {
                            String json = jsonObject.getString("json");
                            if (json != null && json.length() > 0) {
                                // wxPay only builds and launches the WeChat request; this callback
                                // does not learn the payment outcome.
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
     * The Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the UI thread and can show toasts for the worker thread started in
     * zfbPay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the only what value sent, from zfbPay's worker thread, with the raw result
                // string in obj.
                case 1: {
                    PayResultes payResult = new PayResultes((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                    } else if(TextUtils.equals(resultStatus, "8000")){
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    }else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }

            }
        };
    };
    /**
     * 支付宝支付业务
     *
     * @param json
     */
    public void zfbPay(final String json) {
        // PayTask.pay blocks until the user leaves the payment flow, so it runs on a new thread
        // and hands the result to mHandler instead of touching views.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeszfActivity.this);
                String result = alipay.pay(json, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付，结果通过mHandler返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付业务
     *
     * @param json
     */
    public void wxPay(String json) {
        // Parses the payload from wxPay's response and copies the fields named appid, partnerid,
        // prepayid, package, noncestr, timestamp and sign into the builder; a missing key leaves
        // that value null.
        JSONObject jsonObject = JSONObject.parseObject(json);
        WXPayUtils.WXPayBuilder wxPayBuilder = new WXPayUtils.WXPayBuilder();
        wxPayBuilder.setAppId(jsonObject.getString("appid"))
                .setPartnerId(jsonObject.getString("partnerid"))
                .setPrepayId(jsonObject.getString("prepayid"))
                .setPackageValue(jsonObject.getString("package"))
                .setNonceStr(jsonObject.getString("noncestr"))
                .setTimeStamp(jsonObject.getString("timestamp"))
                .setSign(jsonObject.getString("sign"))
                .build().toWXPayNotSign(mContext);
    }

}
