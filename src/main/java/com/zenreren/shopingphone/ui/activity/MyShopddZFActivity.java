/*
 * Shows one shop order passed in as an intent extra and drives the actions it allows: paying,
 * confirming receipt, requesting a refund and opening courier tracking. initView fills the views
 * from the order bean and uses its status fields to decide which buttons respond. Those buttons
 * lead to duihuan, loadNewsData or loadNewsDatas, and each one posts a form to the shop server
 * with headers built by HttpHeaderUtil. A successful pay request hands the returned payload to
 * zfbPay or wxPay, and the Alipay result comes back through mHandler on the main thread. The
 * refund popup listeners and the refund request share the popup, the chosen reason in infos and
 * the flagre gate.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.MallordersBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderZfBean;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.wxapi.WXPayUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class MyShopddZFActivity extends BaseCompatActivity {

    /**
     * Message what-code that zfbPay's thread posts and mHandler matches to recognise an Alipay
     * result; it is the only code sent in this class.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.activity_goods_details)
    LinearLayout activity_goods_details;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.iv_gd_back)
    ImageView iv_gd_back;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_tuikuan)
    TextView tv_tuikuan;
    @BindView(R.id.tv_duihuan)
    TextView tv_duihuan;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_zhekou)
    TextView tv_zhekou;
    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    private int positon;
    /**
     * Order shown on this page, read once from the "remen" extra; every later method reads its
     * ids, prices and status from here.
     */
    private MyOrderZfBean.JsonBean list;
    /**
     * Order id copied from list when the refund popup opens; loadNewsData sends it as orderId.
     */
    private String orders="";
    /**
     * Goods price minus derate, computed in initView; it alone decides whether tapping pay shows
     * the method chooser or pays with type "3" directly.
     */
    double zhifues=0;
    double shifu=0;
    private String orderid="";
