/*
 * Shows a five-column grid of shop entries and routes each tap to a screen chosen by the entry's
 * label text or URL. initUI builds the adapter from the list handed in by setList and installs a
 * tap listener. The listener first requires a stored mobile number, then walks an ordered chain of
 * text tests to pick an activity and its extras. Three labels instead trigger a POST whose
 * response supplies the page URL. The tapped label is kept in itemes so the asynchronous callback
 * can pass it on, and one of those requests can chain into a second, authorization request.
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

public class ItemFragment1 extends BaseMVPCompatFragment {

    @BindView(R.id.rec)
    RecyclerView rec;
    /**
     * Created once in initUI from whatever list the field holds at that moment; nothing else here
     * replaces it.
     */
    private HomeShopAdapter shoperAdapter;
    /**
     * Entries shown in the grid; read only when initUI builds the adapter.
     */
    List<HomeShopBean.JsonBean.ClassifyBean> list;

    /**
     * Must run before the view is created, because initUI hands the list to the adapter once;
     * assigning a new list later does not notify the adapter.
     */
    public void setList(List<HomeShopBean.JsonBean.ClassifyBean> list) {
        this.list = list;
    }

    /**
     * The arguments bundle is empty; the entries arrive through setList rather than through
     * arguments.
     */
    public static ItemFragment1 newInstance() {
        Bundle args = new Bundle();
        ItemFragment1 fragment = new ItemFragment1();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The layout must contain a RecyclerView with id rec, which the generated binding looks up as
     * a required view.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_shop;
    }

    /**
     * Returns null: the fragment has no presenter and makes its requests directly with
     * OkHttpUtils.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        shoperAdapter = new HomeShopAdapter(R.layout.item_shoper_dong, list);
        shoperAdapter.setUploadListener(new HomeShopAdapter.UploadListener<HomeShopBean.JsonBean.ClassifyBean>() {
            @Override
            public void returnData(HomeShopBean.JsonBean.ClassifyBean ds) {
                // Any tap with no stored mobile number, missing or empty, goes to login and
                // nothing else, so the entry itself is not opened.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    // Checked before any label test: a URL containing this click-link prefix is
                    // handed to the system as ACTION_VIEW, so whatever installed app or browser
                    // claims it opens it, whatever the label says.
                    if (ds.url.indexOf("https://s.click.taobao.com") != -1) {
                        Uri uri = Uri.parse(ds.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else if (ds.text.equals("信用卡")) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", ds.text);
                        intent.putExtra("index", "https://api.example/SbdVoip/CreditCard/card.html?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (ds.text.indexOf("加油") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", ds.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SharedPreferencesHelper.getInstance().getData("Mobile", ""));
                        startActivity(intent);
                    } else if (ds.text.indexOf("油站") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", ds.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + SharedPreferencesHelper.getInstance().getData("Mobile", ""));
                        startActivity(intent);
                    } else if (ds.text.equals("抽大奖")) {
                        // Opened through WebViewActivity.skip with a fixed title rather than
                        // through SanfangWebviewActivity; the URL carries UserId and
                        // Contant.PARENTID.
                        WebViewActivity.skip(mActivity, "https://api.example/SbdVoip/dalr/dzp?userid="
                                + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")) + "&agentid=" + Contant.PARENTID, "幸运大转盘");
                    } else if (ds.text.equals("京东")) {
                        startActivity(new Intent(mContext, MyJDShopActivity.class));
                    } else if (ds.text.indexOf("热销") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "热销");
                        startActivity(intent);
                    } else if (ds.text.equals("好货")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好货");
                        startActivity(intent);
                    } else if (ds.text.indexOf("抵扣券") != -1 || ds.text.equals("惠生活")) {
                        LogUtils.e("加载跳蛛1" + QuanAPIHelper.getHomePage(String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", ds.text);
                        intent.putExtra("index", QuanAPIHelper.getHomePage(String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
                        startActivity(intent);
                    } else if (ds.text.indexOf("券") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好券");
                        startActivity(intent);
                    } else if (ds.text.equals("淘宝")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "淘宝");
                        startActivity(intent);
                    } else if (ds.text.equals("天猫")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "天猫");
                        startActivity(intent);
                    } else if (ds.text.equals("9.9包邮")) {
                        // Opens the product list with no index extra, unlike the other list
                        // branches.
                        startActivity(new Intent(mContext, MyTBShopActivity.class));
                    } else if (ds.text.equals("淘精选")) {
                        startActivity(new Intent(mContext, MyTJXShopActivity.class));
                    } else if (ds.text.equals("拼多多")) {
                        startActivity(new Intent(mContext, MyPDDShopActivity.class));
                    } else if (ds.text.equals("品牌专区")) {
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        intent.putExtra("index", "https://api.example/SbdVoip/specialSession/index.html?parentId=" + Contant.PARENTID + "&userId=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (ds.text.indexOf("0元购") != -1) {
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        // Appends userid after a leading &, so the result is only a well-formed
                        // query when ds.url already has one; for example "...?a=1" becomes
                        // "...?a=1&userid=42".
                        intent.putExtra("index", ds.url + "&userid=" + SharedPreferencesHelper.getInstance().getData("UserId", ""));
                        startActivity(intent);
                    } else if (ds.text.indexOf("蘑菇街") != -1) {
                        // Must be assigned before the request starts, because the callback reads
                        // itemes later as the page title; a second such tap before the reply
                        // arrives overwrites it, and the earlier reply then uses the newer label.
                        itemes = ds.text;
                        loadNewsDataItem();
                    } else if (ds.text.indexOf("考拉") != -1) {
                        itemes = ds.text;
                        kaolaDataItem();
                    } else if (ds.text.indexOf("苏宁") != -1) {
                        itemes = ds.text;
                        suningDataItem();
                    } else {
                        // Fallback for every label not matched above: opens ds.url in
                        // SanfangWebviewActivity. Contant.DIANPU is a static value changed only
                        // for two exact labels ("1" or "0"); any other label leaves whatever an
                        // earlier tap set.
                        if (ds.text.equals("唯品会")) {
                            Contant.DIANPU = "1";
                        } else if (ds.text.equals("沃尔玛")) {
                            Contant.DIANPU = "0";
                        }
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", ds.text);
                        intent.putExtra("index", ds.url);
                        startActivity(intent);
                    }
                }
            }
        });
        rec.setAdapter(shoperAdapter);
        // Five columns; in a vertical staggered grid, items of differing heights pack into the
        // shortest column rather than into aligned rows.
        rec.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Fetches the page URL for the first request-backed label. On errorCode 2000 with a json
     * value, json becomes the page URL. If otherJson is true, the server's data message is shown.
     * Otherwise the flow falls through to mogujieshouquan to fetch an authorization link.
     */
    private void loadNewsDataItem() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        // The cast assumes UserId was stored as a String; any other type throws
        // ClassCastException. An absent value sends an empty userId.
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + map);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/mgjIndex", map))
                .url("https://api.example/SbdVoip/rebate/mgjIndex")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    // Network failures show a toast, so a failed request still gives the tap a
                    // visible result.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stops when the fragment is no longer attached, since mContext and
                        // startActivity are not usable from a detached fragment once the user has
                        // left.
                        if (!isAdded()) return;
                        LogUtils.e("自营店铺信息" + response);
                        JSONObject jsonObject1 = JSONObject.parseObject(response);
                        // getInteger returns a boxed value, so a response without "errorCode"
                        // throws on unboxing here; a missing "otherJson" reads as false.
                        int errorCode = jsonObject1.getInteger("errorCode");
                        String data = jsonObject1.getString("data");
                        boolean otherJson = jsonObject1.getBooleanValue("otherJson");
                        String json = jsonObject1.getString("json");
                        // Both conditions are needed: a 2000 code with no json value falls to the
                        // other branches instead of launching a page with no URL.
                        if (errorCode == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else if (otherJson) {
                            // "" + data turns a missing data field into the text "null".
                            ToastUtils.showToast("" + data);
                        } else {
                            mogujieshouquan();
                        }
                    }
                });
    }

    /**
     * Same request pattern as loadNewsDataItem but without the otherJson check: any reply other
     * than 2000 with a json value just shows data.
     */
    private void kaolaDataItem() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + map);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/klIndex", map))
                .url("https://api.example/SbdVoip/rebate/klIndex")
                .params(map)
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
                        JSONObject jsonObject1 = JSONObject.parseObject(response);
                        int errorCode = jsonObject1.getInteger("errorCode");
                        String data = jsonObject1.getString("data");
                        String json = jsonObject1.getString("json");
                        if (errorCode == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("" + data);
                        }
                    }
                });
    }

    /**
     * Same flow as kaolaDataItem; only the endpoint path, used in both the header and the URL,
     * differs.
     */
    private void suningDataItem() {
        Map<String, String> map = new HashMap<>();
        map.put("parentId", Contant.PARENTID);
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + map);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("rebate/snIndex", map))
                .url("https://api.example/SbdVoip/rebate/snIndex")
                .params(map)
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
                        JSONObject jsonObject1 = JSONObject.parseObject(response);
                        int errorCode = jsonObject1.getInteger("errorCode");
                        String data = jsonObject1.getString("data");
                        String json = jsonObject1.getString("json");
                        if (errorCode == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("" + data);
                        }
                    }
                });
    }

    /**
     * 蘑菇街授权
     */
    private void mogujieshouquan() {
        // Reached only from the last branch of loadNewsDataItem's reply. itemes still holds that
        // tap's label, so a successful reply opens the authorization page under the same title.
        // Unlike the other requests, parentId is not sent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        LogUtils.e("自营店铺信息" + map);
        OkHttpUtils
                .post()
                .headers(HttpHeaderUtil.header("mogujie/authorizeUrl", map))
                .url("https://api.example/SbdVoip/mogujie/authorizeUrl")
                .params(map)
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
                        JSONObject jsonObject1 = JSONObject.parseObject(response);
                        int errorCode = jsonObject1.getInteger("errorCode");
                        String data = jsonObject1.getString("data");
                        String json = jsonObject1.getString("json");
                        if (errorCode == 2000 && json != null) {
                            Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                            intent.putExtra("indexes", itemes);
                            intent.putExtra("index", json);
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast("" + data);
                        }
                    }
                });
    }

    /**
     * Label of the most recent request-backed tap. It starts empty and is assigned only in the
     * three branches of the tap listener, so callbacks read whatever was tapped last.
     */
    private String itemes = "";
}
