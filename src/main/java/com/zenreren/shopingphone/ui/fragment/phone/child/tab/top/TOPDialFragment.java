/*
 * Runs the dial tab. Setup loads the stored background, wires the pad, list, floating button,
 * sign-in, bill and head clicks, subscribes to the banner feed and shows the guide dialog the
 * first time. The list under the pad reflects rows, which showRows rebuilds from either the call
 * history in records or the contacts matching the typed digits. A pad call or a row tap goes
 * through call, which demands login before opening DialBackActivity. onResume shows guest text for
 * a guest; for a logged-in user it reloads name, balance and avatar via getInfo and the history
 * via PhoneBook.records.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.phone.TOPDialModel;
import com.zenreren.shopingphone.ui.activity.phone.DialBackActivity;
import com.zenreren.shopingphone.ui.activity.phone.PhoneBook;
import com.zenreren.shopingphone.ui.activity.recharge.RechargeRecordActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.anniu.DragFloatingActionButton;
import com.zenreren.shopingphone.ui.dialog.PhoneGuideDialog;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zenreren.shopingphone.widgets.DialPadView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import io.reactivex.disposables.Disposable;
import okhttp3.Call;

/**
 * 拨号盘, the first page of the phone screen: the user's name and balance, the daily sign-in, the
 * bill, the banner (TOPDialModel), the background stored as "phonebg", and the dial pad whose call
 * opens the call-back screen. Under the pad: the call records, or the contacts matching the number
 * typed. The floating button shows or hides the pad.
 */
public class TOPDialFragment extends BaseMVPCompatFragment {

    static final String HOST = "https://voip-api.example/SbdVoip/";

    DragFloatingActionButton anniu;
    CircleImageView civ_head;
    Banner dialBanner;
    ImageView iv_qiandao;
    LinearLayout ll_zhangddan;
    DialPadView mDialPadView;
    ListView mLvPhone;
    RelativeLayout rl_beijing;
    TextView tv_money;
    TextView tv_username;

