/*
 * Pages through the user's recharge records into a RecyclerView. initView asks for page 1, and the
 * adapter's load-more listener asks for page + 1 each time the list reaches its end. load posts
 * the agent id, phone, page number and saved token, and its callback either shows the page, renews
 * the token once through refreshToken and asks again, or ends the list. The field page advances
 * only when a page actually arrives, and tokenRetried is shared by both callbacks to allow one
 * renewal per request chain.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.RecordAdapter;
import com.zenreren.shopingphone.adapter.RecordEntity;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 充值记录 (opened from MysFragment): the user's recharge records from recharge/getPayInfo, a page
 * at a time as the list scrolls; an expired token (1005) is renewed with sign/getToken and the page
 * asked again; 9001 means there are no more records.
 */
public class RechargeRecordActivity extends BaseCompatActivity {

    /**
     * Base address; both endpoint paths are appended to it.
     */
    private static final String HOST = "https://voip-api.example/SbdVoip/";

    private RecordAdapter adapter;
    private TextView tvEmpty;
    /**
     * Last page that was shown, starting at 1. It is updated only on success, so after a failed
     * page the next load-more asks for the same number again.
     */
    private int page = 1;
    /**
     * Set once an expired-token reply has started a renewal, so a second 1005 on the same chain
     * fails instead of looping. Every other outcome clears it.
     */
    private boolean tokenRetried;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rv = findViewById(R.id.rv_record);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(R.layout.item_record);
        rv.setAdapter(adapter);
        // page + 1 is read when the listener fires, not when it is registered, so it always
        // follows the last page shown.
        adapter.setOnLoadMoreListener(() -> load(page + 1), rv);
        load(1);
    }

    /**
     * Reads a saved value with "" as the default and turns it into text with String.valueOf.
     */
    private static String pref(String key) {
        return String.valueOf(SharedPreferencesHelper.getInstance().getData(key, ""));
    }

    /**
     * Asks for one page. pageNo is captured so a replay after token renewal asks for the same
     * page. The token goes into the header map only after HttpHeaderUtil has built that map from
     * the params.
     */
    private void load(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("AgentID", pref("AgentId"));
        params.put("Mobile", pref("Mobile"));
        params.put("Page", String.valueOf(pageNo));
        Map<String, String> header = HttpHeaderUtil.header("recharge/getPayInfo", params);
        header.put("SDB-Authorization", pref("Tokens"));
        OkHttpUtils.post().url(HOST + "recharge/getPayInfo").headers(header).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failure puts the footer in its failed state and leaves page unchanged.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                RecordEntity bean = new Gson().fromJson(response, RecordEntity.class);
                // Success needs both code 2000 and a non-empty list. A 2000 with no rows falls to
                // the last branch and ends the list.
                if (bean.getErrorCode() == 2000 && bean.getJson() != null && !bean.getJson().isEmpty()) {
                    tokenRetried = false;
                    page = pageNo;
                    // Page 1 replaces the data, so reloading from the top never duplicates rows;
                    // later pages append.
                    if (pageNo == 1) {
                        adapter.setNewData(bean.getJson());
                    } else {
                        adapter.addData(bean.getJson());
                    }
                    adapter.loadMoreComplete();
                } else if (bean.getErrorCode() == 1005) {
                    if (!tokenRetried) {
                        tokenRetried = true;
                        // The renewal callback calls load(pageNo) again, which lands back here
                        // with tokenRetried already set.
                        refreshToken(pageNo);
                    } else {
                        tokenRetried = false;
                        adapter.loadMoreFail();
                        ToastUtils.showToast(bean.getData());
                    }
                } else {
                    tokenRetried = false;
                    // 9001 or an empty page: the list is complete.
                    adapter.loadMoreEnd(pageNo == 1);
                    // Example: 9001 on page 3 shows the no-more toast. 9001 on page 1 shows only
                    // the empty view. Any other non-2000 code shows the server's data text.
                    if (pageNo > 1 && bean.getErrorCode() == 9001) {
                        ToastUtils.showToast("没有更多记录了");
                    } else if (bean.getErrorCode() != 2000 && bean.getErrorCode() != 9001) {
                        ToastUtils.showToast(bean.getData());
                    }
                }
                // Runs after every branch, so the empty text follows the adapter even after a
                // failure.
                tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Asks sign/getToken for a new token using the phone and parent id. On 2000 it replays
     * load(pageNo); otherwise it shows the server message and does not reload.
     */
    private void refreshToken(final int pageNo) {
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", pref("Mobile"));
        params.put("ParentId", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("sign/getToken", params)).url(HOST + "sign/getToken")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                Ceshi bean = new Gson().fromJson(response, Ceshi.class);
                if (bean.getErrorCode() == 2000) {
                    // Saved before load runs, because load reads "Tokens" when it builds the
                    // header.
                    SharedPreferencesHelper.getInstance().saveData("Tokens", bean.getData());
                    load(pageNo);
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }
}
