/*
 * Shows a list of items fetched over HTTP for the id passed in the intent, below a header image
 * loaded from a second intent extra. initView sets up the adapter, fires the first request and
 * installs the pull-to-refresh and back handlers. The request callback in loadNewsData then
 * replaces, seeds or appends the list, based on the shared isRefresh flag and the adapter's
 * current item count. The presenter comes from initPresenter, and most view callbacks of the
 * implemented contract are empty here.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.JingxuanZcNeirongAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.JingxuanNeirongBean;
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

public class JingxuanActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements
        MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Holds the last non-empty batch of items received; it is replaced on each successful
     * response.
     */
    List<JingxuanNeirongBean.DataBean> data;
    private JingxuanZcNeirongAdapter mAdapter;
    /**
     * Set by a pull refresh so the next response replaces the list instead of appending to it;
     * cleared when that response is applied.
     */
    private boolean isRefresh = false;
    /**
     * Reset to 1 on refresh and increased on each load-more request.
     */
    private int pages=1;
    /**
     * Id sent with each request; it stays empty when the intent has no "index" extra, and an empty
     * value disables pull refresh.
     */
    private String names ="";
    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        if (getIntent().getStringExtra("index") != null) {
            names = getIntent().getStringExtra("index");
        }
        if (getIntent().getStringExtra("photos") != null) {
            String photoUrl = getIntent().getStringExtra("photos");
            // Prefixing with an empty string makes the argument a String; the placeholder shows a
            // gray image until the load completes, then the image fades in over 300 ms.
            Glide.with(mContext).load("" + photoUrl)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into(iv_photo);
        }
        mAdapter = new JingxuanZcNeirongAdapter(R.layout.item_jingxuanshop);
        rv_shop.setAdapter(mAdapter);
        // A one-column staggered grid lays the items out as a plain vertical list.
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // The first request runs whatever names holds; its response seeds the still-empty adapter
        // through initRecycleView.
        loadNewsData("1",null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads only when an id is known; in both cases the header closes at
                // once, without waiting for the response.
                if (names!= null &&names.length()>0){
                    isRefresh=true;
                    pages=1;
                    loadNewsData("1",null);
                }
                mPtrFrame.refreshComplete();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_shopfoeds;
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    /*
    *
    * 加载更多
    * */
    @Override
    public void onLoadMoreRequested() {
        // Counts the page and immediately marks loading as ended; with false, the adapter keeps
        // its end-of-list footer visible.
        pages++;
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {

    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showLoadMoreError() {
        // Switches the adapter's footer to its failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNetworkError() {

    }
    /*
    * 获取列表数据
    * */
    private void loadNewsData(String page, final JingxuanZcNeirongAdapter adapter) {
        // The query carries the key and the id taken from names.
        final Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        params.put("id", names);
        LogUtils.e("获取数据详情" + names);
        OkHttpUtils
                .get()
                .url("https://v2.api.haodanku.com/get_subject_item")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are only logged; the list and the footer stay as they
                        // were.
                        LogUtils.e("获取数据详情" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据详情" + response);
                        // A body that is not valid JSON for this bean, or an empty one, is logged and ignored.
                        JingxuanNeirongBean data;
                        try {
                            data = new Gson().fromJson(response, JingxuanNeirongBean.class);
                        } catch (JsonParseException e) {
                            LogUtils.e("获取数据详情" + e);
                            return;
                        }
                        if (data == null) {
                            return;
                        }
                        // Code 1 marks success; any other code shows data.data as a toast.
                        if (data.code == 1) {
                            if ( data.data != null && data.data.size() > 0) {
                                JingxuanActivity.this.data =  data.data;
                                // Refresh replaces the list: with 10 items shown and a refresh
                                // returning 8, the adapter then holds 8. Otherwise an empty
                                // adapter is seeded and a non-empty one gets the items appended.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(JingxuanActivity.this.data);
                                } else {
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(JingxuanActivity.this.data);
                                    } else {
                                        mAdapter.addData(JingxuanActivity.this.data);
                                    }
                                }
                                if (mAdapter != null) {
                                    // Returns the footer to idle so another load-more can start.
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // A successful reply with no items ends loading and shows the end
                                // footer.
                                mAdapter.loadMoreEnd(false);
                            }
                        }else {
                            ToastUtils.showToast("" + data.data);
                        }
                    }
                });
    }
    /*
    * 初始化列表
    * */
    private void initRecycleView(List<JingxuanNeirongBean.DataBean> list){
        // Also registers the activity as the load-more listener; this runs only on the first fill,
        // so load-more stays off until a response has seeded the list.
        mAdapter.addData(list);
        mAdapter.setOnLoadMoreListener(JingxuanActivity.this, rv_shop);
        rv_shop.setAdapter(mAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }
}
