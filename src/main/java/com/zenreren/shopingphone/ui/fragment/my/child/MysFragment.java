/*
 * Drives the "my account" screen: it shows the logged-in user's balance, profile and contact
 * numbers, and routes taps to the account pages. Each resume calls refresh(), which reads the
 * stored "Mobile" preference to choose between a logged-out view and three network calls: getInfo,
 * getTel and getRechargeRecord. Those callbacks fill the views, store values into static Contant
 * fields, and show or hide the recharge-record row, changing the header height to match. A version
 * check starts once from initUI, and a logout dialog clears preferences. Every click first checks
 * that the user is logged in.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.NetworkConnectionUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.RecordEntity;

import com.zenreren.shopingphone.model.bean.AndroidBean;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.AboutWeActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.TickingActivity;
import com.zenreren.shopingphone.ui.activity.agent.AgentActivity;
import com.zenreren.shopingphone.ui.activity.detail.PersonalDataActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeRecordActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.StringUtils;
import com.zenreren.shopingphone.utils.VersionUtils;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.zenreren.shopingphone.widgets.movePopuWindow;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MysFragment extends BaseMVPCompatFragment implements View.OnClickListener {
    @BindView(R.id.btn_exit)
    Button btnExit;
    @BindView(R.id.civ_head)
    XCRoundRectImageView civHead;
    @BindView(R.id.layout_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.btn_tel)
    Button btn_tel;
    @BindView(R.id.tv_namees)
    TextView tv_namees;
    @BindView(R.id.tv_phonenum)
    TextView tv_phonenum;
    @BindView(R.id.tv_phonetime)
    TextView tv_phonetime;
    @BindView(R.id.tv_my_data)
    TextView tvMyData;
    @BindView(R.id.ll_chongzhi)
    LinearLayout ll_chongzhi;
    @BindView(R.id.ll_wangluo)
    LinearLayout ll_wangluo;
    @BindView(R.id.ll_jiayoudingdan)
    LinearLayout ll_jiayoudingdan;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;
    @BindView(R.id.ll_fanli)
    LinearLayout ll_fanli;
    @BindView(R.id.ll_my_countrys)
    LinearLayout ll_my_countrys;
    @BindView(R.id.ll_about_we)
    RelativeLayout llAboutWe;
    @BindView(R.id.ll_about_wes)
    LinearLayout lltickling;
    @BindView(R.id.ll_my_discounts)
    LinearLayout llMyDiscounts;
    @BindView(R.id.ll_huiyuanchongzhi)
    LinearLayout ll_huiyuanchongzhi;
    @BindView(R.id.lbl_about_us)
    TextView lbl_about_us;
    @BindView(R.id.lbl_qr_code)
    TextView lbl_qr_code;
    @BindView(R.id.img_ads)
    ImageView img_ads;
    @BindView(R.id.ll_shezhi)
    LinearLayout ll_shezhi;
     @BindView(R.id.ll_nuoche)
    LinearLayout ll_nuoche;
    /**
     * Download path for the newer app build, set by checkVersion's callback before
     * showDialogUpdate reads it.
     */
    private String upatepath;
    /**
     * Server-side Android version string, set by checkVersion and compared with the installed
     * version in checkVersions.
     */
    private String stres;
    /**
     * Last successful getInfo response; ll_shezhi passes it to PersonalDataActivity and does
     * nothing while it is still null.
     */
    private UserInfoBean infoBean;
    /**
     * Number taken from getInfo's otherJson; ll_my_discounts places a direct call to it only when
     * it is non-empty.
     */
    private String phones="";
    /**
     * Cast from getActivity() in initUI, so a host that is not MainActivity throws
     * ClassCastException there; the popup in showPopupWindowes uses it.
     */
    private MainActivity activity;
    /**
     * Set when a 1005 reply triggers one token refresh, so a second 1005 in a row shows a toast
     * instead of retrying again; every other reply code clears it.
     */
    private boolean tokenRetried;
    @BindView(R.id.ll_agent)
    LinearLayout ll_agent;
    @BindView(R.id.lbl_totalsaved)
    TextView  lbl_totalsaved;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my_oil;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * Refreshing on every resume means that coming back from LoginActivty, recharge or profile
     * pages reloads the account data.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }
    @Override
    public void initUI(View root, Bundle savedInstanceState) {
        activity= (MainActivity) getActivity();
        btnExit.setOnClickListener(this);
        ll_chongzhi.setOnClickListener(this);
        ll_jiayoudingdan.setOnClickListener(this);
        ll_fanli.setOnClickListener(this);
        ll_my_countrys.setOnClickListener(this);
        llAboutWe.setOnClickListener(this);
        btn_tel.setOnClickListener(this);
        lltickling.setOnClickListener(this);
        llMyDiscounts.setOnClickListener(this);
        ll_shezhi.setOnClickListener(this);
        ll_nuoche.setOnClickListener(this);
        ll_huiyuanchongzhi.setOnClickListener(this);
        img_ads.setOnClickListener(this);
        ll_agent.setOnClickListener(this);
        // tv_namees is hidden here, although getInfo and the logout path still write text into it.
        lbl_qr_code.setText(getString(R.string.download_qr_code));
        tv_namees.setVisibility(View.GONE);
        // Failures while starting the version request are printed and swallowed, so screen setup
        // continues without the update check.
        try {
            checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Logged-out state is signalled only by an empty "Mobile" preference. In that case no request
     * is sent and the views are reset, while a logged-in user triggers the three account requests.
     */
    public void refresh(){

        // The offline banner is only shown here; it is hidden again only when getInfo gets a 2000
        // reply.
        if (!NetworkConnectionUtils.isNetworkConnected(mContext)) {
            ll_wangluo.setVisibility(View.VISIBLE);

        }
        if (XEmptyUtils.isEmpty(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")))) {
            btnExit.setText("立即登录");
            tvMyAccount.setText("未登录");
            tvMyData.setText(" ");
            tv_namees.setText(" ");
            tvCardMoney.setText("0");
            ll_huiyuanchongzhi.setVisibility(View.GONE);
            // The visibility guard keeps ll_top's height from being reduced twice. The subtraction
            // assumes both layout heights are fixed pixel sizes, not MATCH_PARENT or WRAP_CONTENT
            // constants.
            if(ll_chongzhi.getVisibility()!= View.GONE){
                ll_chongzhi.setVisibility(View.GONE);
                ViewGroup.LayoutParams params = ll_top.getLayoutParams();
                // 获取原来的高度
                int height = params.height;
                height = height - ll_chongzhi.getLayoutParams().height;
                params.height = height;
                ll_top.setLayoutParams(params);
            }
        } else {
            getInfo();
            getTel();

            getRechargeRecord();
            btnExit.setText("退出登录");

        }
    }
    /**
     * Logout confirmation: "确定" resets the views to the logged-out text and clears every stored
     * preference, so the next refresh() takes the logged-out branch; "取消" does nothing, and
     * tapping outside cannot dismiss the dialog.
     */
    private void showDialogUp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否退出登录").setTitle("提示").setPositiveButton("确定", (dialog, which) -> {
            btnExit.setText("立即登录");
            tvMyAccount.setText("未登录");
            tvMyData.setText(" ");
            tv_namees.setText(" ");
            tvCardMoney.setText("0");
            // Loading an empty URL makes Glide fall back to the placeholder, which swaps the
            // avatar back to the default portrait.
            Glide.with((Context) mContext).load("").crossFade(300).placeholder(R.drawable.indivicenter_default_portrait)
                    .into(civHead);
            // This wipes the "Mobile", "UserId", "AgentId" and "Tokens" keys used by the requests
            // in this class, along with everything else in the helper's store.
            SharedPreferencesHelper.getInstance().deliteData();
            ll_huiyuanchongzhi.setVisibility(View.GONE);
            // The recharge row is hidden and its height removed from ll_top under the same guard
            // and fixed-height assumption as in refresh().
            if(ll_chongzhi.getVisibility()!= View.GONE){
            ll_chongzhi.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = ll_top.getLayoutParams();
            // 获取原来的高度
            int height = params.height;
            height = height - ll_chongzhi.getLayoutParams().height;
            params.height = height;
            ll_top.setLayoutParams(params);}



        }).setNegativeButton("取消", (dialog, which) -> {

        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Posts mobile and parentId, with signed headers built from the endpoint path and the same
     * params, and fills the balance, profile and phone views from a 2000 reply. Any other code
     * shows the server's data text as a toast, and transport errors are only logged.
     */
    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("parentId", Contant.PARENTID);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/getBlance", params)).url("https://voip-api.example/SbdVoip/userInfo/getBlance");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("错误信息" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("用户数据" + response);
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                if (bean.getErrorCode() == 2000) {
                    ll_wangluo.setVisibility(View.GONE);
                    // otherJson carries the service number and time shown in tv_phonenum and
                    // tv_phonetime. It is read before the json null check, so these fields update
                    // even when the account block is missing.
                    if(bean.getOtherJson()!=null) {
                        if (bean.getOtherJson().getNumber() != null) {
                            phones = bean.getOtherJson().getNumber();
                            tv_phonenum.setText(bean.getOtherJson().getNumber());
                        }
                        if (bean.getOtherJson().getTime() != null) {
                            tv_phonetime.setText(bean.getOtherJson().getTime());
                        }
                    }
                    // Without the json block nothing below runs, so infoBean keeps its previous
                    // value and the balance views keep their earlier text.
                    if (bean.getJson()==null){
                        return;
                    }
                    tvMyAccount.setText(bean.getJson().getInfo().getMobile());
                    infoBean = bean;
                    // decode is static, so calling it through this null reference resolves to
                    // URLDecoder.decode and does not dereference the variable.
                    URLDecoder urlDecoder = null; // static decode only: the constructor is private on Java 17
                    //解密url,当name为空是可能会报空指针异常
                    if (bean.getJson().getInfo().getUsername() != null) {
                        String name=null;
                        try {
                            name = urlDecoder.decode(bean.getJson().getInfo().getUsername(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        tv_namees.setText(name);

                    }
                    // The account, invite code, profit, shop balance and avatar URL are written to
                    // static Contant fields, so they outlive this fragment instance.
                    if (bean.getJson().getInfo().getAliaccount() != null) {
                        Contant.zfbAcount = bean.getJson().getInfo().getAliaccount().toString();
                    }
                    if (bean.getJson().getInfo().getInvitecode() != null && bean.getJson().getInfo().getInvitecode().length() > 0) {
                        Contant.YAOQINGMA = bean.getJson().getInfo().getInvitecode();
                    }
                    tvMyData.setText(bean.getJson().getTime());
                    // The profit string is rounded half-up to two places through BigDecimal. For
                    // example, "3.456" becomes 3.46 and is stored as "3.46", while any value that
                    // rounds to zero is stored as "0.0".
                    float f = Float.valueOf(bean.getJson().getMoney());
                    BigDecimal b = new BigDecimal(f);
                    float f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                     if (f1==0.00){
                         Contant.profitMoney="0.0";
                     }else {
                         Contant.profitMoney=""+f1;
                     }
                    Contant.gwjMoney=""+bean.getJson().getInfo().getShopBalance();
                    String money = bean.getJson().getMoney();
                    // A balance of 50 or more hides the member-recharge entry, and anything lower
                    // shows it; for example, 49.99 shows it and 50 hides it.
                    if (Double.valueOf(bean.getJson().getMoney())>=50) {

                        ll_huiyuanchongzhi.setVisibility(View.GONE);
                    }else {
                        ll_huiyuanchongzhi.setVisibility(View.VISIBLE);
                    }
                    // The balance is cut, not rounded, to two decimals by string slicing. For
                    // example, "12.5" gives fraction "5", padded to "50", so the label shows
                    // "12.50"; "12.345" gives "34", so it shows "12.34"; "7" has no dot and is
                    // shown as is.
                    if (money.indexOf(".") != -1) {
                        int i = money.indexOf(".");
                        String substring = money.substring(0, i + 1);
                        String s1 = money.replace(substring, "");
                        String s;
                        if (s1.length() < 2) {
                            s = s1 + "0";
                        } else {
                            s = s1;
                        }
                        String substring1 = s.substring(0, 2);
                        String substring2 = money.substring(0, i);
                        tvCardMoney.setText(substring2 + "." + substring1);
                    } else {
                        tvCardMoney.setText(money);
                    }
                    // A picture path that contains "http" is used as a full URL. Any other path is
                    // appended to Contant.URL_IMAGE before Glide loads it into the avatar view.
                    if (bean.getJson().getInfo().getPic() != null) {
                        String head_url = bean.getJson().getInfo().getPic();
                        Log.e("TOny", "head_url==" + head_url);
                        if (head_url.indexOf("http") != -1) {
                            Contant.URL_IMAG_ICON = head_url;
                        } else {
                            Contant.URL_IMAG_ICON = Contant.URL_IMAGE + head_url;
                        }
                        Log.e("TOny", "Contant.URL_IMAG_ICON==" + Contant.URL_IMAG_ICON);
                        Glide.with((Context) mContext).load(Contant.URL_IMAG_ICON).crossFade(300).placeholder(R.drawable.indivicenter_default_portrait)
                                .into(civHead);
                    }
                    // The total saved is parsed as a double and shown with two decimals, so "3.5"
                    // is shown as 节约3.50元. A missing or non-numeric value throws here, after the
                    // other views are already filled.
                    Double totalsaved= Double.parseDouble(bean.getJson().getTotalsaved());
                    lbl_totalsaved.setText(String.format("已累计为您节约%.2f元",totalsaved));
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }

    /**
     * 计算指定日期与今天相差的天数
     * @param Time 日期，格式 yyyy-MM-dd
     * @return 相差天数
     * @throws ParseException
     */
    public long getdata(String Time) throws ParseException{
        // Util.time() must return text that starts with a yyyy-MM-dd date, since parse reads only
        // that prefix and throws ParseException otherwise.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //格式化为年月日
        String now = Util.time();
        Date date = sdf.parse(now);
        Date next = sdf.parse(Time);
        // Both dates are local midnights, so l is a whole number of days in milliseconds. For
        // example, one day ahead gives 86400000; adding 1000000 gives 87400000, and integer
        // division by 86400000 yields 1.
        long l = next.getTime() - date.getTime();
        //计算间隔天数
        long day = (l + 1000000) / (24*60*60*1000);

        return day;
    }

    /**
     * Posts ParentId to the update endpoint. On a 2000 reply with a non-empty Android version, it
     * stores that version and the download path, then compares them with the installed version.
     * Transport errors and other codes are ignored without any message.
     */
    public void checkVersion() throws Exception{
        Map<String, String> params = new HashMap<>();
        params.put("ParentId", Contant.PARENTID);
        PostFormBuilder postFormBuilder = OkHttpUtils.post().headers(HttpHeaderUtil.header("app/updateVersion", params)).url("https://voip-api.example/SbdVoip/app/updateVersion");
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                AndroidBean bean = new Gson().fromJson(response, AndroidBean.class);
                if (bean.getErrorCode() == 2000) {
                    if (bean.getJson().getAndroidversion() != null && bean.getJson().getAndroidversion().length() > 0) {
                        try {
                            stres = bean.getJson().getAndroidversion();
                            upatepath = bean.getJson().getAndroidpath();
                            // stres and upatepath must be assigned before this call, because
                            // checkVersions and the dialog button read them from the fields.
                            checkVersions();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    /**
     * The update dialog appears only when VersionUtils.compareVersion returns true for the server
     * version and the installed versionName.
     */
    public void checkVersions() throws Exception{
        if (VersionUtils.compareVersion(stres, getVersionName())) {
            showDialogUpdate();
        }

    }

    /**
     * Reads versionName from this app's own PackageInfo. Passing 0 as the flags requests no extra
     * data, and a missing package surfaces as the declared exception.
     */
    private String getVersionName() throws Exception {
        //获取packagemanager的实例
        PackageManager packageManager = mContext.getPackageManager();
        //getPackageName()是应用的包名，0表示不获取额外信息
        PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(),0);
        String version = packInfo.versionName;
        return version;
    }
    /**
     * "确定" opens upatepath with ACTION_VIEW so a browser or other handler can download it, while
     * "取消" just closes the dialog.
     */
    private void showDialogUpdate() {
        new AlertDialog.Builder(getActivity()).setMessage("发现新版本！请及时前往浏览器更新")
                .setPositiveButton("确定", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(upatepath))))
                .setNegativeButton("取消", null).show();
    }
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * When no "Mobile" is stored, any tap opens LoginActivty and also calls getInfo, whichever
     * view was tapped. When the user is logged in, the view id selects the target.
     */
    @Override
    public void onClick(View v) {


        if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
            startActivity(new Intent(mContext, LoginActivty.class));
            getInfo();
        } else {
            switch (v.getId()) {
                case R.id.btn_exit:

                    showDialogUp();
                    break;
                case R.id.ll_jiayoudingdan:
                    Intent intent2 = new Intent(getContext(), ShopWebviewersActivity.class);
                    // The order page gets the stored mobile number as a query parameter appended
                    // to the web page path.
                    intent2.putExtra("index", "https://voip-api.example/SbdVoip/waplist/oilH5Order.html?mobile=" + SharedPreferencesHelper.getInstance().getData("Mobile", ""));
                    startActivity(intent2);
                    break;
                case R.id.ll_nuoche:
                    showPopupWindowes();

                    break;
                case R.id.ll_fanli:
                    startActivity(new Intent(getContext(), NewMyOrderActivity.class));
                    break;
                case R.id.ll_chongzhi:
                    startActivity(new Intent(getContext(), RechargeRecordActivity.class));
                    break;
                case R.id.ll_about_we:
                    startNewActivity(AboutWeActivity.class);
                    break;
                case R.id.ll_about_wes:
                    startNewActivity(TickingActivity.class);
                    break;
                case R.id.ll_my_countrys:
                    Intent intent1 = new Intent(mContext, ShopWebviewersActivity.class);
                    intent1.putExtra("index", "https://voip-api.example/SbdVoip/noviceClass/index.html?ncParent=" + Contant.PARENTID + "&url=http://portal.example");
                    startActivity(intent1);
                    break;
                case R.id.ll_my_discounts:
                    // Places a direct call to the number from getInfo. Without CALL_PHONE
                    // permission the tap returns silently, and no permission is requested.
                    if (phones != null && phones.length() > 0) {
                        Intent intent11111 = new Intent(Intent.ACTION_CALL);
                        intent11111.setData(Uri.parse("tel:" + phones));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        getActivity().startActivity(intent11111);
                    }
                    break;
                case R.id.ll_shezhi:
                    // Opens the profile page only after getInfo has stored a bean, passing it as
                    // the serializable "info" extra.
                    if (infoBean != null) {
                        Bundle bundle=new Bundle();
                        bundle.putSerializable("info",infoBean);
                        startNewActivity(PersonalDataActivity.class, bundle);


                    }

                    break;
                case R.id.btn_tel:
                    // Uses the number that getTel put on the button. ACTION_DIAL only opens the
                    // dialer with the number filled in and needs no permission, and an empty
                    // button text does nothing.
                    String tel = btn_tel.getText().toString();
                    if(!TextUtils.isEmpty(tel)){
                        Intent telPhone = new Intent(Intent.ACTION_DIAL);
                        telPhone.setData(Uri.parse("tel:" + tel));
                        startActivity(telPhone);
                    }

                    break;
                case R.id.img_ads:
                    // Posts event code 10009 on RxBus, and this class does nothing further with
                    // it.
                    RxBus.get().send(10009);
                    break;
                case R.id.ll_huiyuanchongzhi:
                    startNewActivity(RechargeActivity.class);
                    break;
                case R.id.ll_agent:
                    gotoAgent();
                    break;
            }
        }
    }
    /**
     * replaceFirst drops the "SbdVoip/" segment from the base address, so the agent page path is
     * appended to the host root rather than to the API path.
     */
    private void gotoAgent(){
        Intent intent = new Intent(getContext(), AgentActivity.class);
        intent.putExtra("URL", "https://voip-api.example/SbdVoip/".replaceFirst("SbdVoip/","") + "gash5/ydh5/pages/agent_index.html");
        startActivity(intent);
    }

    /**
     * Shows movePopuWindow through XPopup with a shadow backdrop; the popup closes on back press
     * or on a tap outside it.
     */
    private void showPopupWindowes() {
       XPopup.get(activity)
                .asCustom(new movePopuWindow(activity,""))
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .show();
    }


    /**
     * A client with 50-second timeouts, derived from the app's, is built for each call. The number is read from
     * the span with id "number" in the returned HTML page.
     */
    private void  getTel(){
        String strTmp = "admin/aboutApp?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");
        String strAbout = "https://voip-api.example/SbdVoip/" + strTmp;
        OkHttpClient okHttpClient = OkHttpUtils.getInstance().getOkHttpClient().newBuilder()
                .connectTimeout(50 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(50 * 1000, TimeUnit.MILLISECONDS)
                .build();

        // The app-version header and a signature over "admin/aboutApp" with no params are added.
        // The userid travels only in the query string, not in the signed data.
        Request requestNew = new Request.Builder().url(strAbout)
                .addHeader(HttpHeaderUtil.getAppVerKey(), HttpHeaderUtil.getAppVerValue())
                .addHeader(HttpHeaderUtil.getSignKey(),HttpHeaderUtil.getSignValue("admin/aboutApp", null))
                .build();
        okHttpClient.newCall(requestNew).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 请求成功的时候回调的方法（子线程）
                if (response.isSuccessful()) {
                    // string() reads and closes the success body. The else branch closes the
                    // response itself so the connection is released when there is no body to read.
                    String ret=response.body().string();
                    if (TextUtils.isEmpty(ret)){
                        return;
                    }
                    // The phone number is taken from the HTML text after the span marker, up to
                    // the next '<'. A page without that marker, or with an empty value, leaves the
                    // button unchanged.
                    String phone=StringUtils.cutString(ret,"<span id=\"number\" class=\"s2\">",'<');
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    // OkHttp's enqueue callback runs on a background thread. If the fragment is
                    // detached there is no activity to post to, so the update is skipped;
                    // otherwise views are changed only through runOnUiThread.
                    Activity act = getActivity();
                    if (act == null) {
                        return;
                    }
                    // The server's "未设置" placeholder blanks the button, which makes a btn_tel tap
                    // do nothing because its text is empty.
                    if(phone.compareToIgnoreCase("未设置")==0){
                        act.runOnUiThread(()->{
                            btn_tel.setText("");
                        });
                    }else{
                        act.runOnUiThread(()->{
                            btn_tel.setText(phone);
                        });
                    }
                } else {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Only the request URL is logged on failure; btn_tel keeps whatever text it had
                // before.
                Log.e("MysFragment","getTel fail:"+strAbout);
            }
        });




    }
    /**
     * Requests page 1 of the pay records. More than two records show the recharge-record row, and
     * a 1005 reply fetches a new token once and calls this method again.
     */
    private  void  getRechargeRecord(){
        Map<String,String> params=new HashMap<>();
        params.put("AgentID",String.valueOf(SharedPreferencesHelper.getInstance().getData("AgentId", "")));
        params.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("Page", "1");
        LogUtils.e("参数"+params);
        Map<String, String> header = HttpHeaderUtil.header("recharge/getPayInfo", params);
        // The stored token is added to the signed headers after signing, so it is not part of the
        // signature input.
        header.put("SDB-Authorization",String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://voip-api.example/SbdVoip/recharge/getPayInfo").headers(header);
        postFormBuilder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                RecordEntity bean = new Gson().fromJson(response, RecordEntity.class);
                if (bean.getErrorCode() == 2000) {
                    tokenRetried = false;
                    // A detached fragment has no activity for runOnUiThread, so the row toggle is
                    // skipped.
                    if (getActivity() == null) {
                        return;
                    }
                    // 充值记录超过两条时才显示入口
                    if (bean.getJson()!=null && bean.getJson().size()>2){
                        getActivity().runOnUiThread(()->{
                            // Guarded the same way as the hide path, so ll_top grows by the row's
                            // height only when the row changes from hidden to visible. Repeated
                            // refreshes with more than two records therefore do not keep enlarging
                            // it.
                            if(ll_chongzhi.getVisibility()!= View.VISIBLE){
                                ll_chongzhi.setVisibility(View.VISIBLE);
                                ViewGroup.LayoutParams params = ll_top.getLayoutParams();
                                // 获取原来的高度,
                                int height = params.height;
                                height = height + ll_chongzhi.getLayoutParams().height;
                                params.height = height;
                                ll_top.setLayoutParams(params);
                            }

                        });


                    }else {
                        getActivity().runOnUiThread(()->{
                            // Hides the row and shrinks ll_top by its height only if the row is
                            // not already GONE. This matches the add in the other branch, so the
                            // two stay balanced across refreshes.
                            if(ll_chongzhi.getVisibility()!= View.GONE){
                                ll_chongzhi.setVisibility(View.GONE);
                                ViewGroup.LayoutParams params = ll_top.getLayoutParams();
                        // 获取原来的高度,
                                int height = params.height;
                                height = height - ll_chongzhi.getLayoutParams().height;
                                params.height = height;
                                ll_top.setLayoutParams(params);
                        }
                        });

                    }
                } else if (bean.getErrorCode() == 1005) {
                    // Second 1005 in a row: the flag is cleared and the server message is shown as
                    // a toast, so a token that keeps failing cannot cause endless requests.
                    if (tokenRetried) {
                        tokenRetried = false;
                        ToastUtils.showToast(bean.getData());
                        return;
                    }
                    // The flag is set before the token request, so if the retried
                    // getRechargeRecord also gets 1005, it stops at the branch above.
                    tokenRetried = true;
                    Map<String, String> params = new HashMap<>();
                    params.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                    params.put("ParentId", String.valueOf(Contant.PARENTID));
                    PostFormBuilder postFormBuilder = OkHttpUtils.post().headers(HttpHeaderUtil.header("sign/getToken", params)).url("https://voip-api.example/SbdVoip/sign/getToken");
                    postFormBuilder.params(params).build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                            if(bean.getErrorCode()==2000){
                                // The new token replaces "Tokens" before the retry, and
                                // getRechargeRecord reads it again from preferences for its
                                // header. A failed token request leaves tokenRetried set until the
                                // next reply clears it.
                                SharedPreferencesHelper.getInstance().saveData("Tokens",bean.getData());
                                getRechargeRecord();
                            }

                        }
                    });
                } else if(bean.getErrorCode() == 9001){
                    tokenRetried = false;
                    ToastUtils.showToast("没有更多记录了");

                }else {
                    tokenRetried = false;
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }



}
