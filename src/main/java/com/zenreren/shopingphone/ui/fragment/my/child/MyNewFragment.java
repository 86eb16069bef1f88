/*
 * Builds the account screen: it binds a profile header, earnings cards and a grid of menu rows,
 * and routes row taps to other screens or web pages. Login state is read from the stored "Mobile"
 * preference. When that is set, three separate POST requests fetch the profile, the earnings
 * breakdown and the withdrawable total, and their callbacks write straight into the bound
 * TextViews and into static Contant fields. The profile response is kept in infoBean for the
 * avatar, settings and copy-invite-code taps. A version check started from initUI compares the
 * server's version name with the installed one and can offer a download link in a dialog.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.AndroidBean;
import com.zenreren.shopingphone.model.bean.JifenTixian;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.ui.activity.AboutWeActivity;
import com.zenreren.shopingphone.ui.activity.AddressDetailActivity;
import com.zenreren.shopingphone.ui.activity.MyearningsActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.TickingActivity;
import com.zenreren.shopingphone.ui.activity.WeTeamActivity;
import com.zenreren.shopingphone.ui.activity.WeTeamesActivity;
import com.zenreren.shopingphone.ui.activity.detail.PersonalDataActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Fragment with no presenter (initPresenter returns null). It handles every row registered in
 * initViews through its own onClick and calls the server directly through OkHttpUtils.
 */
