/*
 * Shows a paged list of income messages for the stored user, fetched by POST and parsed with Gson
 * into ShouyiBean. initUI creates the adapter and requests page one. The first non-empty page goes
 * through initRecycleView, which also registers load-more, so later pages arrive through
 * onLoadMoreRequested and are appended. Pull-to-refresh resets to page one and replaces the list.
 * The request callback, the refresh handler and onPageFailed share pages, isRefresh and mAdapter,
 * and mAdapter must exist before any response arrives.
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
import com.zenreren.shopingphone.adapter.ShouyiXiaoxiAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.ShouyiBean;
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

//收益消息
public class ShouYiXiaoXiFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    private ShouyiXiaoxiAdapter mAdapter;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Number of the page last requested, starting at 1.
     */
    private int pages = 1;
    private String Info="";
    /**
     * Set by pull-to-refresh so the next successful response replaces the list instead of adding
     * to it.
     */
    private boolean isRefresh = false;
    public static ShouYiXiaoXiFragment newInstance() {
        Bundle args = new Bundle();
        ShouYiXiaoXiFragment fragment = new ShouYiXiaoXiFragment();
        fragment.setArguments(args);
        return fragment;
    }


    List<ShouyiBean.JsonBean> data;


    private void loadNewsData(String str, ShouyiXiaoxiAdapter adapter) {

        Map<String, String> parame = new HashMap<>();
        // The user id comes from shared preferences under UserId, and currentPageNo is the page
        // number as text.
        parame.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")+""));
        parame.put("currentPageNo", str);

        LogUtils.e("收益获取数据详情"+ parame);
        // The request headers are built from the same endpoint path and parameter map that go in
        // the body.
        OkHttpUtils.post().
                headers(HttpHeaderUtil.header("team/pushOrder",parame)).
                url("https://shop.example/SbdVoip/team/pushOrder").
                params(parame).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("收益获取数据详情"+ e);
                onPageFailed();
            }

            @Override
            public void onResponse(String s, int i) {

                LogUtils.e("收益获取数据详情"+ s);

                Gson gson = new Gson();
                ShouyiBean myOrderBean;
                try {
                    // Malformed JSON is caught and treated as a failed page, the same as a null
                    // result from Gson, for example on an empty body.
                    myOrderBean = gson.fromJson(s, ShouyiBean.class);
                } catch (JsonParseException e) {
                    myOrderBean = null;
                }
                if (myOrderBean == null) {
                    onPageFailed();
                    return;
                }

                // Only errorCode 2000 counts as success. Any other code shows data as a toast and
                // marks the load-more as failed.
                if (myOrderBean.errorCode == 2000) { // 成功获得数据

                    if (myOrderBean.json == null || myOrderBean.json.size() <= 0) { // 没有更多数据，结束加载更多
                        mAdapter.loadMoreEnd(false);
                        return;
                    }

                    data = myOrderBean.json;

                    // A refresh response replaces the whole list and clears the flag; otherwise an
                    // empty adapter means a first load and a non-empty one means a further page.
                    if (isRefresh) {
                        isRefresh = false;
                        mAdapter.setNewData(data);
                    } else {
                        if (mAdapter.getData().size() == 0) { // 初始化
                            // This branch also attaches the load-more listener, so load-more is
                            // only possible after a first non-empty page.
                            initRecycleView(data);
                        } else { // 加载更多
                            mAdapter.addData(data);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.loadMoreComplete();
                    }


                } else {
                    ToastUtils.showToast("" + myOrderBean.data);
                    onPageFailed();
                }
            }
        });
    }


    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        // The adapter is created before the first request because the response callbacks use
        // mAdapter directly.
        mAdapter = new ShouyiXiaoxiAdapter(R.layout.item_shouyi_infoes);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_shop.setAdapter(mAdapter);
        loadNewsData(1+"", null);

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Info starts as "" and is never set to null, so a pull-to-refresh always reloads
                // the first page.
                if (Info != null) {
                    isRefresh = true;
                    pages = 1;
                    loadNewsData(1+"", null);
                }
                // The header is closed as soon as the request is sent; the list is replaced later,
                // when onResponse runs.
                mPtrFrame.refreshComplete();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter goes up before the request and is rolled back if the request fails.
        pages++;
        loadNewsData(pages + "", mAdapter);
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> data) {

    }


    /**
     * Example: with pages at 1, a load-more raises it to 2; if that request fails, pages goes back
     * to 1, so the next load-more asks for page 2 again. A failure on page 1 leaves pages at 1.
     */
    private void onPageFailed() {
        isRefresh = false;
        if (pages > 1) {
            pages--;
        }
        mAdapter.loadMoreFail();
    }

    /**
     * Adds the first page to the adapter and sets it on rv_shop again; the listener registered
     * here calls onLoadMoreRequested when the list reaches its end.
     */
    private void initRecycleView(List<ShouyiBean.JsonBean> data) {

        mAdapter.addData(data);
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);

    }


    /**
     * These contract callbacks only switch the adapter's load-more state; the list contents come
     * from loadNewsData.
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

    }
}
