/*
 * Shows a paged, pull-to-refreshable list of order entries for the user stored in shared
 * preferences, filtered by one of five status tabs. Each page comes from a form POST whose
 * currentPage and status values are taken from the fields pages and status. The JSON reply is
 * parsed into MyOrderZfBean and either replaces, seeds or extends the adapter's rows. onResume
 * starts page 1 with a fresh adapter, pull-to-refresh and tab clicks restart at page 1 with
 * isRefresh set, and the adapter's load-more callback asks for the next page.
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
import com.google.gson.JsonParseException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MyzfOrderAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.shop.MyOrderZfBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.MyShopddZFActivity;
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

public class MyzfOrderActivity extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements BaseQuickAdapter.RequestLoadMoreListener,View.OnClickListener{
    /**
     * These fields are assigned by MyzfOrderActivity_ViewBinding, which is why they are
     * package-private; they read null again after its unbind.
     */
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.ll_itembar)
    LinearLayout ll_itembar;
    @BindView(R.id.ll_all_dingdan)
    LinearLayout ll_all_dingdan;
    @BindView(R.id.ll_daizhifu)
    LinearLayout ll_daizhifu;
    @BindView(R.id.ll_daifahuo)
    LinearLayout ll_daifahuo;
    @BindView(R.id.ll_daishouhuo)
    LinearLayout ll_daishouhuo;
    @BindView(R.id.ll_wancheng)
    LinearLayout ll_wancheng;
    @BindView(R.id.tv_kong)
    LinearLayout tv_kong;
    @BindView(R.id.tv_all_quanbu)
    TextView tv_all_quanbu;
    @BindView(R.id.tv_daizhifu)
    TextView tv_daizhifu;
    @BindView(R.id.tv_daifahuo)
    TextView tv_daifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tv_daishouhuo;
    @BindView(R.id.tv_wancheng)
    TextView tv_wancheng;

    @BindView(R.id.tv_zhifu)
    TextView tv_zhifu;
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    @BindView(R.id.tv_shouhuo)
    TextView tv_shouhuo;
    /**
     * Set as the empty view of the adapter built in onResume, so it shows while that adapter has
     * no rows.
     */
    private View loadingView;
    private View errorView;
    /**
     * Created in onResume, so loadMyOrderList must not run before the first onResume.
     */
    private Map<String, String> params;
    private MyzfOrderAdapter mAdapter;
    /**
     * Set by pull-to-refresh and the tabs, and consumed by the next successful response, which
     * then replaces the rows instead of appending. A failed request leaves it set, so the
     * following success still replaces.
     */
    private boolean isRefresh = false;
    private int mP = 1;
    /**
     * Row count of the last page that came back with a non-null list; load-more stops when it is
     * below 10.
     */
    private int nums;
    /**
     * Page number of the latest request. It is reset to 1 by onResume, refresh and the tabs,
     * advanced by load-more, and stepped back when a load-more request fails.
     */
    private int pages = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each onResume builds a new, empty adapter and starts again from page 1. Because that
        // adapter has no rows, the first good response (with isRefresh false) goes through
        // initRecycleView, which swaps in another adapter holding the data.
        mAdapter = new MyzfOrderAdapter(R.layout.item_my_order_zj);
        mAdapter.setUploadListener(new MyzfOrderAdapter.UploadListener<MyOrderZfBean.JsonBean>() {
            @Override
            public void returnData(MyOrderZfBean.JsonBean mEntity) {
                // Passes the reported entry to MyShopddZFActivity as a Serializable extra under
                // the key remen; initRecycleView installs the same behaviour on its adapter.
                Intent intent = new Intent(mContext, MyShopddZFActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("remen", mEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        rvMyOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyOrder.setAdapter(mAdapter);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        params = new HashMap<>();
        mAdapter.setEmptyView(loadingView);
        pages = 1;
        loadMyOrderList(1, null);
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMyOrderList(1, null);
            }
        });
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pages = 1;
                loadMyOrderList(1, null);
                isRefresh = true;
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the content cannot scroll further up, using the
                // library's default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }
    /**
     * The adapter argument is only read to step pages back when a load-more call (non-null)
     * fails; the callback always works on the field mAdapter. The
     * params map is reused across calls, so each key is overwritten on every request.
     */
    private void loadMyOrderList(int page, final MyzfOrderAdapter adapter) {
        // Both callbacks call hideProgressDialog, so the dialog shown for each request is closed
        // by its reply or its failure.
        mWaitPorgressDialog.show();
        // ordernum, goodstext and deliverystatus are always sent empty; only status, currentPage
        // and userid change between requests.
        params.put("ordernum", "");
        params.put("goodstext", "");
        params.put("status", status);
        params.put("deliverystatus", "");
        params.put("currentPage", page + "");
        params.put("parentid", Contant.PARENTID);
        // userid is read from the shared preferences key UserId, with an empty-string default.
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId","")));;
        LogUtils.e("订单"+params);
        // The header helper receives the endpoint path and the same params map that is then
        // attached as form fields.
        PostFormBuilder mBuilder = (PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/selfOrder3", params))
                .url("https://shop.example/SbdVoip/selfShop/selfOrder3");
        mBuilder.params(params);
        mBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Only load-more calls pass an adapter, so only they roll pages back. With pages
                // at 2, a load-more raises it to 3; if that request fails, pages returns to 2 and
                // the next load-more asks for page 3 again.
                if (adapter != null) {
                    pages--;
                }
                LogUtils.e("订单"+e);
                hideProgressDialog();
                if (mAdapter != null) {
                    mAdapter.loadMoreComplete();
                }
            }
            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("订单"+response);
                hideProgressDialog();
                // A body Gson cannot map, or a null result, just ends the load-more spinner.
                MyOrderZfBean bean;
                try {
                    bean = new Gson().fromJson(response,MyOrderZfBean.class);
                } catch (JsonParseException e) {
                    bean = null;
                }
                if (bean == null) {
                    mAdapter.loadMoreComplete();
                    return;
                }
                // Only errorCode 2000 counts as success; any other code leaves the rows untouched
                // and just ends the load-more spinner.
                if(bean.getErrorCode()==2000){
                    if(bean.getJson()!=null){
                        tv_kong.setVisibility(View.GONE);
                        // nums keeps this page's size so onLoadMoreRequested can decide whether
                        // another page exists.
                        nums = bean.getJson().size();
                        List<MyOrderZfBean.JsonBean> beans = bean.getJson();
                        // There are three cases. A refresh or tab change replaces all rows and
                        // re-arms load-more; an adapter without rows is replaced by
                        // initRecycleView; otherwise the page is appended. For example, if page 1
                        // gave 10 rows, a page 2 with 4 rows is appended for 14 in total.
                        if (isRefresh) {
                            isRefresh = false;
                            mP = 1;
                            mAdapter.setOnLoadMoreListener(MyzfOrderActivity.this, rvMyOrder);
                            mAdapter.setNewData(beans);
                        } else if (mAdapter.getData().size() == 0) {
                            initRecycleView(beans);
                        } else {
                            mAdapter.addData(beans);
                        }
                        if (mAdapter != null) {
                            mAdapter.loadMoreComplete();
                        }
                    }else{
                        // A null list ends paging. The empty placeholder is shown when this was a
                        // refresh or the list is still empty, so an empty later page keeps the rows
                        // already loaded.
                        if (isRefresh || mAdapter.getData().size() == 0) {
                            isRefresh = false;
                            mAdapter.setNewData(null);
                            tv_kong.setVisibility(View.VISIBLE);
                        }
                        mAdapter.loadMoreEnd(false);
                    }
                }else{
                    mAdapter.loadMoreComplete();
                }

            }
        });
    }
    /**
     * Status code sent with each request. 1 matches the tab selected at start, and onClick sets 1
     * to 5 for the five tabs.
     */
    private String status = "1";
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Hides ll_itembar, shows ll_wancheng, fills the three status labels and routes all five
        // tab containers to onClick.
        ll_itembar.setVisibility(View.GONE);
        tv_zhifu.setText("待支付");
        tv_fahuo.setText("待发货");
        tv_shouhuo.setText("待收货");
        ll_wancheng.setVisibility(View.VISIBLE);
        ll_all_dingdan.setOnClickListener(this);
        ll_daizhifu.setOnClickListener(this);
        ll_daifahuo.setOnClickListener(this);
        ll_daishouhuo.setOnClickListener(this);
        ll_wancheng.setOnClickListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // pages moves forward before the check, so it has advanced even when paging ends here; a
        // refresh or tab click sets it back to 1. For example, a last page of 7 rows gives nums 7
        // and ends paging with no request, while a page of 10 rows leads to a request for the next
        // page.
        mP++;
        pages++;
        if ( nums < 10) {
            mAdapter.loadMoreEnd(false);//数据加载完毕
        } else {
            loadMyOrderList(pages, mAdapter);
        }
    }

    /**
     * Load-more is attached on this adapter, and again when a refresh replaces the list.
     */
    private void initRecycleView(List<MyOrderZfBean.JsonBean> mdatas) {
        // mAdapter is replaced here, and the request callbacks read the field, so later replies
        // reach this adapter rather than the one built in onResume.
        mAdapter = new MyzfOrderAdapter(R.layout.item_my_order_zj,mdatas);
        mAdapter.setUploadListener(new MyzfOrderAdapter.UploadListener<MyOrderZfBean.JsonBean>() {
            @Override
            public void returnData(MyOrderZfBean.JsonBean mEntity) {
                Intent intent = new Intent(mContext, MyShopddZFActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("remen", mEntity);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
        rvMyOrder.setAdapter(mAdapter);
    }


    @Override
    public void onClick(View view) {
        // Each tab sets its status code, flags the next reply as a replacement, restarts at page
        // 1, shows only its own indicator text view and reloads. For example, ll_daifahuo sends
        // status 3 with currentPage 1, and a successful reply replaces the rows the previous tab
        // showed.
        switch (view.getId()) {
            case R.id.ll_all_dingdan:
                status = "1";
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
                status = "2";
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
                status = "3";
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
                status = "4";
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
            case R.id.ll_wancheng:
                status = "5";
                isRefresh = true;
                pages = 1;
                mPtrFrame.refreshComplete();
                tv_all_quanbu.setVisibility(View.GONE);
                tv_daizhifu.setVisibility(View.GONE);
                tv_daifahuo.setVisibility(View.GONE);
                tv_daishouhuo.setVisibility(View.GONE);
                tv_wancheng.setVisibility(View.VISIBLE);
                loadMyOrderList(1, null);
                mPtrFrame.refreshComplete();
                break;
        }
    }
}