public class MyNewFragment extends BaseMVPCompatFragment implements View.OnClickListener {
    @BindView(R.id.civ_head)
    XCRoundRectImageView civHead;
    @BindView(R.id.ll_huiyuan)
    LinearLayout ll_huiyuan;
    @BindView(R.id.ll_shoucang)
    LinearLayout ll_shoucang;
    @BindView(R.id.ll_liulan)
    LinearLayout ll_liulan;
    @BindView(R.id.ll_xinshou)
    LinearLayout ll_xinshou;
    @BindView(R.id.ll_huiyuanes)
    LinearLayout ll_huiyuanes;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.ll_shezhi)
    LinearLayout ll_shezhi;
    @BindView(R.id.ll_my_kef)
    LinearLayout ll_my_kef;
    @BindView(R.id.ll_my_order)
    LinearLayout ll_my_order;
    @BindView(R.id.ll_shouhuo)
    LinearLayout ll_shouhuo;
    /**
     * Host callback set through setUploadListener; only the ll_huiyuanes tap uses it, and the null
     * check there lets the fragment run when no host listener is set.
     */
    private UploadListener<String> uploadListener;
    @BindView(R.id.ll_my_wenti)
    LinearLayout ll_my_wenti;
    @BindView(R.id.ll_my_fankui)
    LinearLayout ll_my_fankui;
    @BindView(R.id.ll_my_discount)
    LinearLayout ll_my_discount;
    @BindView(R.id.ll_my_money)
    LinearLayout ll_my_money;
    @BindView(R.id.ll_my_discounts)
    LinearLayout ll_my_discounts;
    @BindView(R.id.ll_my_kefu)
    LinearLayout ll_my_kefu;

    @BindView(R.id.tv_shangyue)
    TextView tv_shangyue;    //上月收益
    @BindView(R.id.tv_beny_money)
    TextView tv_beny_money;   //本月收益
    @BindView(R.id.tv_zuori)
    TextView tv_zuori;    //昨日收益
    @BindView(R.id.tv_today)
    TextView tv_today;    //今日收益

    @BindView(R.id.tv_card_money)
    TextView tv_card_money;   //本月收益
    @BindView(R.id.tv_card_data)
    TextView tv_card_data;   //总收益
    @BindView(R.id.ll_team_dingan)
    LinearLayout ll_team_dingan;
    /**
     * Last profile response from getInfo with errorCode 2000; it stays null until one arrives, and
     * the avatar, settings and copy taps test it before use.
     */
    private UserInfoBean infoBean;

    @BindView(R.id.tv_shouyi)
    TextView tv_shouyi;
    @BindView(R.id.tv_tixian)
    TextView tv_tixian;
    @BindView(R.id.tv_coppey)
    TextView tv_coppey;
    @BindView(R.id.tv_namees)
    TextView tv_namees;
    @BindView(R.id.tv_shouyimingxi)
    LinearLayout tv_shouyimingxi;
    @BindView(R.id.tv_my_account)
    TextView tv_my_account;


    @Override
    public int getLayoutId() {
        return R.layout.frag_newmy;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs each time the fragment resumes, so data refreshes again after the login screen
        // opened from onClick is closed.
        Object MyCode = SharedPreferencesHelper.getInstance().getData("Mobile", "");
        // An empty stored mobile means logged out: the header and cards get placeholder texts and
        // zero amounts, and no request is sent.
        if (XEmptyUtils.isEmpty(String.valueOf(MyCode))) {
            tv_my_account.setText("未登录/注册");
            tv_namees.setText("邀请码");
            tv_card_money.setText("¥ 0.00");//本月预估
            tv_card_data.setText("¥ 0.00");  // 总收益

            tv_shouyi.setText(" ¥ 0");   //累计可提收益

        } else {
            // Logged in: send the three requests; they complete independently and each callback
            // updates only its own views.
            getInfo();
            Infomoneyes();
            getshouyi();
        }
    }


    @Override
    public void initUI(View parent, Bundle savedInstanceState) {
        initViews();

        // Initial load at view creation; it sends even with no stored mobile, in which case the
        // requests carry empty mobile and userId values.
        getInfo();
        Infomoneyes();
        getshouyi();


        // This row is not registered in initViews, so this handler is its only click action. It
        // hands an empty string to the host (OldPagesActivity opens the member page).
        ll_huiyuanes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.returnData("");
                }
            }
        });


        // Shows the default portrait placeholder right away; getInfo's success callback later
        // loads the real avatar into the same view.
        Glide.with(getContext()).load("").
                crossFade(300).
                placeholder(R.drawable.indivicenter_default_portrait)
                .into(civHead);


        // checkVersion declares Exception, so a failure while building the request is only printed
        // and does not stop initUI.
        try {
            checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Routes every view below to this fragment's onClick, which dispatches on the view id; a new
     * row needs both a line here and a case there.
     */
    private void initViews() {

        ll_my_kef.setOnClickListener(this);  //我的订单
        ll_my_order.setOnClickListener(this);  //分享
        ll_my_discount.setOnClickListener(this);  //我的团队
        ll_my_money.setOnClickListener(this);  //联系我们
        ll_my_discounts.setOnClickListener(this); //在线客服
        ll_my_kefu.setOnClickListener(this);

        ll_huiyuan.setOnClickListener(this);
        ll_xinshou.setOnClickListener(this);
        ll_shoucang.setOnClickListener(this);
        ll_liulan.setOnClickListener(this);
        ll_about.setOnClickListener(this);
        ll_shezhi.setOnClickListener(this);
        tv_coppey.setOnClickListener(this);
        tv_shouyimingxi.setOnClickListener(this);
        tv_tixian.setOnClickListener(this);
        ll_shouhuo.setOnClickListener(this);
        ll_my_wenti.setOnClickListener(this);
        ll_my_fankui.setOnClickListener(this);
        civHead.setOnClickListener(this);
        ll_team_dingan.setOnClickListener(this);


    }


    /**
     * Called by the host to receive the ll_huiyuanes tap; a later call replaces the earlier
     * listener.
     */
    public void setUploadListener(UploadListener<String> uploadListener) {
        this.uploadListener = uploadListener;
    }


    @Override
    public void onClick(View v) {

        // Every tap first checks the stored mobile; without it the login screen opens and the
        // three requests are sent again, whichever view was tapped.
        Object MyCode = SharedPreferencesHelper.getInstance().getData("Mobile", "");
        if (XEmptyUtils.isEmpty(MyCode)) {

            Intent intent = new Intent(mContext, LoginActivty.class);
            startActivity(intent);
            getInfo();
            Infomoneyes();
            getshouyi();
        } else {
            // Logged in: dispatch on the tapped view's id. Web-page cases build their query from
            // Contant.PARENTID and the stored UserId or Mobile, read at tap time, and pass the
            // address to ShopWebviewersActivity under the "index" extra.
            Bundle bundle;
            Intent intent;
            switch (v.getId()) {
                // Opens personal data with the cached profile serialized under "info"; until
                // getInfo has succeeded the tap does nothing. The ll_shezhi case below behaves the
                // same way.
                case R.id.civ_head:
                    if (infoBean != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("info", infoBean);
                        startNewActivity(PersonalDataActivity.class, bundle);
                    }
                    break;

                case R.id.tv_shouyimingxi:
                    intent = new Intent(getContext(), MyearningsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_shezhi:  //设置
                    if (infoBean != null) {
                        bundle = new Bundle();
                        bundle.putSerializable("info", infoBean);
                        startNewActivity(PersonalDataActivity.class, bundle);
                    }
                    break;
                case R.id.ll_huiyuan:  //我的授权
                    intent = new Intent(getContext(), WeTeamesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_xinshou:   //新手课堂
                    intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://api.shop.example/voip/noviceClass/index.html?ncParent=" + Contant.PARENTID);
                    startActivity(intent);
                    break;
                case R.id.ll_shoucang:
                    intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    // Parameter names differ between pages (Uid, uId, userid, parentid, parentId,
                    // ncParent) and must be kept exactly as written.
                    intent.putExtra("index", "https://api.shop.example/voip/record/Collected.html?Uid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentId=" + Contant.PARENTID);
                    startActivity(intent);
                    break;
                case R.id.ll_liulan:
                    intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://api.shop.example/voip/record/browhistory.html?parentId=" + Contant.PARENTID + "&uId=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intent);
                    break;
                case R.id.ll_about:   //关于我们
                    intent = new Intent(getContext(), AboutWeActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_coppey:
                    // Copies the invite code from the cached profile to the system clipboard as
                    // plain text; if the profile or the code is missing, only a toast is shown.
                    if (infoBean != null && infoBean.getJson().getInfo() != null && infoBean.getJson().getInfo().getInvitecode() != null) {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", infoBean.getJson().getInfo().getInvitecode());
                        cmb.setPrimaryClip(clip);
                        ToastUtils.showToast("复制成功");
                    } else {
                        ToastUtils.showToast("暂无邀请码");
                    }
                    break;
                case R.id.tv_tixian:  //提现
                    intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    // The withdraw page gets parent id, mobile and user id in its query string.
                    intent.putExtra("index", "https://api.shop.example/voip/record/integral.html?parentid=" + Contant.PARENTID + "&mobile=" + SharedPreferencesHelper.getInstance().getData("Mobile", "") + "&userid=" + (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intent);
                    break;

                case R.id.ll_shouhuo:  //收货地址
                    intent = new Intent(mContext, AddressDetailActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_team_dingan:  //收益明细
                    intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://api.shop.example/voip/record/earnDetail.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intent);
                    break;
                case R.id.ll_my_kef://我的订单
                    startActivity(new Intent(getContext(), NewMyOrderActivity.class));
                    break;
                case R.id.ll_my_order:  //分享

                    startActivity(new Intent(getContext(), SharePoliteActivity.class));
                    break;
                case R.id.ll_my_discount:  //我的团队

                    startActivity(new Intent(getContext(), WeTeamActivity.class));
                    break;
                case R.id.ll_my_money: //联系我们
                    // WebViewActivity.skip takes the activity, the address and the page title.
                    WebViewActivity.skip(mActivity, "https://api.shop.example/voip/admin/aboutApp?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""), "联系我们");
                    break;
                case R.id.ll_my_fankui://问题反馈
                    startNewActivity(TickingActivity.class);
                    break;
                case R.id.ll_my_wenti://常见问题
                    WebViewActivity.skip(mActivity, "https://api.shop.example/voip/admin/helpApp?parentid=" + Contant.PARENTID, "帮助中心");
                    break;
                case R.id.ll_my_discounts://在线客服
                    // Opens a chat through a custom URI scheme; when no installed app handles it,
                    // startActivity throws and the catch shows a toast instead of crashing.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + Contant.KefuQQ + "&version=1";
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtils.showToast("未安装手Q或安装的版本不支持");
                    }
                    break;
            }
        }
    }

    /**
     * Fetches profile and balance by mobile and parent id. On errorCode 2000 it caches the bean,
     * fills the name, invite code and avatar, and copies account and balance data into static
     * Contant fields; on 1000 it clears the stored login keys.
     */
    private void getInfo() {

        Map<String, String> map = new HashMap<>();

        map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        map.put("parentId", Contant.PARENTID);

        LogUtils.e("示例商城用户信息" + map);

        // Request headers come from HttpHeaderUtil.header, given the endpoint path and the same
        // parameter map that is sent as the form body.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("userInfo/getBlance", map))
                .url("https://api.shop.example/voip/userInfo/getBlance")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("示例商城用户信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("示例商城用户信息" + response);
                        // Gson maps the whole body; this local infoBean hides the field until it
                        // is assigned below.
                        UserInfoBean infoBean = new Gson().fromJson(response, UserInfoBean.class);
                        if (infoBean.getErrorCode() == 2000) {
                            if (infoBean.getJson() != null && infoBean.getJson().getInfo() != null) {
                                LogUtils.e("示例商城用户信息" + infoBean.getJson().getInfo().getUsername());
                            }
                            // Cached before the json null check, so a 2000 response without json
                            // still replaces the previous profile.
                            MyNewFragment.this.infoBean = infoBean;
                            URLDecoder no = null; // static decode only: the constructor is private on Java 17
                            if (infoBean.getJson() == null) {
                                return;
                            }
                            // The wxname value is URL-decoded as UTF-8, e.g. "Tom+Lee" becomes
                            // "Tom Lee"; with no wxname the mobile is shown with a trailing space.
                            if (infoBean.getJson().getInfo().getWxname() != null) {
                                String name = null;
                                try {
                                    name = URLDecoder.decode(infoBean.getJson().getInfo().getWxname(), "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                tv_my_account.setText(name);
                            } else if (infoBean.getJson().getInfo().getMobile() != null) {
                                tv_my_account.setText("" + infoBean.getJson().getInfo().getMobile() + " ");
                            }

                            // Only a non-empty invite code updates the label and
                            // Contant.YAOQINGMA; otherwise the earlier texts remain.
                            if (infoBean.getJson().getInfo().getInvitecode() != null && infoBean.getJson().getInfo().getInvitecode().length() > 0) {
                                tv_namees.setText("邀请码 " + infoBean.getJson().getInfo().getInvitecode() + " ");
                                Contant.YAOQINGMA = infoBean.getJson().getInfo().getInvitecode();
                            }


                            // Account fields are copied into static Contant fields only when
                            // present, so a missing field keeps the value from an earlier
                            // response; these statics outlive this fragment.
                            if (infoBean.getJson().getInfo().getAliaccount() != null) {
                                Contant.zfbAcount = infoBean.getJson().getInfo().getAliaccount().toString();
                            }
                            if (infoBean.getJson().getInfo().getAliname() != null) {
                                Contant.userName = "" + infoBean.getJson().getInfo().getAliname().toString();
                            }
                            if (infoBean.getJson().getInfo().getRealname() != null) {
                                Contant.ylname = infoBean.getJson().getInfo().getRealname();
                            }
                            if (infoBean.getJson().getInfo().getBankaccount() != null) {
                                Contant.ylAcount = infoBean.getJson().getInfo().getBankaccount();

                            }

                            // Balance is rounded half-up to two places through float and
                            // BigDecimal: "3.5" gives 3.5 and profitMoney "3.5"; "0.004" rounds to
                            // 0.00, takes the zero branch and stores "0.0".
                            float f = Float.valueOf(infoBean.getJson().getMoney());
                            float retainTwoDecimal = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                            if (retainTwoDecimal == 0) {
                                Contant.profitMoney = "0.0";

                            } else {
                                Contant.profitMoney = retainTwoDecimal + "";
                            }

                            String retainTwo = infoBean.getJson().getMoney();
                            if (retainTwo.indexOf(".") != -1) {
                                String sas = retainTwo.substring(0, retainTwo.indexOf(".") + 1);
                                retainTwo = retainTwo.replace(sas, "");
                                if (retainTwo.length() < 2) {
                                    retainTwo = retainTwo + "0";
                                }


                            }


                            // Avatar source: a missing wxpic becomes an empty string; one fixed
                            // default logo address clears the icon URL; a value containing "http"
                            // is used as is; anything else is prefixed with Contant.URL_IMAGE,
                            // e.g. "head/7.png" becomes URL_IMAGE + "head/7.png".
                            String infoBeanJson = "";
                            if (infoBean.getJson().getInfo().getWxpic() != null) {
                                infoBeanJson = infoBean.getJson().getInfo().getWxpic();
                            }
                            if (infoBeanJson != null && infoBeanJson.equals("http://admin.shop.example/Images/logo.png")) {
                                Contant.URL_IMAG_ICON = "";
                            } else if (infoBeanJson != null && infoBeanJson.indexOf("http") != -1) {
                                Contant.URL_IMAG_ICON = infoBeanJson;
                            } else {
                                Contant.URL_IMAG_ICON = Contant.URL_IMAGE + infoBeanJson;

                            }
                            Glide.with(mContext).load(Contant.URL_IMAG_ICON).
                                    crossFade(300).
                                    placeholder(R.drawable.indivicenter_default_portrait)
                                    .into(civHead);

                            // Posts 10002 on RxBus after a successful profile load and avatar
                            // update.
                            RxBus.get().send(10002);
                        } else if (infoBean.getErrorCode() == 1000) {
                            // The stored login keys are blanked, so the next onResume or onClick
                            // sees an empty mobile and treats the user as logged out.
                            SharedPreferencesHelper.getInstance().saveData("Mobile", "");
                            SharedPreferencesHelper.getInstance().saveData("ShopID", "");
                            SharedPreferencesHelper.getInstance().saveData("AgentId", "");
                            SharedPreferencesHelper.getInstance().saveData("UserId", "");

                        }

                    }
                });
    }


    /**
     * Fetches the earnings breakdown for the stored UserId. On errorCode 2000 each non-null figure
     * is shown as received in its card, and the monthly and all-time figures are also reformatted
     * for the larger labels.
     */
    private void getshouyi() {

        Map<String, String> map = new HashMap<>();

        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));


        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/rProfit", map))
                .url("https://api.shop.example/voip/rebate/rProfit")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.e("错误信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.e("错误信息" + response);
                        JifenTixian jifenTixian = new Gson().fromJson(response, JifenTixian.class);
                        if (jifenTixian.getErrorCode() == 2000) {
                            // A null figure is skipped, and that view keeps its previous text.
                            if (jifenTixian.getJson().getLMonth_profit() != null) {
                                tv_shangyue.setText("" + jifenTixian.getJson().getLMonth_profit());
                            }
                            if (jifenTixian.getJson().getTMonth_profit() != null) {
                                tv_beny_money.setText("" + jifenTixian.getJson().getTMonth_profit());
                            }

                            if (jifenTixian.getJson().getYesterday_profit() != null) {
                                tv_zuori.setText("" + jifenTixian.getJson().getYesterday_profit());
                            }
                            if (jifenTixian.getJson().getToday_profit() != null) {
                                tv_today.setText("" + jifenTixian.getJson().getToday_profit());
                            }


                            // Keeps exactly two fraction digits by cutting, not rounding: "12.3"
                            // splits into "12." and "3", is padded to "30" and shows " ¥ 12.30";
                            // "12.345" keeps "34" and shows " ¥ 12.34". A value without a point is
                            // shown unchanged.
                            if (jifenTixian.getJson().getTMonth_profit() != null && jifenTixian.getJson().getTMonth_profit().indexOf(".") != -1) {
                                int indexos = jifenTixian.getJson().getTMonth_profit().indexOf(".");
                                String sas = jifenTixian.getJson().getTMonth_profit().substring(0, indexos + 1);
                                String zfbAcount = jifenTixian.getJson().getTMonth_profit().replace(sas, "");
                                if (zfbAcount.length() < 2) {
                                    zfbAcount = zfbAcount + "0";
                                }


                                tv_card_money.setText(" ¥ " + jifenTixian.getJson().getTMonth_profit().substring(0, indexos) + "." + zfbAcount.substring(0, 2));
                            } else if (jifenTixian.getJson().getTMonth_profit() != null) {
                                tv_card_money.setText(" ¥ " + jifenTixian.getJson().getTMonth_profit());

                            }


                            // Same two-digit cut for the all-time total, written to tv_card_data.
                            if (jifenTixian.getJson().getAll_profit() != null && jifenTixian.getJson().getAll_profit().indexOf(".") != -1) {
                                int indexos = jifenTixian.getJson().getAll_profit().indexOf(".");
                                String sas = jifenTixian.getJson().getAll_profit().substring(0, indexos + 1);
                                String zfbAcount = jifenTixian.getJson().getAll_profit().replace(sas, "");
                                if (zfbAcount.length() < 2) {
                                    zfbAcount = zfbAcount + "0";
                                }


                                tv_card_data.setText(" ¥ " + jifenTixian.getJson().getAll_profit().substring(0, indexos) + "." + zfbAcount.substring(0, 2));
                            } else if (jifenTixian.getJson().getAll_profit() != null) {
                                tv_card_data.setText(" ¥ " + jifenTixian.getJson().getAll_profit());

                            }


                        }


                    }
                });
    }

    /**
     * Fetches the withdrawable amount for the stored UserId, reading the body with fastjson rather
     * than a bean; on errorCode 2000 the json field gets the same two-digit cut and goes to both
     * Contant.JF_STRING and tv_shouyi.
     */
    private void Infomoneyes() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));

        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/rWdProfit", map))
                .url("https://api.shop.example/voip/rebate/rWdProfit")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        LogUtils.e("错误信息" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtils.e("总收入" + response);
                        JSONObject da = JSONObject.parseObject(response);
                        if (da.getInteger("errorCode") == 2000) {

                            if (da.getString("json") != null) {
                                // For example "8.5" yields JF_STRING "8.50" and the label " ¥
                                // 8.50"; a whole number such as "8" is used unchanged.
                                if (da.getString("json").indexOf(".") != -1) {
                                    int indexos = da.getString("json").indexOf(".");
                                    String sas = da.getString("json").substring(0, indexos + 1);
                                    String zfbAcount = da.getString("json").replace(sas, "");
                                    if (zfbAcount.length() < 2) {
                                        zfbAcount = zfbAcount + "0";
                                    }
                                    Contant.JF_STRING = da.getString("json").substring(0, indexos) + "." + zfbAcount.substring(0, 2);
                                    tv_shouyi.setText(" ¥ " + da.getString("json").substring(0, indexos) + "." + zfbAcount.substring(0, 2));
                                } else {
                                    Contant.JF_STRING = "" + da.getString("json");
                                    tv_shouyi.setText(" ¥ " + da.getString("json"));
                                }
                            } else {
                                // A null json field is treated as zero in both the static and the
                                // label.
                                Contant.JF_STRING = "0";
                                tv_shouyi.setText(" ¥ " + 0);

                            }
                        }


                    }
                });
    }


    /**
     * Single-method callback from this fragment to its host, generic in the payload type; this
     * fragment only sends String values through it.
     */
    public static interface UploadListener<T> {
        void returnData(T object);
    }


    /**
     * Server version name and download address, set by checkVersion's callback right before it
     * calls checkVersions, which reads them.
     */
    private String stres;
    private String upatepath;


    /**
     * Asks the server for the current Android version for this parent id. Network errors are
     * ignored; on errorCode 2000 with a non-empty version it stores the version and the path, then
     * runs the comparison and prints any exception that comparison throws.
     */
    public void checkVersion() throws Exception {

        Map<String, String> urls = new HashMap<>();
        urls.put("ParentId", Contant.PARENTID);
        //判断是否有新版本
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/updateVersion", urls))
                .url("https://api.shop.example/voip/app/updateVersion")
                .params(urls)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        AndroidBean aBean = new Gson().fromJson(response, AndroidBean.class);
                        if (aBean.getErrorCode() == 2000) {
                            if (aBean.getJson().getAndroidversion() != null && aBean.getJson().getAndroidversion().length() > 0) {

                                try {

                                    stres = aBean.getJson().getAndroidversion();
                                    upatepath = aBean.getJson().getAndroidpath();
                                    checkVersions();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                });
    }

    /*获取版本名称*/
    private String getVersionName() throws Exception {

        // Installed versionName from the package manager; getPackageInfo throws if the package
        // name is not found, and the caller's catch absorbs that.
        PackageManager packageManager = mContext.getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);

        String version = packInfo.versionName;

        return version;
    }

    /**
     * Shows the update dialog whenever the installed name differs from the server's in any way;
     * the strings are tested for equality, not ordered, so "1.2" installed against "1.1" on the
     * server also prompts.
     */
    public void checkVersions() throws Exception {
        if (stres != null) {
            if (!getVersionName().equals(stres)) {
                //不相等则显示dialog
                showDialogUpdate();//提示更新的对话框
            }

        }

    }

    /**
     * Update prompt whose positive button opens upatepath with ACTION_VIEW, leaving the download
     * to whichever app handles that address; the negative button only dismisses it.
     */
    private void showDialogUpdate() {
        // 创建更新对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage("发现新版本！请及时前往浏览器更新").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Uri uri = Uri.parse(upatepath);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }).setNegativeButton("取消", null);

        // 显示对话框
        AlertDialog aleDialog = builder.create();
        // Touching outside does not dismiss the dialog, so only the two buttons or the back key
        // close it.
        aleDialog.setCanceledOnTouchOutside(false);
        aleDialog.show();
    }

}
