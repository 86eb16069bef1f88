/*
 * Shows one fuel station's details and lets the user pick an oil grade and then a gun before
 * moving on to JiaYouYXCh2PriceActivity. initView reads the station data and an OilBean from the
 * launching Intent. It fills the grade grid from each JSON entry's gas oil number and the gun grid
 * from the first entry's comma-separated gun list, and preselects the first item of each. Tapping
 * a grade rebuilds the gun list and its adapter from that entry. The fields yh, yq and quotaPrice
 * hold the current choice, and the confirm button reads them when tapped.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leaf.library.StatusBarUtil;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.YhCh2Adapter;
import com.zenreren.shopingphone.adapter.YqCh2Adapter;
import com.zenreren.shopingphone.model.bean.OilBean;
import com.zenreren.shopingphone.utils.Utilers;
import com.zenreren.shopingphone.view.layoutmanager.GridSpacesItemDecoration;
import com.zenreren.shopingphone.widgets.kefuPopuWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks for the back, confirm and navigation views; ButterKnife fills the view
 * fields in onCreate.
 */
public class JiaYouYXCh2Activity extends BaseCompatActivity implements View.OnClickListener{
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
    /**
     * Current selection: yq is the gun, yh the grade and quotaPrice the chosen entry's quota
     * price; if yq or yh is null, confirm is refused. gastype picks the station logo.
     */
    private String gastype,yq,yh,quotaPrice;
    private OilBean oilBean;
    private YhCh2Adapter yhAdapter;
    private YqCh2Adapter yqAdapter;
    /**
     * Station data copied from the Intent extras; distance must parse as a number, because
     * initView divides it by 1000 for display in km.
     */
    private String name,address,distance,id,gasid,channel;
    /**
     * Grade labels, one per OilBean JSON entry in the same order, so a grade grid position is also
     * an index into getJson().
     */
    List<String> yhList=new ArrayList<>();
    /**
     * Guns of the selected grade; the same list object is cleared and refilled when the grade
     * changes, and every gun click listener reads from it.
     */
    List<String> yqList=new ArrayList<>();
    private List<OilBean.JsonBean> mOilList;
    /**
     * Time in ms of the last accepted confirm tap, used by the 2 second repeat guard; it starts at
     * 0.
     */
    private long last_clicked;
    String lat, lon;
    private TextView sbd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jia_you_yx_ch2;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setDarkMode(this);
        // The gun grid gets its layout manager here, before any adapter exists; the grade grid
        // gets its own after its adapter is built.
        setupRecyclerViewYQ();
        oilBean=null;
        if (getIntent() != null) {
            name = getIntent().getStringExtra("gasname");
            address = getIntent().getStringExtra("gasaddress");
            distance = getIntent().getStringExtra("distance");
            id = getIntent().getStringExtra("id");
            gasid = getIntent().getStringExtra("gasid");
            channel = getIntent().getStringExtra("channel");
            lat = getIntent().getStringExtra("latitude");
            lon = getIntent().getStringExtra("longitude");
            gastype=getIntent().getStringExtra("gastype");

            oilBean=(OilBean) getIntent().getSerializableExtra("oilbean");
            if (oilBean!=null){
                // With no JSON entries both lists stay empty, yh and yq stay null and the gun grid
                // gets no adapter, so confirm later shows the selection toast.
                if (oilBean.getJson()!=null && !oilBean.getJson().isEmpty()){
                    for (int i = 0; i < oilBean.getJson().size(); i++) {
                        yhList.add(oilBean.getJson().get(i).getGasOilNum());
                    }
                    yh=yhList.get(0);
                    // The first entry's guns are split on commas, e.g. "1,2,3" gives yqList [1, 2,
                    // 3] and preselects yq = "1".
                    String[] ss=oilBean.getJson().get(0).getGasGuns().split(",");
                    if (ss!=null){
                        if (ss.length>0){
                            yq=ss[0];
                        }
                        for (int i = 0; i < ss.length; i++) {
                            yqList.add(ss[i]);
                        }
                    }
                    quotaPrice=oilBean.getJson().get(0).getQuotaPrice();
                    yqAdapter = new YqCh2Adapter(R.layout.yq_item_ch2, yqList);
                    // Marks index 0 as selected to match the yq chosen above.
                    yqAdapter.setSelectedIndex(0);
                    jyYhYouqiang.setAdapter(yqAdapter);
                    yqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            yqAdapter.setSelectedIndex(i);
                            if (yqList != null) {
                                if (yqList.get(i) != null) {
                                    yq = yqList.get(i);
                                }
                            }
                        }
                    });
                }
            }
        }
        // Built even when yhList is empty, which gives an empty grade grid.
        yhAdapter = new YhCh2Adapter(R.layout.yq_item, yhList);
        setupRecyclerViewYH();
        jyYhYouhao.setAdapter(yhAdapter);
        yhAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                yhAdapter.setSelectedIndex(i);
                // Position i indexes both yhList and getJson(), because yhList was built from
                // getJson() in order.
                if (oilBean.getJson().get(i).getGasOilNum() != null) {
                    yh=yhList.get(i);
                    // Resets and then refills the gun list: the new grade's first gun becomes the
                    // selection, and a fresh adapter with its own listener replaces the old one.
                    yq = "";
                    yqList.clear();
                    String[] ss=oilBean.getJson().get(i).getGasGuns().split(",");
                    if (ss!=null){
                        if (ss.length>0){
                            yq=ss[0];
                        }
                        for (int j = 0; j < ss.length; j++) {
                            yqList.add(ss[j]);
                        }
                    }
                    quotaPrice=oilBean.getJson().get(i).getQuotaPrice();
                    yqAdapter = new YqCh2Adapter(R.layout.yq_item_ch2, yqList);
                    yqAdapter.setSelectedIndex(0);
                    jyYhYouqiang.setAdapter(yqAdapter);
                    yqAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                            yqAdapter.setSelectedIndex(i);
                            yq = yqList.get(i);
                        }
                    });
                }else {
                    // When the entry has no grade label, the gun grid is emptied and yq is set to
                    // null, so confirm is refused until another grade is picked.
                    yqAdapter = new YqCh2Adapter(R.layout.yq_item,null);
                    yqAdapter.setSelectedIndex(-1);
                    jyYhYouqiang.setAdapter(yqAdapter);
                    yq=null;
                }
            }
        });

        jyYhName.setText(name);
        jyYhAddress.setText(address);
        // Shows the distance in km with two decimals, e.g. "1500" becomes 1.5 and displays as
        // "1.50km".
        Double x= Double.parseDouble(distance);
        DecimalFormat fnum  =   new DecimalFormat("0.00");//数据格式化，使其保留两位小数
        //保留两位2
        String data_a=fnum.format(x/1000);
        jiayou_juli.setText(data_a+"km");

        // A gastype of "1", "2" or "3" (any case) picks its own drawable; any other value uses
        // gas_other.
        int gasLogo=0;
        if (gastype.equalsIgnoreCase("1")){
            gasLogo=R.drawable.gas_zhongshiyou;
        }else if (gastype.equalsIgnoreCase("2")){
            gasLogo=R.drawable.gas_zhongshihua;
        }else if (gastype.equalsIgnoreCase("3")){
            gasLogo=R.drawable.gas_qiaopai;
        }else {
            gasLogo=R.drawable.gas_other;
        }
        Glide.with(JiaYouYXCh2Activity.this).load(gasLogo).into(jyYhHead);

        imgBack.setOnClickListener(this);
        sure.setOnClickListener(this);
        jiayou_daohang.setOnClickListener(this);

        Spanned title3;
        // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices use the one-argument
        // fromHtml; both show the red, enlarged heading followed by the notice text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            title3= Html.fromHtml("<font color='#D94038'><big>温馨提示：</big></font>" +
                    "请务必先到达加油站与工作人员确认后再进行付费，请勿先付款后加油，避免异常订单产生。" +
                    "若无选择的油枪号请联系油站工作人员，支付前请确认加油站是否正确。",Html.FROM_HTML_MODE_LEGACY);
        } else {
            title3= Html.fromHtml("<font color='#D94038'><big>温馨提示：</big></font>" +
                    "请务必先到达加油站与工作人员确认后再进行付费，请勿先付款后加油，避免异常订单产生。" +
                    "若无选择的油枪号请联系油站工作人员，支付前请确认加油站是否正确。");
        }
        hint.setText(title3);
    }
    /**
     * Sets up a four-column grid with a GridSpacesItemDecoration(20, true) for the grade list.
     */
    private void setupRecyclerViewYH() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        jyYhYouhao.setLayoutManager(gridLayoutManager);
        GridSpacesItemDecoration itemDecoration = new GridSpacesItemDecoration(20,true);
        jyYhYouhao.addItemDecoration(itemDecoration);
    }
    /**
     * Same four-column grid setup as setupRecyclerViewYH, applied to the gun grid.
     */
    private void setupRecyclerViewYQ() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        jyYhYouqiang.setLayoutManager(gridLayoutManager);
        GridSpacesItemDecoration itemDecoration = new GridSpacesItemDecoration(20,true);
        jyYhYouqiang.addItemDecoration(itemDecoration);
    }

    private void clickSure(){
        // Simulates a confirm tap 50 ms later on the calling thread's looper, so the tap still
        // passes through onClick and its guards.
        new Handler().postDelayed(() -> sure.performClick(), 50);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's decor view through
        // JiaYouYXCh2Activity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showNaviMenu() {
        // The popup dims the screen behind it and closes on a back press or an outside touch.
        XPopup.get(this).asCustom(new kefuPopuWindow(this, name, lat, lon)).hasShadowBg(true).dismissOnBackPressed(true)
                .dismissOnTouchOutside(true).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.sure:
                // The selection check runs before the repeat guard, so a refused tap does not
                // start the 2 second window.
                if (yq==null||yh==null){
                    ToastUtils.showToast("请选择油枪和油号");
                    hideProgressDialog();
                    return;
                }
                // Example: an accepted tap at 10000 ms followed by one at 11500 ms gives 1500 <
                // 2000, so the second tap is dropped and last_clicked stays at 10000.
                long now = Utilers.getTimeMs();
                // ignore repeated clicks within 2 seconds
                if (now - last_clicked < 2000L) {
                    return;
                }
                last_clicked = now;
                Log.e("Tony", "CLICK==yh==" + yh + ", yq==" + yq);
                // A local copy that shadows the field, used for the bundle below.
                String yh = this.yh;
                // Passes the station id, the selection, the channel and the quota price to the
                // price screen under the keys gasId, gasOilNum, gasGun, gasChannel and quotaPrice.
                Intent info=new Intent(mContext, JiaYouYXCh2PriceActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("gasId",gasid);
                bundle.putString("gasOilNum",yh);
                bundle.putString("gasGun",yq);
                bundle.putString("gasChannel",channel);
                bundle.putString("quotaPrice",quotaPrice);
                info.putExtras(bundle);
                startActivity(info);
                break;
            case R.id.jiayou_daohang:
                showNaviMenu();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any progress dialog before the activity is torn down.
        hideProgressDialog();
        super.onDestroy();
    }
}
