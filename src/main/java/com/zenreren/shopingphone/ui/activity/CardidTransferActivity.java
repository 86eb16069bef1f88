/*
 * Pages through the steward's used recharge cards. load(curPage) posts the admin id, the page
 * number, status 1 and empty filters to wapadmin/selectRechargeCard through AdminHttp, and fills
 * RechargeableCardAdapter with the answer. Page 1 replaces the list; it is loaded at startup, on
 * pull-to-refresh and from tv_shuaxin. Later pages are appended when the adapter asks for more,
 * and page holds the last page that loaded, so the next request is page + 1.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.RechargeableCardAdapter;
import com.zenreren.shopingphone.model.qiyeguanjia.UserCzcard;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 卡号转移记录: the steward's cards already used, each with the number it went to, 10 a page
 * (wapadmin/selectRechargeCard with status 1).
 */
public class CardidTransferActivity extends BaseCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    ImageView tou;
    ImageView ivKefu;
    RelativeLayout alBack;
    Toolbar toolbar;
    AppBarLayout appBar;
    RecyclerView rvMyOrder;
    PtrClassicFrameLayout mPtrFrame;
    TextView tv_shuaxin;

    private RechargeableCardAdapter mAdapter;
    /**
     * Set only when an answer succeeds, so a failed load leaves it at the last good page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cardid_transfer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        mAdapter = new RechargeableCardAdapter(R.layout.item_user_icards);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        rvMyOrder.setAdapter(mAdapter);
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }
        });
        load(1);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_shuaxin:
                load(1);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        load(page + 1);
    }

    private void load(int curPage) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("curPage", curPage + "");
        params.put("status", "1");
        // The filter keys are sent as empty strings rather than left out, so every request carries
        // the same set of parameters.
        for (String k : new String[]{"cardno", "money", "mobile", "cardnoFrom", "cardnoTo"}) {
            params.put(k, "");
        }
        AdminHttp.post("wapadmin/selectRechargeCard", params, UserCzcard.class, bean -> {
            // The refresh indicator is stopped on every answer, including failed ones.
            mPtrFrame.refreshComplete();
            if (bean.getErrorCode() != 2000 || bean.getJson() == null) {
                // A failed answer or a missing body marks the end of loading more and leaves the
                // list as it is.
                mAdapter.loadMoreEnd(false);
                return;
            }
            page = curPage;
            List<UserCzcard.JsonBean.RechargeablecardsBean> cards = bean.getJson().getRechargeablecards();
            // Page 1 replaces the data with cards as returned, even when that is null; later pages
            // are appended only when cards is not null.
            if (curPage == 1) {
                mAdapter.setNewData(cards);
            } else if (cards != null) {
                mAdapter.addData(cards);
            }
            // Fewer than 10 cards means the last page. For example, page 3 with 7 cards appends
            // them and ends loading, while exactly 10 keeps it open, so a final full page is
            // followed by one more request that returns fewer or none.
            if (cards == null || cards.size() < 10) {
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreComplete();
            }
        });
    }
}
