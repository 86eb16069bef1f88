/*
 * Shows a five-column grid of shop entries and turns each tap into navigation. A tap first checks
 * for a stored mobile number and sends users without one to the login screen. Otherwise the
 * entry's label, and in two cases its link, picks a destination screen or URL. Three labels
 * instead start a POST request whose reply either opens the returned URL in a web page or shows
 * the reply's message, and one of those replies can chain into an authorization request. The
 * tapped label is kept in a field so the asynchronous reply can title the page it opens.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * No presenter is attached, so every request is made directly from this fragment with string
 * callbacks.
 */
public class ItemFragment3 extends BaseMVPCompatFragment {

    /**
     * Entries for the grid. This must be set through setList before initUI runs, because the
     * adapter is built from whatever this field holds at that moment.
     */
    List<HomeShopBean.JsonBean.ClassifyBean> list;
    @BindView(R.id.rec)
    RecyclerView rec;
    private HomeShopAdapter shoperAdapter;
    /**
     * Label of the last entry that started a network request. Each reply callback reads it when
     * the reply arrives, so a second such tap before the first reply lands changes the title the
     * first reply uses.
     */
    private String itemes = "";

    public void setList(List<HomeShopBean.JsonBean.ClassifyBean> list) {
        this.list = list;
    }

    /**
     * The arguments bundle is empty, so the grid data arrives only through setList.
     */
    public static ItemFragment3 newInstance() {
        Bundle bundle = new Bundle();
        ItemFragment3 fragment = new ItemFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_item_shop;
    }

