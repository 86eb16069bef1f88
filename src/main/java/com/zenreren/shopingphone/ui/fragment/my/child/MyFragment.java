/*
 * Builds the account page from stored preferences and three server calls. onResume runs refresh,
 * which sets the offline row and the shop badge, then either resets every field to guest values
 * via showGuest or fills them through getInfo (profile, balances, avatar), getshouyi (four
 * earnings cards) and getTixian (withdrawable amount). getInfo keeps the parsed bean in infoBean
 * for the personal-data screen and copies the shopping balance and avatar URL into static Contant
 * fields. Clicks go through onViewClicked, which sends guests to login. Logging out clears stored
 * preferences and resets the view by hand.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.NetworkConnectionUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.JifenTixian;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.ui.activity.AboutWeActivity;
import com.zenreren.shopingphone.ui.activity.AdvancedSetActivity;
import com.zenreren.shopingphone.ui.activity.MyearningsActivity;
import com.zenreren.shopingphone.ui.activity.SeedingActivity;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.TickingActivity;
import com.zenreren.shopingphone.ui.activity.WeTeamActivity;
import com.zenreren.shopingphone.ui.activity.detail.PersonalDataActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.partner.PartnerLoginActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeActivity;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeRecordActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The older "mine" page (hosted by MyRootFragment): account, balance and shopping credit, earnings
 * cards, the daily sign-in, the menu rows and log out. Logged in means a stored "Mobile".
 */
public class MyFragment extends BaseMVPCompatFragment {

    /**
     * Base for both the JSON endpoints and the web pages that the menu rows open.
     */
    private static final String HOST = "https://api.shop.example/voip/";

    LinearLayout alMyShare;
    ImageView iv1;
    ImageView iv3;
    XCRoundRectImageView civHead;
    TextView tvMyAccount;
    TextView tvMyData;
    TextView tv_namees;
    LinearLayout linAccount;
    TextView tvCardMoney;
    TextView tvCardData;
    TextView tv_is_shoper;
    LinearLayout llMyDiscounts;
    LinearLayout ll_partner_center;
    LinearLayout llMyMoney;
    LinearLayout llMyKefu;
    LinearLayout llCallWe;
    LinearLayout ll_gwj;
    LinearLayout llyue;
    Button btnExit;
    LinearLayout ll_wangluo;
    LinearLayout llAboutWe;
    LinearLayout myDiscount;
    LinearLayout myShoping;
    LinearLayout ll_quick_deposit;
    LinearLayout ll_mingxi;
    LinearLayout ll_jiesuan_jilu;
    LinearLayout ll_yue_jilu;
    LinearLayout ll_call_share;
    LinearLayout ll_call_shezhi;
    LinearLayout ll_zuji;
    LinearLayout ll_shoucang;
    LinearLayout ll_gonggao;
    TextView tv_tixian;
    TextView tv_zuotian;
    TextView tv_jintian;
    TextView tv_shangyue;
    TextView tv_benyue;
    LinearLayout lltickling;
    LinearLayout ll_fensi;
    TextView tv_qiandao;

