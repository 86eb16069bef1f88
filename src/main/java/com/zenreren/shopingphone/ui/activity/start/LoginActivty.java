/*
 * Hosts a three-page login flow in a non-swiping pager whose fragments call back into it. The code
 * page reports a checked phone through codeChecked, which stores it and opens the password page. A
 * successful login calls loggedIn, which saves the user, asks for a token and closes the screen.
 * When no start page is given and a phone and password are saved in Spaw.txt and paws.txt, the
 * screen hands off to LoginQuickActivity instead. Back steps one page toward page 0 and closes
 * from there.
 */
package com.zenreren.shopingphone.ui.activity.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.login.LoginBean;
import com.zenreren.shopingphone.ui.fragment.login.RegisterActivity;
import com.zenreren.shopingphone.ui.fragment.login.ForgetPwdFragment;
import com.zenreren.shopingphone.ui.fragment.login.GetCodeFragment;
import com.zenreren.shopingphone.ui.fragment.login.LoginFragment;
import com.zenreren.shopingphone.ui.fragment.login.LoginQuickActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.SaveData;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：登录 / 获取验证码 / 设置密码 三页，登录成功后回到打开它的页面。
 * Extra "extra": the page to show first (0 login); without it a saved phone and password open the one-tap login.
 */
public class LoginActivty extends BaseCompatActivity {

    /**
     * The parent id is appended to this when the register banner is tapped.
     */
    private static final String REGISTER_URL = "https://voip.example/SbdVoip/register/index.html?parentId=";

    ImageView tou;
    ImageView regisImg;
    RelativeLayout rlBack;
    RelativeLayout linTilte;
    NonSlipViewPager vpStart;

    /** The phone and SMS code checked on the code page, for the password page. */
    String mobile;
    String code;
    /** True when the phone checked on the code page has no account yet. */
    boolean newUser;

    private boolean wasGuest;
    /**
     * Created once with the activity and returned by position, so the pager and showPage share the
     * same instances. showPage casts pages[2] to ForgetPwdFragment, so this order matters.
     */
    private final Fragment[] pages = {new LoginFragment(), new GetCodeFragment(), new ForgetPwdFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only a plain start with both files non-empty takes the quick path; finish and return
        // skip all view setup.
        if (!getIntent().hasExtra("extra") && !TextUtils.isEmpty(SaveData.getFile("Spaw.txt")) && !TextUtils.isEmpty(SaveData.getFile("paws.txt"))) {
            startActivity(new Intent(mContext, LoginQuickActivity.class));
            finish();
            return;
        }
        Util.setStatusBarHeigh(mContext, tou);
        // Recorded once: a guest is a user who had no saved phone when this screen opened.
        wasGuest = TextUtils.isEmpty(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        // A limit of 2 keeps all three pages alive, so input on one page survives moving to
        // another.
        vpStart.setOffscreenPageLimit(2);
        vpStart.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        vpStart.setCurrentItem(getIntent().getIntExtra("extra", 0), false);
        String zhuce = String.valueOf(SharedPreferencesHelper.getInstance().getData("zhuce", ""));
        if (!TextUtils.isEmpty(zhuce)) {
            // A value starting with "http" is loaded as is; anything else is treated as a path
            // under Contant.URL_IMAGE.
            Glide.with(this).load(zhuce.startsWith("http") ? zhuce : Contant.URL_IMAGE + zhuce).into(regisImg);
        }
        // 注册广告图：点击打开注册网页
        regisImg.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, RegisterActivity.class);
            intent.putExtra(RegisterActivity.KEY_URL, REGISTER_URL + Contant.PARENTID);
            intent.putExtra(RegisterActivity.KEY_TITLE, "注册");
            startActivity(intent);
        });
    }

    /** Shows a page: 0 login, 1 SMS code, 2 set the password. */
    public void showPage(int page) {
        vpStart.setCurrentItem(page, false);
        // The password page needs the phone from the code page, so the phone is pushed in each
        // time that page is shown.
        if (page == 2) {
            ((ForgetPwdFragment) pages[2]).showMobile(mobile);
        }
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public boolean isNewUser() {
        return newUser;
    }

    /** The code page checked this phone and code. */
    public void codeChecked(String mobile, String code, boolean newUser) {
        // The fields are set before showPage(2), which reads mobile.
        this.mobile = mobile;
        this.code = code;
        this.newUser = newUser;
        showPage(2);
    }

    /** A login succeeded: keep the user, the saved phone and password for the quick login, then the token. */
    public void loggedIn(LoginBean.JsonBean user, String password) {
        SharedPreferencesHelper.getInstance().saveData("Mobile", user.getMobile());
        SharedPreferencesHelper.getInstance().saveData("ShopID", user.getShopid());
        SharedPreferencesHelper.getInstance().saveData("AgentId", user.getParentid());
        SharedPreferencesHelper.getInstance().saveData("UserId", user.getId());
        // A null password leaves any saved quick-login files as they were.
        if (password != null) {
            SaveData.saveFile(user.getMobile(), "Spaw.txt");
            SaveData.saveFile(password, "paws.txt");
        }
        ToastUtils.showToast("登录成功");
        // The screen closes on any token reply or error; the token is saved only on 2000, under
        // the "Tokens" key that later requests read.
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", user.getMobile());
        params.put("ParentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("sign/getToken", params))
                .url("https://voip.example/api/sign/getToken").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finish();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Ceshi token = new Gson().fromJson(s, Ceshi.class);
                        if (token.getErrorCode() == 2000) {
                            SharedPreferencesHelper.getInstance().saveData("Tokens", token.getData());
                        }
                        finish();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the WeChat sign-in, which logs in by itself.
        if (wasGuest && !TextUtils.isEmpty(String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")))) {
            finish();
        }
    }

    public void onViewClicked() {
        // Example: on page 2 back shows page 1, on page 1 it shows page 0, and on page 0 it
        // closes.
        if (vpStart.getCurrentItem() > 0) {
            showPage(vpStart.getCurrentItem() - 1);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // System back follows the same page-by-page rule as the back arrow.
        onViewClicked();
    }
}
