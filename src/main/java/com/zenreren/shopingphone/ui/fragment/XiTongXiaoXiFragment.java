/*
 * Shows a pull-to-refresh list of messages fetched for the stored user id. initUI wires the
 * adapter and RecyclerView, then posts one request to the push/news endpoint, and the same request
 * runs again on each pull-down. The StringCallback parses the JSON into XitongBean. It then uses
 * isRefresh and the adapter's current size to decide whether to replace the list, seed it and
 * register load-more, or append to it. The presenter and order-view callbacks come from the MVP
 * contract the class implements, and of those only the load-more ones act on the adapter here.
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
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.XiTongXiaoxiAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.XitongBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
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

public class XiTongXiaoXiFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    private int pages = 1;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Info starts empty and is never assigned here.
     */
    private String Info = "";
    private XiTongXiaoxiAdapter mAdapter;
    /**
     * Set by a pull-down refresh and cleared by the next successful non-empty response, so that
     * response replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;


    public static XiTongXiaoXiFragment newInstance() {
        Bundle args = new Bundle();
        XiTongXiaoXiFragment fragment = new XiTongXiaoXiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // Created before the first request is posted, so the response callbacks can reach
        // mAdapter; its rows use the item_xitong_info layout.
        mAdapter = new XiTongXiaoxiAdapter(R.layout.item_xitong_info);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_shop.setAdapter(mAdapter);
        // The initial load runs with isRefresh false, so its first non-empty result goes through
        // initRecycleView.
        loadNewsData("1", null);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //method call to refresh content.
                if (Info != null) {
                    // With Info holding "", this branch runs on each pull: it resets the page
                    // counter and reloads from the start.
                    isRefresh = true;
                    pages = 1;
                    loadNewsData("1", null);
                }
                // Called right after the request is started, not inside its callback, so the
                // header closes without waiting for the response.
                mPtrFrame.refreshComplete();

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //method check content can be pulled down .
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public BasePresenter initPresenter() {

        return MyOrderPresenter.newInstance();
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> jsonBeans) {

    }

    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();

    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Each load-more request is answered by marking the list as ended, so reaching the bottom
        // fetches no further page.
        mAdapter.loadMoreEnd(false);
    }

    List<XitongBean.JsonBean> data;

    //获取最新数据
    private void loadNewsData(String keyword, XiTongXiaoxiAdapter wqCommonAdapter) {

        Map<String, String> params = new HashMap<>();
        // Reads the saved UserId, defaulting to an empty string; the + "" turns the stored value
        // into a String for the form parameter.
        params.put("userId", SharedPreferencesHelper.getInstance().getData("UserId", "") + "");
        LogUtils.e("收益获取数据详情" + params);
        String url = "https://voip.example/SbdVoip/push/news";

        // The same params map goes to HttpHeaderUtil.header together with the path push/news and
        // is also sent as the POST form body; the callbacks run later, after loadNewsData has
        // returned.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("push/news", params))
                .url(url)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("收益获取数据详情" + e);
                        ToastUtils.showToast("网络错误");
                        // Puts the adapter's load-more footer into its failed state.
                        mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("新系统获取数据详情" + response);

                        XitongBean xitongBean;
                        try {
                            // Gson returns null for an empty body and throws JsonParseException
                            // for malformed JSON; both cases end in the null branch below.
                            xitongBean = new Gson().fromJson(response, XitongBean.class);
                        } catch (JsonParseException e) {
                            xitongBean = null;
                        }
                        if (xitongBean == null) {
                            ToastUtils.showToast("网络错误");
                            mAdapter.loadMoreFail();
                            return;
                        }
                        // 2000 is treated as success; any other code shows the bean's data field
                        // as a toast and leaves the list as it is, and the string concatenation
                        // makes a null data show as "null".
                        if (xitongBean.errorCode == 2000) {
                            // A success with a null or empty json list is handled as the end of
                            // the data.
                            if (xitongBean.json != null && xitongBean.json.size() > 0) {

                                data = xitongBean.json;
                                // Example: after a pull, isRefresh is true, so a response with 3
                                // items replaces the whole list with those 3 and resets the flag;
                                // without a pull, an empty adapter receives the 3 items through
                                // initRecycleView, while a non-empty one gets them appended after
                                // its existing rows.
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
                                    // Ends the adapter's loading state so that it can raise a new
                                    // load-more request once the list reaches its last row again.
                                    mAdapter.loadMoreComplete();
                                }

                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            ToastUtils.showToast("" + xitongBean.data);

                        }
                    }


                });

    }

    /**
     * Appends the first batch, then registers this fragment as the load-more listener tied to
     * rv_shop and sets the adapter on the list again.
     */
    private void initRecycleView(List<XitongBean.JsonBean> data) {

        mAdapter.addData(data);
        // 只有列表滚动到最后一项后才开始设置是否加载更多的交互
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);
    }
}
