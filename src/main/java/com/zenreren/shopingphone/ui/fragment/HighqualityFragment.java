/*
 * Shows a paged, pull-to-refresh list of quality-goods topics fetched over HTTP, sending the page
 * number as min_id. initUI attaches an empty adapter and asks for page "1". Each load-more request
 * raises pages and asks for that page. The callback replaces, seeds or appends items depending on
 * isRefresh and on whether the adapter is empty. A failure on any page other than the first steps
 * pages back by one.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.HaohuoZhuanvhangAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.HaohuozcBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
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
 * Description:好货专场列表
 */
public class HighqualityFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    private HaohuoZhuanvhangAdapter mAdapter;
    /**
     * Number of the page most recently requested. After a failed request is rolled back, it equals
     * the last page that loaded.
     */
    private int pages = 1;

    /**
     * Holds the most recent non-empty page, which is what gets passed to the adapter.
     */
    List<HaohuozcBean.DataBean> data;
    private String Info = "";
    /**
     * Set by a pull so that the next page with items replaces the list. It is cleared on error, on
     * a body that cannot be parsed, and when a page with items uses it.
     */
    private boolean isRefresh = false;

    public static HighqualityFragment newInstance() {
        Bundle bundle = new Bundle();

        HighqualityFragment fragment = new HighqualityFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * minid is the page number as text; "1" is sent for the first load and for every refresh.
     */
    private void loadNewsData(final String minid, HaohuoZhuanvhangAdapter adapter) {
        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("min_id", minid);

        LogUtils.e("获取数据详情" + params);

        OkHttpUtils
                .get()
                .url("http://v2.api.haodanku.com/subject_hot")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("获取数据详情" + e);
                        isRefresh = false;
                        // For example, a load-more raises pages to 3 and asks for "3". If that
                        // request fails, pages drops back to 2, so the next load-more asks for "3"
                        // again. Page "1" is never rolled back, because both the first load and a
                        // refresh set it directly.
                        if (!"1".equals(minid)) {
                            pages--;
                        }
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据详情" + response);

                        // Invalid or empty bodies end the load without touching the list.
                        HaohuozcBean bb;
                        try {
                            bb = new Gson().fromJson(response, HaohuozcBean.class);
                        } catch (JsonParseException e) {
                            bb = null;
                        }
                        // An unparsable or empty body gets the same rollback and failed footer as
                        // a network error.
                        if (bb == null) {
                            isRefresh = false;
                            if (!"1".equals(minid)) {
                                pages--;
                            }
                            mAdapter.loadMoreFail();
                            return;
                        }

                        // Only a code of 1 counts as success; any other code shows the string form
                        // of the data field as a toast.
                        if (bb.code == 1) {

                            if (bb.data != null && bb.data.size() > 0) {
                                HighqualityFragment.this.data = bb.data;

                                // A refresh of page 1 replaces the items. The first page seeds the
                                // empty adapter and registers load-more. Every later page is
                                // appended.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(data);
                                } else {
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(data);
                                    } else {
                                        mAdapter.addData(data);
                                    }
                                }

                                if (mAdapter != null) {
                                    mAdapter.loadMoreComplete();
                                }

                            } else {
                                // A successful reply with no items ends paging and keeps the
                                // footer's end view visible.
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            ToastUtils.showToast(bb.data + "");
                        }

                    }

                });

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter starts empty and gets its first items from the callback.
        mAdapter = new HaohuoZhuanvhangAdapter(R.layout.item_highquality);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_shop.setAdapter(mAdapter);

        // First page. The pull handler below reloads the first page and closes the header.
        loadNewsData("1", null);


        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                isRefresh = true;
                pages = 1;
                loadNewsData("1", null);
                // Runs right after the request starts, so the header closes before the reply
                // arrives.
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    @Override
    public BasePresenter initPresenter() {
        // Supplies the order presenter that the base class expects.
        return MyOrderPresenter.newInstance();
    }


    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> jsonBeanList) {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // A failed request steps pages back, so the same page is requested again.
        pages++;

        // Sends the new page number as min_id; for example, pages going from 1 to 2 sends "2".
        loadNewsData("" + pages, mAdapter);

    }


    /**
     * The adapter has no load-more listener until this first page arrives, so onLoadMoreRequested
     * cannot run while the list is empty.
     */
    private void initRecycleView(List<HaohuozcBean.DataBean> mData) {
        mAdapter.addData(mData);
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);
    }


    @Override
    public void showLoadMoreError() {
        // Switches the footer to its failed state so the user can retry.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        // Shows the footer's end view rather than hiding it.
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }
}
