/*
 * Shows a paged list of featured products pulled from a remote selected-item endpoint, with
 * pull-to-refresh and load-more. initUI builds the adapter, wires two per-item listeners and
 * requests the first page. loadNewsData parses each response with Gson and then replaces, seeds or
 * appends adapter data. The pages, isRefresh and data fields are shared by the refresh handler,
 * the load-more callback and the response callbacks. Tapping an item's command button runs
 * loadShoperData, which copies a filled-in template to the clipboard or, when the account is not
 * authorized, calls taobaoshouquan to open an authorization page.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.utils.AppUtils;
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
import com.zenreren.shopingphone.adapter.JingxuanDanpinesAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.JingxuanQuanBean;
import com.zenreren.shopingphone.model.bean.KoulingBean;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;
import com.zenreren.shopingphone.presenter.order.MyOrderPresenter;
import com.zenreren.shopingphone.ui.activity.MyShareActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.XMLStringUtils;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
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
 * Implements the order-contract view callbacks so MyOrderPresenter can drive the adapter's
 * load-more states, and acts as the adapter's load-more listener once initRecycleView registers
 * it.
 */
public class HotsVideoFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements MyOrderContract.IMyOrderView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;

    /**
     * Page counter sent as min_id on load-more. Refresh resets it to 1 and onLoadMoreRequested
     * bumps it before each request, so a failed load-more has to undo the bump.
     */
    private int pages = 1;

    private String Info = "";
    /**
     * Set by pull-to-refresh so the next non-empty response replaces the list rather than
     * appending to it; cleared on a network error, on a failed parse and when non-empty data
     * arrives.
     */
    private boolean isRefresh = false;
    /**
     * Holds the most recent non-empty page handed to the adapter.
     */
    List<JingxuanQuanBean.DataBean> data;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;

    /**
     * Created in initUI before the first request; the success path in the response callback
     * dereferences it, so it relies on initUI having run.
     */
    private JingxuanDanpinesAdapter mAdapter;


    public static HotsVideoFragment newInstance() {
        Bundle args = new Bundle();
        HotsVideoFragment fragment = new HotsVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 加载精选单品数据
     */
    private void loadNewsData(String min_id, JingxuanDanpinesAdapter adapter) {
        // min_id is the page cursor. adapter is non-null only for load-more calls, and that alone
        // decides whether a failure rolls pages back.
        Map<String, String> map = new HashMap<>();
        map.put("apikey", "YOUR_HAODANKU_APIKEY");
        map.put("min_id", min_id);
        LogUtils.e("获取数据详情" + min_id);
        OkHttpUtils.get()
                .url("http://v2.api.haodanku.com/selected_item")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Example: pages is 3 after a load-more bump and the request fails, so pages
                    // drops back to 2 and the next load-more asks for 3 again. Initial and refresh
                    // loads pass null, so pages stays as they set it.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("获取数据详情" + e);
                        isRefresh = false;
                        if (adapter != null)
                            pages--;
                        if (mAdapter != null)
                            mAdapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("获取数据详情" + response);
                        Gson gson = new Gson();
                        JingxuanQuanBean bannerData;
                        // A malformed body throws JsonParseException, which is mapped to null so
                        // it follows the same rollback path as a network error.
                        try {
                            bannerData = gson.fromJson(response, JingxuanQuanBean.class);
                        } catch (JsonParseException e) {
                            bannerData = null;
                        }
                        if (bannerData == null) {
                            isRefresh = false;
                            if (adapter != null)
                                pages--;
                            if (mAdapter != null)
                                mAdapter.loadMoreFail();
                            return;
                        }
                        // code 1 marks success. Any other code shows data as toast text and leaves
                        // the adapter's load-more state unchanged.
                        if (bannerData.code == 1) {
                            if (bannerData.data != null && bannerData.data.size() > 0) {
                                data = bannerData.data;
                                // Three cases: a refresh replaces everything, the first page into
                                // an empty adapter goes through initRecycleView so load-more gets
                                // registered, and later pages are appended.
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
                                if (mAdapter != null)
                                    mAdapter.loadMoreComplete();
                            } else {
                                // A missing or empty list means there are no more pages; passing
                                // false keeps the end-of-list footer visible.
                                mAdapter.loadMoreEnd(false);
                            }
                        } else {
                            ToastUtils.showToast("" + bannerData.data);
                        }

                    }
                });
    }


    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The adapter starts empty, which is what sends the first successful response into the
        // initRecycleView branch.
        mAdapter = new JingxuanDanpinesAdapter(R.layout.item_boutique);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));
        //item的分享点击事件
        mAdapter.setUploadListener(new JingxuanDanpinesAdapter.UploadListener<JingxuanQuanBean.DataBean>() {
            @Override
            public void returnData(JingxuanQuanBean.DataBean data) {
                // Only the item id is passed to MyShareActivity, under the goods_id key.
                Intent intent = new Intent(mContext, MyShareActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", data.itemid);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //item的淘口令点击事件
        mAdapter.setUploadListeners(new JingxuanDanpinesAdapter.UploadListeners<JingxuanQuanBean.DataBean>() {
            @Override
            public void returnData(JingxuanQuanBean.DataBean data) {
                // show_comment, run through XMLStringUtils.StringTobr, becomes the clipboard
                // template used by loadShoperData.
                loadShoperData(data.itemid, XMLStringUtils.StringTobr(data.show_comment));
            }
        });
        rv_shop.setAdapter(mAdapter);
        // Requests the first page; the null adapter means a failure here leaves pages unchanged.
        loadNewsData("1", null);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (Info != null) {
                    isRefresh = true;
                    pages = 1;
                    loadNewsData("1", null);
                }
                // The header closes as soon as the request is sent, without waiting for the
                // response.
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down only starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shopfoeds;
    }

    @Override
    public BasePresenter initPresenter() {
        return MyOrderPresenter.newInstance();
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment comes first so the request asks for the next page; onError and a failed
        // parse undo it.
        pages++;
        loadNewsData(pages + "", mAdapter);
    }

    /**
     * Adds the first page, registers this fragment as the load-more listener and sets the same
     * adapter on the list again.
     */
    private void initRecycleView(List<JingxuanQuanBean.DataBean> xiaoHaoBeanList) {
        mAdapter.addData(xiaoHaoBeanList);
        mAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(mAdapter);

    }

    /**
     * Presenter-facing hooks that map onto the adapter's load-more failure and end states.
     */
    @Override
    public void showLoadMoreError() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showNoMoreData() {
        mAdapter.loadMoreEnd(false);
    }

    /**
     * Holds the last authorization URI opened by taobaoshouquan.
     */
    private Uri uri;

    /**
     * The share link is couponurl with the stored UserId appended as a userid query parameter.
     * itempic must hold at least one entry, because the first one is used as the image.
     */
    private void showShare(JingxuanQuanBean.DataBean data) {
        String url = data.couponurl + "?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(data.title);
        // 标题跳转链接
        oks.setTitleUrl(url);
        // 分享文本
        oks.setText(data.content);
        // 网络图片的url
        oks.setImageUrl(data.itempic.get(0));
        // 分享链接
        oks.setUrl(url);

        // 分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // 分享此内容的网站地址
        oks.setSiteUrl(url);
        oks.show(mContext);


    }

    /**
     * Posts the item id, the fixed parent id and the stored user id. HttpHeaderUtil.header builds
     * the headers from the path and this same map, so the map must be complete before that call.
     */
    private void loadShoperData(String numIid, String template) {
        Map<String, String> map = new HashMap<>();
        map.put("numIid", numIid);
        map.put("parentId", Contant.PARENTID);
        map.put("userId", ((String) (SharedPreferencesHelper.getInstance().getData("UserId", ""))));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/createTkl", map))
                .url("https://api.shop.example/voip/rebate/createTkl")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("加载分类数据" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载口令数据" + response);
                        Gson gson = new Gson();
                        KoulingBean bean = gson.fromJson(response, KoulingBean.class);
                        // errorCode 2000 together with isAuthorize means a command was issued;
                        // every other combination is treated as needing authorization.
                        if (bean.errorCode == 2000 && bean.json.isAuthorize) {
                            if (bean.json != null) {
                                if (bean.json.tkl != null && bean.json.tkl.length() > 0) {
                                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The template's $淘口令$ marker is replaced by the returned tkl,
                                    // so a template "Buy now $淘口令$" with tkl X becomes "Buy now
                                    // X".
                                    ClipData mClipData = ClipData.newPlainText("Label", template.replace("$淘口令$", bean.json.tkl));
                                    cm.setPrimaryClip(mClipData);
                                    ToastUtils.showToast("复制成功");
                                }
                            }
                        } else {
                            taobaoshouquan();
                        }
                    }
                });
    }

    /**
     * Requests an authorization URL for the stored user and opens it either in the installed app
     * or in the in-app web view.
     */
    private void taobaoshouquan() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("taobao/authorizeUrl", map))
                .url("https://api.shop.example/voip/taobao/authorizeUrl")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.e("加载数据" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载数据" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        // On errorCode 2000 the URL is in the json field; other codes are ignored.
                        if (jsonObject.getInteger("errorCode") == 2000) {
                            if (AppUtils.isInstallApp("com.taobao.taobao")) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                uri = Uri.parse(jsonObject.getString("json").replace("https://", "taobao://"));
                                intent.setClassName("com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                                intent.setData(uri);
                                startActivity(intent);
                            } else {
                                // Without the app, the unchanged https URL is shown in
                                // WebViewActivity.
                                WebViewActivity.skip(mContext, jsonObject.getString("json"), "淘宝授权");
                            }

                        }
                    }
                });
    }


    /**
     * Required by the view contract; this fragment does nothing with order lists.
     */
    @Override
    public void updateContentList(List<MyOrderBean.JsonBean> data) {

    }
}
