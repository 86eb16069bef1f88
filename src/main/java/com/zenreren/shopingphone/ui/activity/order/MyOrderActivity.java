/*
 * Shows the signed-in user's shop orders in a paged list, filtered by a platform tab (type) and a
 * status tab (orderStatus); it is a BaseMVPCompatFragment. loadMyOrderList posts the user id, page
 * number and both filters to the subShopOrder endpoint and merges the parsed TaokeOrdersBean into
 * the adapter. The isRefresh flag decides whether a response replaces the list or appends to it,
 * while pages and nums drive load-more paging. Pull-to-refresh, the error view and every tab click
 * reload page 1. The first response on an empty list swaps in a new adapter with load-more
 * enabled.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MyOrderAdapter;
import com.zenreren.shopingphone.model.bean.TaokeOrdersBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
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

public class MyOrderActivity extends BaseMVPCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;

    @BindView(R.id.ll_wancheng)
    LinearLayout ll_wancheng;

    @BindView(R.id.ll_jingdonf)
    LinearLayout ll_jingdonf;
    @BindView(R.id.ll_taobao)
    LinearLayout ll_taobao;
    @BindView(R.id.ll_tianmao)
    LinearLayout ll_tianmao;
    @BindView(R.id.ll_pindd)
    LinearLayout ll_pindd;
    @BindView(R.id.tv_taobao)
    TextView     tv_taobao;
    @BindView(R.id.tv_tianmao)
    TextView     tv_tianmao;
    @BindView(R.id.tv_pindd)
    TextView     tv_pindd;

    @BindView(R.id.ll_all_dingdan)
    LinearLayout ll_all_dingdan;
    @BindView(R.id.ll_daizhifu)
    LinearLayout ll_daizhifu;
    @BindView(R.id.ll_daifahuo)
    LinearLayout ll_daifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout ll_daishouhuo;

    @BindView(R.id.tv_all_quanbu)
    TextView     tv_all_quanbu;
    @BindView(R.id.tv_daizhifu)
    TextView     tv_daizhifu;
    @BindView(R.id.tv_daifahuo)
    TextView     tv_daifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView     tv_daishouhuo;
    @BindView(R.id.tv_kong)
    LinearLayout tv_kong;


    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tv_shouhuo;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;


    private MyOrderAdapter     mAdapter;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout      mPtrFrame;
    /**
     * Tab clicks and pull-to-refresh set this; the next response to handle it replaces the list
     * instead of appending and sets it back to false.
     */
    private boolean            isRefresh = false;
    /**
     * The page that load-more will request next; onLoadMoreRequested raises it before loading, and
     * onError steps it back.
     */
    private int                pages     = 1;
    private View               loadingView;
    private View               errorView;
    /**
     * One map serves every request, and each call overwrites the same four keys.
     */
    private Map<String, String> params;
    private String             paramsstring;
    /**
     * Platform filter sent as "type"; the three platform tabs set it to "1", "2" or "3".
     */
    private String              type="1";
    /**
     * Status filter sent as "orderStatus"; the status tabs set it to "0", "1", "3" or "4".
     */
    private String      orderStatus="0";

    /**
     * Starts at 0, so load-more only ends paging until a page with a list has arrived; only a
     * successful response with a list updates it.
     */
    private int nums;//返回数据的条数（若小于10条，则显示没有更多数据）

    /**
     * Sends one POST and applies the result later in the callback, so isRefresh is read when the
     * response arrives, not when the call is made.
     */
    private void loadMyOrderList(final int pageNo, final MyOrderAdapter my_orderAdapter) {
        // Tab clicks set isRefresh before calling here, so they show the empty view at this point;
        // pull-to-refresh sets it only after this call.
        if (isRefresh) {
            tv_kong.setVisibility(View.VISIBLE);
        }
        mWaitPorgressDialog.show();
        // The user id comes from SharedPreferences, with an empty string when none is saved.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("currentPageNo", "" + pageNo);
        params.put("type", type);
        params.put("orderStatus", orderStatus);
        LogUtils.e("商城订单参数+" + params);
        // The headers are computed from the same params map, so params must be filled before this
        // call.
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/subShopOrder", params))
                .url("https://api.shop.example/SbdVoip/rebate/subShopOrder")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("商城订单+" + e);
                        hideProgressDialog();
                        // Steps the page back so the next load-more retries it: if page 3 fails,
                        // pages drops to 2 and the next onLoadMoreRequested asks for 3 again.
                        if (pageNo > 1) {
                            pages = pageNo - 1;
                        }
                        if (mAdapter != null) {
                            // The error view, whose tap reloads page 1, replaces only an empty
                            // list; rows already shown stay when a later page fails.
                            if (mAdapter.getData().isEmpty()) {
                                mAdapter.setEmptyView(errorView);
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("商城订单+" + response);
                        hideProgressDialog();
                        TaokeOrdersBean taokeOrdersBean = new Gson().fromJson(response, TaokeOrdersBean.class);
                        // Error code 2000 is the only one treated as success.
                        if (taokeOrdersBean.errorCode == 2000) {
                            if (taokeOrdersBean.json != null) {
                                tv_kong.setVisibility(View.GONE);
                                nums = taokeOrdersBean.json.size();
                                List<TaokeOrdersBean.JsonBean> ordersBeanList = taokeOrdersBean.json;
                                // A refresh replaces the rows with this page; otherwise the first
                                // page on an empty adapter builds a new adapter through
                                // initRecycleView, and later pages append.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(ordersBeanList);
                                } else {
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(ordersBeanList);
                                    } else {
                                        mAdapter.addData(ordersBeanList);
                                    }
                                }
                                if (mAdapter != null) {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                // A success with no list ends paging; on a refresh it also clears
                                // the rows and shows the empty view.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(null);
                                    tv_kong.setVisibility(View.VISIBLE);
                                }
                                mAdapter.loadMoreEnd(false); //传true就会出现“没有更多数据”这样一个Item
                            }
                        } else {
                            // Any other error code clears the list on a refresh and ends the
                            // loading state without ending paging.
                            if (isRefresh) {
                                isRefresh = false;
                                mAdapter.setNewData(null);
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Contant.JDTYPE is a shared static that each platform tab also sets, in step with type.
        Contant.JDTYPE = "1";
        ll_wancheng.setVisibility(View.GONE);
        // This screen relabels the three status captions and hides the ll_wancheng tab.
        tv_zhifu.setText("待结算");
        tv_fahuo.setText("已结算");
        tv_shouhuo.setText("已失效");
        // This first adapter has no load-more listener; paging starts only after initRecycleView
        // replaces it.
        mAdapter = new MyOrderAdapter(R.layout.item_my_order_);
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this.mContext));
        rvMyOrder.setAdapter(mAdapter);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        params = new HashMap<String, String>();
        // The loading view stays as the empty view until a response replaces the data or sets the
        // error view.
        mAdapter.setEmptyView(loadingView);
        loadMyOrderList(1, null);
        ll_jingdonf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                // Opens a web order page with the user id added as a query parameter.
                intent.putExtra("index", "https://api.shop.example/SbdVoip/record/tkOrder.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                startActivity(intent);
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        // A tap here requests page 1 again without setting isRefresh, so its response takes the
        // normal path: it builds a new adapter when the list is empty, and appends otherwise.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyOrderList(1, null);
            }
        });
        ll_taobao.setOnClickListener(this);
        ll_tianmao.setOnClickListener(this);
        ll_pindd.setOnClickListener(this);
        ll_all_dingdan.setOnClickListener(this);
        ll_daizhifu.setOnClickListener(this);
        ll_daifahuo.setOnClickListener(this);
        ll_daishouhuo.setOnClickListener(this);
        ll_wancheng.setOnClickListener(this);
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the page and sends the request before isRefresh is set, then ends the
                // header animation at once instead of waiting for the response.
                pages = 1;
                loadMyOrderList(1, null);
                isRefresh = true;
                mPtrFrame.refreshComplete();
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // pages goes up even when no request follows. Example: the first page returns 10 rows, so
        // nums is 10, pages becomes 2 and page 2 is requested; if that page returns 4 rows, the
        // next call sets pages to 3 but only ends load-more.
        pages++;
        if (nums < 10) {
            //传true就会出现“没有更多数据”这样一个Item
            mAdapter.loadMoreEnd(false);
        } else {
            loadMyOrderList(pages, mAdapter);
        }
    }

    /**
     * Replaces the adapter instead of adding data and registers this fragment as its load-more
     * listener; it runs only for a non-refresh page that arrives while the list is empty.
     */
    private void initRecycleView(List<TaokeOrdersBean.JsonBean> lists) {
        mAdapter = new MyOrderAdapter(R.layout.item_my_order_, lists);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        // Platform tabs set type and Contant.JDTYPE, and status tabs set orderStatus. Each tab
        // marks a refresh, resets to page 1, shows only its own indicator and reloads, leaving the
        // other filter as it was.
        switch (v.getId()) {
            case R.id.ll_taobao:
                Contant.JDTYPE = "1";
                type = "1";
                pages = 1;
                isRefresh = true;
                mPtrFrame.refreshComplete();
                tv_taobao.setVisibility(View.VISIBLE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
            case R.id.ll_tianmao:
                Contant.JDTYPE = "2";
                type = "2";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.VISIBLE);
                tv_pindd.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
            case R.id.ll_pindd:
                Contant.JDTYPE = "3";
                type = "3";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.VISIBLE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;


            case R.id.ll_all_dingdan:
                orderStatus = "0";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_all_quanbu.setVisibility(View.VISIBLE);
                tv_daizhifu.setVisibility(View.GONE);
                tv_daifahuo.setVisibility(View.GONE);
                tv_daishouhuo.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
            case R.id.ll_daizhifu:
                orderStatus = "1";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_all_quanbu.setVisibility(View.GONE);
                tv_daizhifu.setVisibility(View.VISIBLE);
                tv_daifahuo.setVisibility(View.GONE);
                tv_daishouhuo.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
            case R.id.ll_daifahuo:
                orderStatus = "3";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_all_quanbu.setVisibility(View.GONE);
                tv_daizhifu.setVisibility(View.GONE);
                tv_daifahuo.setVisibility(View.VISIBLE);
                tv_daishouhuo.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
            case R.id.ll_daishouhuo:
                orderStatus = "4";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_all_quanbu.setVisibility(View.GONE);
                tv_daizhifu.setVisibility(View.GONE);
                tv_daifahuo.setVisibility(View.GONE);
                tv_daishouhuo.setVisibility(View.VISIBLE);
                tv_wancheng.setVisibility(View.GONE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
