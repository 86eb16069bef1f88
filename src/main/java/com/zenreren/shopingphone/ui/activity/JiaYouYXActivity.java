/*
 * Shows one gas station passed in by Intent extras and lets the user pick an oil grade and a gun
 * number from two four-column grids, then places a purchase request. The grade listener is the
 * central step: it sets yh, rebuilds the gun grid, resets yq to the first gun and fills the three
 * price labels. initView seeds these values, then fires that same listener for the preselected
 * grade, so the screen ends in the same state a user tap would produce. Confirm sends yh, yq, the
 * station id and channel to the server. The reply either opens a web page, offers a recharge
 * dialog or shows a toast.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.YhAdapter;
import com.zenreren.shopingphone.adapter.YqAdapter;
import com.zenreren.shopingphone.model.bean.YouzhanBean;
import com.zenreren.shopingphone.model.bean.YzbugBean;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity;
import com.zenreren.shopingphone.utils.CommonUtil;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.Utilers;
import com.zenreren.shopingphone.view.layoutmanager.GridSpacesItemDecoration;
import com.zenreren.shopingphone.widgets.kefuPopuWindow;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Implements OnClickListener itself, so back, confirm and navigation taps all go through onClick.
 */
public class JiaYouYXActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.jy_yh_head)
    ImageView jyYhHead;
    @BindView(R.id.jy_yh_name)
    TextView jyYhName;
    @BindView(R.id.jy_yh_address)
    TextView jyYhAddress;
    @BindView(R.id.jiayou_juli)
    TextView jiayou_juli;
    @BindView(R.id.jiayou_daohang)
    ImageView jiayou_daohang;
    @BindView(R.id.jy_yh_youhao)
    RecyclerView jyYhYouhao;
    @BindView(R.id.jy_yh_youqiang)
    RecyclerView jyYhYouqiang;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.lbl_warning)
    TextView lbl_warning;
    @BindView(R.id.layout_youzhan_price)
    LinearLayout layout_youzhan_price;
    /**
     * Station bean from the "youqiang" extra. It is the source of the price list, coordinates and
     * distance, and is reused by the navigation popup.
     */
    YouzhanBean.JsonBean label;
    String lat;
    String lon;
    private YqAdapter yqAdapter;
    private String name;
    private String img;
    private String address;
    private String youhao;
    private String id;
    private String jian;
    private String sheng;
    private YhAdapter yhAdapter;
    /**
     * Time of the last accepted confirm tap, measured with Utilers.getTimeMs and compared against
     * a 3000 ms window.
     */
    private long last_clicked;
    /**
     * Currently selected gun number. When null, confirm shows a toast instead of sending a
     * request.
     */
    private String yq;
    /**
     * Oil number of the selected grade. It is converted by CommonUtil.getOilName before it is
     * sent.
     */
    private String yh;
    private String channel;
    private TextView youzhan_price;
    private String suibianda;
    private String youhao_filter;
    /**
     * Index into the price list of the preselected grade. It stays 0 when no grade name matches
     * the filter.
     */
    private int youhao_filter_index;
    private TextView sbd;
    private TextView price;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jia_you_yx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);

        tvTitle.setText("全国加油优惠");
        // yhList backs the grade grid with the station's price entries, and finalList holds the
        // first set of gun entries.
        List<YouzhanBean.JsonBean.GasOilpriceListBean> yhList = new ArrayList<>();
        price = findViewById(R.id.guobiao_price);
        youzhan_price = findViewById(R.id.youzhan_price);
        sbd = findViewById(R.id.mashangjia);
        List<YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean> finalList = new ArrayList<>();

        setupRecyclerViewYQ();
        youhao_filter_index = 0;
        label = null;
        if (getIntent() != null) {
            name = getIntent().getStringExtra("gasname");
            img = getIntent().getStringExtra("gaslogosmall");
            address = getIntent().getStringExtra("gasaddress");
            youhao = getIntent().getStringExtra("oilName");
            id = getIntent().getStringExtra("id");
            jian = getIntent().getStringExtra("youhui");
            sheng = getIntent().getStringExtra("sheng");
            suibianda = getIntent().getStringExtra("suibianda");
            channel = getIntent().getStringExtra("channel");
            youhao_filter = getIntent().getStringExtra("youhao_filter");
            // Both sides have '#' removed before they are compared, so a filter of "92#" matches
            // an oil name of "92".
            String filter = youhao_filter.replaceAll("#", "");
            label = (YouzhanBean.JsonBean) getIntent().getSerializableExtra("youqiang");
            // With no or an empty price list, yhList stays empty and the gun adapter is never
            // created here. The forced grade click further down is then skipped.
            if (label.getOilPriceList() != null && !label.getOilPriceList().isEmpty()) {
                for (int i = 0; i < label.getOilPriceList().size(); i++) {
                    yhList.add(label.getOilPriceList().get(i));
                }

                // preselect the oil grade matching the filter, ignoring '#'
                for (int i = 0; i < label.getOilPriceList().size(); i++) {
                    String oilName = label.getOilPriceList().get(i).getOilName();
                    oilName = oilName.replaceAll("#", "");
                    // A result of 0 means the names are equal ignoring case. The break keeps the
                    // first match.
                    int c = oilName.compareToIgnoreCase(filter);
                    if (c == 0) {
                        youhao_filter_index = i;
                        break;
                    }
                }
                // yh and yq are seeded from the preselected grade so that confirm works even
                // before any tap.
                this.yh = yhList.get(youhao_filter_index).getOilNo();
                String youqiang = label.getOilPriceList().get(youhao_filter_index).getGunNos();
                // split always returns at least one element. An empty gun string therefore yields
                // a single empty gun number rather than no guns, and yq is null on this path only
                // when the gun string is null.
                String[] fli_gun = youqiang != null ? youqiang.split(",") : null;
                if (fli_gun != null && fli_gun.length > 0) {
                    yq = fli_gun[0];
                }
                if (fli_gun != null) {
                    for (int i = 0; i < fli_gun.length; i++) {
                        YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean gunNosBean = new YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean();
                        gunNosBean.setGunNo(fli_gun[i]);
                        finalList.add(gunNosBean);
                    }
                }
                // The "suibianda" extra is shown first. The forced grade click at the end of
                // initView replaces it with a formatted price.
                sbd.setText(suibianda);

                yqAdapter = new YqAdapter(R.layout.yq_item, finalList);
                // Index 0 is selected to match yq, which was set to the first gun above.
                yqAdapter.setSelectedIndex(0);
                jyYhYouqiang.setAdapter(yqAdapter);
                yqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        yqAdapter.setSelectedIndex(position);
                        if (finalList != null && finalList.get(position) != null && finalList.get(position).getGunNo() != null) {
                            yq = finalList.get(position).getGunNo();
                        }
                    }
                });
            }
            // The coordinates are read outside the price-list check, so they are set even when the
            // station has no prices.
            lat = label.getLatitude();
            lon = label.getLongitude();
        }
        // The grade adapter is always created, even over an empty list, because the forced click
        // and the grade listener refer to it.
        yhAdapter = new YhAdapter(R.layout.yq_item, yhList);
        setupRecyclerViewYH();
        jyYhYouhao.setAdapter(yhAdapter);
        // This local copy is what the listener captures, so a later reassignment of the label
        // field does not change which price list the listener reads.
        YouzhanBean.JsonBean finalLabels = label;
        yhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                yhAdapter.setSelectedIndex(position);
                // A grade with a gun string rebuilds the gun grid. A grade without one clears the
                // grid and sets yq to null, so confirm asks for a choice.
                if (finalLabels.getOilPriceList().get(position).getGunNos() != null) {
                    yh = yhList.get(position).getOilNo();
                    String youqiang = finalLabels.getOilPriceList().get(position).getGunNos();
                    String[] fli_gun = youqiang.split(",");
                    if (fli_gun != null && fli_gun.length > 0) {
                        yq = fli_gun[0];
                    }
                    List<YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean> list = new ArrayList<>();
                    if (fli_gun != null) {
                        for (int i = 0; i < fli_gun.length; i++) {
                            YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean gunNosBean = new YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean();
                            gunNosBean.setGunNo(fli_gun[i]);
                            list.add(gunNosBean);
                        }
                    }
                    YouzhanBean.JsonBean.GasOilpriceListBean oilPriceListBean = finalLabels.getOilPriceList().get(position);

                    // Each price must be a numeric string. Otherwise Double.parseDouble throws
                    // inside the click handler.
                    Double pr_youzhan_shangjia = Double.parseDouble(oilPriceListBean.getPriceOfficial());
                    Double pr_youzhan = Double.parseDouble(oilPriceListBean.getPriceGun());
                    Double pr_guobiao = Double.parseDouble(oilPriceListBean.getPriceYfq());
                    //吗上价 = 国标价
                    sbd.setText(String.format("%.2f", pr_guobiao));
                    // Example: official 7.50, gun 7.20 and yfq 6.80 give youzhan_price "0.30",
                    // price "0.70" and sbd "6.80".
                    String jisuan = String.format("%.2f", pr_youzhan_shangjia - pr_youzhan);
                    Double jisuan_youhui_guobiao = pr_youzhan_shangjia - pr_guobiao;
                    price.setText(String.format("%.2f", jisuan_youhui_guobiao));
                    youzhan_price.setText(jisuan);
                    // The previous gun adapter is replaced rather than updated. The new one
                    // preselects index 0, in step with yq = fli_gun[0].
                    yqAdapter = new YqAdapter(R.layout.yq_item, list);
                    yqAdapter.setSelectedIndex(0);
                    jyYhYouqiang.setAdapter(yqAdapter);
                    yqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            yqAdapter.setSelectedIndex(position);
                            yq = list.get(position).getGunNo();
                        }
                    });
                } else {
                    // With a null list and index -1, the gun grid is empty and has no selection.
                    yqAdapter = new YqAdapter(R.layout.yq_item, null);
                    yqAdapter.setSelectedIndex(-1);
                    jyYhYouqiang.setAdapter(yqAdapter);
                    yq = null;
                }
            }
        });

        // These extras stay on screen only when no grade click follows. When yhList is not empty,
        // the forced click below overwrites price and youzhan_price.
        price.setText(jian);
        youzhan_price.setText(sheng);
        jyYhName.setText(name);
        jyYhAddress.setText(address);
        // The distance string is taken as metres and shown in kilometres with two decimals. For
        // example, "1500" becomes "1.50".
        Double juli = Double.parseDouble(label.getDistance());
        String distance = new DecimalFormat("0.00").format(juli / 1000);
        jiayou_juli.setText("距您" + distance + "km");
        Glide.with(this).load(img).into(jyYhHead);
        imgBack.setOnClickListener(this);

        String hitits = hint.getText().toString();
        SpannableStringBuilder msp = new SpannableStringBuilder();
        msp.append(hitits);
        // Colours characters 3 through 7 of the hint, since the end index is exclusive. The
        // layout's hint text must be at least 8 characters, or setSpan throws.
        msp.setSpan(new ForegroundColorSpan(Color.rgb(254, 58, 54)), 3, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        hint.setText(msp);
        sure.setOnClickListener(this);
        jiayou_daohang.setOnClickListener(this);

        String tishi;
        Log.e("TonY", "youhao_filter_index==" + youhao_filter_index);
        if (!yhList.isEmpty()) {
            // Runs the grade listener with a null view; the listener does not use the view. This
            // applies the preselected grade's yh, yq, gun grid and prices exactly as a tap would.
            yhAdapter.getOnItemClickListener().onItemClick(yhAdapter, null, youhao_filter_index);
        }
        // From API 24 the flagged fromHtml overload is used, and older versions fall back to the
        // single-argument one. Both branches render the same text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tishi = "<font color='#D94038'><big>温馨提示：</big></font>" +
                    "请务必先到达加油站与工作人员确认后再进行付费，" +
                    "请勿先付款后加油，避免异常订单产生。" +
                    "若无选择的油枪号请联系油站工作人员，支付前请确认加油站是否正确。";
            Spanned tishi_font = Html.fromHtml(tishi, Html.FROM_HTML_MODE_LEGACY);
            lbl_warning.setText(tishi_font);
        } else {
            tishi = "<font color='#D94038'><big>温馨提示：</big></font>" +
                    "请务必先到达加油站与工作人员确认后再进行付费，" +
                    "请勿先付款后加油，避免异常订单产生。" +
                    "若无选择的油枪号请联系油站工作人员，支付前请确认加油站是否正确。";
            Spanned tishi_font = Html.fromHtml(tishi);
            lbl_warning.setText(tishi_font);
        }

    }

    /**
     * Each call adds another spacing decoration, so calling this more than once would stack the
     * spacing.
     */
    private void setupRecyclerViewYH() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        jyYhYouhao.setLayoutManager(layoutManager);
        jyYhYouhao.addItemDecoration(new GridSpacesItemDecoration(20, true));
    }

    private void setupRecyclerViewYQ() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        jyYhYouqiang.setLayoutManager(layoutManager);
        jyYhYouqiang.addItemDecoration(new GridSpacesItemDecoration(20, true));
    }

    /**
     * Posts a click on the confirm button after 50 ms, through a Handler bound to the calling
     * thread's looper.
     */
    private void clickSure() {
        new Handler().postDelayed(() -> sure.performClick(), 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields through JiaYouYXActivity_ViewBinding, using the
        // decor view as the root.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.sure:
                // The request needs both a gun and a grade. The second branch covers a grade
                // without guns, where yq was set to null.
                if (yq != null && yh != null) {
                    // ignore repeated taps within 3 seconds
                    long firs_clicked = Utilers.getTimeMs();
                    // The tap time is recorded before the request, so a failed request still
                    // blocks another tap for 3 seconds.
                    if (firs_clicked - last_clicked < 3000)
                        return;
                    last_clicked = firs_clicked;
                    showProgressDialog("加载中...");
                    String oilno = CommonUtil.getOilName(yh);
                    Map<String, String> map = new HashMap<>();

                    map.put("parentid", Contant.PARENTID);
                    // The mobile number comes from shared preferences, with "" as the default when
                    // it is not stored.
                    map.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                    map.put("gasId", id);
                    map.put("oilNum", oilno);
                    map.put("oilGun", yq);
                    map.put("channel", channel);
                    Log.e("Tony", "CLICK==" + "yh==" + yh + ", yq==" + yq);
                    Log.e("Tony", "加油参数" + map);
                    // The headers are built from the endpoint path and the same parameter map that
                    // is sent as query parameters.
                    OkHttpUtils.get()
                            .headers(HttpHeaderUtil.header("gas/recordUserBuy", map))
                            .url("https://api.example/SbdVoip/gas/recordUserBuy")
                            .params(map)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // On a network error only the progress dialog is closed, and
                                    // nothing is shown to the user.
                                    LogUtils.e("支付错误..." + e);
                                    hideProgressDialog();
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    LogUtils.e("支付信息：" + response);
                                    // Code 2000 opens SanfangWebviewActivity with the json string
                                    // as the "index" extra when it is non-empty. Code 1010 picks
                                    // the expired or insufficient dialog depending on whether data
                                    // contains "过期". Any other code toasts data. The progress
                                    // dialog is hidden after every branch.
                                    YzbugBean responseBean = new Gson().fromJson(response, YzbugBean.class);
                                    if (responseBean.getErrorCode() == 2000) {
                                        String json = (String) responseBean.getJson();
                                        if (!"".equals(json)) {
                                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                                            intent.putExtra("index", json);
                                            startActivity(intent);
                                        }
                                    } else if (responseBean.getErrorCode() == 1010) {
                                        if (responseBean.getData().contains("过期")) {
                                            showDatePromptDialog();
                                        } else {
                                            showPromptDialog();
                                        }
                                    } else {
                                        ToastUtils.showToast("" + responseBean.getData());
                                    }
                                    hideProgressDialog();
                                }
                            });
                } else {
                    ToastUtils.showToast("请选择油枪和油号");
                    hideProgressDialog();
                }
                break;
            case R.id.jiayou_daohang:
                // A null label is ignored by showNaviMenu, so the tap then does nothing.
                YouzhanBean.JsonBean gasBean = label;
                showNaviMenu(gasBean);
                break;
        }
    }

    /**
     * Shown for a 1010 reply whose data mentions expiry. The positive button opens
     * RechargeActivity, and the empty negative handler just lets the dialog close.
     */
    private void showDatePromptDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String titleSef = "";
        String titleContent = String.format("您的%s已过期！", getString(R.string.gift_coupon_amount));
        builder.setTitle(titleSef);
        builder.setMessage(titleContent);

        builder.setPositiveButton("去续订", (dialog, which) -> {
            Intent intent = new Intent(mContext, RechargeActivity.class);
            startActivity(intent);
        });
        builder.setNegativeButton("关闭", (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * Same dialog as the expiry one with a different message, used for every other 1010 reply.
     */
    private void showPromptDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String titleSef = "";
        String titleContent = String.format("您的%s不足！", getString(R.string.gift_coupon_amount));
        builder.setTitle(titleSef);
        builder.setMessage(titleContent);

        builder.setPositiveButton("去续订", (dialog, which) -> {
            Intent intent = new Intent(mContext, RechargeActivity.class);
            startActivity(intent);
        });
        builder.setNegativeButton("关闭", (dialog, which) -> {

        });
        builder.show();
    }

    /**
     * Scans the installed packages linearly for an exact package-name match. On Android 11 and
     * later, the list is limited by package visibility rules.
     */
    public static boolean isInstallApk(Context context, String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            String packName = packageInfos.get(i).packageName;
            if (packName.equals(appPackageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a kefuPopuWindow built from the station's name and coordinates, which can be dismissed
     * with back or an outside touch.
     */
    private void showNaviMenu(YouzhanBean.JsonBean gasBean) {
        if (gasBean != null) {
            XPopup.get(this)
                    .asCustom(new kefuPopuWindow(this, gasBean.getGasName(), gasBean.getLatitude(), gasBean.getLongitude()))
                    .hasShadowBg(true)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .show();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog left by a pending request before the activity goes away.
        hideProgressDialog();
        super.onDestroy();
    }

}
