/*
 * Shows the logged-in partner's team list in pages. load(pageNo) posts the stored partnerId with
 * the page number; the SpringView's pull-down asks for page 1 and its pull-up asks for page + 1.
 * page holds the last page that returned rows, so empty replies do not move it forward. Each
 * successful reply also refreshes the account label and the member total, and the spring animation
 * is finished on both replies and errors.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MyTeamAdapter;
import com.zenreren.shopingphone.model.bean.partner.MyTeamEntity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的团队 (the partner centre's tv_right): the partner's members with the commission each brought,
 * from partner/myTeam, ten a page; pull down reloads, pull up loads the next page.
 */
public class MyTeamActivity extends BaseCompatActivity {

    ImageView imgBack;
    XCRoundRectImageView ivTxIcon;
    RecyclerView rcTm;
    SpringView springView;
    ImageView tou;
    TextView tvRight;
    TextView tvTitle;
    TextView tvTxAccount;

    private MyTeamAdapter adapter;
    /**
     * Last page known to have rows; it starts at 1 because initView loads page 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        tvTitle.setText("我的团队");
        Glide.with(this).load(Contant.URL_IMAG_ICON).placeholder(R.drawable.indivicenter_default_portrait).into(ivTxIcon);
        adapter = new MyTeamAdapter(R.layout.item_my_team);
        rcTm.setLayoutManager(new LinearLayoutManager(this));
        rcTm.setAdapter(adapter);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 replaces the list instead of appending to it.
                load(1);
            }

            @Override
            public void onLoadmore() {
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("partnerId", String.valueOf(SharedPreferencesHelper.getInstance().getData("partnerId", "")));
        params.put("currentPageNo", String.valueOf(pageNo));
        OkHttpUtils.post().headers(HttpHeaderUtil.header("partner/myTeam", params)).url("https://api.example/SbdVoip/partner/myTeam")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Ends both the refresh and the load-more animation so the view does not stay
                // stuck after a network error.
                springView.onFinishFreshAndLoad();
            }

            @Override
            public void onResponse(String response, int id) {
                springView.onFinishFreshAndLoad();
                JSONObject da = JSONObject.parseObject(response);
                // An error code leaves the list and page untouched and only shows the server's
                // message.
                if (da.getIntValue("errorCode") != 2000) {
                    ToastUtils.showToast(da.getString("data"));
                    return;
                }
                // The "json" member is read twice: as text for Gson to build the rows, and as an
                // object for the account and total below.
                MyTeamEntity team = new Gson().fromJson(da.getString("json"), MyTeamEntity.class);
                List<MyTeamEntity.InfoBean> info = team.getInfo();
                // Example: page is 2 and a pull-up asks for 3. If 10 rows come back, they are
                // appended and page becomes 3. If the reply is empty, 没有更多了 is shown and page
                // stays 2, so the next pull-up asks for 3 again.
                if (pageNo == 1) {
                    adapter.setNewData(info);
                } else if (info == null || info.isEmpty()) {
                    ToastUtils.showToast("没有更多了");
                } else {
                    adapter.addData(info);
                }
                if (info != null && !info.isEmpty()) {
                    page = pageNo;
                }
                tvTxAccount.setText(da.getJSONObject("json").getString("account"));
                // The total is the server's figure, not the number of rows loaded so far.
                tvRight.setText("共" + da.getJSONObject("json").getIntValue("total") + "人");
            }
        });
    }

    public void onViewClicked() {
        finish();
    }
}