    /** Numbers shown under the pad, with the names beside them. */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Call history pairs of number and name, refilled on every logged-in resume and emptied for
     * guests.
     */
    private final List<String[]> records = new ArrayList<>();
    /**
     * The banner subscription, held so that onDestroy can dispose it.
     */
    private Disposable banners;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_dial;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        String bg = pref("phonebg");
        if (!bg.isEmpty()) {
            // A path containing "http" is loaded as is, and any other path gets Contant.URL_IMAGE
            // in front. The SimpleTarget puts the loaded drawable on rl_beijing as its background,
            // since the target is a layout rather than an ImageView.
            Glide.with(mContext).load(bg.contains("http") ? bg : Contant.URL_IMAGE + bg).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    rl_beijing.setBackground(resource);
                }
            });
        }
        mDialPadView.setOnDialListener(new DialPadView.OnDialListener() {
            @Override
            public void onNumberChanged(String number) {
                // Every change to the typed number rebuilds the list, switching between history
                // and matching contacts.
                showRows(number);
            }

            @Override
            public void onCall(String number) {
                // A pad call passes no name.
                call(number, null);
            }
        });
        // The position indexes rows directly, because showRows builds the adapter's texts from
        // rows in the same order.
        mLvPhone.setOnItemClickListener((parent, v, position, id) -> call(rows.get(position)[0], rows.get(position)[1]));
        // Toggles the pad between VISIBLE and GONE.
        anniu.setOnClickListener(v -> mDialPadView.setVisibility(mDialPadView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        iv_qiandao.setOnClickListener(v -> {
            if (loggedIn()) {
                signIn();
            }
        });
        ll_zhangddan.setOnClickListener(v -> {
            if (loggedIn()) {
                startNewActivity(RechargeRecordActivity.class);
            }
        });
        // The result is ignored: a tap only sends a guest to the login screen.
        civ_head.setOnClickListener(v -> loggedIn());
        // Errors from the banner stream go to an empty consumer, so the banner simply stays unset.
        banners = TOPDialModel.newInstance().getBanners(pref("Mobile")).subscribe(this::showBanner, e -> { });
        // The flag is saved before the dialog opens, so the guide appears only on the first launch
        // when "phoneGuide" is still unset.
        if (pref("phoneGuide").isEmpty()) {
            SharedPreferencesHelper.getInstance().saveData("phoneGuide", "1");
            new PhoneGuideDialog(mContext, R.style.transparentFrameWindowStyle2).show();
        }
    }

    static String pref(String key) {
        return String.valueOf(SharedPreferencesHelper.getInstance().getData(key, ""));
    }

    /** True when logged in; otherwise opens the login screen. */
    private boolean loggedIn() {
        // Besides answering, the check opens the login screen when no "Mobile" is stored, so
        // callers need only return on false.
        if (pref("Mobile").isEmpty()) {
            startActivity(new Intent(mContext, LoginActivty.class));
            return false;
        }
        return true;
    }

    private void showBanner(BannerBean bean) {
        if (bean.getJson() == null || dialBanner == null) {
            return;
        }
        final List<BannerBean.JsonBean> list = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (BannerBean.JsonBean one : bean.getJson()) {
            // Only entries with adtype 4 are kept. list and images grow together, so a banner
            // position maps back to its entry.
            if (one.getAdtype() == 4) {
                list.add(one);
                images.add(one.getPath().contains("http") ? one.getPath() : Contant.URL_IMAGE + one.getPath());
            }
        }
        dialBanner.setImages(images).setOnBannerListener(position -> {
            String url = list.get(position).getUrl();
            // Only URLs starting with "http", which includes "https", open in the web view; any
            // other URL is ignored.
            if (url != null && url.startsWith("http")) {
                WebViewActivity.skip(mContext, url, "");
            }
        }).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For a guest, the history is emptied and the list rebuilt, so only contacts matching the
        // typed digits can still appear.
        if (pref("Mobile").isEmpty()) {
            tv_username.setText("未登录");
            tv_money.setText("登录后即可拨打");
            records.clear();
            showRows(mDialPadView.getNumber());
            return;
        }
        getInfo();
        PhoneBook.records(null, list -> {
            records.clear();
            for (int i = 0; i < list.size(); i++) {
                JSONObject one = list.getJSONObject(i);
                records.add(new String[]{one.getString("called"), one.getString("name")});
            }
            // The pad is checked for null because the history can arrive after the view is gone.
            if (mDialPadView != null) {
                showRows(mDialPadView.getNumber());
            }
        });
    }

    /** The records when nothing is typed, else the contacts whose number holds the digits. */
    private void showRows(String number) {
        rows.clear();
        // With no digits typed, the whole history is shown. Otherwise each contact whose number
        // contains the digits is shown: typing "138" matches "13812345678" and "01380000000". A
        // null contact list yields no rows.
        if (number.isEmpty()) {
            rows.addAll(records);
        } else {
            List<PhoneBook.Contact> contacts = PhoneBook.contacts(mContext);
            for (int i = 0; contacts != null && i < contacts.size(); i++) {
                if (contacts.get(i).number.contains(number)) {
                    rows.add(new String[]{contacts.get(i).number, contacts.get(i).name});
                }
            }
        }
        List<String> texts = new ArrayList<>();
        for (String[] row : rows) {
            // A row reads "name  number", or just the number when the name is null or empty.
            texts.add(row[1] == null || row[1].isEmpty() ? row[0] : row[1] + "  " + row[0]);
        }
        // A new adapter is set on every rebuild rather than updating the old one.
        mLvPhone.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, texts));
    }

    private void call(String number, String name) {
        if (!loggedIn()) {
            return;
        }
        Intent intent = new Intent(mContext, DialBackActivity.class);
        intent.putExtra("phone_number", number);
        // For a pad call, name is null.
        intent.putExtra("name", name);
        startActivity(intent);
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
                // A reply is skipped unless errorCode is 2000 and json is present, or when the
                // view field is already null.
                if (bean.getErrorCode() != 2000 || bean.getJson() == null || tv_money == null) {
                    return;
                }
                UserInfoBean.JsonBean.InfoBean info = bean.getJson().getInfo();
                // The decoded username is shown, or the mobile number when there is no username.
                tv_username.setText(info.getUsername() == null ? info.getMobile() : Uri.decode(info.getUsername()));
                tv_money.setText("余额：" + bean.getJson().getMoney() + "元");
                String pic = info.getPic() == null ? "" : info.getPic();
                Glide.with(mContext).load(pic.contains("http") ? pic : Contant.URL_IMAGE + pic)
                        .placeholder(R.drawable.indivicenter_default_portrait).into(civ_head);
            }
        });
    }

    private void signIn() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", pref("Mobile"));
        params.put("parentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/userSign", params)).url(HOST + "userInfo/userSign")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络异常，请检查网络~");
            }

            @Override
            public void onResponse(String response, int id) {
                JSONObject da = JSONObject.parseObject(response);
                ToastUtils.showToast(da.getString("data"));
                // Only errorCode 2000 re-fetches name and balance; the message is shown for every
                // reply.
                if (da.getIntValue("errorCode") == 2000) {
                    getInfo();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Disposing the subscription stops showBanner from being called after the fragment is
        // destroyed.
        if (banners != null) {
            banners.dispose();
        }
        super.onDestroy();
    }
}
