/*
 * Shows a paged list of sub-member rows fetched by POSTing a page number to the rebate/subPer
 * endpoint, above a reused header view whose counters come from the same response. Every request
 * goes through loadMyOrderList, whose callback fills the header and then replaces, seeds or
 * appends adapter rows. The adapter's load-more callback asks for the next page through the shared
 * pages and nums fields. An error code of 1005 fetches one new token, stores it under "Tokens" and
 * repeats the same page, with tokenRetried stopping a second round. Refresh and search rebuild the
 * adapter and start again at page 1.
 */
package com.zenreren.shopingphone.ui.activity;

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
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FenxiangAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.FenxaingBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.model.qiyeguanjia.Logginges;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UserDetailActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * When true, the next non-empty page replaces all rows through setNewData instead of
     * appending, and the response handler sets it back to false.
     */
    private boolean isRefresh = false;
    /**
     * Replaced on every refresh or search; headView must be attached to only one instance at a
     * time.
     */
    private FenxiangAdapter mAdapter;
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
    @BindView(R.id.tv_kong)
    TextView tv_kong;
    /**
     * Raised by each load-more and reset to 1 when a refresh response arrives; the request itself
     * sends pages, not mP.
     */
    private int mP = 1;
    /**
     * Inflated once and moved between adapters, so the header TextView fields found in it stay
     * valid across refreshes.
     */
    private View headView;
    private XCRoundRectImageView civ_head;
    private TextView tv_user_name;
    private TextView tv_user_phone;
    private TextView tv_fensi_all;
    private TextView tv_fensi_new;
    private TextView tv_fensi_day;
    private TextView tv_fensi_taday;
    private TextView tv_fensi_2;
    private TextView tv_fensi_qita;
    private Logginges userBean;
    /**
     * Page number for the next load-more request: starts at 1, rises by one per load-more, drops
     * back by one when that request fails, and returns to 1 on refresh or search.
     */
    private int pages = 1;
    private View errorView;
    private View loadingView;
    /**
     * Text from edit_search, captured when the search button is tapped.
     */
    private String sres;
    /**
     * Row count of the last non-empty page; below 10 it tells onLoadMoreRequested that no further
     * page exists. An empty page leaves it unchanged.
     */
    private int nums;
    private String paramsstring;
    /**
     * Set once a 1005 response has triggered a token fetch; a 2000 or any other code clears it, so
     * only a second 1005 in a row gives up.
     */
    private boolean tokenRetried;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        sres = "";
        // The extra is cast to Logginges, so a Serializable of any other type under this key
        // throws ClassCastException here.
        userBean = (Logginges) getIntent().getSerializableExtra("something");
        mAdapter = new FenxiangAdapter(R.layout.item_user_fenx);
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        // Must run before loadMyOrderList, because the response handler writes to the header
        // TextViews that initHeadView looks up.
        initHeadView();
        mAdapter.addHeaderView(headView);
        rvMyOrder.setAdapter(mAdapter);
        loadMyOrderList(1, null);
        // showNetworkError installs this view as the adapter's empty view; tapping it reloads page
        // 1 with a null adapter, so a failure there does not change pages.
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyOrderList(1, null);

            }
        });

    }

    /**
     * The adapter parameter is only read to tell a load-more call (non-null) from a refresh, so a
     * failed load-more steps pages back; every branch works on the mAdapter field, so whatever
     * adapter is current when the response arrives receives the rows.
     */
    private void loadMyOrderList(int page, FenxiangAdapter adapter) {
        mWaitPorgressDialog.show();
        LogUtils.e("粉丝信息");
        Map<String, String> mMap = new HashMap<>();
        // Only the page number is posted; for example, page 2 sends currentPageNo="2", built by
        // string concatenation.
        mMap.put("currentPageNo", page + "");
        Map<String, String> header = HttpHeaderUtil.header("rebate/subPer", mMap);
        // The stored token goes in SDB-Authorization; the 1005 branch below replaces the stored
        // value when the server rejects it.
        header.put("SDB-Authorization", String.valueOf(SharedPreferencesHelper.getInstance().getData("Tokens", "")));
        OkHttpUtils.post().url("https://voip-api.example/SbdVoip/rebate/subPer").
                headers(header).
                params(mMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a load-more call steps back, so the next scroll asks for the same page
                // again: if page 3 fails, pages goes back to 2, and the next onLoadMoreRequested
                // raises it to 3 again.
                if (adapter != null) {
                    pages--;
                }
                hideProgressDialog();
                if (mAdapter != null) {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("粉丝信息"+response);
                hideProgressDialog();
                FenxaingBean bean = new Gson().fromJson(response, FenxaingBean.class);
                // Code 2000 is handled as success and 1005 as an expired token; any other code
                // only ends the load-more spinner.
                if (bean.errorCode == 2000) {
                    tokenRetried = false;
                    // A success with no json body leaves both the header and the rows as they
                    // were.
                    if (bean.json == null) {
                        mAdapter.loadMoreComplete();
                        return;
                    } else {
                        tv_kong.setVisibility(View.GONE);
                        // The header counters are refreshed on every successful page, not only on
                        // the first one.
                        tv_fensi_all.setText(bean.json.allSub + "");
                        tv_fensi_new.setText(bean.json.level1All + "");
                        tv_fensi_2.setText(bean.json.level2All + "");
                        FenxaingBean.JsonBean.PerSubBean perSub = bean.json.perSub;
                        List<FenxaingBean.JsonBean.SubListBean> mList = null;
                        // A null or empty subList means the page has no rows, so paging is closed
                        // instead of adding data.
                        if (bean.json.subList != null && bean.json.subList.size() > 0) {
                            mList = bean.json.subList;
                            nums = bean.json.subList.size();
                            // There are three cases: a refresh replaces all rows; an empty adapter
                            // (the first page, or the first page after a refresh or search) goes
                            // through initRecycleView to get the load-more listener; otherwise the
                            // page is appended.
                            if (isRefresh) {
                                isRefresh = false;
                                mP = 1;
                                mAdapter.setNewData(mList);
                            } else {
                                if (mAdapter.getData().size() == 0) {
                                    initRecycleView(mList);
                                } else {
                                    mAdapter.addData(mList);
                                }
                            }

                            if (mAdapter != null) {
                                mAdapter.loadMoreComplete();
                            }
                        } else {

                            // Passing false keeps the end-of-list footer shown instead of hiding
                            // it.
                            mAdapter.loadMoreEnd(false);
                        }


                    }
                } else if (bean.errorCode == 1005) {
                    // This is a second 1005 in a row, so the fresh token was rejected too;
                    // stopping here prevents an endless fetch-and-reload loop.
                    if (tokenRetried) {
                        tokenRetried = false;
                        mAdapter.loadMoreFail();
                        ToastUtils.showToast("网络异常");
                        return;
                    }
                    tokenRetried = true;
                    Map<String, String> mMap = new HashMap<>();
                    // The token request is keyed by the stored Mobile value and Contant.PARENTID.
                    mMap.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
                    mMap.put("ParentId", String.valueOf(Contant.PARENTID));
                    Map<String, String> header = HttpHeaderUtil.header("sign/getToken", mMap);

                    OkHttpUtils.post().headers(header).url("https://voip-api.example/SbdVoip/sign/getToken").params(mMap).build().execute(new com.zhy.http.okhttp.callback.StringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Ceshi token = new Gson().fromJson(response, Ceshi.class);
                            if (token.getErrorCode() == 2000) {
                                // The new token must be saved before the reload, because
                                // loadMyOrderList reads "Tokens" when it builds its headers.
                                SharedPreferencesHelper.getInstance().saveData("Tokens", token.getData());
                                // This reloads the same page whose call expired.
                                loadMyOrderList(page, null);
                            } else {
                                ToastUtils.showToast("网络异常");
                            }
                        }

                        @Override

                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showToast("网络异常");
                            mAdapter.loadMoreComplete();
                        }
                    });
                } else {
                    // Any other code clears the retry flag and stops the spinner without touching
                    // rows or the header.
                    tokenRetried = false;
                    mAdapter.loadMoreComplete();
                }

            }
        });
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> bean) {

    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_fenxiang;
    }


    /**
     * Refresh and search both swap in a fresh adapter that carries the header view but not the
     * load-more listener, reset the page counter, then reload page 1. The new adapter is empty, so the first page goes through
     * initRecycleView again.
     */
    @OnClick({R.id.al_back, R.id.tv_shuaxin, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_shuaxin:
                // headView is detached from the old adapter before it joins the new one, because
                // an Android view can have only one parent.
                mAdapter.removeHeaderView(headView);
                mAdapter = new FenxiangAdapter(R.layout.item_user_fenx);
                mAdapter.addHeaderView(headView);
                pages = 1;
                rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
                rvMyOrder.setAdapter(mAdapter);
                loadMyOrderList(1, null);
                break;
            case R.id.tv_exit:
                mAdapter.removeHeaderView(headView);
                mAdapter = new FenxiangAdapter(R.layout.item_user_fenx);
                mAdapter.addHeaderView(headView);
                pages = 1;
                rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
                rvMyOrder.setAdapter(mAdapter);
                if (edit_search.getText().toString() != null) {
                    // The captured text is kept in sres, and the list then restarts at page 1 just
                    // as refresh does.
                    sres = edit_search.getText().toString();
                } else {
                    sres = "";
                }
                loadMyOrderList(1, null);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Both counters rise before the check, so pages moves on even when no request follows.
        mP++;
        pages++;
        // A last page with fewer than 10 rows counts as the final one. For example, 10 rows on
        // page 1 leads to a request for page 2, while 7 rows ends paging with no request.
        if (nums < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Passing the non-null adapter marks this as a load-more, so a failure steps pages
            // back.
            loadMyOrderList(pages, mAdapter);
        }
    }

    /**
     * Runs on an adapter's first non-empty page: it adds the rows, registers onLoadMoreRequested
     * with rvMyOrder as the scroll target, and sets the adapter on the RecyclerView again.
     */
    private void initRecycleView(List<FenxaingBean.JsonBean.SubListBean> list) {
        mAdapter.addData(list);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
    }

    /**
     * The MyOrderContract view callbacks map directly onto the adapter's load-more states.
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNetworkError() {
        mAdapter.setEmptyView(errorView);
    }

    /**
     * headView is inflated only on the first call; later calls repeat the lookups and find the
     * same views.
     */
    private void initHeadView() {
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.fragment_new_fensi);
        }
        civ_head = (XCRoundRectImageView) headView.findViewById(R.id.civ_head);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView) headView.findViewById(R.id.tv_user_phone);
        tv_fensi_all = (TextView) headView.findViewById(R.id.tv_fensi_all);
        tv_fensi_new = (TextView) headView.findViewById(R.id.tv_fensi_new);
        tv_fensi_day = (TextView) headView.findViewById(R.id.tv_fensi_day);
        tv_fensi_taday = (TextView) headView.findViewById(R.id.tv_fensi_taday);
        tv_fensi_2 = (TextView) headView.findViewById(R.id.tv_fensi_2);
        tv_fensi_qita = (TextView) headView.findViewById(R.id.tv_fensi_qita);


    }
}