    /**
     * Set only by a getInfo reply with errorCode 2000 and a non-null json, and cleared on log out.
     * The account row opens the personal-data screen only while it is set.
     */
    private UserInfoBean infoBean;

    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_my;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The binding gives tv_qiandao no listener: the sign-in is tapped on its text.
        tv_qiandao.setOnClickListener(v -> {
            if (isLoggedIn()) {
                signIn();
            } else {
                startActivity(new Intent(mContext, LoginActivty.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the page pick up a login, log out or network change made
        // on another screen.
        refresh();
    }

    /**
     * Login state is nothing more than a non-empty stored "Mobile", read fresh on every call.
     */
    private static boolean isLoggedIn() {
        return !XEmptyUtils.isEmpty(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
    }

    /**
     * Returns the stored value for the key as text, with "" passed as the default.
     */
    private static String pref(String key) {
        return String.valueOf(SharedPreferencesHelper.getInstance().getData(key, ""));
    }

    public void refresh() {
        // The network row appears only when there is no connection; tapping it opens the wireless
        // settings.
        ll_wangluo.setVisibility(NetworkConnectionUtils.isNetworkConnected(mContext) ? View.GONE : View.VISIBLE);
        String shopId = pref("ShopID");
        // The badge shows only for a logged-in user whose ShopID is neither empty nor "0": ShopID
        // "0" hides it, and "15" shows it.
        tv_is_shoper.setVisibility(!isLoggedIn() || shopId.isEmpty() || "0".equals(shopId) ? View.GONE : View.VISIBLE);
        if (!isLoggedIn()) {
            showGuest();
            return;
        }
        // One button serves as both log out and log in. onViewClicked sends guests to login before
        // btn_exit reaches logout, so the label just matches that.
        btnExit.setText("退出登录");
        getInfo();
        getshouyi();
        getTixian();
    }

    private void showGuest() {
        btnExit.setText("立即登录");
        tvMyAccount.setText("未登录");
        tvMyData.setText(" ");
        tv_namees.setText(" ");
        tvCardMoney.setText("0");
        tvCardData.setText("0");
        tv_tixian.setText("0.00");
        tv_zuotian.setText("0.00");
        tv_jintian.setText("0.00");
        tv_shangyue.setText("0.00");
        tv_benyue.setText("0.00");
        tv_qiandao.setText("签到");
        // tv_is_shoper is not touched here; refresh and logout hide it on their own.
        civHead.setImageResource(R.drawable.indivicenter_default_portrait);
    }

    private void getInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", pref("Mobile"));
        params.put("parentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/getBlance", params)).url(HOST + "userInfo/getBlance")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                // A reply is ignored unless errorCode is 2000 and json is present. It is also
                // ignored if the view field is already null, so a late reply never writes to a
                // gone view.
                if (bean.getErrorCode() != 2000 || bean.getJson() == null || tvMyAccount == null) {
                    return;
                }
                infoBean = bean;
                UserInfoBean.JsonBean.InfoBean info = bean.getJson().getInfo();
                tvMyAccount.setText(info.getMobile());
                // The username is URL-decoded with Uri.decode; a null username leaves the field
                // empty.
                tv_namees.setText(info.getUsername() == null ? "" : Uri.decode(info.getUsername()));
                tvMyData.setText(bean.getJson().getTime());
                tvCardMoney.setText(bean.getJson().getMoney());
                tvCardData.setText(info.getShopBalance());
                Contant.gwjMoney = "" + info.getShopBalance();
                String pic = info.getPic() == null ? "" : info.getPic();
                // A path containing "http" is used as is; any other path is appended to
                // Contant.URL_IMAGE, so "a.png" becomes URL_IMAGE + "a.png". The result is kept in
                // Contant.URL_IMAG_ICON.
                Contant.URL_IMAG_ICON = pic.contains("http") ? pic : Contant.URL_IMAGE + pic;
                Glide.with(mContext).load(Contant.URL_IMAG_ICON).placeholder(R.drawable.indivicenter_default_portrait).into(civHead);
            }
        });
    }

