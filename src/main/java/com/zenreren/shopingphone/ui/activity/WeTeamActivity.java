/*
 * Shows the signed-in user's team: total and per-level member counts, a card for the referrer with
 * avatar and copyable WeChat id, and a paged member list with level tabs and sort toggles. Every
 * load goes through loadMyOrderList, which posts userId, level, type and page number to the
 * rebate/subPer endpoint; its callback fills the header and the referrer card, then replaces,
 * seeds or appends list rows. Tabs and toggles change level or type, set isRefresh and reload page
 * 1. Scrolling to the end calls onLoadMoreRequested, which advances pages. The fields pages, nums,
 * level, type and isRefresh are shared between the click handlers and the network callbacks.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.activity.BaseMVPCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.FenxiangAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.FenxaingBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * @describe 我的团队
 */
public class WeTeamActivity extends BaseMVPCompatActivity<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView,
        BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {
    @BindView(R.id.allmen)
    TextView allmen;
    @BindView(R.id.rv_teams)
    RecyclerView rv_teams;
    @BindView(R.id.iv_shijian)
    ImageView iv_shijian;//时间筛选
    @BindView(R.id.iv_renshu)
    ImageView iv_renshu;//人数筛选
    @BindView(R.id.iv_shaixuan)
    ImageView iv_shaixuan;//角色筛选
    @BindView(R.id.iv_yaoqing)
    ImageView iv_yaoqing;//邀请
    @BindView(R.id.tv_fuzhi)
    ImageView tv_fuzhi; //复制
    @BindView(R.id.tv_quanbu)
    TextView tv_quanbu;  //全部
    @BindView(R.id.tv_zhishu)
    TextView tv_zhishu; //直属
    @BindView(R.id.tv_tuijian)
    TextView tv_tuijian;//推荐新项
    @BindView(R.id.rl_shijian)
    LinearLayout rl_shijian;//时间筛选
    @BindView(R.id.rl_renshu)
    LinearLayout rl_renshu;//人数筛选
    @BindView(R.id.rl_shaixuan)
    LinearLayout rl_shaixuan;//角色筛选
    @BindView(R.id.rl_quanbu)
    LinearLayout rl_quanbu;  //全部
    @BindView(R.id.rl_zhishu)
    LinearLayout rl_zhishu; //直属
    @BindView(R.id.rl_tuijian)
    LinearLayout rl_tuijian;//推荐新项
    @BindView(R.id.tv_tuijianren)
    TextView tv_tuijianren;//推荐人
    @BindView(R.id.civ_heades)
    CircleImageView civ_heades;//头像
    @BindView(R.id.tv_zhishunum)
    TextView tv_zhishunum;//直属人数
    @BindView(R.id.tv_tuijiannum)
    TextView tv_tuijiannum;//推荐新人
    @BindView(R.id.tv_weixin)
    TextView tv_weixin;//微信号
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.ll_wushuju)
    LinearLayout ll_wushuju;
    @BindView(R.id.ll_hongbao)
    LinearLayout ll_hongbao;
    /**
     * Created in initView before the first request, so callbacks of requests started from this
     * screen find it set.
     */
    private FenxiangAdapter mAdapter;
    /**
     * Installed as the adapter's empty view by showNetworkError; tapping it reloads page 1.
     */
    private View errorView;
    /**
     * Page counter for load-more. onLoadMoreRequested increments it, a failed load-more decrements
     * it, and a request that starts with isRefresh set resets it to 1.
     */
    private int pages = 1;
    /**
     * Row count of the last non-empty page. A value under 10 is taken to mean that page was the
     * last one.
     */
    private int nums;
    private String level = "0";//等级   0全部，1直属，2推荐
    /**
     * All three sort toggles write this one field, so the last toggle tapped decides the order
     * sent to the server.
     */
    private String type = "1";//排序方式 1或2

    /**
     * Set by every tab or toggle tap. It tells the response to replace the list instead of
     * appending to it, and it is cleared on error or once a successful body is applied.
     */
    private boolean isRefresh = false;//是否刷新
    /**
     * Each toggle keeps its own flag, so two different toggles can both send type 2 one after the
     * other.
     */
    private boolean times = false;//时间排序
    private boolean number = false;//人数排序
    private boolean jiaose = false;//角色排序
    /**
     * Text that the copy button puts on the clipboard; it stays empty until a response carries a
     * referrer wxnumber.
     */
    private String weixin = "";//微信号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_we_are_team;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pads the tou view by the status bar height.
        Util.setStatusBarHeigh(mContext, tou);
        // Registers the six tab and sort rows with onClick before any data arrives.
        inittive();
        ll_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //适配器
        mAdapter = new FenxiangAdapter(R.layout.item_we_teams);
        //竖向列表
        rv_teams.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first request, so the response can write rows into it
        // straight away.
        rv_teams.setAdapter(mAdapter);
        //获取整个团队的信息
        loadMyOrderList(1, null);
        // Inflated against rv_teams for its layout params but not attached (attachToRoot is
        // false); it appears only when showNetworkError installs it.
        errorView = getLayoutInflater().inflate(R.layout.view_network_error, rv_teams, false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does not set isRefresh, so the response either seeds an empty list or
                // appends to an existing one.
                loadMyOrderList(1, null);
            }
        });

        iv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SharePoliteActivity.class));
            }
        });
        tv_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // weixin is only non-empty after a response supplied the referrer's wxnumber, so
                // the empty case shows the "not bound" toast.
                if (weixin != null && weixin.length() > 0) {
                    // Puts the id on the system clipboard as plain text with a fixed label.
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setPrimaryClip(ClipData.newPlainText("Label", weixin));
                    ToastUtils.showToast("复制成功");
                } else {
                    ToastUtils.showToast("该用户未绑定微信号");
                }
            }
        });
    }


    /**
     * 获取我的团队
     */
    private void loadMyOrderList(int pageNo, FenxiangAdapter adapter) {
        // On a refresh the counter goes back to 1 even though the request itself uses pageNo, so
        // the next scroll asks for page 2.
        if (isRefresh) {
            pages = 1;
        }
        // Shown before every request; both callbacks hide it again.
        mWaitPorgressDialog.show();
        Map<String, String> params = new HashMap<>();
        // The stored user id is read from shared preferences, with an empty string as the default.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("level", level);
        params.put("type", type);
        // The page number is sent as text; for example, 3 becomes "3".
        params.put("currentPageNo", pageNo + "");
        LogUtils.e("粉丝信息" + params);
        // POSTs the form params; the headers come from HttpHeaderUtil, built from the endpoint
        // path and the same params map.
        OkHttpUtils.post().headers(HttpHeaderUtil.header("rebate/subPer", params)).url("https://api.shop.example/voip/rebate/subPer").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // adapter is non-null only on load-more calls. A failed page therefore rolls the
                // counter back, for example from 3 to 2, and the next scroll asks for page 3
                // again.
                if (adapter != null)
                    pages--;
                LogUtils.e("粉丝信息" + e);
                // Cleared so that a later response appends rows instead of replacing the list.
                isRefresh = false;
                hideProgressDialog();
                // Ends the load-more spinner so the adapter can ask for the page again.
                if (mAdapter != null)
                    mAdapter.loadMoreComplete();
                // The no-data view is shown here only if the adapter was never created.
                if (mAdapter == null) {
                    ll_wushuju.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("粉丝信息" + response);
                // On a refresh the no-data view is shown up front; it is hidden again below only
                // if the new page has rows.
                if (mAdapter == null || isRefresh) {
                    ll_wushuju.setVisibility(View.VISIBLE);
                }
                hideProgressDialog();
                // The response body is parsed as JSON into FenxaingBean.
                FenxaingBean bean = new Gson().fromJson(response, FenxaingBean.class);
                // Only errorCode 2000 updates the screen; other codes just end the load-more
                // state.
                if (bean.errorCode == 2000) {
                    if (bean.json != null) {
                        // Header counts: allSub is the whole team, level1All the direct members
                        // and level2All the recommended ones, the last two with a person suffix.
                        allmen.setText(bean.json.allSub + "");
                        tv_zhishunum.setText(bean.json.level1All + "人");
                        tv_tuijiannum.setText(bean.json.level2All + "人");
                        if (bean.json.perSub != null) {
                            URLDecoder decoder = null; // static decode only: the constructor is private on Java 17
                            String pic = null;
                            String name = null;
                            try {
                                // The username arrives URL-encoded and is decoded as UTF-8; for
                                // example, a%20b becomes "a b".
                                if (bean.json.perSub.username != null)
                                    name = decoder.decode(bean.json.perSub.username, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // If decoding fails the stack trace is printed and name stays
                                // null.
                                e.printStackTrace();
                            }
                            //推荐人
                            tv_tuijianren.setText("优品生活管家：" + name);
                            //微信号
                            if (bean.json.perSub.wxnumber != null) {
                                // weixin is overwritten only when a wxnumber is present; otherwise
                                // it keeps its previous value.
                                weixin = "" + bean.json.perSub.wxnumber;
                                tv_weixin.setText("微信号：" + bean.json.perSub.wxnumber);
                            }
                            //默认logo视为没有头像
                            if (bean.json.perSub.pic != null) {
                                // This exact URL is the site logo, not a real photo. Mapping it to
                                // "" sends Glide down its error path to the default portrait.
                                if (bean.json.perSub.pic.equals("http://admin.shop.example/Images/logo.png")) {
                                    pic = "";
                                } else {
                                    pic = bean.json.perSub.pic;
                                }
                            }
                            // A SimpleTarget sets the loaded drawable on civ_heades by hand. The
                            // default portrait serves as both placeholder and error image.
                            Glide.with((Context) mContext)
                                    .load(pic)
                                    .error(R.drawable.indivicenter_default_portrait)
                                    .placeholder(R.drawable.indivicenter_default_portrait)
                                    .into(new SimpleTarget<GlideDrawable>() {
                                        @Override
                                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                            civ_heades.setImageDrawable(resource);
                                        }
                                    });
                        }

                        // A non-empty page hides the no-data view and records its size in nums for
                        // the next load-more check.
                        if (bean.json.subList != null && bean.json.subList.size() > 0) {
                            ll_wushuju.setVisibility(View.GONE);
                            List<FenxaingBean.JsonBean.SubListBean> objects = bean.json.subList;
                            nums = bean.json.subList.size();
                            // There are three cases. A refresh replaces all rows. An empty adapter
                            // is seeded through initRecycleView. Otherwise rows are appended; for
                            // example, page 1 with 10 rows seeds the list and page 2 adds to it.
                            if (isRefresh) {
                                isRefresh = false;
                                mAdapter.setNewData(objects);
                            } else {
                                if (mAdapter.getData().size() == 0) {
                                    initRecycleView(objects);
                                } else {
                                    mAdapter.addData(objects);
                                }
                            }
                            // Ends the load-more spinner so further pages can be requested.
                            if (mAdapter != null)
                                mAdapter.loadMoreComplete();
                        } else {
                            // Empty page: the no-data view depends on the earlier check or on the
                            // adapter being absent.
                            if (mAdapter == null) {
                                ll_wushuju.setVisibility(View.VISIBLE);
                            }
                            // A refresh that returns no rows clears the list, and the no-data view
                            // set earlier stays visible.
                            if (isRefresh) {
                                isRefresh = false;
                                mAdapter.setNewData(new ArrayList<FenxaingBean.JsonBean.SubListBean>());
                            }
                            // Marks the end of the data; with false the "no more" footer stays
                            // visible and no further load-more calls are made.
                            mAdapter.loadMoreEnd(false);
                        }

                    }
                } else {
                    // A non-success code leaves the counts, the card and the rows unchanged and
                    // only ends the load-more state.
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycleView(List<FenxaingBean.JsonBean.SubListBean> items) {
        // Adds the first rows and registers this activity as the load-more listener for rv_teams;
        // the same adapter is then set on the list again. onLoadMoreRequested can fire only after
        // this first non-empty page.
        mAdapter.addData(items);
        mAdapter.setOnLoadMoreListener(this, rv_teams);
        //竖向列表
        rv_teams.setAdapter(mAdapter);
    }

    /**
     * progress View 相关
     */
    @Override
    public void showLoadMoreError() {
        // Switches the load-more footer to its failed state.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNetworkError() {
        // The error view appears only while the adapter holds no rows.
        mAdapter.setEmptyView(errorView);
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }


    @Override
    public BasePresenter initPresenter() {
        // The presenter comes from MyOrderPresenter; the team list itself is loaded directly by
        // loadMyOrderList.
        return MyOrderPresenter.newInstance();
    }

    /**
     * Items delivered by the presenter are ignored; rows come only from loadMyOrderList responses.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> items) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter advances before the check. If the last page held 7 rows, nums is 7 and the
        // list ends with no request; with 10 rows, the next page is fetched.
        pages += 1;
        if (nums < 10) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Passing the adapter marks this as a load-more request, so onError can roll pages
            // back.
            loadMyOrderList(pages, mAdapter);
        }
    }

    @Override
    public void onClick(View view) {
        // The three tabs set level to 0, 1 or 2 and show only the selected tab's label. The three
        // toggles flip their own flag and send type 1 or 2. Every case sets isRefresh and reloads
        // page 1.
        switch (view.getId()) {
            case R.id.rl_quanbu://全部
                tv_quanbu.setVisibility(View.VISIBLE);
                tv_zhishu.setVisibility(View.GONE);
                tv_tuijian.setVisibility(View.GONE);
                level = "0";
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            case R.id.rl_zhishu://直属
                tv_quanbu.setVisibility(View.GONE);
                tv_zhishu.setVisibility(View.VISIBLE);
                tv_tuijian.setVisibility(View.GONE);
                level = "1";
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            case R.id.rl_tuijian://推荐
                tv_quanbu.setVisibility(View.GONE);
                tv_zhishu.setVisibility(View.GONE);
                tv_tuijian.setVisibility(View.VISIBLE);
                level = "2";
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            case R.id.rl_shijian://时间
                // All three icons are reset first, so only the toggle just tapped shows a
                // direction.
                initimg();
                // The first tap sets times to true, type to "2" and the down icon; a second tap
                // goes back to type "1" with the up icon.
                if (times) {
                    times = false;
                    type = "1";
                    iv_shijian.setImageResource(R.drawable.shaixuan_shang);
                } else {
                    times = true;
                    type = "2";
                    iv_shijian.setImageResource(R.drawable.shaixuan_xia);
                }
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            case R.id.rl_renshu://人数
                initimg();
                if (number) {
                    number = false;
                    type = "1";
                    iv_renshu.setImageResource(R.drawable.shaixuan_shang);
                } else {
                    number = true;
                    type = "2";
                    iv_renshu.setImageResource(R.drawable.shaixuan_xia);
                }
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            case R.id.rl_shaixuan://角色
                initimg();
                if (jiaose) {
                    jiaose = false;
                    type = "1";
                    iv_shaixuan.setImageResource(R.drawable.shaixuan_shang);
                } else {
                    jiaose = true;
                    type = "2";
                    iv_shaixuan.setImageResource(R.drawable.shaixuan_xia);
                }
                isRefresh = true;
                loadMyOrderList(1, null);
                break;
            default:
                break;
        }
    }

    /**
     * 弹出是否登录dialog
     */
    private void showDialogUp() {
        // Tells the user they are not logged in. The confirm button opens LoginActivty, and cancel
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("你还没有登录").setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(mContext, LoginActivty.class));
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        // Touching outside does not dismiss the dialog, so the user has to choose a button.
        dialog.setCanceledOnTouchOutside(false);
        // An exception thrown while showing the window is caught and printed instead of crashing.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the six tab and sort rows to this activity's onClick.
     */
    private void inittive() {
        rl_quanbu.setOnClickListener(this);
        rl_zhishu.setOnClickListener(this);
        rl_tuijian.setOnClickListener(this);
        rl_shijian.setOnClickListener(this);
        rl_renshu.setOnClickListener(this);
        rl_shaixuan.setOnClickListener(this);
    }

    /**
     * Sets all three sort icons back to the neutral image.
     */
    private void initimg() {
        iv_shijian.setImageResource(R.drawable.shaixuan);
        iv_renshu.setImageResource(R.drawable.shaixuan);
        iv_shaixuan.setImageResource(R.drawable.shaixuan);
    }
}
