/*
 * Shows a pull-to-refresh list of featured topics fetched over HTTP. initUI attaches an empty
 * adapter and starts the first request. The callback in loadNewsData then either fills the empty
 * adapter and registers load-more, appends to it, or replaces its items when a pull has set
 * isRefresh. A load-more request increments pages and then reports the end of the list without
 * fetching anything.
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
import com.zenreren.shopingphone.adapter.JingxuanZhuanchangAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.JingxuanZhuanchangBean;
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
 * Description:精选专场列表
 */
public class ChoicenessFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    private JingxuanZhuanchangAdapter mAdapter;
    /**
     * Raised on each load-more request and reset to 1 when the user pulls to refresh.
     */
    private int pages = 1;

    /**
     * Holds the most recent non-empty list received; the adapter is fed from it after each
     * successful load.
     */
    List<JingxuanZhuanchangBean.DataBean> data;
    private String Info = "";
    /**
     * Set by a pull so that the next reply with items replaces the adapter's contents instead of
     * appending. It is cleared on a network error, on a body that cannot be parsed, and when a
     * reply with items uses it.
     */
    private boolean isRefresh = false;

    public static ChoicenessFragment newInstance() {
        Bundle bundle = new Bundle();

        ChoicenessFragment fragment = new ChoicenessFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fetches the topic list asynchronously with the api key as the only parameter. Both outcomes
     * come back through the callback, which updates mAdapter directly.
     */
    private void loadNewsData(final String minid, JingxuanZhuanchangAdapter adapter) {
        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");

        LogUtils.e("获取数据详情" + params);

        OkHttpUtils
                .get()
                .url("http://v2.api.haodanku.com/get_subject")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("获取数据详情" + e);
                        isRefresh = false;
                        // Marks the adapter's load-more footer as failed.
                        showLoadMoreError();
                        ToastUtils.showToast(e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据详情" + response);

                        // A body that is not valid JSON, or an empty body, is treated as a failed
                        // load.
                        JingxuanZhuanchangBean bb;
                        try {
                            bb = new Gson().fromJson(response, JingxuanZhuanchangBean.class);
                        } catch (JsonParseException e) {
                            bb = null;
                        }
                        if (bb == null) {
                            isRefresh = false;
                            showLoadMoreError();
                            return;
                        }

                        // A code of 1 counts as success; any other code shows the string form of
                        // the data field as a toast.
                        if (bb.code == 1) {

                            if (bb.data != null && bb.data.size() > 0) {
                                ChoicenessFragment.this.data = bb.data;

                                // For example, after a pull isRefresh is true, so a reply of 10
                                // items replaces the list. On the first load the adapter is empty,
                                // so initRecycleView adds the items. Any later load appends them.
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
                                // A successful reply with a missing or empty list ends load-more.
                                // The false argument keeps the footer's end view visible.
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
        // The adapter starts empty; its items arrive later from the asynchronous callback.
        mAdapter = new JingxuanZhuanchangAdapter(R.layout.item_choiceness);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_shop.setAdapter(mAdapter);

        // Initial load. The pull handler below reloads the list and ends the animation.
        loadNewsData("1", null);


        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //下拉刷新
                if (Info != null) {
                    isRefresh = true;
                    pages = 1;
                    loadNewsData("1", null);
                }
                // Runs right after the request starts, so the header closes before the reply
                // arrives.
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the content is scrolled to its top.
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
        pages++;

        // The list is marked as finished right away, so no further page is fetched however large
        // pages grows.
        mAdapter.loadMoreEnd(false);

    }


    /**
     * Reached only while the adapter is empty, so the load-more listener is registered only after
     * the first items arrive. The same adapter is then set on the list again.
     */
    private void initRecycleView(List<JingxuanZhuanchangBean.DataBean> mData) {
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
        // This layout must contain rv_shop and the pull-to-refresh frame that the binding looks
        // up.
        return R.layout.fragment_new_shopfoeds;
    }
}