    /** Earnings cards: yesterday, today, last and this month. */
    private void getshouyi() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", pref("UserId"));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rProfit", map)).url(HOST + "rebate/rProfit")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JifenTixian bean = new Gson().fromJson(response, JifenTixian.class);
                // The four cards change only on errorCode 2000 with a json body; otherwise they
                // keep the values they had.
                if (bean.getErrorCode() == 2000 && bean.getJson() != null && tv_zuotian != null) {
                    tv_zuotian.setText(bean.getJson().getYesterday_profit());
                    tv_jintian.setText(bean.getJson().getToday_profit());
                    tv_shangyue.setText(bean.getJson().getLMonth_profit());
                    tv_benyue.setText(bean.getJson().getTMonth_profit());
                }
            }
        });
    }

    /** The withdrawable earnings. */
    private void getTixian() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", pref("UserId"));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/rWdProfit", map)).url(HOST + "rebate/rWdProfit")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject da = JSONObject.parseObject(response);
                if (da.getIntValue("errorCode") == 2000 && tv_tixian != null) {
                    // A missing json value becomes "0". The same text is also kept in
                    // Contant.JF_STRING.
                    Contant.JF_STRING = da.getString("json") == null ? "0" : da.getString("json");
                    tv_tixian.setText(Contant.JF_STRING);
                }
            }
        });
    }

    /** The daily sign-in; the server answers once a day with the reward in its message. */
    private void signIn() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", pref("Mobile"));
        map.put("parentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/userSign", map)).url(HOST + "userInfo/userSign")
                .params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络异常，请检查网络~");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject da = JSONObject.parseObject(response);
                // The server's message is shown whatever the code; the null check afterwards only
                // protects the label update.
                ToastUtils.showToast(da.getString("data"));
                if (tv_qiandao == null) {
                    return;
                }
                // Codes 2000 and 3000 both mark the label as signed in. Only 2000 also re-fetches
                // the account through getInfo.
                if (da.getIntValue("errorCode") == 2000 || da.getIntValue("errorCode") == 3000) {
                    tv_qiandao.setText("已签到");
                }
                if (da.getIntValue("errorCode") == 2000) {
                    getInfo();
                }
            }
        });
    }

    private void logout() {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("是否退出登录")
                .setPositiveButton("确定", (dialog, which) -> {
                    // After the stored data is cleared, the page is reset to guest values directly
                    // instead of through refresh. The shop badge is hidden here because showGuest
                    // leaves it alone.
                    SharedPreferencesHelper.getInstance().deliteData();
                    infoBean = null;
                    showGuest();
                    tv_is_shoper.setVisibility(View.GONE);
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * The page address travels in the "index" extra of ShopWebviewersActivity.
     */
    private void web(String url) {
        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
        intent.putExtra("index", url);
        startActivity(intent);
    }

    public void onViewClicked(View v) {
        // The network row is handled before the login check, so guests can reach the wireless
        // settings too.
        if (v.getId() == R.id.ll_wangluo) {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            return;
        }
        // Every other click by a guest opens the login screen, including btn_exit while it reads
        // as a log-in button.
        if (!isLoggedIn()) {
            startActivity(new Intent(mContext, LoginActivty.class));
            return;
        }
        String userId = pref("UserId");
        switch (v.getId()) {
            case R.id.btn_exit:
                logout();
                break;
            case R.id.lin_account:
                // Until a getInfo call has succeeded, the account row does nothing.
                if (infoBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", infoBean);
                    startNewActivity(PersonalDataActivity.class, bundle);
                }
                break;
            // Several rows fall through to a shared destination, such as both share rows and both
            // recharge rows.
            case R.id.al_my_share:
            case R.id.ll_call_share:
                startNewActivity(SharePoliteActivity.class);
                break;
            case R.id.ll_partner_center:
                startNewActivity(PartnerLoginActivity.class);
                break;
            case R.id.ll_my_money:
                startNewActivity(MyearningsActivity.class);
                break;
            case R.id.ll_my_discount:
            case R.id.ll_fensi:
                startNewActivity(WeTeamActivity.class);
                break;
            case R.id.ll_my_kef:
            case R.id.ll_my_order:
                startNewActivity(NewMyOrderActivity.class);
                break;
            case R.id.ll_yue:
            case R.id.ll_quick_deposit:
                startNewActivity(RechargeActivity.class);
                break;
            case R.id.ll_yue_jilu:
                startNewActivity(RechargeRecordActivity.class);
                break;
            case R.id.ll_gwj:
                // The page address carries the parent id, the stored mobile and the user id as
                // query parameters, e.g. HOST +
                // "record/integral.html?parentid=P&mobile=M&userid=U".
                web(HOST + "record/integral.html?parentid=" + Contant.PARENTID + "&mobile=" + pref("Mobile") + "&userid=" + userId);
                break;
            case R.id.ll_mingxi:
                web(HOST + "record/earnDetail.html?userid=" + userId);
                break;
            case R.id.ll_jiesuan_jilu:
                web(HOST + "record/withdraw_recordFan.html?userid=" + userId);
                break;
            case R.id.ll_zuji:
                web(HOST + "record/browhistory.html?parentId=" + Contant.PARENTID + "&uId=" + userId);
                break;
            case R.id.ll_shoucang:
                web(HOST + "record/Collected.html?Uid=" + userId + "&parentId=" + Contant.PARENTID);
                break;
            case R.id.ll_gonggao:
                startNewActivity(SeedingActivity.class);
                break;
            case R.id.ll_call_shezhi:
                startNewActivity(AdvancedSetActivity.class);
                break;
            case R.id.ll_about_we:
                startNewActivity(AboutWeActivity.class);
                break;
            case R.id.ll_about_wes:
                startNewActivity(TickingActivity.class);
                break;
            case R.id.ll_call_we:
                WebViewActivity.skip(mActivity, HOST + "admin/aboutApp?userid=" + userId, "联系我们");
                break;
            case R.id.ll_my_kefu:
                WebViewActivity.skip(mActivity, HOST + "admin/helpApp?parentid=" + Contant.PARENTID, "帮助中心");
                break;
            case R.id.ll_my_discounts:
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // mqqwpa scheme; the catch turns that into a toast.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + Contant.KefuQQ + "&version=1")));
                } catch (Exception e) {
                    ToastUtils.showToast("未安装手Q或安装的版本不支持");
                }
                break;
        }
    }
}
