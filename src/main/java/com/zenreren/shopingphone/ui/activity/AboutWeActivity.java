/*
 * Shows the installed version, the support QQ number and rows for the feature introduction,
 * privacy policy, common questions and update check. initView reads versionName, sets this
 * activity as the click listener of seven views and starts checkVersion. checkVersion asks
 * app/updateVersion for the latest Android release; when it finds a newer one, it stores the
 * download path in updatePath and shows the gengxin mark. onClick then opens that path, or shows a
 * toast that the app is current while updatePath is still null.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.AndroidBean;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.VersionUtils;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 关于我们：版本、介绍、隐私政策、检查更新、复制客服QQ。
 */
public class AboutWeActivity extends BaseCompatActivity implements View.OnClickListener {

    ImageView iv_icon;
    ImageView order_back;
    ImageView tou;
    RelativeLayout rr_introduction;
    RelativeLayout rr_score;
    TextView tv_version;
    RelativeLayout rrissue;
    TextView privates;
    ImageView gengxin;
    TextView tv_banben;
    RelativeLayout rr_scoress;
    RelativeLayout rr_scores;
    TextView copy;

    /**
     * Installed versionName. It is empty when the package lookup fails, and checkVersion compares
     * it with the server's version.
     */
    private String version;
    /** Download path of a newer version, once the check found one. */
    private String updatePath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_we;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With the empty fallback the two labels still get set, reading just V with no number.
            version = "";
        }
        tv_version.setText("V" + version);
        tv_banben.setText("当前版本 V" + version);
        copy.setText(Contant.KefuQQ);
        // Stays hidden until checkVersion finds a newer release.
        gengxin.setVisibility(View.GONE);
        // The activity handles all seven views, so onClick needs a case for each id that should do
        // something.
        for (View v : new View[]{order_back, rr_introduction, rr_score, rrissue, privates, rr_scoress, copy}) {
            v.setOnClickListener(this);
        }
        checkVersion();
    }

    private void checkVersion() {
        Map<String, String> params = new HashMap<>();
        params.put("ParentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("app/updateVersion", params))
                .url("https://voip-api.example/SbdVoip/app/updateVersion").params(params).build()
                .execute(new StringCallback() {
                    // A failed request changes nothing: the mark stays hidden, updatePath stays
                    // null and tv_banben keeps showing the current version.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        AndroidBean bean = new Gson().fromJson(s, AndroidBean.class);
                        // A newer release needs all three conditions: code 2000, a json body, and
                        // compareVersion returning true for the server version against the
                        // installed one. Otherwise the label reports the current version.
                        if (bean.getErrorCode() == 2000 && bean.getJson() != null
                                && VersionUtils.compareVersion(bean.getJson().getAndroidversion(), version)) {
                            updatePath = bean.getJson().getAndroidpath();
                            gengxin.setVisibility(View.VISIBLE);
                            tv_banben.setText("发现新版本 V" + bean.getJson().getAndroidversion());
                        } else {
                            tv_banben.setText("已是最新版本 V" + version);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.rr_introduction:
                show("功能介绍", R.string.account_introduction);
                break;
            case R.id.privates:
            case R.id.rr_scoress:
                show("隐私政策", R.string.account_privacy);
                break;
            case R.id.rr_score:
                // Still null when no newer release was found, when the request failed, or while
                // the check is in flight.
                if (updatePath == null) {
                    ToastUtils.showToast("已是最新版本");
                } else {
                    // ACTION_VIEW on the download path hands it to whatever app handles that URI.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updatePath)));
                }
                break;
            case R.id.rr_issue:
                WebViewActivity.skip(mContext, "https://voip-api.example/SbdVoip/admin/helpApp?parentid=" + Contant.PARENTID, "常见问题");
                break;
            case R.id.copy:
                // Copies the text shown in copy, which initView set to Contant.KefuQQ, to the
                // clipboard as plain text.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", copy.getText().toString()));
                ToastUtils.showToast("已复制客服QQ：" + copy.getText());
                break;
        }
    }

    /**
     * text is a string resource id, and the dialog's single confirm button just dismisses it.
     */
    private void show(String title, int text) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(text).setPositiveButton("确定", null).show();
    }
}
