/*
 * Shows a five-column grid of shop tiles and sends each tap to a screen chosen by the tile's url
 * or label text. The tile list arrives through setList before the view is built, and initUI wraps
 * it in HomeShopAdapter and handles the adapter's returnData callback. Most labels open an
 * activity directly. Three labels first POST the parent and user ids to a server endpoint and open
 * the link it returns, and one of them can fall back to a second request. The tapped label is kept
 * in itemes so those asynchronous callbacks can title the page they open.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.HomeShopAdapter;
import com.zenreren.shopingphone.model.bean.HomeShopBean;
import com.zenreren.shopingphone.ui.activity.SanfangWebviewActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyJDShopActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyPDDShopActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyTBShopActivity;
import com.zenreren.shopingphone.ui.activity.shop.MyTJXShopActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.QuanAPIHelper;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//子Fragment
public class ItemFragment2 extends BaseMVPCompatFragment {

    @BindView(R.id.rec)
    RecyclerView rec;

    private HomeShopAdapter shoperAdapter;
    /**
     * Read only once, in initUI, so setList must run before the view is created; assigning a new
     * list afterwards does not replace the one the adapter already holds.
     */
    List<HomeShopBean.JsonBean.ClassifyBean> list;
    /**
     * Label of the last tile that started a server request. The response callbacks read whatever
     * value it holds when the response arrives and pass it as the page's "indexes" extra. It
     * starts empty.
     */
    private String itemes = "";

    public void setList(List<HomeShopBean.JsonBean.ClassifyBean> list) {
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_shop;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; every request is made directly from this fragment.
        return null;
    }

    /**
     * The arguments bundle stays empty because the tile data is supplied through setList instead.
     */
    public static ItemFragment2 newInstance() {
        Bundle args = new Bundle();
        ItemFragment2 fragment = new ItemFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        shoperAdapter = new HomeShopAdapter(R.layout.item_shoper_dong, list);
        shoperAdapter.setUploadListener(new HomeShopAdapter.UploadListener< HomeShopBean.JsonBean.ClassifyBean>() {
            @Override
            public void returnData(HomeShopBean.JsonBean.ClassifyBean bean) {
                // A missing or empty stored "Mobile" value means no one is logged in, so the tap
                // opens the login screen and none of the routing below runs.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    // The url prefix is tested before any label, so a matching link always opens
                    // through an ACTION_VIEW intent in whatever app handles it, whatever the
                    // tile's text.
                    if (bean.url.indexOf("https://s.click.taobao.com") != -1) {
                        Uri uri = Uri.parse(bean.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (bean.text.equals("信用卡")) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", bean.text);
                        intent.putExtra("index", "https://backend.example/SbdVoip/CreditCard/card.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (bean.text.indexOf("加油") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", bean.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SharedPreferencesHelper.getInstance().getData("Mobile", ""));
                        startActivity(intent);
                    } else if (bean.text.indexOf("油站") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", bean.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SharedPreferencesHelper.getInstance().getData("Mobile", ""));
                        startActivity(intent);
                    } else if (bean.text.equals("抽大奖")) {
                        // Opens the page through WebViewActivity.skip, with the stored user id and
                        // Contant.PARENTID in the query and a fixed title.
                        WebViewActivity.skip(mActivity, "https://backend.example/SbdVoip/dalr/dzp?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&agentid=" + Contant.PARENTID, "幸运大转盘");
                    } else if (bean.text.equals("京东")) {
                        startActivity(new Intent(mContext, MyJDShopActivity.class));
                    } else if (bean.text.indexOf("热销") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "热销");
                        startActivity(intent);
                    } else if (bean.text.equals("好货")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好货");
                        startActivity(intent);
                    } else if (bean.text.indexOf("抵扣券") != -1 || bean.text.equals("惠生活")) {
                        LogUtils.e("加载跳蛛2"+QuanAPIHelper.getHomePage(SharedPreferencesHelper.getInstance().getData("UserId", "") + ""));

                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", bean.text);
                        intent.putExtra("index", QuanAPIHelper.getHomePage(SharedPreferencesHelper.getInstance().getData("UserId", "") + "") );
                        startActivity(intent);
                    } else if (bean.text.indexOf("券") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好券");
                        startActivity(intent);
                    } else if (bean.text.equals("淘宝")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "淘宝");
                        startActivity(intent);
                    } else if (bean.text.equals("天猫")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "天猫");
                        startActivity(intent);
                    } else if (bean.text.equals("9.9包邮")) {

                        startActivity(new Intent(mContext, MyTBShopActivity.class));
                    } else if (bean.text.equals("淘精选")) {
                        startActivity(new Intent(mContext, MyTJXShopActivity.class));
                    } else if (bean.text.equals("拼多多")) {
                        startActivity(new Intent(mContext, MyPDDShopActivity.class));
                    } else if (bean.text.equals("品牌专区")) {
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        intent.putExtra("index", "https://backend.example/SbdVoip/specialSession/index.html?parentId=" + Contant.PARENTID + "&userId=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (bean.text.indexOf("0元购") != -1) {
                        LogUtils.e("零元购" + bean.url + "&userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        intent.putExtra("index", bean.url + "&userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (bean.text.indexOf("蘑菇街") != -1) {
                        // The label is stored before the request starts, because the callback that
                        // opens the page needs it.
                        itemes = bean.text;

                        loadNewsDataItem();
                    } else  if (bean.text.indexOf("考拉") != -1) {
                        itemes = bean.text;
                        kaolaDataItem();
                    } else  if (bean.text.indexOf("苏宁") != -1) {
                        itemes = bean.text;
                        suningDataItem();
                    } else {
                        // This is the fallback for every label not matched above. Only these two
                        // labels change the global Contant.DIANPU flag; any other label leaves its
                        // previous value in place. The page opened is the tile's own url.
                        if(bean.text.equals("唯品会")){
                            Contant.DIANPU="1";
                        } else if(bean.text.equals("沃尔玛")){
                            Contant.DIANPU="0";
                        }
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", bean.text);
                        intent.putExtra("index", bean.url);
                        startActivity(intent);
                    }
                }
            }
        });
        rec.setAdapter(shoperAdapter);
        // Five columns, laid out vertically.
        rec.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));

    }

    /**
     * POSTs parentId and userId, with headers built by HttpHeaderUtil.header from the same path
     * and params. An errorCode of 2000 together with a non-null "json" opens that link. Otherwise,
     * a true "otherJson" shows the "data" text as a toast, and anything else falls through to
     * mogujieshouquan.
     */
    private void loadNewsDataItem() {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + params);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/mgjIndex", params))
                .url("https://backend.example/SbdVoip/rebate/mgjIndex")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // A failed request shows a toast, so the tap still gives a visible result.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response can arrive after the fragment has been detached. Returning
                        // here stops startActivity from being called while no host activity
                        // exists, which would throw.
                        if (!isAdded()) return;

                        LogUtils.e("自营店铺信息" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int items = jsonObject.getInteger("errorCode");
                        String message = jsonObject.getString("data");
                        // A missing otherJson key reads as false.
                        boolean otherJson = jsonObject.getBooleanValue("otherJson");
                        String json = jsonObject.getString("json");
                        // Both checks are required: a success code without a "json" link is
                        // handled like a failure.
                        if (items == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else if (otherJson) {
                            ToastUtils.showToast("" + message);
                        } else {
                            // 未授权时先获取蘑菇街授权链接
                            mogujieshouquan();
                        }
                    }
                });
    }

    /**
     * Sends the same request as loadNewsDataItem to a different path. Every non-success result
     * shows the "data" text; there is no fallback request.
     */
    private void kaolaDataItem() {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + params);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/klIndex", params))
                .url("https://backend.example/SbdVoip/rebate/klIndex")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded()) return;

                        LogUtils.e("自营店铺信息" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int items = jsonObject.getInteger("errorCode");
                        String message = jsonObject.getString("data");
                        String json = jsonObject.getString("json");
                        if (items == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else  {
                            ToastUtils.showToast("" + message);
                        }
                    }
                });
    }

    /**
     * Sends the same request again to another path, with the same handling as kaolaDataItem.
     */
    private void suningDataItem() {
        Map<String, String> params = new HashMap<>();
        params.put("parentId", Contant.PARENTID);
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + params);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/snIndex", params))
                .url("https://backend.example/SbdVoip/rebate/snIndex")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded()) return;

                        LogUtils.e("自营店铺信息" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int items = jsonObject.getInteger("errorCode");
                        String message = jsonObject.getString("data");
                        String json = jsonObject.getString("json");
                        if (items == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else  {
                            ToastUtils.showToast("" + message);
                        }
                    }
                });
    }

    /**
     * Reached only from loadNewsDataItem's last branch, and sends only userId. The page it opens
     * still reads itemes, so it is titled with the label that was originally tapped.
     */
    private void mogujieshouquan() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + params);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("mogujie/authorizeUrl", params))
                .url("https://backend.example/SbdVoip/mogujie/authorizeUrl")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!isAdded()) return;

                        LogUtils.e("自营店铺信息" + response);
                        JSONObject jsonObject = JSONObject.parseObject(response);
                        int items = jsonObject.getInteger("errorCode");
                        String message = jsonObject.getString("data");

                        String json = jsonObject.getString("json");
                        if (items == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else  {
                            ToastUtils.showToast("" + message);
                        }
                    }
                });
    }
}
