/*
 * Shows one stored shop order passed in through the intent, and lets the user pay for it while it
 * is still unpaid. initView reads the order, derives the per-unit voucher, goods total and amount
 * due, fills the views, and preselects a payment type from the order's stored method. Tapping the
 * pay button sends the order and the chosen type to the toPay endpoint. A success reply carries a
 * JSON string that goes to zfbPay for type "1" or to wxPay for type "2". The Alipay result comes
 * back on a worker thread and is posted to mHandler, which opens the success screen or closes the
 * page.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.StoreOrderBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class OrderDetailActivity extends BaseCompatActivity {

    @BindView(R.id.iv_gd_back)
    ImageView iv_gd_back;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.ll_guige)
    LinearLayout ll_guige;
    @BindView(R.id.tv_infos)
    TextView tv_infos;
    @BindView(R.id.ll_specs)
    LinearLayout ll_specs;
    @BindView(R.id.tv_specs)
    TextView tv_specs;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;
    @BindView(R.id.lbl_name_mobile)
    TextView lbl_name_mobile;
    @BindView(R.id.lbl_address)
    TextView lbl_address;
    @BindView(R.id.tv_total_gift)
    TextView tv_total_gift;
    @BindView(R.id.tv_kuaidi_fee)
    TextView tv_kuaidi_fee;
    @BindView(R.id.btn_wechat)
    ImageButton btn_wechat;
    @BindView(R.id.btn_alipay)
    ImageButton btn_alipay;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.lbl_yingfu)
    TextView lbl_yingfu;

    /**
     * Money values are all set once in initView: price is the SKU unit price, total_coupon is the
     * order's whole voucher deduction, and coupon is that deduction split per unit.
     */
    double price = 0;
    double coupon = 0;
    double total_price = 0;
    double total_coupon = 0;
    /**
     * final_price is the goods total plus freight; the voucher total is shown on its own line and
     * is not subtracted here.
     */
    double final_price = 0;
    double freight = 0;

    /**
     * Quantity copied from the order; it multiplies the unit price and divides the voucher total.
     */
    private int num = 1;
    /**
     * Payment type sent as the toPay "type" parameter, "1" for Alipay or "2" for WeChat; initView
     * overwrites it from the order's paymethod, then the two payment buttons change it.
     */
    private String type = "2";

    /**
     * initView and toPay read this order's fields directly, so the starting intent must carry an
     * order under the "order" key.
     */
    private StoreOrderBean.OrderBean mbean;


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        new ArrayList<>();

        iv_gd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (getIntent() != null) {
            mbean = (StoreOrderBean.OrderBean) getIntent().getSerializableExtra("order");
        }
        tv_goods_title.setText(mbean.selfShopGoods.goodstext);

        // The quantity is shown as plain text in tv_infos.
        num = mbean.number;
        tv_infos.setText(num + "");
        lbl_name_mobile.setText(mbean.addressee + "  " + mbean.phonenumber);
        lbl_address.setText(mbean.address);
        //订单编号
        tv_order_num.setText(mbean.ordernum);
        //下单时间
        tv_order_time.setText(Public.getTime(mbean.createtime));


        price = mbean.selfShopSkuGoods.price;
        total_coupon = mbean.selfShopSkuGoods.derate;

        // Freight arrives as a string and is parsed only when present, otherwise it stays 0; a
        // non-numeric string makes parseDouble throw NumberFormatException.
        if (mbean.selfShopGoods.freight != null) {
            freight = Double.parseDouble(mbean.selfShopGoods.freight);
        }

        //商品现价
        total_price = price * num;
        //单个礼券
        coupon = total_coupon / num;

        //实付商品加运费
        final_price = total_price + freight;

        // Example: price 12.5, num 2, derate 3, freight "6" give total_price 25.00, coupon 1.50,
        // final_price 31.00. The pattern keeps at least one integer digit and exactly two
        // decimals, so 0.5 prints as 0.50, and DecimalFormat rounds half-even by default, so 0.125
        // prints as 0.12. A quantity of 0 makes coupon Infinity, or NaN when derate is also 0.
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        // The unit line reads as unit price in yuan plus the per-unit voucher amount, followed by
        // the liquan string resource.
        tv_goods_price.setText(decimalFormat.format(price) + "元 + " + decimalFormat.format(coupon) + getString(R.string.liquan));
        tv_total_price.setText("¥" + decimalFormat.format(total_price));
        tv_total_gift.setText("¥" + decimalFormat.format(total_coupon));
        tv_kuaidi_fee.setText("¥" + decimalFormat.format(freight));
        tv_zhifu.setText("¥" + decimalFormat.format(final_price));

        String url = "";
        // showpic holds comma-separated image URLs, and only the first entry is loaded.
        if (mbean.selfShopGoods.showpic != null) {
            String[] urlLit = mbean.selfShopGoods.showpic.split(",");
            if (urlLit != null && urlLit.length > 0) {
                url = urlLit[0];
            }
        }
        // Glide shows the gray placeholder while loading and then fades the image in over 300 ms.
        Glide.with(mContext)
                .load(url)
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into(iv_goods_icon);

        tv_duihuan.setOnTouchListener(Public.onTouch);
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type is read when the button is tapped, so the most recent payment-button choice
                // is the one sent.
                toPay(type);
            }
        });

        // The two buttons act as a radio pair: each one sets type and swaps the checked and
        // unchecked drawables, so only one shows as checked.
        btn_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                btn_wechat.setImageResource(R.drawable.store_checked);
                btn_alipay.setImageResource(R.drawable.store_unchecked);
            }
        });
        btn_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "1";
                btn_wechat.setImageResource(R.drawable.store_unchecked);
                btn_alipay.setImageResource(R.drawable.store_checked);
            }
        });

        // paymethod 1 preselects Alipay, and any other value, including 0, preselects WeChat.
        if (mbean.paymethod == 1) {
            type = "1";
            btn_wechat.setImageResource(R.drawable.store_unchecked);
            btn_alipay.setImageResource(R.drawable.store_checked);
        } else {
            type = "2";
            btn_wechat.setImageResource(R.drawable.store_checked);
            btn_alipay.setImageResource(R.drawable.store_unchecked);
        }

        if (mbean.selfShopSkuGoods != null && mbean.selfShopSkuGoods.name != null) {
            tv_specs.setText(mbean.selfShopSkuGoods.name);
        }

        // Status 1 counts as paid: the status text shows not shipped when deliverystatus is 0 and
        // shipped otherwise. The label reads "paid", the pay button is hidden and both payment
        // buttons are disabled, so type can no longer change. Every other status is treated as
        // unpaid and can be paid.
        if (mbean.status == 1) {//已支付
            if (mbean.deliverystatus == 0) {//未发货
                tv_order_status.setText("未发货");
            } else {
                tv_order_status.setText("已发货");
            }
            lbl_yingfu.setText("已支付：");
            tv_duihuan.setVisibility(View.GONE);
            btn_alipay.setEnabled(false);
            btn_wechat.setEnabled(false);
        } else {//未支付
            tv_order_status.setText("未支付");
            lbl_yingfu.setText("应付：");
            tv_duihuan.setVisibility(View.VISIBLE);
            tv_duihuan.setText("立即支付");
            btn_alipay.setEnabled(true);
            btn_wechat.setEnabled(true);
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and passing true
     * lets the SDK show its loading indicator. The raw result is posted to mHandler as message 1,
     * so the UI is only touched on the main thread.
     */
    public void zfbPay(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                String result = alipay.pay(data, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }

        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Each server JSON key is copied into the builder under the matching WeChat Pay field. The
     * activity finishes right after handing off, so the WeChat result is not handled on this
     * screen.
     */
    public void wxPay(String data) {
        JSONObject jsonObject = JSONObject.parseObject(data);
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder()
                .setAppId(jsonObject.getString("appid"))
                .setPartnerId(jsonObject.getString("partnerid"))
                .setPrepayId(jsonObject.getString("prepayid"))
                .setPackageValue(jsonObject.getString("package"))
                .setNonceStr(jsonObject.getString("noncestr"))
                .setTimeStamp(jsonObject.getString("timestamp"))
                .setSign(jsonObject.getString("sign"));
        builder.build().toWXPayNotSign(OrderDetailActivity.this);
        finish();
    }

    /**
     * Created during field setup, so it is bound to the main thread's looper; only message 1, the
     * Alipay result, is handled. Status "9000" opens the success screen, "8000" reports the result
     * as still being confirmed and closes, and any other status reports failure and closes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResulters payResulter = new PayResulters((String) msg.obj);
                    // 获取PayResulters对象详细的支付结果
                    String payResult = payResulter.getResult();
                    String resultStatus = payResulter.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("支付完成");
                        gotoOrderCompleted();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(mContext, "支付结果确认中，请前往兑换记录中查看订单状态！", Toast.LENGTH_SHORT)
                                    .show();
                            finish();
                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(mContext, "支付失败，请前往兑换记录中查看订单状态！", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                    break;
                }
            }
        }
    };


    @Override
    protected int getLayoutId() {
        // Inflated by the base activity before the views are bound and initView runs.
        return R.layout.activity_order;
    }

    /**
     * 获取支付参数
     *
     * @param type
     */
    private void toPay(final String type) {
        // The user id comes from shared preferences under "UserId", with an empty string as the
        // default. HttpHeaderUtil builds the headers from the endpoint path and this same
        // parameter map, so the headers and the body are derived from identical values.
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentId", Contant.PARENTID);
        params.put("orderNum", mbean.ordernum);
        params.put("orderID", mbean.id);
        params.put("type", type);  //	支付方式 1 支付宝  2 微信
        LogUtils.e("webPay/toPay的参数" + params);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("webPay/toPay", params)).url("https://shop.example/SbdVoip/webPay/toPay")
                .params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure is only logged, and the user sees no message.
                        LogUtils.e("充值：" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("充值：" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorCode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        // errorCode 2000 with a non-empty "json" starts the payment for the
                        // captured type, while 2000 with an empty "json" does nothing. Any other
                        // code shows the "data" field as a toast.
                        if (errorCode == 2000) {
                            String json = jsonObject.getString("json");
                            if (json != null && json.length() > 0) {
                                if (type.equals("1")) {
                                    zfbPay(json);
                                } else if (type.equals("2")) {
                                    wxPay(json);
                                }
                            }
                        } else {
                            ToastUtils.showToast(data);
                        }

                    }
                });
    }

    /**
     * The detail screen is finished after launching, so pressing back does not return to the
     * now-paid order.
     */
    private void gotoOrderCompleted() {
        startActivity(new Intent(OrderDetailActivity.this, OrderSuccessActivity.class));
        finish();
    }
}
