/*
 * Shows a paged list of featured goods fetched by form POST, with pull-to-refresh and
 * scroll-to-load-more. initUI creates an empty adapter, requests page 1 and installs the refresh
 * handler. loadNewsData posts the page number with the stored user id, and its callback either
 * replaces the list (after a pull), fills an empty adapter through initRecycleView (which also
 * turns on load-more) or appends. The page counter pages and the isRefresh flag are shared by the
 * refresh handler, onLoadMoreRequested and the request callbacks. When the adapter reports an item
 * through its upload listener, the item's text goes to the clipboard and a share dialog opens with
 * its first image.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.JingxuanDanpinAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.jingxuandanpinBean;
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

/**
 * Implements the order view contract, but the list comes from the request in loadNewsData; of the
 * contract methods only showLoadMoreError and showNoMoreData act, and both act on the adapter's
 * footer.
 */
public class InviteNewFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel>
        implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    private JingxuanDanpinAdapter mAdapter;
    /**
     * Last page number requested: starts at 1 to match the first request, goes up in
     * onLoadMoreRequested, is set back to 1 by a pull and goes down when a load-more request
     * fails.
     */
    private int pages = 1;
    // 下拉刷新 上拉加载更多
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Holds only the most recent non-empty page received, not the whole list shown by the adapter.
     */
    List<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> data;

    private String Info = "";
    /**
     * Set by a pull so that the next successful page replaces the adapter's data instead of being
     * appended; it is cleared when that page arrives or the request fails.
     */
    private boolean isRefresh = false;

    /**
     * Builds the fragment with an empty argument bundle; no arguments are read back.
     */
    public static InviteNewFragment newInstance() {
        Bundle args = new Bundle();
        InviteNewFragment fragment = new InviteNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 分页加载精选商品数据
     *
     * @param pages
     */
    private void loadNewsData(String pages, final JingxuanDanpinAdapter adapter) {
        // A non-null adapter marks a load-more call, and only such a call rolls pages back on
        // failure; the first load and pulls pass null.
        final Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        // When no user id is stored, the empty-string default is sent.
        params.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("curPage", pages);
        LogUtils.e("获取数据详情" + params);
        // The header helper receives the same path and parameter map that are posted as the form
        // body.
        final PostFormBuilder builder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/choiceNew", params))
                .url("https://api.shop.example/SbdVoip/rebate/choiceNew");

        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("获取数据详情" + e);
                        // Clearing the flag on failure makes a later successful page append
                        // instead of replacing the list.
                        isRefresh = false;
                        if (adapter != null) {
                            // Example: a scroll sets pages to 3, the request fails, pages drops
                            // back to 2, and the next scroll asks for page 3 again.
                            InviteNewFragment.this.pages--;
                        }
                        // The footer is marked failed even when the failed call was the first load
                        // or a pull.
                        showLoadMoreError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A malformed or empty body is treated like a failed request.
                        jingxuandanpinBean bean;
                        try {
                            bean = new Gson().fromJson(response, jingxuandanpinBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }
                        if (bean == null) {
                            isRefresh = false;
                            if (adapter != null) {
                                InviteNewFragment.this.pages--;
                            }
                            showLoadMoreError();
                            return;
                        }
                        // Only errorCode 2000 goes on to read the list; any other code shows the
                        // body's data field in a toast and leaves isRefresh and the footer as they
                        // were.
                        if (bean.errorCode == 2000) {
                            // A missing or empty page ends load-more instead of changing the list.
                            if (bean.json.choiceGoods != null && bean.json.choiceGoods.size() > 0) {
                                data = bean.json.choiceGoods;
                                // After a pull, the new first page replaces everything shown.
                                if (isRefresh) {
                                    isRefresh = false;
                                    mAdapter.setNewData(data);
                                } else {
                                    // An empty adapter means this is the first page, so
                                    // initRecycleView adds it and registers load-more; load-more
                                    // stays off until a non-empty page arrives.
                                    if (mAdapter.getData().size() == 0) {
                                        initRecycleView(data);
                                    } else {
                                        mAdapter.addData(data);
                                    }
                                }
                                // Releasing the footer lets the next scroll to the end request
                                // another page.
                                if (mAdapter != null) {
                                    mAdapter.loadMoreComplete();
                                }
                            } else {
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            ToastUtils.showToast(bean.data+"");
                        }


                    }
                });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter starts empty; rows arrive only through loadNewsData.
        mAdapter = new JingxuanDanpinAdapter(R.layout.item_boutique);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter.setUploadListener(new JingxuanDanpinAdapter.UploadListener<jingxuandanpinBean.JsonBean.ChoiceGoodsBean>() {
            @Override
            public void returnData(jingxuandanpinBean.JsonBean.ChoiceGoodsBean detail) {
                // The item's content text is put on the clipboard and stays there while the share
                // dialog is open.
                ClipboardManager myClipboard = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("Label",detail.content);
                myClipboard.setPrimaryClip(myClip);
                showSharephoto(detail);
            }
        });
        rv_shop.setAdapter(mAdapter);
        // The first load passes no adapter, so a failure leaves pages at 1.
        loadNewsData("1", null);
        //设置下拉刷新是以什么方式实现的
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Info is initialised to an empty string and never set to null, so a pull always
                // reloads the first page.
                if (Info != null) {
                    isRefresh = true;
                    pages = 1;
                    loadNewsData("1", null);
                }
                // The header is closed as soon as the request is sent, not when the response
                // arrives.
                mPtrFrame.refreshComplete();
            }

            /**
             * 检测是否可以下拉刷新
             * 这个方法就是问你view能不能往下滑动
             * 如果不能往下滑了在进行下拉刷新的操作
             */
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void showLoadMoreError() {
        // Shows the adapter's failed footer, from which load-more can be retried.
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }


    @Override
    public void showNetworkError() {

    }

    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> list) {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page counter is advanced before the request and is rolled back when the request
        // fails, so a failed page is retried on the next scroll.
        pages++;
        // The page number is sent as a string, with the adapter passed so a failure is rolled
        // back.
        loadNewsData(pages + "", mAdapter);
    }

    /**
     * Adds the first page to the existing adapter, registers this fragment as load-more listener
     * on rv_shop and sets the adapter on the list again.
     */
    private void initRecycleView(final List<jingxuandanpinBean.JsonBean.ChoiceGoodsBean> list) {

        mAdapter.addData(list);
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, rv_shop);

        rv_shop.setAdapter(mAdapter);
    }

    private void showShare(jingxuandanpinBean.JsonBean.ChoiceGoodsBean bean) {
        String url = bean.couponurl + "?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(bean.title);
        // 点击图文分享后跳入的网址
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText(bean.content);
        oks.setImageUrl(bean.images.string.get(0));
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);
        // 启动分享GUI
        oks.show(mContext);
    }

    private void showSharephoto(jingxuandanpinBean.JsonBean.ChoiceGoodsBean bean) {
        OnekeyShare oks = new OnekeyShare();
        // Only the first image is shared; an item whose image list is empty throws
        // IndexOutOfBoundsException here.
        oks.setImageUrl(bean.images.string.get(0));
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        //设置平台分享回调结果
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                LogUtils.e("分享成功");
                Toast.makeText(mContext, "分享 成功", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                LogUtils.e("分享失败");
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                LogUtils.e("分享取消");
                Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
            }
        });
        // 启动分享GUI
        oks.show(mContext);
    }
}
