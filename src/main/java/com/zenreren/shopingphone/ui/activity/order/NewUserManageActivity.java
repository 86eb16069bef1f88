/*
 * Shows a paged, searchable list of users for the user_id passed in the intent, loaded by form
 * POSTs to one server endpoint. onResume installs an empty adapter and asks for page 1. The first
 * non-empty reply then replaces that adapter through initRecycleView, which is where load-more is
 * registered. Later requests come from load-more, pull-to-refresh, the refresh label and the
 * search button, and all of them go through loadMyOrderList. Its callback uses isRefresh and the
 * adapter's current size to decide whether to replace, seed or append rows. The search text in
 * sres goes with every request until the search button changes it.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.UserManageAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.UserGuanliBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own load-more listener, but it is registered only in initRecycleView.
 * Adapters built in onResume or onViewClicked ask for more pages only after a reply has passed
 * through initRecycleView.
 */
public class NewUserManageActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    @BindView(R.id.rl_search_shopping)
    LinearLayout rl_search_shopping;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.tv_numbers)
    TextView tv_numbers;
    @BindView(R.id.tv_shuju)
    TextView tv_shuju;

    private UserManageAdapter mAdapter;
    private View loadingView;
    private View errorView;//网络不佳提示View
    /**
     * Size of the last non-empty page received. onLoadMoreRequested treats fewer than 10 as the
     * last page, so after a 7-row page no further request is sent.
     */
    private int nums;
    /**
     * Set by pull-to-refresh so its reply replaces the rows instead of appending them. Every reply
     * and every error clears it.
     */
    private boolean isRefresh = false;
    /**
     * mP and pages both start at 1 and grow together on every load-more, but only pages is sent as
     * curPage. Both go back to 1 when page 1 fills the list, and back one step when a load-more fails.
     */
    private int mP = 1;
    private int pages = 1;
    /**
     * Stays empty unless the intent carries a user_id extra.
     */
    private String user_id="";

    private String paramsstring;
    /**
     * Search text sent as username. initView resets it to empty, and the search button sets it
     * from edit_search.
     */
    private String sres;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manage;
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        Intent intent=getIntent();
        if (intent.getStringExtra("user_id")!=null){
            user_id=intent.getStringExtra("user_id");
        }
        sres="";

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the content cannot scroll further up, per the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page 1 is requested and isRefresh set right away. The header is closed at once
                // rather than when the reply arrives.
                loadMyOrderList(1,null);
                isRefresh = true;
                mPtrFrame.refreshComplete();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new, empty adapter on every resume. Because its data is empty, the first non-empty
        // page goes through initRecycleView and replaces it.
        mAdapter = new UserManageAdapter(R.layout.item_user_icards);
        rvMyOrder.setLayoutManager(new LinearLayoutManager(NewUserManageActivity.this));
        rvMyOrder.setAdapter(mAdapter);
        loadMyOrderList(1,null);
        //加载网络不佳提示界面
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新请求
                loadMyOrderList(1,null);
            }
        });
    }




    /**
     * type is the page number sent as curPage; the adapter argument is not read. The progress
     * dialog is shown, userid, curPage and username are posted with headers built from the same
     * params, and the callback below handles the reply.
     */
    private void loadMyOrderList(int type ,UserManageAdapter adapter) {
        mWaitPorgressDialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", user_id);
        params.put("curPage",type+"");
        params.put("username",sres);
        PostFormBuilder request = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("wapadmin/selectSubscriber", params))
                .url("https://server.example/SbdVoip/wapadmin/selectSubscriber")
                .params(params);
        request.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        hideProgressDialog();
                        isRefresh = false;
                        // Only a failed load-more, a page above 1, rolls the counters back, so the
                        // next load-more asks for the same page again. Example: pages goes from 2
                        // to 3 before the request, back to 2 on error, then to 3 again on retry.
                        if (type>1){
                            mP--;
                            pages--;
                        }
                        if (mAdapter!=null){
                            mAdapter.loadMoreComplete();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("femgli--"+response);
                        hideProgressDialog();
                        // Captured and then cleared, so a later request is not handled as a
                        // refresh.
                        final boolean refresh = isRefresh;
                        isRefresh = false;
                        try {
                            // A parse error is caught below and only printed; the dialog is
                            // already hidden and the rows stay as they were.
                            UserGuanliBean towfBean =new Gson().fromJson(response, UserGuanliBean.class);
                            // Only errorCode 2000 counts as success. A response with no users
                            // keeps the list, updates the count label and ends load-more.
                            if (towfBean.getErrorCode()==2000){
                                if (towfBean.getJson()!=null){
                                    tv_shuju.setVisibility(View.GONE);
                                    if (towfBean.getJson().getUsers()!=null&&towfBean.getJson().getUsers().size()>0) {
                                        List<UserGuanliBean.JsonBean.UsersBean> list = towfBean.getJson().getUsers();
                                        // Kept for the short-page test in onLoadMoreRequested.
                                        nums=list.size();
                                        // Shows the server's total, not the size of this page.
                                        tv_numbers.setText(towfBean.getJson().getTotlenum()+"条");
                                        // A refresh replaces every row and restarts paging at page
                                        // 1.
                                        if (refresh) {
                                            isRefresh = false;
                                            mP=1;
                                            pages=1;
                                            mAdapter.setNewData(list);
                                        } else {
                                            // An empty adapter means a fresh one was just built by
                                            // onResume, the refresh label or search. It is
                                            // replaced by an adapter seeded with this page, and
                                            // paging restarts; otherwise the page is appended.
                                            if (mAdapter.getData().size()==0) {
                                                mP=1;
                                                pages=1;
                                                initRecycleView(list);
                                            }else {
                                                mAdapter.addData(list);
                                            }
                                        }
                                        if (mAdapter!=null){
                                            mAdapter.loadMoreComplete();
                                        }
                                    }else {
                                        tv_numbers.setText(towfBean.getJson().getTotlenum()+"条");
                                        // The no-data label shows only when nothing is listed at
                                        // all. An empty later page leaves the rows already loaded
                                        // in view.
                                        if (mAdapter.getData().size()==0) {
                                            tv_shuju.setVisibility(View.VISIBLE);
                                        }
                                        mAdapter.loadMoreEnd(false);
                                    }
                                }else {
                                    mAdapter.loadMoreEnd(false);
                                }
                            }else {
                                // Any errorCode other than 2000 ends load-more without touching
                                // the rows.
                                mAdapter.loadMoreEnd(false);
                                mAdapter.loadMoreComplete();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @OnClick({R.id.al_back, R.id.tv_exit, R.id.tv_shuaxin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shuaxin:
                // Discards the current rows and asks for page 1 with the current sres. The paging
                // counters are reset only when that reply arrives.
                mAdapter = new UserManageAdapter(R.layout.item_user_icards);
                rvMyOrder.setLayoutManager(new LinearLayoutManager(NewUserManageActivity.this));
                rvMyOrder.setAdapter(mAdapter);
                loadMyOrderList(1,null);
              break;
            case R.id.tv_exit:
                mAdapter = new UserManageAdapter(R.layout.item_user_icards);
                rvMyOrder.setLayoutManager(new LinearLayoutManager(NewUserManageActivity.this));
                rvMyOrder.setAdapter(mAdapter);
                if (edit_search.getText().toString()!=null){
                    sres=edit_search.getText().toString();
                }else{
                    sres="";
                }
                // The search runs as a fresh page-1 load, so its results never append to the
                // previous list.
                loadMyOrderList(1,null);

                break;
            case R.id.al_back:
                finish();
                break;
        }
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {

    }

    @Override
    public void onLoadMoreRequested()
    {
        // Both counters advance before the check. With pages at 1, the first load-more asks for
        // page 2.
        mP++;
        pages++;
        // A last page of fewer than 10 rows is taken as the end of the list.
        if (nums<10){
            mAdapter.loadMoreEnd(false);
        }else {
            //访问网络去加载更多其他数据
            loadMyOrderList(pages,mAdapter);
        }
    }

    /**
     * Builds the adapter that holds the first page and registers this activity for load-more on
     * rvMyOrder. The item click handler does nothing.
     */
    private void initRecycleView(List<UserGuanliBean.JsonBean.UsersBean> list) {
        mAdapter = new UserManageAdapter(R.layout.item_user_icards, list);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rvMyOrder.setAdapter(mAdapter);
    }

    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    /**
     * Shows errorView in place of the list. That view is inflated in onResume, so this depends on
     * onResume having run.
     */
    @Override
    public void showNetworkError() {
        mAdapter.setEmptyView(errorView);
    }

}