private String paymethod="3";
    @BindView(R.id.edit_my_birth)
    TextView edit_my_birth;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.edit_site)
    TextView edit_site;
    @BindView(R.id.ll_wuliuinfo)
    LinearLayout ll_wuliuinfo;
    @BindView(R.id.tv_infos)
    TextView tv_infos;
    @BindView(R.id.tv_infoses)
    TextView tv_infoses;
    @BindView(R.id.tv_infoss)
    TextView tv_infoss;
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Refund reason picked in the popup; the confirm button combines it with the typed remark, and
     * loadNewsData sends the result as remarks.
     */
    private String infos="";
    /**
     * Gate for the refund button: it is set true only when status is "2" and istakeover is "0",
     * and cleared after a refund request succeeds, so later taps on the button do nothing.
     */
    private boolean flagre=false;
    private MallordersBean mallordersBean;
    private String detail,phone;
    /**
     * Called by the base activity to set up the page: it binds the back button, fills address and
     * goods info from the order, then chooses the action buttons by status and wires tracking and
     * refund.
     */
    @Override
    protected void initView(Bundle state) {
        Util.setStatusBarHeigh(mContext, tou);
        iv_gd_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if(getIntent()!=null){
            // The order arrives as a Serializable extra; if the extra is absent, list stays null.
            list = (MyOrderZfBean.JsonBean) getIntent().getSerializableExtra("remen");

        }
        if(list!=null){
            edit_my_birth.setText(list.getAddressee());
            edit_phone.setText(list.getPhonenumber());
            edit_site.setText(list.getAddress());
            // Color and size are each added only when non-null; for example, with a color and no
            // size, infos is the colour label followed directly by the count label.
            String color = "", size = "";
            if (list.getColor() != null) {
                color = "颜色： " + list.getColor();
            }
            if (list.getSize() != null) {
                size = " 尺寸： " + list.getSize();
            }

            String count = " 数量： " + list.getNumber();
            String infos = color + size + count;
            tv_infos.setText(infos);

            // An empty or null remark shows a placeholder text instead of a blank line.
            if (list.getRemarks() != null && list.getRemarks().length() > 0) {
                tv_infoss.setText("" + list.getRemarks());
            } else {
                tv_infoss.setText("暂无信息");
            }
        }
        LogUtils.e("订单支付"+shifu);
        tv_goods_title.setText(list.getSelfShopGoods().getGoodstext());
        tv_goods_price.setText(list.getSelfShopGoods().getPrice());
        tv_yuanjia.setText("¥" + list.getSelfShopGoods().getPrice());
        tv_zhekou.setText("-¥" + list.getSelfShopGoods().getDerate());
         // Example: price "99.00" and derate "10.00" give 89.0, so pay opens the chooser; a derate
         // equal to the price gives 0, and pay calls duihuan("3") at once. Both strings must parse
         // as numbers, or Double.parseDouble throws here.
         zhifues = Double.parseDouble(list.getSelfShopGoods().getPrice())- Double.parseDouble(list.getSelfShopGoods().getDerate());
        final DecimalFormat df = new DecimalFormat("######0.00");
        // The payable amount displayed is the order's cash field from the server, not zhifues.
        tv_zhifu.setText("" + list.getCash());

        Glide.with(mContext).load(list.getSelfShopGoods().getShowpic()).crossFade(300).placeholder(R.mipmap.gray_default).into(iv_goods_icon);
        // Status "2" shows the completed-order actions; any other status, including unknown ones,
        // is treated as unpaid and offers payment.
        if(list.getStatus().equals("2")){
            tv_duihuan.setText("完成");
            String istakeover=list.getIstakeover();
            // Only istakeover "0" enables both confirm receipt and refund. "1" hides the refund
            // button, while "2" and any other value show a read-only refund label; in those cases
            // flagre is false and the finish button gets no click handler.
            if(istakeover!=null&& istakeover.equals("0")){
                tv_tuikuan.setVisibility(View.VISIBLE);
                flagre=true;
                tv_tuikuan.setText("申请退款");
                tv_duihuan.setText("确认收货");
                tv_duihuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialogUpdate();
                    }
                });
            }else if("1".equals(istakeover)){
                flagre=false;
                tv_tuikuan.setVisibility(View.GONE);
                tv_tuikuan.setText("已收货");
            }else if("2".equals(istakeover)){
                flagre=false;
                tv_tuikuan.setVisibility(View.VISIBLE);
                tv_tuikuan.setText("退款中");
            }else {
                flagre=false;
                tv_tuikuan.setVisibility(View.VISIBLE);
                tv_tuikuan.setText("已退款");
            }

        }else{
            flagre=false;
            tv_duihuan.setText("去支付");
            tv_duihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A positive zhifues opens the method chooser; zero or a negative value skips
                    // it and requests type "3" directly.
                    if(zhifues>0){
                        // 支付方式（1支付宝，2微信，3零钱）
                        showDialog();
                    }else{
                        duihuan("3");
                    }

                }
            });

        }
        // yundanhao stays empty when there is no express number; the tracking row is then hidden,
        // so its click never fires.
        String yundanhao = "";
        if (list.getExpressnumber() != null && list.getExpressnumber().length() > 0) {
            yundanhao = list.getExpressnumber();
            tv_infoses.setText("" + list.getExpressnumber());
            ll_wuliuinfo.setVisibility(View.VISIBLE);
        } else {
            ll_wuliuinfo.setVisibility(View.GONE);
            tv_infoses.setText("暂未发货");
        }

        final String finalYundanhao1 = yundanhao;
        ll_wuliuinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalYundanhao1 != null && finalYundanhao1.length() > 0) {
                        // Opens a courier tracking page in the in-app web view, built from the
                        // express number and the order's express code.
                        WebViewActivity.skip(MyShopddZFActivity.this, "https://m.kuaidi100.com/app/query/?coname=sampleshop&nu=" + finalYundanhao1 + "&com=" + list.getExpresscode(), "物流信息");

                }
            }
        });
        tv_tuikuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the popup copies the order id into orders and dims the window; the
                // popup's dismiss listener restores brightness.
                if(flagre){
                    orders=list.getOrderId();
                    changeIcon(activity_goods_details);
                    lightoff();
                }

            }
        });

    }
    private Dialog dialog;
    /**
     * Builds a new bottom sheet of payment choices on each call and keeps it in dialog, so
     * duihuan's callbacks can cancel it once the request ends. The first option requests type "1",
     * the second type "2", and the close area only cancels.
     */
    private void showDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.pay_choose_type, null);
        ImageView iv_zfb_pay = (ImageView) dialogView.findViewById(R.id.iv_zfb_pay);
        ImageView iv_wx_pay = (ImageView) dialogView.findViewById(R.id.iv_wex_pay);
        RelativeLayout al_close = (RelativeLayout) dialogView.findViewById(R.id.al_close);

        iv_zfb_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先去支付宝
                paymethod="1";
                duihuan(paymethod);
            }
        });

        iv_wx_pay.setOnClickListener(new View.OnClickListener() {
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
        // The dialog is assigned before show(), so the close listener's reference to the field is
        // set before any tap can reach it.
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle2);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    /**
     * 发起订单支付
     */
    private void duihuan(final String  types) {
        // Sends orderId as list's id, whereas refund and confirm use list's order id, together
        // with the pay type. The same map builds the headers and the form body.
        Map<String,String> map= new HashMap<>();
        map.put("orderId", list.getId());
        map.put("type", types);
        LogUtils.e("穿的参数" + map);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("webPay/repayOrder",map))
                .url("https://api.shop.example/SbdVoip/webPay/repayOrder"))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Any network failure closes the chooser if it is open and shows a failure toast.
                if(dialog!=null&&dialog.isShowing()){
                    dialog.cancel();
                }
                ToastUtils.showToast("支付请求失败");
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("充值：" + response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                int errorCode=jsonObject.getInteger("errorCode");
                String data=jsonObject.getString("data");
                // 2000 is the only errorCode treated as success; any other value cancels the
                // chooser and toasts the server's data text.
                if(errorCode==2000){
                  String  payJson = jsonObject.getString("json");
                    // For types "1" and "2", the payload in the json field goes to zfbPay or
                    // wxPay; a missing or empty payload leads only to closing the chooser.
                    if (payJson!=null&&payJson.length()>0){
                        if(types.equals("1")){
                            zfbPay(payJson);
                        }else if(types.equals("2")){
                            wxPay(payJson);
                        }
                    }
                   // Type "3" has no client payment step: it opens the order list, shows the
                   // server's message and finishes, whether or not json was present.
                   if(types.equals("3")){
                       Intent intent = new Intent(mContext, NewMyOrderActivity.class).putExtra("type", "2"); // the store orders: MyzfOrderActivity is a fragment, its host shows it as tab "2"
                       startActivity(intent);
                       ToastUtils.showToast(data);
                       finish();
                   }
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.cancel();
                    }


                } else {
                    if(dialog!=null&&dialog.isShowing()){
                        dialog.cancel();
                    }

                    ToastUtils.showToast(data);

                }

            }
        });
    }


    /**
     * PayTask.pay blocks until the payment UI returns, so it runs on a new thread, and the raw
     * result string is posted to mHandler rather than handled here.
     */
    public void zfbPay(final String payJson) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyShopddZFActivity.this);
                String result = alipay.pay(payJson, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用 第二个参数表示是否展示loading等待界面
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may start activities and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResulters payResult = new PayResulters((String) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();

                    // Only status "9000" opens the order list and closes this page; "8000" and
                    // every other status only show a toast, which leaves the page open so the user
                    // can pay again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(mContext, NewMyOrderActivity.class).putExtra("type", "2"); // the store orders: MyzfOrderActivity is a fragment, its host shows it as tab "2"
                        startActivity(intent);
                        ToastUtils.showToast("支付完成");
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 该笔订单支付结果确认中
                        Toast.makeText(mContext, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // 该笔订单支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default: {
                    break;
                }
            }

        }

    };



    /**
     * Layout the base activity inflates before initView binds the views.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_myddzf;
    }

    @Override
    protected void initData() {
        super.initData();
    }



    /**
     * Reads the prepay fields from the server's json by their lowercase keys and hands them to
     * WXPayUtils. It then opens the order list and finishes at once, without waiting for a payment
     * result.
     */
    public void wxPay(String payJson) {
        LogUtils.e("获取到的微信参数" + payJson);
        JSONObject jsonObject = JSONObject.parseObject(payJson);
        new WXPayUtils.WXPayBuilder()
                .setAppId(jsonObject.getString("appid"))//appid
                .setPartnerId(jsonObject.getString("partnerid"))//partnerid
                .setPrepayId(jsonObject.getString("prepayid"))//prepayid
                .setPackageValue(jsonObject.getString("package"))//packagevalue
                .setNonceStr(jsonObject.getString("noncestr"))//noncestr
                .setTimeStamp(jsonObject.getString("timestamp"))//timestamp
                .setSign(jsonObject.getString("sign"))//sign
                .build()
                .toWXPayNotSign(this);

        Intent intent = new Intent(mContext, NewMyOrderActivity.class).putExtra("type", "2"); // the store orders: MyzfOrderActivity is a fragment, its host shows it as tab "2"
        startActivity(intent);
        finish();


    }




    /**
     * Created on the first changeIcon call and reused for every later refund request; its
     * listeners and the reason held in infos persist between showings.
     */
    private PopupWindow popupWindow;
    /**
     * 背景变亮
     */
    private void lighton() {
        // Restores full window opacity; the dismiss listener calls it, and so do the confirm and
        // cancel buttons, so it can run twice for one close.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * 背景变暗
     */
    private void lightoff() {
        // Dims the whole activity window to 60% opacity while the refund popup is shown.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.6f;
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the refund popup only on the first call, then shows it centred over the given view;
     * if it is already showing, it is dismissed first so showAtLocation is never called on a
     * visible popup.
     */
    private void changeIcon(View view) {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.item_reimburse, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // A background drawable together with focusable and outside-touchable lets outside
            // taps and the back key close the popup, which then runs lighton; some older platform
            // versions need the drawable for this.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            tv_queding = (TextView) popupView.findViewById(R.id.tv_queding);
            tv_tuikuan1 = (TextView) popupView.findViewById(R.id.tv_tuikuan1);
            tv_tuikuan2 = (TextView) popupView.findViewById(R.id.tv_tuikuan2);
            tv_tuikuan3 = (TextView) popupView.findViewById(R.id.tv_tuikuan3);
            tv_tuikuan4 = (TextView) popupView.findViewById(R.id.tv_tuikuan4);
            tv_tuikuan5 = (TextView) popupView.findViewById(R.id.tv_tuikuan5);
            // Highlight for the selected reason: each reason button first resets all five through
            // initviews, so only one looks selected, and then overwrites infos with its own label.
            final Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.btn_tixian_bg001);
            tv_tuikuan1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   initviews();
                    infos="退款";
                    tv_tuikuan1.setBackground(drawable);
                }
            });
            tv_tuikuan2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initviews();
                    infos="退货";
                    tv_tuikuan2.setBackground(drawable);

                }
            });
            tv_tuikuan3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initviews();
                    infos="质量问题";
                    tv_tuikuan3.setBackground(drawable);

                }
            });
            tv_tuikuan4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initviews();
                    infos="发错货";
                    tv_tuikuan4.setBackground(drawable);

                }
            });
            tv_tuikuan5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initviews();
                    infos="不想要了";
                    tv_tuikuan5.setBackground(drawable);

                }
            });

            final EditText edit_beizhu = (EditText) popupView.findViewById(R.id.edit_beizhu);
            tv_queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On confirm, the reason chosen above is sent as remarks, followed by the remark
                    // field text when one is typed (a retry keeps the reason, not the old remark).
                    String remark = edit_beizhu.getText().toString();
                    // Example: reason "退货" with remark "破损" gives "退货：破损". If that request fails
                    // and confirm is pressed again, the split on the full-width colon first cuts
                    // infos back to "退货". A reason alone or a remark alone is sent unchanged.
                    infos = infos.split("：")[0];
                    infos = remark.isEmpty() ? infos : infos.isEmpty() ? remark : infos + "：" + remark;
                    // The request is sent only while the popup is showing, so a tap after it has
                    // closed sends nothing.
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        lighton();
                        loadNewsData();
                    }

                }
            });
            final View txt_editquxiao = popupView.findViewById(R.id.txt_editquxiao);
            // Cancel closes the popup but keeps infos, so reopening it still holds the last chosen
            // reason even though no button is highlighted after a reset.
            txt_editquxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        lighton();
                    }

                }
            });

        }
        // Reopening while already visible closes the popup first and restores brightness, and the
        // caller then dims again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }
    private View popupView;
    private TextView tv_queding;
    TextView tv_tuikuan1;
    TextView tv_tuikuan2;
    TextView tv_tuikuan3;
    TextView tv_tuikuan4;
    TextView   tv_tuikuan5;

    private TranslateAnimation animation;

    /**
     * Posts a refund request of type "1" for the id in orders, with infos as remarks. On errorCode
     * 2000 it shows the server message, sets the refund label to in-progress and clears flagre.
     * Other codes do nothing visible and network errors toast a failure; in both cases flagre
     * stays true, so the popup can be opened again.
     */
    private void loadNewsData() {
        Map<String,String> map= new HashMap<>();
        map.put("type", "1");
        map.put("orderId", orders);
        map.put("remarks", infos);
        LogUtils.e("加载数据ID " + map);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/refund",map))
                .url("https://api.shop.example/SbdVoip/selfShop/refund"))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载数据ID " + e);
                ToastUtils.showToast("退款申请提交失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据ID " + response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                int errorCode=jsonObject.getInteger("errorCode");
                String data=jsonObject.getString("data");
                if(errorCode==2000){
                   ToastUtils.showToast(""+data);
                    tv_tuikuan.setText("退款中");
                    flagre=false;
                }
            }
        });

    }
    /**
     * Resets all five reason buttons to the normal background; only their own listeners call it,
     * and those exist only after changeIcon has found the buttons.
     */
    private void initviews() {
        Drawable drawable = getBaseContext().getResources().getDrawable(R.drawable.btn_tixian_bg);
        tv_tuikuan1.setBackground(drawable);
        tv_tuikuan2.setBackground(drawable);
        tv_tuikuan3.setBackground(drawable);
        tv_tuikuan4.setBackground(drawable);
        tv_tuikuan5.setBackground(drawable);
    }

    /**
     * Asks for confirmation before calling loadNewsDatas; tapping outside does not close the
     * dialog, and cancel does nothing else.
     */
    private void showDialogUpdate(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认收货 ?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        loadNewsDatas();


                    }
                })
                .setNegativeButton("取消", null);

        AlertDialog dialogq = builder.create();
        dialogq.setCanceledOnTouchOutside(false);
        dialogq.show();

    }

    /**
     * Posts the confirm-receipt request for list's order id; on errorCode 2000 it toasts the
     * server message and finishes this page, while other codes and network errors are only logged.
     */
    private void loadNewsDatas() {
        Map<String,String> map= new HashMap<>();
        map.put("orderId", list.getOrderId());
        LogUtils.e("加载数据ID " + map);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/confirm",map))
                .url("https://api.shop.example/SbdVoip/selfShop/confirm"))
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("加载数据ID " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("加载数据ID " + response);
                JSONObject jsonObject = JSONObject.parseObject(response);
                int errorCode=jsonObject.getInteger("errorCode");
                String data=jsonObject.getString("data");
                if(errorCode==2000){
                    ToastUtils.showToast(""+data);
                    finish();
                }
            }
        });

    }
}
