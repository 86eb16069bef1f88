/*
 * Shows the signed-in user's store orders as a paged list, with pull-to-refresh, load-more and a
 * tap that opens the order detail screen. initView sets up the adapter and asks for page 1.
 * loadNewsData posts the user id, parent id and page number. Its callback either replaces the list
 * (after a refresh), fills an empty list through initRecycleView, or appends a page. The load-more
 * listener is attached only in initRecycleView, so paging starts only after the first non-empty
 * page arrives. The presenter's list callbacks are left empty, and the direct HTTP callback drives
 * the list instead.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.VipMingxiAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.StoreOrderBean;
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

public class VipMingxiActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    private VipMingxiAdapter mAdapter;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Set by pull-to-refresh and cleared by the next successful non-empty response, which then
     * replaces the list instead of appending to it.
     */
    private boolean isRefresh = false;
    /**
     * Last page requested. It starts at 1, goes up by one on each load-more and is reset to 1 by a
     * refresh.
     */
    private int pages = 1;
    private String names = "";
    /**
     * Holds the most recent non-empty page of orders received from the server.
     */
    List<StoreOrderBean.OrderBean> data;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_vipmingxi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //集成适配器
        mAdapter=new VipMingxiAdapter(R.layout.item_vipmingxi);
        // The list has one column laid out vertically, so it scrolls like a plain vertical list.
        rv_shop.setAdapter(mAdapter);
        //创建瀑布流
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        //加载数据
        loadNewsData("1",null);

        // A pull is allowed only when the list content is scrolled to its top.
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh reloads page 1. refreshComplete runs right away, without waiting
                // for the network response.
                if (names != null) {
                    //标记当前处于刷新的状态
                    isRefresh = true;
                    //加载的第一页
                    pages = 1;
                    loadNewsData("1",null);
                }
                //结束刷新动画
                mPtrFrame.refreshComplete();

            }
        });


        //关闭界面
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //跳转到详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取Item数据源
                StoreOrderBean.OrderBean jsonBean = (StoreOrderBean.OrderBean) mAdapter.getItem(position);
                //进入详情
                Intent  intent=new Intent(VipMingxiActivity.this,OrderDetailActivity.class);
                // The whole tapped order bean is passed in the intent, so the detail screen needs
                // no second fetch.
                intent.putExtra("order",jsonBean);
                startActivity(intent);
            }
        });

    }
    @Override
    public BasePresenter initPresenter() {
        // This presenter is created for the MVP base, but the list is filled by loadNewsData
        // rather than by updateContentList.
        return MyOrderPresenter.newInstance();
    }
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {


    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showNoMoreData() {

    }
    @Override
    public void showLoadMoreError() {
        // Marks the pending load-more as failed so the adapter's footer leaves its loading state.
        mAdapter.loadMoreFail();
    }
    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page. For example, after page 1 has loaded, the first load-more
        // requests "2".
        pages += 1;
        loadNewsData(pages + "", mAdapter);
    }

    /**
     * Builds the form from the stored "UserId" (empty string if none is stored), the parent id and
     * the page. The same map is used to sign the headers and as the POST body, so both must use
     * identical values.
     */
    private void loadNewsData(String page, final VipMingxiAdapter adapter) {
        Map<String, String> params = new HashMap();
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        params.put("parentid", Contant.PARENTID);
        params.put("curPage", page);
        LogUtils.e("加载会员信息"+params);
        OkHttpUtils
                .post().headers(HttpHeaderUtil.header("selfShop/getOrder", params))
                .url("https://shop-api.example/SbdVoip/selfShop/getOrder")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures are logged; a failed load-more steps the page back and
                        // marks the footer as failed.
                        LogUtils.e("获取数据详情"+e);
                        if (adapter != null) {
                            pages -= 1;
                            showLoadMoreError();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据详情"+response);
                        StoreOrderBean groupBean = new Gson().fromJson(response, StoreOrderBean.class);
                        // Only an errorCode of 2000 is treated as a usable result. Any other code
                        // shows the server's data field as a toast and stops load-more.
                        if (groupBean.errorCode == 2000) {
                            if (groupBean.json != null && groupBean.json.size() > 0) {
                                data=groupBean.json;
                                if (isRefresh) {
                                    //刷新时替换为新数据
                                    isRefresh = false;//重置刷新标记
                                    mAdapter.setNewData(data);
                                } else {
                                    // An empty adapter means this is the first page.
                                    // initRecycleView adds it and also turns on load-more.
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(data);
                                    } else {
                                        //这里是上拉加载数据后一定要加载else里面
                                        mAdapter.addData(data);
                                    }
                                }
                                if (mAdapter != null) {
                                    mAdapter.loadMoreComplete();
                                }
                                // A page with fewer than 10 orders counts as the last one. For
                                // example, 7 rows are appended, then load-more is completed and
                                // ended.
                                if (groupBean.json.size() < 10) {
                                    mAdapter.loadMoreEnd(false);
                                }
                            } else {
                                // A successful response with an empty or missing list ends
                                // load-more without changing the rows already shown.
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            ToastUtils.showToast(groupBean.data + "");
                            mAdapter.loadMoreEnd(false);
                        }

                    }
                });
    }
    /**
     * 加载数据
     */
    private void initRecycleView(List<StoreOrderBean.OrderBean> jsonBeanList) {
        //往适配器添加数据
        mAdapter.addData(jsonBeanList);
        //集成加载监听，当上拉时候
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        //重新设置适配器
        rv_shop.setAdapter(mAdapter);
        //创建瀑布流
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }
}