    @Override
    public BasePresenter initPresenter() {
        // A null presenter means the base class has nothing to attach for this screen.
        return null;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // Each tapped item reaches returnData below with its bean, whose text is the label and
        // whose url is the link.
        shoperAdapter = new HomeShopAdapter(R.layout.item_shoper_dong, list);
        shoperAdapter.setUploadListener(new HomeShopAdapter.UploadListener<HomeShopBean.JsonBean.ClassifyBean>() {
            @Override
            public void returnData(HomeShopBean.JsonBean.ClassifyBean name) {

                // Login is judged only by whether a stored mobile number exists. An empty or
                // absent value opens the login screen, and the tap does nothing else.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    // This link test runs before any label test. A url containing the fixed
                    // short-link host goes to the system as a view intent, so whatever app or
                    // browser handles it opens it.
                    if (name.url.indexOf("https://s.click.taobao.com") != -1) {
                        Uri uri = Uri.parse(name.url);
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                uri);
                        startActivity(intent);
                    } else if (name.text.equals("信用卡")) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);

                        intent.putExtra("indexes", name.text);
                        intent.putExtra("index", "https://shop-server.example/SbdVoip/CreditCard/card.html?userid=" + (String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
                        startActivity(intent);
                    } else if (name.text.indexOf("加油") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);

                        intent.putExtra("indexes", name.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + (String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", ""))));
                        startActivity(intent);
                    } else if (name.text.indexOf("油站") != -1) {
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", name.text);
                        intent.putExtra("index", "https://open.czb365.com/redirection/todo?platformType=YOUR_PLATFORM_TYPE&platformCode=" + (String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", ""))));
                        startActivity(intent);
                    } else if (name.text.equals("抽大奖")) {
                        // The whole query is built inside String.valueOf: the user id, then
                        // agentid taken from Contant.PARENTID.
                        WebViewActivity.skip(mActivity, "https://shop-server.example/SbdVoip/dalr/dzp?userid=" +
                                (String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "") + "&agentid=" + Contant.PARENTID)), "幸运大转盘");
                    } else if (name.text.equals("京东")) {
                        startActivity(new Intent(mContext, MyJDShopActivity.class));
                    } else if (name.text.indexOf("热销") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "热销");
                        startActivity(intent);
                    } else if (name.text.equals("好货")) {

                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好货");
                        startActivity(intent);
                    } else if (name.text.indexOf("抵扣券") != -1 || name.text.equals("惠生活")) {
                        // Logs the same home-page URL that is computed again for the intent below.
                        LogUtils.e("加载跳蛋3"+QuanAPIHelper.getHomePage(String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "") ) ));
                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", name.text);
                        intent.putExtra("index", QuanAPIHelper.getHomePage(String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "") )));
                        startActivity(intent);
                    } else if (name.text.indexOf("券") != -1) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "好券");
                        startActivity(intent);
                    } else if (name.text.equals("淘宝")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "淘宝");
                        startActivity(intent);
                    } else if (name.text.equals("天猫")) {
                        Intent intent = new Intent(mContext, MyTBShopActivity.class);
                        intent.putExtra("index", "天猫");
                        startActivity(intent);
                    } else if (name.text.equals("9.9包邮")) {
                        // No index extra is passed here, unlike the other shop-list branches.
                        startActivity(new Intent(mContext, MyTBShopActivity.class));
                    } else if (name.text.equals("淘精选")) {
                        startActivity(new Intent(mContext, MyTJXShopActivity.class));
                    } else if (name.text.equals("拼多多")) {
                        startActivity(new Intent(mContext, MyPDDShopActivity.class));
                    } else if (name.text.equals("品牌专区")) {
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        intent.putExtra("index", "https://shop-server.example/SbdVoip/specialSession/index.html?parentId=" + Contant.PARENTID + "&userId=" + (String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
                        startActivity(intent);
                    } else if (name.text.indexOf("0元购") != -1) {
                        Intent intent = new Intent(mContext, ShopWebviewersActivity.class);
                        // The user id is joined with '&', so it extends a query the entry's url is
                        // expected to carry already.
                        intent.putExtra("index", name.url + "&userid=" + (String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", ""))));
                        startActivity(intent);
                    } else if (name.text.indexOf("蘑菇街") != -1) {
                        // The label is stored before the request so the reply can title the page
                        // it opens.
                        itemes = name.text;
                        loadNewsDataItem();
                    } else if (name.text.indexOf("考拉") != -1) {
                        itemes = name.text;
                        kaolaDataItem();
                    } else if (name.text.indexOf("苏宁") != -1) {
                        itemes = name.text;
                        suningDataItem();
                    } else {
                        // Contant.DIANPU is global state set just before the page opens. Labels
                        // other than these two leave its previous value unchanged.
                        if (name.text.equals("唯品会")) {
                            Contant.DIANPU = "1";
                        } else if (name.text.equals("沃尔玛")) {
                            Contant.DIANPU = "0";
                        }

                        Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                        intent.putExtra("indexes", name.text);
                        intent.putExtra("index", name.url);
                        startActivity(intent);
                    }
                }
            }
        });
        // The adapter is attached before the layout manager. The manager gives five columns that
        // scroll vertically.
        rec.setAdapter(shoperAdapter);
        rec.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Posts parentId and userId to one rebate endpoint. A reply with errorCode 2000 and a json
     * field opens that json string as the page URL. Otherwise the reply shows its data message or
     * starts the authorization request.
     */
    private void loadNewsDataItem() {
        Map<String, String> maps = new HashMap<>();

        maps.put("parentId", Contant.PARENTID);
        maps.put("userId", ( (String) SharedPreferencesHelper.getInstance().getData("UserId", "") ));

        LogUtils.e("自营店铺信息" + maps);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/mgjIndex", maps))
                .url("https://shop-server.example/SbdVoip/rebate/mgjIndex"))
                .params(maps).build().execute(new StringCallback() {
            // Network errors show a toast, so a failed tap still shows something.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                // Replies that arrive after the fragment has left its activity are dropped,
                // because opening a page needs mContext and an attached fragment.
                if (!isAdded()) return;
                LogUtils.e("自营店铺信息" + response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);

                // A missing errorCode fails the unboxing to int here, before any branch is chosen.
                int errorCode = jsonObject.getInteger("errorCode");
                String data = jsonObject.getString("data");
                // A reply without otherJson reads as false.
                boolean otherJson = jsonObject.getBooleanValue("otherJson");
                String json = jsonObject.getString("json");
                // Success needs both errorCode 2000 and a non-null json. A 2000 reply without json
                // falls to the else branch.
                if (errorCode == 2000 && json != null) {
                    Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                    intent.putExtra("indexes", itemes);
                    intent.putExtra("index", json);
                    startActivity(intent);
                } else {
                    // With otherJson true, the server's data text is shown. With otherJson false
                    // or absent, the user is taken to authorization instead.
                    if (otherJson) {
                        ToastUtils.showToast(data + "");

                    } else {
                        // Not authorized yet: request the authorization page
                        mogujieshouquan();
                    }
                }
            }
        });
    }

    /**
     * Same request and reply handling as loadNewsDataItem, sent to a different endpoint. Here
     * every failure only shows the data text, and no authorization step follows.
     */
    private void kaolaDataItem() {
        Map<String, String> maps = new HashMap<>();

        maps.put("parentId", Contant.PARENTID);
        maps.put("userId", ( (String) SharedPreferencesHelper.getInstance().getData("UserId", "") ));

        LogUtils.e("自营店铺信息" + maps);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/klIndex", maps))
                .url("https://shop-server.example/SbdVoip/rebate/klIndex"))
                .params(maps).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded()) return;
                LogUtils.e("自营店铺信息" + response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);

                int errorCode = jsonObject.getInteger("errorCode");
                String data = jsonObject.getString("data");
                String json = jsonObject.getString("json");
                if (errorCode == 2000 && json != null) {
                    Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                    intent.putExtra("indexes", itemes);
                    intent.putExtra("index", json);
                    startActivity(intent);
                } else {
                    // String concatenation makes a missing data field show as the text null.
                    ToastUtils.showToast(data + "");
                }
            }
        });
    }

    /**
     * Same request and reply handling as kaolaDataItem, sent to a third endpoint.
     */
    private void suningDataItem() {
        Map<String, String> maps = new HashMap<>();

        maps.put("parentId", Contant.PARENTID);
        maps.put("userId", ( (String) SharedPreferencesHelper.getInstance().getData("UserId", "") ));

        LogUtils.e("自营店铺信息" + maps);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("rebate/snIndex", maps))
                .url("https://shop-server.example/SbdVoip/rebate/snIndex"))
                .params(maps).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded()) return;
                LogUtils.e("自营店铺信息" + response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);

                int errorCode = jsonObject.getInteger("errorCode");
                String data = jsonObject.getString("data");
                String json = jsonObject.getString("json");
                if (errorCode == 2000 && json != null) {
                    Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                    intent.putExtra("indexes", itemes);
                    intent.putExtra("index", json);
                    startActivity(intent);
                } else {
                    // As in the other handlers, a missing data field shows as null.
                    ToastUtils.showToast(data + "");
                }
            }
        });
    }

    /**
     * Requests the authorization URL with userId only, without parentId. On success the returned
     * json URL opens titled with itemes, which still holds the label from the original tap.
     */
    private void mogujieshouquan() {
        Map<String, String> maps = new HashMap<>();

        maps.put("userId", ( (String) SharedPreferencesHelper.getInstance().getData("UserId", "") ));

        LogUtils.e("自营店铺信息" + maps);
        ((PostFormBuilder) OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("mogujie/authorizeUrl", maps))
                .url("https://shop-server.example/SbdVoip/mogujie/authorizeUrl"))
                .params(maps).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                if (!isAdded()) return;
                LogUtils.e("自营店铺信息" + response);
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(response);

                int errorCode = jsonObject.getInteger("errorCode");
                String data = jsonObject.getString("data");
                String json = jsonObject.getString("json");
                // The same success test as the shop requests: errorCode 2000 plus a non-null json.
                if (errorCode == 2000 && json != null) {
                    Intent intent = new Intent(mContext, SanfangWebviewActivity.class);
                    intent.putExtra("indexes", itemes);
                    intent.putExtra("index", json);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(data + "");
                }
            }
        });
    }
}
