/*
 * Pages through the subscribers of the admin from AdminHttp.adminId() by posting to
 * wapadmin/selectSubscriber. load is the single entry point: onResume, pull-to-refresh, search and
 * reset load page 1, and scrolling to the end loads page + 1. A response either replaces or
 * extends the adapter's rows, updates the total and decides whether more pages may be requested.
 * Subclasses override onRowClick to change what a row tap does.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.SogoManageAdapter;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.ui.activity.SogoAmenddeletiActivity;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 用户管理: the signed-in steward's subscribers, 10 a page, searched by name, with the total
 * (wapadmin/selectSubscriber); a row opens it for editing, the top-right button adds one.
 */
public class UserManageActivity extends BaseCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    ImageView tou;
    ImageView ivKefu;
    RelativeLayout alBack;
    Toolbar toolbar;
    AppBarLayout appBar;
    RecyclerView rvMyOrder;
    PtrClassicFrameLayout mPtrFrame;
    TextView tv_shuaxin;
    LinearLayout rl_search_shopping;
    TextView tv_exit;
    EditText edit_search;
    TextView tv_numbers;
    TextView tv_shuju;

    /**
     * Protected so subclasses can reach the rows they show.
     */
    protected SogoManageAdapter mAdapter;
    /**
     * The name filter sent with every page; an empty string matches all.
     */
    private String username = "";
    /**
     * The last page loaded successfully; it moves only when a response succeeds.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        mAdapter = new SogoManageAdapter(R.layout.item_sogo_manage);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        // The tap goes through onRowClick so subclasses can change it.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                onRowClick((UserInfoers.JsonBean.UsersBean) adapter.getItem(position)));
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        rvMyOrder.setAdapter(mAdapter);
        // Opens the edit screen with no user extra, so it creates a new subscriber.
        ivKefu.setOnClickListener(v -> startActivity(new Intent(this, SogoAmenddeletiActivity.class)));
        mPtrFrame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView loads nothing itself; this call gives the first load and reloads page 1
        // whenever the screen returns, so edits made elsewhere show up.
        load(1);
    }

    protected void onRowClick(UserInfoers.JsonBean.UsersBean user) {
        startActivity(new Intent(this, SogoAmenddeletiActivity.class).putExtra("user", user));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_exit:
                // A search keeps its term for the paging that follows, until tv_shuaxin clears it.
                username = edit_search.getText().toString().trim();
                load(1);
                break;
            case R.id.tv_shuaxin:
                username = "";
                edit_search.setText("");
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
        params.put("username", username);
        AdminHttp.post("wapadmin/selectSubscriber", params, UserInfoers.class, bean -> {
            // Every response stops the refresh indicator.
            mPtrFrame.refreshComplete();
            // A non-2000 errorCode or a null json shows the server's text and ends load-more, and
            // the row list stays as it was.
            if (bean.getErrorCode() != 2000 || bean.getJson() == null) {
                ToastUtils.showToast(bean.getData());
                mAdapter.loadMoreEnd(false);
                return;
            }
            page = curPage;
            List<UserInfoers.JsonBean.UsersBean> users = bean.getJson().getUsers();
            // Page 1 replaces the rows; a later page appends them, and null users on a later page
            // add nothing.
            if (curPage == 1) {
                mAdapter.setNewData(users);
            } else if (users != null) {
                mAdapter.addData(users);
            }
            // Skipped when tv_numbers is null; otherwise it shows the server's total and shows
            // tv_shuju only when no rows are loaded.
            if (tv_numbers != null) {
                tv_numbers.setText(bean.getJson().getTotlenum() + "条");
                tv_shuju.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
            // The page size is taken as 10: with 23 users, pages of 10, 10 and 3 arrive and the
            // third one ends paging; with exactly 20, a third request still runs and ends it with
            // an empty or null list.
            if (users == null || users.size() < 10) {
                mAdapter.loadMoreEnd(false);
            } else {
                mAdapter.loadMoreComplete();
            }
        });
    }
}
