/*
 * Runs checkout for one store item. It reads the item bean from the Intent, shows price, freight,
 * coupon and stock, and fetches the user's first saved delivery address. Bottom popups let the
 * user pick a quantity and a spec (sku), and each confirm redraws the totals through money().
 * Placing the order posts to the order endpoint, then hands the returned payload to the Alipay or
 * WeChat payment path or goes straight to a result screen. The pricing, quantity, spec and address
 * fields are shared: the popups, the address callback and onActivityResult write them, and isOk()
 * and duihuan() read them. A bundled province file is also parsed on a worker thread into three
 * index-aligned picker lists.
 */
package com.zenreren.shopingphone.ui.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.GetJsonDataUtil;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.ColoresAdapter;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.AddresslbBean;
import com.zenreren.shopingphone.model.bean.MallordersBean;
import com.zenreren.shopingphone.model.bean.MyshopXiangqingBean;
import com.zenreren.shopingphone.model.detail.JsonBean;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;

/**
 * Fields bound by ButterKnife are only usable after the base class has bound the layout from
 * getLayoutId(), so initView must not run before that binding.
 */
public class MyShopZFSrarchdpActivity extends BaseCompatActivity {
    @BindView(R.id.ll_guige)
    LinearLayout ll_guige;
    @BindView(R.id.tv_specs)
    TextView tv_specs;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_kuaidi_fee)
    TextView tv_kuaidi_fee;
    @BindView(R.id.tv_gift)
    TextView tv_gift;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.layout_address)
    RelativeLayout layout_address;

    @BindView(R.id.lbl_name_mobile)
    TextView lbl_name_mobile;
    @BindView(R.id.lbl_address)
    TextView lbl_address;
    @BindView(R.id.iv_gd_back)
    ImageView iv_gd_back;

    @BindView(R.id.btn_wechat)
    ImageButton btn_wechat;
    @BindView(R.id.btn_alipay)
    ImageButton btn_alipay;

    @BindView(R.id.tv_kucun)
    TextView tv_kucun;
    @BindView(R.id.edit_beizhu)
    EditText edit_beizhu;//备注
    private TranslateAnimation animation;
    @BindView(R.id.tv_infos)
    TextView tv_infos;
    @BindView(R.id.ll_specs)
    LinearLayout ll_specs;

    /**
     * Unit price starts from the Intent bean, is replaced by the first sku when skus exist, and
     * later by the spec the popup confirms; money() multiplies it by num.
     */
    double price = 0;
    /**
     * Per-unit deduction shown as the gift amount; it follows the same source order as price and
     * is also multiplied by num in money().
     */
    double coupon = 0;
    double freight = 0;
    /**
     * Set once in initView as price + freight; showDialogU reads it to choose between the paid
     * path and the zero-amount path.
     */
    double final_price = 0;
    /**
     * Upper bound for the quantity popup's plus button, and the cap applied to num when a new spec
     * is confirmed.
     */
    int stock = 0;

    private PopupWindow popupWindow;
    private PopupWindow popupWindowSpecs;

    /**
     * The address fields are filled by goPayaddress or onActivityResult; isOk() blocks ordering
     * while name, number or site is empty.
     */
    private String name = "";    //收货人
    private String number = "";
    private String site = "";
    private String orderid = "";
    /**
     * Sent as the order "type": "1" selects the Alipay path, "2" the WeChat path, and showDialogU
     * also uses "3" for the direct, no-payment path.
     */
    private String paymethod = "2";//1支付宝，2微信

    /**
     * Committed quantity, starting at 1; only the quantity popup's confirm and the spec popup's
     * stock cap change it, and it is sent as "number" in the order.
     */
    private int num = 1;
    private Dialog dialog;

    /**
     * The three picker lists are index-aligned: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private String province = "";
    private String city = "";
    private String district = "";
    private String address_id;
    /**
     * Committed spec; specId keeps -1 until a sku is chosen and is sent as "goodsid".
     */
    private String specName = "";
    private int specId = -1;
    /**
     * The tmp* spec values hold the spec popup's tapped sku until its confirm copies them into the
     * committed fields; an empty tmpSpecName means nothing was tapped.
     */
    private String tmpSpecName = "";
    private int tmpSpecId = -1;
    private int tmpStock = -1;
    private double tmpCoupon = 0;

    private View popupView;
    private TextView tv_deCreate, tv_chNum, tv_add, tv_queding;

    private View popupViewSpecs;
    private TextView tv_popup_yingzhifu, tv_stock;

    /**
     * Worker thread that runs initJsonData; a non-null value also stops MSG_LOAD_DATA from
     * starting a second parse.
     */
    private Thread thread;
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Item passed in by the previous screen; initView and both popups read its skus list, which
     * lines up index for index with specNames.
     */
    private MyshopXiangqingBean.JsonBean mbean;
    private ColoresAdapter coloresAdapter;
    private ArrayList<String> specNames;
    private MallordersBean mallordersBean;

    /**
     * tmpPrice is the tapped sku's price, kept until spec confirm; tmp_num is the quantity being
     * edited in the quantity popup before its confirm.
     */
    private double tmpPrice;
    private int tmp_num;

    /**
     * Created without a Looper argument during construction, so the handler posts to the
     * activity's main thread; only MSG_LOAD_DATA does any work, and the success and failure codes
     * just log.
     */
    private Handler mHandlers = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The null check makes the parse start at most once even if MSG_LOAD_DATA is
                    // sent again.
                    if (thread == null) {
                        LogUtils.e("Begin Parse Data");
                        thread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    LogUtils.e("Parse Succeed");
                    break;

                case MSG_LOAD_FAILED:
                    LogUtils.e("Parse Failed");
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_myzf;
    }

    @Override
    protected void initData(){
        super.initData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Posting the message instead of parsing inline keeps the file read off the main thread
        // and lets initView finish first.
        mHandlers.sendEmptyMessage(MSG_LOAD_DATA);
        List<String> mitem = new ArrayList<>();
        // The address request is asynchronous, so the address fields stay empty, and isOk() fails,
        // until its response arrives.
        goPayaddress();

        iv_gd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取上个页面传递过来的商品信息
        if (getIntent() != null) {
            // The lines below dereference mbean without a null check, so the caller must supply
            // the "remen" extra.
            mbean = (MyshopXiangqingBean.JsonBean) getIntent().getSerializableExtra("remen");
        }
        //规格
        specNames = new ArrayList<>();
        // specNames is built in skus order, so adapter position i in the spec popup maps to
        // mbean.skus.get(i).
        if (mbean.skus != null && mbean.skus.size() > 0) {
            int g_size = mbean.skus.size();
            for (int i = 0; i < g_size; i++) {
                MyshopXiangqingBean.JsonBean.SkusBean skusBean = mbean.skus.get(i);
                specNames.add(skusBean.name);
            }
        }

        tv_goods_title.setText(mbean.goodstext);//商品名称
        tv_goods_price.setText(mbean.price);   //商品价格
        tv_kucun.setText("库存:" + mbean.stock);
        tv_yuanjia.setText("¥" + mbean.price);

        // stock, price and derate must be numeric strings here; freight may be null and then
        // counts as zero.
        stock = Integer.parseInt(mbean.stock);
        price = Double.parseDouble(mbean.price);
        coupon = Double.parseDouble(mbean.derate);
        if (mbean.freight != null) {
            freight = Double.parseDouble(mbean.freight);
        } else {
            freight = 0;
        }

        // Example: price "99" and freight "10" give final_price 109.0, shown as "¥109.00" because
        // the pattern forces two decimals and at least one integer digit.
        final_price = price + freight;

        //数据格式化
        DecimalFormat df = new DecimalFormat("######0.00");
        tv_zhifu.setText("¥" + df.format(final_price));
        tv_gift.setText("¥" + df.format(coupon));
        tv_kuaidi_fee.setText("¥" + df.format(freight));


        //加载图片
        String imgStr = "";
        // Only the first image of imgList is loaded into the header icon.
        if (mbean.imgList != null && mbean.imgList.size() > 0) {
            imgStr = mbean.imgList.get(0);
        }
        Glide.with(mContext).load(imgStr)
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into(iv_goods_icon);

        // When skus exist, sku 0 overrides the bean-level price, coupon and stock and becomes the
        // preselected spec. Example: sku price 50, derate 5, freight 8 and num 1 give money()
        // values of ¥50.00, ¥5.00 and ¥58.00.
        if (mbean.skus != null && mbean.skus.size() > 0) {
            MyshopXiangqingBean.JsonBean.SkusBean skusBean = mbean.skus.get(0);
            price = skusBean.price;
            coupon = skusBean.derate;
            stock = skusBean.stock;
            specName = skusBean.name;
            specId = skusBean.id;
            tv_specs.setText(specName);

            money(num);
        }


        tv_duihuan.setOnTouchListener(Public.onTouch);
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isOk() shows its own toast on failure; on success the order goes out with the
                // current paymethod, which is "2" unless the Alipay button was tapped.
                if (isOk()) {
                    duihuan(paymethod);
                }
            }
        });

        // Each popup opener first dims the window; the popup's dismiss listener or buttons call
        // lighton() to restore it.
        ll_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightoff();
                changeIcon(v);
            }
        });
        ll_specs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lightoff();
                changeSpecs(v);
            }
        });
        layout_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //传递收货地址id，去修改
                Intent intent = new Intent(mContext, AddressXZDetailActivity.class);
                intent.putExtra("address_id", address_id);
                // onActivityResult does not check this request code; it only inspects the returned
                // extras.
                startActivityForResult(intent, 9527);//修改地址后返回
            }
        });

        // These two buttons act as a radio pair: each sets paymethod and swaps the checked and
        // unchecked images.
        btn_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymethod = "2";
                btn_wechat.setImageResource(R.drawable.store_checked);
                btn_alipay.setImageResource(R.drawable.store_unchecked);
            }
        });

        btn_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymethod = "1";
                btn_wechat.setImageResource(R.drawable.store_unchecked);
                btn_alipay.setImageResource(R.drawable.store_checked);
            }
        });

    }


    /**
     * Checks run in order and stop at the first failure with a toast. The spec check applies only
     * when the item has skus, so an item without skus passes with specId still -1.
     */
    private boolean isOk() {
        if (XEmptyUtils.isEmpty(name)) {
            ToastUtils.showToast("请选择收货地址！");
            return false;
        }
        if (XEmptyUtils.isEmpty(number)) {
            ToastUtils.showToast("请选择收货地址！");
            return false;
        }
        if (XEmptyUtils.isEmpty(site)) {
            ToastUtils.showToast("请选择收货地址！");
            return false;
        }

        if (mbean != null && mbean.skus != null && mbean.skus.size() > 0) {
            if (XEmptyUtils.isEmpty(specName)) {
                ToastUtils.showToast("请选择购买商品的规格");
                return false;
            }
        }

        return true;
    }

    /**
     * Builds a bottom sheet with one icon per payment method and a close area. The Alipay icon
     * stores "1" in paymethod before ordering, while the WeChat icon orders with "2" without
     * changing paymethod.
     */
    private void showDialog() {
        // 第一步：准备好要展示的数据，
        View view = getLayoutInflater().inflate(R.layout.pay_choose_type, null);

        ImageView iv_zfb_pay = (ImageView) view.findViewById(R.id.iv_zfb_pay);
        ImageView iv_wex_pay = (ImageView) view.findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = (RelativeLayout) view.findViewById(R.id.al_close);

        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymethod = "1";
                duihuan(paymethod);
            }
        });

        iv_wex_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                duihuan("2");
            }
        });

        al_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // The dialog is rebuilt on every call; the field keeps the latest instance so duihuan's
        // callbacks can cancel it.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);//自定义的style文件
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;// 新位置X坐标
        // Setting y to the display height pushes the dialog to the bottom edge, and the width is
        // stretched to the full screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();// 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Applies the edited attributes (position and size) to the window before show().
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);//设置点击Dialog外部任意区域关闭Dialog
        dialog.show();
    }


    /**
     * 支付宝支付
     */
    public void zfbPay(final String data) {
        //用异步调起支付宝支付
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask.pay blocks until the payment flow ends, which is why this runs on its
                // own thread; the raw result string is sent to mHandler so the UI work happens on
                // the main thread.
                PayTask alipay = new PayTask(MyShopZFSrarchdpActivity.this);
                String r = alipay.pay(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = r;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code used to route the Alipay result into mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Receives the Alipay result. All three outcomes end this activity, and each sets
     * Public.shouldExit, directly or through gotoOrderCompleted.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResulters payResult = new PayResulters((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    // The status string alone chooses the branch; resultInfo is read but not used
                    // in any branch.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showToast("支付完成");
                        gotoOrderCompleted();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // "8000" is treated as pending, so the user is sent to the records screen
                        // message instead of the success screen.
                        Toast.makeText(mContext, "支付结果确认中，请前往兑换记录中查看订单状态！", Toast.LENGTH_SHORT).show();
                        Public.shouldExit = true;
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mContext, "支付失败，请前往兑换记录中查看订单状态！", Toast.LENGTH_SHORT).show();
                        Public.shouldExit = true;
                        finish();
                    }
                    break;
                }
            }
        }
    };


    /**
     * 微信下单
     */
    public void wxPay(String data) {

        // The server payload must carry these exact keys; each value, including the server's sign,
        // is copied into the builder without change.
        JSONObject jb = JSONObject.parseObject(data);
        String appId = jb.getString("appid");
        String partnerId = jb.getString("partnerid");
        String prepayId = jb.getString("prepayid");
        String packageValue = jb.getString("package");
        String nonceStr = jb.getString("noncestr");
        String timeStamp = jb.getString("timestamp");
        String signs = jb.getString("sign");
        // 支付数据
        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
        builder.setAppId(appId)
                .setPartnerId(partnerId)
                .setPrepayId(prepayId)
                .setPackageValue(packageValue)
                .setNonceStr(nonceStr)
                .setTimeStamp(timeStamp)
                .setSign(signs)
                .build().toWXPayNotSign(this);
        // The activity finishes as soon as the payment request is handed off, so no payment result
        // comes back to this screen.
        Public.shouldExit = true;
        finish();
    }


    /**
     * Posts the order. type is "1" (Alipay), "2" (WeChat) or "3" (direct); the response decides
     * whether a payment SDK runs, the success screen opens or the order list opens.
     */
    private void duihuan(final String type) {

        Map<String, String> params = new HashMap<>();
        params.put("parentid", Contant.PARENTID);
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // Empty string concatenation turns the int fields into strings; goodsid is specId and
        // number is the committed quantity num.
        params.put("goodsid", "" + specId);
        params.put("number", "" + num);
        params.put("remarks", "" + edit_beizhu.getText().toString());
        params.put("addressee", "" + name);
        params.put("province", "" + province);
        params.put("city", "" + city);
        params.put("district", "" + district);
        params.put("address", "" + site);
        params.put("phonenumber", "" + number);
        params.put("type", type);
        LogUtils.e("穿的参数" + params);
        // The header helper gets the same path and params as the request body, so any param added
        // here also feeds the header computation.
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("webPay/insertOrder", params))
                .url("https://api.shop.example/SbdVoip/webPay/insertOrder")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // On a network failure the chooser dialog, if showing, is closed and the user
                    // stays on this screen to retry.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("充值：" + e);
                        if (dialog != null && dialog.isShowing()) {
                            dialog.cancel();
                        }
                        ToastUtils.showToast("网络异常，下单失败，请稍后重试");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("充值：" + response);
                        // Only errorCode 2000 counts as success; any other code shows the server's
                        // data string as a toast.
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int errorcode = jsonObject.getInteger("errorCode");
                        String data = jsonObject.getString("data");
                        if (errorcode == 2000) {
                            // A data value equal to the purchase-success text means the order
                            // completed without a payment step, so the success screen opens
                            // directly.
                            if (data.equalsIgnoreCase("购买成功")) {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.cancel();
                                }
                                gotoOrderCompleted();
                            } else {
                                // A non-empty "json" field is the payment payload, passed to the
                                // SDK that matches type; type "3" skips it.
                                String json = jsonObject.getString("json");
                                if (json != null && json.length() > 0) {
                                    if (type.equals("1")) {
                                        zfbPay(json);
                                    } else if (type.equals("2")) {
                                        wxPay(json);
                                    }
                                }
                                // The direct path opens the order list and shows the server's
                                // message, then closes checkout.
                                if (type.equals("3")) {
                                    Intent intent = new Intent(mContext, NewMyOrderActivity.class).putExtra("type", "2"); // the store orders: MyzfOrderActivity is a fragment, its host shows it as tab "2"
                                    startActivity(intent);
                                    ToastUtils.showToast(data);
                                    finish();
                                }

                                if (dialog != null && dialog.isShowing()) {
                                    dialog.cancel();
                                }
                            }
                        } else {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.cancel();
                            }
                            ToastUtils.showToast(data);
                        }
                    }
                });

    }

    /**
     * Sets Public.shouldExit before finishing, the same as every other exit path after an order.
     */
    private void gotoOrderCompleted() {
        Intent i = new Intent(this, OrderSuccessActivity.class);
        startActivity(i);
        Public.shouldExit = true;
        finish();
    }

    /**
     * Routing by amount: a positive final_price with isgoods "2" orders directly as type "3";
     * other positive amounts open the payment chooser; zero or less orders as type "3". Example:
     * price 0 and freight 0 give final_price 0, so the direct path runs.
     */
    private void showDialogU() {
        if (final_price > 0) {
            if (mbean.isgoods != null && mbean.isgoods.equals("2")) {
                if (isOk()) {
                    duihuan("3");
                }
            } else {
                if (isOk()) {
                    showDialog();
                }
            }
        } else {//应付金额为0时
            paymethod = "3";//当钱为0时
            if (isOk()) {
                duihuan("3");
            }
        }
    }


    // 设置商品的 收货地址
    private void goPayaddress() {
        // Fetches every saved address for the stored UserId and uses only the first entry in the
        // list.
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/subAllAddress", params))
                .url("https://api.shop.example/SbdVoip/rebate/subAllAddress")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("收获地址" + response);
                        Gson gson = new Gson();
                        // Gson maps the whole response into AddresslbBean; errorCode 2000 with a
                        // non-empty json list is the only case that fills the address.
                        AddresslbBean Bean = gson.fromJson(response, AddresslbBean.class);
                        if (Bean.errorCode == 2000) {
                            if (Bean.json != null) {
                                List<AddresslbBean.JsonBean> list = Bean.json;
                                if (list != null && list.size() > 0) {
                                    AddresslbBean.JsonBean jsonbean = list.get(0);
                                    String wholeaddress = "";
                                    site = jsonbean.address;
                                    number = jsonbean.mobile;
                                    name = jsonbean.consignee;
                                    try {
                                        province = jsonbean.province;
                                        city = jsonbean.city;
                                        wholeaddress = city;
                                        district = jsonbean.district;
                                        // wholeaddress falls back to the city alone and becomes
                                        // "province city district" only when all three are
                                        // non-null.
                                        if (province != null && city != null && district != null) {
                                            wholeaddress = province + " " + city + " " + district;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    lbl_name_mobile.setText(name + "  " + number);
                                    // The street address is appended with no separator. Example:
                                    // "P C D" and "Road 1" show as "P C DRoad 1".
                                    lbl_address.setText(wholeaddress + site);

                                    // Kept so the address row can open the editor on this same
                                    // address.
                                    address_id = jsonbean.id;
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Shows a three-level province, city and district picker over the parsed lists, which must be
     * filled by initJsonData before it can offer any entries.
     */
    private void ShowPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + " "
                        + options2Items.get(options1).get(options2)
                        + " "
                        + options3Items.get(options1).get(options2).get(options3);
                // Only the three address parts change here; name, number and site stay as they
                // were.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    //解析数据
    private void initJsonData() {
        // Runs on the worker thread started by MSG_LOAD_DATA and reads province.json from assets.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

    /**
     * 添加省份数据
     *
     * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
     * PickerView会通过getPickerViewText方法获取字符串显示出来。
     */
        options1Items = jsonBean;

        // Example: a province with cities A (areas x, y) and B (no areas) adds [A, B] to
        // options2Items and [[x, y], [""]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single empty entry keeps every city with at least one third-level item, so
                    // the three picker levels stay the same length per index.
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }


        // Reports completion to the handler, which only logs it.
        mHandlers.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Parses a JSON array and converts each element to JsonBean with Gson. On any exception the
     * loop stops, MSG_LOAD_FAILED is sent, and the entries parsed so far are returned (an empty
     * list if the array itself fails to parse).
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandlers.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    /****************************创建popwindow *****************************/
    private void lightoff() {
        // Fades the window from full opacity to 0.6 while a popup is open.
        dimBackground(1f, 0.6f);
    }

    /**
     * Reverses lightoff, from 0.6 back to full opacity.
     */
    private void lighton() {
        dimBackground(0.6f, 1f);
    }

    private void dimBackground(final float from, final float to) {
        final Window window = this.getWindow();
        // Animates the window alpha from "from" to "to" over 500 ms, applying a new alpha on each
        // animation frame.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        valueAnimator.setDuration(500);
        valueAnimator
                .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        WindowManager.LayoutParams params = window
                                .getAttributes();
                        params.alpha = (Float) animation.getAnimatedValue();
                        window.setAttributes(params);
                        // FLAG_DIM_BEHIND is added on every frame; adding a flag that is already
                        // set leaves it set.
                        MyShopZFSrarchdpActivity.this.getWindow().addFlags(
                                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }
                });
        valueAnimator.start();
    }

    /**
     * Quantity popup. It is built lazily on first use and reused afterwards; edits change tmp_num
     * only, and confirm copies it to num.
     */
    private void changeIcon(View view) {

        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.popuplayoutguige, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });

            // A background plus focusable and outside-touchable settings let the back key or an
            // outside tap close the popup, which runs lighton through the dismiss listener.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Slides the content up from one full height below its final spot, accelerating over
            // 200 ms.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    1.0f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            tv_deCreate = (TextView) popupView.findViewById(R.id.tv_deCreate);
            tv_chNum = (TextView) popupView.findViewById(R.id.tv_chNum);
            tv_add = (TextView) popupView.findViewById(R.id.tv_add);
            tv_queding = (TextView) popupView.findViewById(R.id.tv_queding);
            // The minus button stops at 1, so the quantity can never drop to zero.
            tv_deCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置减
                    if (tmp_num > 1) {
                        tmp_num--;
                        if (tv_chNum != null) {
                            tv_chNum.setText("" + tmp_num);
                        }
                    }
                }
            });
            // The plus button stops at the committed stock. Example: with stock 3 and tmp_num 3 a
            // tap only shows the out-of-stock toast.
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //设置加
                    if (tmp_num >= stock) {
                        ToastUtils.showToast("库存不足");
                    } else {
                        tmp_num++;
                        if (tv_chNum != null) {
                            tv_chNum.setText("" + tmp_num);
                        }
                    }
                }
            });
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确定事件
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        lighton();
                    }

                    // Committing the quantity redraws the count and all totals through money().
                    num = tmp_num;
                    tv_infos.setText("" + num);

                    money(num);
                }
            });

            // tmp_num is seeded from num only when the popup is first built.
            tmp_num = num;
            tv_chNum.setText("" + tmp_num);

            View popup_quxiao = popupView.findViewById(R.id.txt_editquxiao);
            popup_quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        lighton();
                    }
                }
            });
        }
        // A popup that is already showing is closed first, so showAtLocation always starts from a
        // hidden state.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        // The view only supplies a window token; the popup sits at the bottom center of the
        // window.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * Spec popup. It is built lazily; tapping a sku stages its values in the tmp* fields, and
     * confirm commits them, caps num to the new stock and redraws the totals.
     */
    private void changeSpecs(View view) {
        if (popupWindowSpecs == null) {
            popupViewSpecs = View.inflate(this, R.layout.popuplayoutspecs, null);
            popupWindowSpecs = new PopupWindow(popupViewSpecs, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowSpecs.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });

            popupWindowSpecs.setBackgroundDrawable(new BitmapDrawable());
            popupWindowSpecs.setFocusable(true);
            popupWindowSpecs.setOutsideTouchable(true);

            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                    1.0f, Animation.RELATIVE_TO_SELF, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            tv_popup_yingzhifu = (TextView) popupViewSpecs.findViewById(R.id.tv_yingzhifu);
            // tv_queding is reassigned to this popup's button; the quantity popup's listener is
            // already attached, so only the field reference changes.
            tv_queding = (TextView) popupViewSpecs.findViewById(R.id.tv_queding);
            tv_stock = (TextView) popupViewSpecs.findViewById(R.id.tv_stock);

            DecimalFormat df = new DecimalFormat("######0.00");
            // With no committed spec the header previews sku 0; otherwise it shows the committed
            // values. Example: price 50 and derate 5 show "50.00元 + 5.00" followed by the liquan
            // string.
            if (TextUtils.isEmpty(specName)) {//获取规格的默认第一个值
                if (mbean.skus != null && mbean.skus.size() > 0) {
                    MyshopXiangqingBean.JsonBean.SkusBean skusBean = mbean.skus.get(0);
                    double newprice = skusBean.price;//点击之后的价格
                    double newcoupon = skusBean.derate;//点击之后的顶购券减免数
                    int newstock = skusBean.stock;
                    tv_popup_yingzhifu.setText(df.format(newprice) + "元 + " + df.format(newcoupon) + getString(R.string.liquan));
                    tv_stock.setText(String.format("%d", newstock));
                }
            } else {//规格点击之后自带的规格
                tv_popup_yingzhifu.setText(df.format(price) + "元 + " + df.format(coupon) + getString(R.string.liquan));
                tv_stock.setText(String.format("%d", stock));
            }

            // Cleared when the popup is built, so a confirm with no tap falls back to sku 0.
            tmpSpecName = "";
            tmpSpecId = -1;
            tmpStock = 0;
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //确定事件
                    if (TextUtils.isEmpty(tmpSpecName)) {
                        // Without a tapped sku, confirm commits sku 0 unless its stock is 0, in
                        // which case the popup stays open with a toast.
                        if (mbean.skus != null && mbean.skus.size() > 0) {
                            MyshopXiangqingBean.JsonBean.SkusBean skusBean = mbean.skus.get(0);
                            if (skusBean.stock == 0) {
                                ToastUtils.showToast("当前规格库存不足");
                                return;
                            }
                            specName = skusBean.name;
                            specId = skusBean.id;
                            price = skusBean.price;
                            coupon = skusBean.derate;
                            stock = skusBean.stock;
                        }
                    } else {
                        // A tapped sku with stock 0 is rejected the same way, leaving the
                        // committed spec unchanged.
                        if (tmpStock == 0) {
                            ToastUtils.showToast("当前规格库存不足");
                            return;
                        }
                        specName = tmpSpecName;
                        specId = tmpSpecId;
                        price = tmpPrice;
                        coupon = tmpCoupon;
                        stock = tmpStock;
                    }

                    // Caps the quantity to the new spec's stock. Example: num 5 and new stock 3
                    // make num and tmp_num 3 and redraw both counters.
                    if (num > stock) {
                        num = stock;
                        tmp_num = num;
                        if (tv_chNum != null) {
                            tv_chNum.setText("" + tmp_num);
                        }
                        tv_infos.setText("" + num);
                    }
                    tv_specs.setText(specName);//更新规格默认显示文字

                    // Totals are redrawn with the committed price, coupon and the possibly capped
                    // num.
                    money(num);

                    if (popupWindowSpecs.isShowing()) {
                        popupWindowSpecs.dismiss();
                        lighton();
                    }
                }
            });

            RecyclerView rv_items = (RecyclerView) popupViewSpecs.findViewById(R.id.rv_items);
            if (mbean.skus != null && mbean.skus.size() > 0) {
                coloresAdapter = new ColoresAdapter(R.layout.item_newsguige, specNames);
                // A tap only highlights the sku and previews its price, deduction and stock in the
                // header; nothing changes until confirm.
                coloresAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Tells the adapter which position is selected; skus.get(position) works
                        // because specNames follows skus order.
                        coloresAdapter.setSelectedIndex(position);

                        MyshopXiangqingBean.JsonBean.SkusBean skusBean = mbean.skus.get(position);
                        tmpSpecName = skusBean.name;
                        tmpSpecId = skusBean.id;
                        tmpPrice = skusBean.price;
                        tmpCoupon = skusBean.derate;
                        tmpStock = skusBean.stock;

                        tv_popup_yingzhifu.setText(df.format(tmpPrice) + "元 + " + df.format(tmpCoupon) + getString(R.string.liquan));
                        tv_stock.setText(String.format("%d", tmpStock));
                    }
                });
                rv_items.setAdapter(coloresAdapter);
                // Lays the spec chips out in three columns, scrolling vertically.
                rv_items.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            }

            View popup_quxiao = popupViewSpecs.findViewById(R.id.txt_editquxiao);
            popup_quxiao.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (popupWindowSpecs.isShowing()) {
                        popupWindowSpecs.dismiss();
                        lighton();
                    }
                }
            });
        }
        if (popupWindowSpecs.isShowing()) {
            popupWindowSpecs.dismiss();
            lighton();
        }
        popupWindowSpecs.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupViewSpecs.startAnimation(animation);
    }

    /**
     * Redraws every amount for a quantity: total price and total deduction each scale by the
     * quantity, and freight is added once to the payable amount.
     */
    private void money(int newnums) {
        double rinalprice;
        double rgift;
        double rfinalprice;
        // Example: price 50, coupon 5, quantity 3 and freight 8 show ¥150.00 and ¥15.00, a payable
        // ¥158.00 and a unit price of 50.00.
        rinalprice = price * newnums;
        rgift = coupon * newnums;

        tv_yuanjia.setText(String.format("¥%.02f", rinalprice));
        tv_gift.setText(String.format("¥%.02f", rgift));

        // Only the label changes; final_price keeps the value set in initView.
        rfinalprice = rinalprice + freight;
        tv_zhifu.setText(String.format("¥%.02f", rfinalprice));
        tv_goods_price.setText(String.format("%.02f", price));//更新商品金额
        tv_kucun.setText("库存:" + stock);
    }

    /**
     * 接收地址跳转回来的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned Intent with extras is handled, whatever the request code.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (data.getExtras() != null) {
                Bundle bundle = data.getExtras();
                // A "deleted" flag clears every address part and shows the prompt text, so isOk()
                // will block ordering until a new address is chosen.
                if (bundle.getBoolean("deleted")) {
                    name = "";
                    number = "";
                    province = "";
                    city = "";
                    district = "";
                    site = "";
                    lbl_name_mobile.setText(name + "  " + number);
                    lbl_address.setText("请选择收货地址");
                } else {
                    // An update is applied only when both name and number are present; the other
                    // parts are copied as given, even if null.
                    if (bundle.getString("name") != null && bundle.getString("number") != null) {
                        String id = bundle.getString("id");
                        String name = bundle.getString("name");
                        String number = bundle.getString("number");
                        String province = bundle.getString("province");
                        String city = bundle.getString("city");
                        String district = bundle.getString("district");
                        String address = bundle.getString("address");

                        address_id = id;
                        this.name = name;
                        this.number = number;
                        this.province = province;
                        this.city = city;
                        this.district = district;
                        site = address;

                        // The locals shadow the fields, so the this. prefix is needed to read the
                        // values just stored.
                        String wholeaddress = this.province + " " + this.city + " " + this.district;
                        lbl_name_mobile.setText(this.name + "  " + this.number);
                        lbl_address.setText(wholeaddress + this.site);
                    }
                }
            }
        }
    }

}
