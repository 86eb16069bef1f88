/*
 * Loads the partner's summary from the partner/info endpoint when the screen opens and again on
 * each pull-down of the refresh frame. It fills the account, level, income, total and the
 * today/yesterday member and click counts from the response's "json" object. Both the first load
 * and the pull handler call the same load method, and each of its callbacks ends the refresh
 * animation whether the request fails or succeeds. Clicks go to back, withdraw, money records,
 * team orders and the team screen.
 */
package com.zenreren.shopingphone.ui.activity.partner;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.MyTeamActivity;
import com.zenreren.shopingphone.ui.activity.order.TeamMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.tixian.MoneyRecordActivity;
import com.zenreren.shopingphone.ui.activity.tixian.TiXianActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.Call;

/**
 * 合伙人中心: the logged-in partner's account, level, income and total, and today's and
 * yesterday's new members and link clicks (partner/info, pulled down to reload); withdraw, money
 * records, team orders and the team.
 */
public class PartnerShipActivity extends BaseCompatActivity {

    RelativeLayout alBack;
    LinearLayout alPartnerDetail;
    LinearLayout alPartnerRecord;
    Button btnGoTixian;
    ImageView imgBack;
    CircleImageView ivPartnerIcon;
    ImageView ivPartnerPic;
    LinearLayout linAccount;
    /**
     * Pull-to-refresh container: its handler reruns load, and both of load's callbacks call
     * refreshComplete so the spinner stops.
     */
    PtrClassicFrameLayout mPtrFrame;
    ImageView tou;
    TextView tvMoneySum;
    TextView tvPartnerAccount;
    TextView tvPartnerIncome;
    TextView tvPartnerLn;
    TextView tvPartnerUser;
    TextView tvRight;
    TextView tvTitle;
    TextView tvUserClickSumT;
    TextView tvUserClickSumY;
    TextView tvUserSumT;
    TextView tvUserSumY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_ship;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("合伙人中心");
        tvRight.setText("我的团队");
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull-down repeats the same request; the new response overwrites every field
                // that load sets.
                load();
            }
        });
        // The first fetch runs here without a pull; later fetches come only from the handler
        // above.
        load();
    }

    /**
     * Posts the stored partnerId and the fixed parent id, then writes the response into the views.
     * The header is built from the same path and params map that are posted, so a change to the
     * endpoint or its params has to be made in both places.
     */
    private void load() {
        Map<String, String> params = new HashMap<>();
        // String.valueOf turns the stored value into text; when no partnerId is stored, the
        // default "" is sent.
        params.put("partnerId", String.valueOf(SharedPreferencesHelper.getInstance().getData("partnerId", "")));
        params.put("parentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("partner/info", params)).url("https://api.example/SbdVoip/partner/info")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network failure only the spinner is stopped, and the views keep whatever
                // the last successful load put there.
                mPtrFrame.refreshComplete();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stopped before parsing, so the spinner also ends when the response carries an
                // error code.
                mPtrFrame.refreshComplete();
                JSONObject da = JSONObject.parseObject(response);
                // Any errorCode other than 2000 is treated as a failure: the message in "data" is
                // shown and no view is changed.
                if (da.getIntValue("errorCode") != 2000) {
                    ToastUtils.showToast(da.getString("data"));
                    return;
                }
                JSONObject j = da.getJSONObject("json");
                tvPartnerUser.setText(j.getString("username"));
                tvPartnerAccount.setText(j.getString("mobile"));
                tvPartnerLn.setText(j.getString("level"));
                tvPartnerIncome.setText(j.getString("income"));
                tvMoneySum.setText(j.getString("moneySum"));
                tvUserSumT.setText(j.getString("userSumT"));
                tvUserSumY.setText(j.getString("userSumY"));
                tvUserClickSumT.setText(j.getString("clickSumT"));
                tvUserClickSumY.setText(j.getString("clickSumY"));
                // A missing pic becomes "" so contains() can run. A value such as "a/b.png" is
                // loaded as Contant.URL_IMAGE + "a/b.png", a value containing "http" is loaded as
                // it is, and the default portrait shows while the image loads.
                String pic = j.getString("pic") == null ? "" : j.getString("pic");
                Glide.with(mContext).load(pic.contains("http") ? pic : Contant.URL_IMAGE + pic)
                        .placeholder(R.drawable.indivicenter_default_portrait).into(ivPartnerIcon);
            }
        });
    }

    /**
     * Routes clicks by view id, and ids without a case do nothing; tv_right, labelled 我的团队 in
     * initView, opens the team list.
     */
    public void onViewClicked(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_go_tixian:
                startNewActivity(TiXianActivity.class);
                break;
            case R.id.al_partner_record:
                startNewActivity(MoneyRecordActivity.class);
                break;
            case R.id.al_partner_detail:
                startNewActivity(TeamMyOrderActivity.class);
                break;
            case R.id.tv_right:
                startNewActivity(MyTeamActivity.class);
                break;
        }
    }
}
