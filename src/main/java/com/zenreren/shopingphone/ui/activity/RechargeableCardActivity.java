/*
 * Shows a searchable, paged list of rechargeable cards. A header row holds the filter fields.
 * Tapping its search button copies the trimmed field values into string fields, checks that the
 * card range has both ends or neither, and reloads page 1. loadMyOrderList posts those filters
 * with the stored admin user id and a page number, parses the reply with Gson, and then replaces,
 * seeds or appends to the adapter, depending on isRefresh and on whether the adapter is empty.
 * Load-more asks for the next page unless the last page held fewer than 10 rows.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.RechargeableCardAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.model.qiyeguanjia.Logginges;
import com.zenreren.shopingphone.model.qiyeguanjia.UserCzcard;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RechargeableCardActivity
        extends
        BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements
        MyOrderContract.IMyOrderView,
        BaseQuickAdapter.RequestLoadMoreListener
{
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.al_back)
    RelativeLayout alBack;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.tv_shuaxin)
    TextView tv_shuaxin;
    /**
     * Replaced by a new instance when tv_shuaxin is tapped, so every callback reads this field
     * rather than keeping its own reference.
     */
    private RechargeableCardAdapter mAdapter;
    /**
     * When true, the next non-empty or empty successful reply replaces the list instead of
     * appending to it, and resets mP and pages to 1. Pull-to-refresh and search set it.
     */
    private boolean isRefresh = false;
    /**
     * Counts load-more requests next to pages and is reset to 1 on refresh; the request itself
     * uses pages.
     */
    private int mP = 1;
    private View loadingView;
    private View errorView;
    private View headView;
    private CheckBox regiter_ok;
    private CheckBox regiter_no;
    private RadioGroup rgroup;
    private EditText et_startcard;
    private EditText et_endcard;
    private EditText et_money;
    private EditText et_photoes;
    private Button btn_sousuo;
    private TextView        tv_numbers;
    private String paramsstring;
    /**
     * Status filter sent as "status": "0" or "1" from the radio group, and "" until one is chosen.
     */
    private String tyes = "";
    /**
     * These filter values are copied from the header fields only when the search button is tapped,
     * so edits made without tapping are not sent by later refreshes.
     */
    private String startcard = "";
    private String endcard = "";
    private String money = "";
    private String photoes = "";
    private EditText        et_cardphoto;
    private String          cardphoto = "";
    private Logginges userBean;
    /**
     * Page number for the next load-more request; it is incremented before the request and
     * decremented again if that request fails.
     */
    private int pages;
    /**
     * Row count of the last non-empty page, or 0 after an empty page. Load-more stops when it is
     * below 10.
     */
    private int nums;
    private String zhuangtai;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_rechargeable_card;
    }
    @Override
    protected void initView(Bundle savedInstanceState)
    {
        Util.setStatusBarHeigh(mContext, tou);
        pages=1;
         userBean = (Logginges) getIntent().getSerializableExtra("something");
        //初始化adapter
        mAdapter = new RechargeableCardAdapter(R.layout.item_user_icards);
       //创建并设置Recycleview的显示形式
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        initHeadView();
        // The header is added before setAdapter so it sits above the first card row.
        mAdapter.addHeaderView(headView);
        rvMyOrder.setAdapter(mAdapter);
        loadingView = getLayoutInflater().inflate(R.layout.view_loading, rvMyOrder, false);
        // The first load passes a null adapter, so a failure here does not roll pages back.
        loadMyOrderList(1,null);

        //设置网络错误View
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rvMyOrder, false);
        errorView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadMyOrderList(1,null);
            }
        });

        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // 下拉刷新数据
                    loadMyOrderList(1,null);
                isRefresh = true;
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Allows the pull only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    /**
     * adapter is used only as a marker. Non-null means the call came from load-more, and only then
     * is pages rolled back on error.
     */
    private void loadMyOrderList(final int curPage, final RechargeableCardAdapter adapter)
    {
        // The dialog is hidden in both the error and the response callback.
        mWaitPorgressDialog.show();
        final Map<String, String> map           = new HashMap<>();
        String                    attribute     = "wapadmin/selectRechargeCard";
        // The user id comes from the shared preference "adminUserId", with "" as the default.
        map.put("userid", (String) (SharedPreferencesHelper.getInstance().getData("adminUserId","")));
        map.put("curPage", curPage + "");
        map.put("cardno", cardphoto);
        map.put("money", money);
        map.put("status", tyes);
        map.put("mobile", photoes);
        map.put("cardnoFrom", startcard);
        map.put("cardnoTo", endcard);
        LogUtils.e(map + "");
        // The headers are built from the same attribute and map that are posted as the body
        // parameters.
        OkHttpUtils.post().headers(HttpHeaderUtil.header(attribute, map)).url("https://voip.example/SbdVoip/" + attribute).params
                (map).build().execute(new StringCallback()
        {
            @Override
            public void onError(Call call, Exception e, int id)
            {
                // Undoing the increment lets a retry ask for the same page. For example, pages 3
                // becomes 4 in onLoadMoreRequested, and this line makes it 3 again.
                if (adapter != null)
                {
                    pages--;
                }
                hideProgressDialog();
                if (mAdapter != null)
                {
                    // Ends the load-more spinner in its failed state so the user can retry.
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id)
            {
                LogUtils.e("femgli--" + response);
                hideProgressDialog();
                try
                {
                    UserCzcard czcard = new Gson().fromJson
                            (response, UserCzcard.class);
                    // Only error code 2000 updates the list. Any other code leaves the list as it
                    // is and fails the spinner.
                    if (czcard.getErrorCode() == 2000)
                    {
                        if(czcard.getJson()!=null){

                            // The total count from the reply goes into the header; appending ""
                            // turns the number into text.
                            tv_numbers.setText(czcard.getJson().getTotlenum()+"");
                        if(czcard.getJson().getRechargeablecards()!=null&&czcard.getJson()
                                .getRechargeablecards().size
                                        ()>0)
                        {
                            List<UserCzcard.JsonBean.RechargeablecardsBean> jsondata =
                                    czcard.getJson()
                                            .getRechargeablecards();
                            nums = jsondata.size();
                            // A refresh replaces all rows. Otherwise an empty adapter is seeded
                            // through initRecycleView, which also registers the load-more
                            // listener, and a non-empty one gets the page appended.
                            if (isRefresh)
                            {
                                isRefresh = false;
                                mP = 1;
                                pages = 1;
                                mAdapter.setNewData(jsondata);
                            } else
                            {
                                if (mAdapter.getData().size() == 0)
                                {
                                    initRecycleView(jsondata);
                                } else
                                {
                                    mAdapter.addData(jsondata);
                                }
                            }
                            if (mAdapter != null)
                            {
                                mAdapter.loadMoreComplete();
                            }
                        } else
                        {
                            // nums 0 makes the next load-more end at once. On a refresh the list
                            // is also cleared so old rows don't stay.
                            nums = 0;
                            if (isRefresh)
                            {
                                isRefresh = false;
                                mP = 1;
                                pages = 1;
                                mAdapter.setNewData(new ArrayList<UserCzcard.JsonBean.RechargeablecardsBean>());
                            }
                            // Passing false to loadMoreEnd keeps the end-of-list footer visible
                            // rather than hiding it.
                            mAdapter.loadMoreEnd(false);
                        }}else{
                            // A reply with no json body is treated as the end of the list.
                            mAdapter.loadMoreEnd(false);
                        }
                    } else
                    {
                        mAdapter.loadMoreFail();
                    }
                } catch (JsonSyntaxException e)
                {
                    // Malformed JSON is logged and fails the spinner. The list keeps its earlier contents.
                    e.printStackTrace();
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter()
    {
        return MyOrderPresenter.newInstance();
    }

    @OnClick({ R.id.al_back,R.id.tv_shuaxin})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            // 返回
            case R.id.al_back:
                finish();
                break;
            case R.id.tv_shuaxin:

                // The header is detached from the old adapter first because a view can have only
                // one parent.
                mAdapter.removeHeaderView(headView);
                // A fresh adapter drops all rows and the old load-more listener. isRefresh stays
                // false, so the reply goes to initRecycleView through the empty-adapter branch,
                // and that re-registers the listener.
                mAdapter = new RechargeableCardAdapter(R.layout.item_user_icards);
                mAdapter.addHeaderView(headView);
                rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
                rvMyOrder.setAdapter(mAdapter);
                loadMyOrderList(1,null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested()
    {
        // Example: with nums 10 and pages 1, pages becomes 2 and page 2 is requested. With nums 7
        // no request is made, but pages has still advanced.
        mP = mP + 1;
        pages=pages+1;
        // A page with fewer than 10 rows is treated as the last one.
        if (nums < 10) {
            mAdapter.loadMoreEnd(false);
        }else{
            loadMyOrderList(pages, mAdapter);
        }
    }

    /**
     * 展示列表
     */
    private void initRecycleView(List<UserCzcard.JsonBean.RechargeablecardsBean> jsonBeans)
    {
        mAdapter.addData(jsonBeans);
        mAdapter.setOnLoadMoreListener(this, rvMyOrder);
       rvMyOrder.setAdapter(mAdapter);
    }

    @Override
    public void showLoadMoreError()
    {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData()
    {
        mAdapter.loadMoreEnd(false);
    }

    @Override
    public void showNetworkError()
    {
        // The error view is shown only while the adapter has no data rows; clicking it reloads
        // page 1.
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> myOrderList) {

    }
    private void initHeadView()
    {
        // The header is inflated only once. The same view is re-added when tv_shuaxin builds a new
        // adapter.
        if (headView == null)
        {
            headView = ResourcesUtils.inflate(R.layout.rechargeable_trans_layout);
        }

        rgroup = (RadioGroup) headView.findViewById(R.id.rgroup);
        regiter_no = (CheckBox) headView.findViewById(R.id.regiter_no);
        regiter_ok = (CheckBox) headView.findViewById(R.id.regiter_ok);
        et_startcard = (EditText) headView.findViewById(R.id.et_startcard);
        et_endcard = (EditText) headView.findViewById(R.id.et_endcard);
        et_money = (EditText) headView.findViewById(R.id.et_money);
        et_photoes = (EditText) headView.findViewById(R.id.et_photoes);
        btn_sousuo = (Button) headView.findViewById(R.id.btn_sousuo);
        tv_numbers = (TextView) headView.findViewById(R.id.tv_numbers);
        et_cardphoto = (EditText) headView.findViewById(R.id.et_cardphoto);


        rgroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Any other checked id keeps the previous status value.
                switch (checkedId)
                {
                    case R.id.ch1:
                        tyes = "0";
                        break;
                    case R.id.ch2:
                        tyes = "1";
                        break;
                    default:
                        break;
                }
            }
        });
        btn_sousuo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each field falls back to "" when it has no text object, so no filter is ever
                // null in the request map.
                if (et_startcard.getText() != null)
                {

                    startcard = et_startcard.getText().toString().trim();
                }else{
                    startcard="";
                }
            if (et_endcard.getText() != null)
                {

                    endcard = et_endcard.getText().toString().trim();
                }else{
                endcard="";
            }
            if (et_money.getText() != null)
                {

                    money = et_money.getText().toString().trim();
                }else{
                money="";
            }
            if (et_photoes.getText() != null)
                {

                    photoes = et_photoes.getText().toString().trim();
                }else{
                photoes="";
            }
            if (et_cardphoto.getText() != null)
                {

                    cardphoto = et_cardphoto.getText().toString().trim();
                }else{
                cardphoto="";
            }
                // The filters were already copied above, so even when the range check fails a
                // later pull-to-refresh sends the new values.
                if(isOk()){
                    loadMyOrderList(1,null);
                    // Same sequence as pull-to-refresh: reload page 1 and mark the reply as a
                    // replacement.
                    isRefresh = true;
                    mPtrFrame.refreshComplete();
                }
            }
        });

    }

    /**
     * Returns true when the start and end card numbers are both empty or both filled. Example:
     * start "100" with an empty end shows the end-card toast and returns false.
     */
    private boolean isOk() {
        if(!XEmptyUtils.isEmpty(startcard)&&(XEmptyUtils.isEmpty(endcard))){
            ToastUtils.showToast("结束卡号不能为空");
            return false;
        }
        if(!XEmptyUtils.isEmpty(endcard)&&(XEmptyUtils.isEmpty(startcard))){
            ToastUtils.showToast("开始卡号不能为空");
            return false;
        }
        return true;
    }
}
