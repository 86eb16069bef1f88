/*
 * Runs a shop home screen. On first layout it sends form POSTs for banner entries, the first page
 * of goods and the user's balance info, and fills the banner and a two-column staggered goods grid
 * from the JSON replies parsed with Gson. Paging state is shared between calls: pages counts the
 * requested page, nums holds the size of the last non-empty page, and isRefresh tells the goods
 * callback to replace the grid rather than append to it. getInfo fills the user fields, which the
 * points tiles later copy into query strings, so these fields stay null until that reply arrives.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MYGoodsAdapter;
import com.zenreren.shopingphone.adapter.MyGoodesItemAdapter;
import com.zenreren.shopingphone.adapter.WebBannerAdapter;
import com.zenreren.shopingphone.global.Public;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;
import com.zenreren.shopingphone.model.bean.MyShopBean;
import com.zenreren.shopingphone.model.bean.ShopTitlesBean;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.ui.activity.VipMingxiActivity;
import com.zenreren.shopingphone.ui.activity.jifen.JifenCenterActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.view.BannerLayout;
import com.zenreren.shopingphone.view.BannersLayout;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the click listener for its six tiles and as the load-more listener of the goods adapter
 * that initRecycleView builds.
 */
public class MyShopesFragment extends BaseMVPCompatFragment implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {

    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    @BindView(R.id.rv_shoping)
    RecyclerView rv_shoping;
    @BindView(R.id.banner)
    BannersLayout banner;
    @BindView(R.id.btn_today_new)
    ImageButton btn_today_new;
    @BindView(R.id.btn_free_buy)
    ImageButton btn_free_buy;
    @BindView(R.id.btn_all_class)
    ImageButton btn_all_class;
    @BindView(R.id.btn_record)
    ImageButton btn_record;
    @BindView(R.id.layout_jifen_center)
    RelativeLayout layout_jifen_center;
    @BindView(R.id.layout_jifen_lottery)
    RelativeLayout layout_jifen_lottery;

    /**
     * Set only by a successful getInfo reply. The points tile URLs read it, and encodeParam turns
     * a null value into an empty string.
     */
    private String user_jifen;
    private String user_name;
    private String user_available_date;
    private String user_headpic;

    /**
     * Static, so all instances share the two lists. Each banner reply replaces both, and every
     * kept entry adds one item to each list, so a banner position indexes strUrl directly.
     */
    private static List<String> strings;
    private static List<String> strUrl;
    /**
     * Category id chosen in the category strip. It is set before each category reload.
     */
    private String names = "";
    private MYGoodsAdapter goodsAdapter;
    private MyGoodesItemAdapter sAdapter;
    /**
     * Set when a category is tapped, so the next goods reply replaces the grid instead of
     * appending to it. The response handlers clear it once they have used it.
     */
    private boolean isRefresh = false;
    /**
     * Starts at 1 to match the first request, which is sent with curPage "1". onLoadMoreRequested
     * increments it, and a failed load-more steps it back.
     */
    private int pages = 1;
    /**
     * Size of the last non-empty goods page. onLoadMoreRequested treats fewer than 10 items as the
     * final page.
     */
    private int nums;
    /**
     * Only loadinfies sends this, as its type form field.
     */
    private String type = "1";


    @Override
    public int getLayoutId() {
        return R.layout.fragment_newshopping;
    }

    @Override
    public void initUI(View v, Bundle savedInstanceState) {
        // An empty adapter is attached first so the grid exists before any reply. It has no
        // load-more listener, so the first non-empty reply builds a replacement through
        // initRecycleView.
        goodsAdapter = new MYGoodsAdapter(R.layout.item_myshop);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);

        btn_today_new.setOnClickListener(this);
        btn_free_buy.setOnClickListener(this);
        btn_all_class.setOnClickListener(this);
        btn_record.setOnClickListener(this);
        layout_jifen_center.setOnClickListener(this);
        layout_jifen_lottery.setOnClickListener(this);

        btn_today_new.setOnTouchListener(Public.onTouch);
        btn_free_buy.setOnTouchListener(Public.onTouch);
        btn_all_class.setOnTouchListener(Public.onTouch);
        btn_record.setOnTouchListener(Public.onTouch);
        layout_jifen_center.setOnTouchListener(Public.onTouch);
        layout_jifen_lottery.setOnTouchListener(Public.onTouch);
        // The three requests run at the same time. Their callbacks write to separate fields, so
        // the order in which they arrive does not matter.
        loadBannerData();
        loadGoodsList("1", null);
        getInfo();
    }

    /**
     * No presenter, because every request is issued directly from this fragment.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Hiding and showing through a fragment transaction triggers this callback. When the fragment
     * becomes visible again, onVisible re-fetches the balance info that the points pages use.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onVisible();
        } else {
            onHidden();
        }
    }

    /*隐藏*/
    private void onHidden() {
    }

    /*显示时*/
    private void onVisible() {
        getInfo();
    }

    /**
     * 轮播图
     */
    private void loadBannerData() {

        // Posts the parent id and the stored mobile. Keeps the entries whose adtype is 10 and
        // whose datastatus is true, and gives their image paths to a WebBannerAdapter. The
        // matching target URLs go into strUrl at the same index.
        String url = "https://shop.example/SbdVoip/app/homeBanner";
        Map<String, String> parmas = new HashMap<>();
        parmas.put("ParentId", String.valueOf(Contant.PARENTID));
        parmas.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/homeBanner", parmas))
                .url(url);
        postFormBuilder.params(parmas)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure leaves the placeholder drawable as the banner
                        // background.
                        banner.setBackgroundResource(R.drawable.morentu);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("轮播图" + response);
                        // Both lists are recreated before parsing. A reply with another code or a
                        // null list therefore leaves them empty, and the placeholder check below
                        // fires.
                        strings = new ArrayList<>();
                        strUrl = new ArrayList<>();
                        BannerBean bean = new Gson().fromJson(response, BannerBean.class);
                        // Example: of three entries with adtype/datastatus 10/true, 10/false and
                        // 5/true, only the first is kept, giving one slide.
                        if (bean.getErrorCode() == 2000 && bean.getJson() != null) {
                            for (BannerBean.JsonBean s : bean.getJson()) {
                                if (s.getAdtype() == 10) {
                                    if (s.isDatastatus()) {
                                        strings.add(s.getPath());
                                        strUrl.add(s.getUrl());
                                    }
                                }
                            }

                            for (int i = 0; i < strings.size(); i++) {
                                Log.e("商城轮播图", i + "--" + strings.get(i));
                                Log.e("商城轮播图", i + "==" + strUrl.get(i));
                            }

                            WebBannerAdapter adapter = new WebBannerAdapter(mContext, strings);
                            adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Only absolute http or https targets open in the web view;
                                    // null and other values are ignored. One URL prefix gets a
                                    // fixed page title, and every other URL gets an empty title.
                                    String url = strUrl.get(position);
                                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                                        String title = "";
                                        if (url.startsWith("https://wash.chengniu.com/wash")) {
                                            title = "特惠洗车";
                                        }
                                        WebViewActivity.skip(mActivity, url, title);
                                    }
                                }
                            });
                            // Clears a placeholder background left by an earlier failure before
                            // the slides are shown.
                            banner.setBackgroundColor(0);
                            banner.setShowIndicator(true);
                            // 设置为自动播放
                            banner.setAutoPlaying(true);
                            // 设置 adapter
                            banner.setAdapter(adapter);
                        }
                        // Also reached when the code is not 2000, because strings was reset just
                        // above.
                        if (strings != null && strings.size() == 0) {
                            banner.setBackgroundResource(R.drawable.morentu);
                        }
                    }
                });
    }

    //加载信息
    private void loadinfies() {
        // Posts the stored user id and type, then only logs the returned picture. The log shows an
        // empty string when the picture equals the default logo address, and nothing on screen
        // changes.
        String url = "https://shop.example/SbdVoip/selfShop/userInfo";
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        params.put("type", type);
        LogUtils.e("加载会员信息" + params);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/userInfo", params))
                .url(url);


        postFormBuilder.params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("加载会员信息" + response);
                        ShopTitlesBean bean = new Gson().fromJson(response, ShopTitlesBean.class);
                        if (bean.errorCode == 2000) {
                            if (bean.json == null) {
                                return;
                            }
                            LogUtils.e("加载会员信息" + (bean.json.pic.equals("http://admin.example/Images/logo.png") ? "" : bean.json.pic));

                        }


                    }
                });
    }


    /**
     * 加载标题
     */
    private void loadNewsDataItem() {
        // Fetches the shop index, fills the horizontal category strip, puts the first category id
        // into names and reloads goods page 1.
        List<MyShopBean.JsonBean.SelfShopCategoryBean> selfShopCategoryBeans = new ArrayList<>();
        String postRequestUrl = "https://shop.example/SbdVoip/selfShop/selfShopIndex";
        Map<String, String> params = new HashMap<>();
        params.put("parentid", Contant.PARENTID);
        params.put("userid", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        params.put("curPage", "1");
        LogUtils.e("自营店铺信息" + params);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/selfShopIndex", params))
                .url(postRequestUrl);
        postFormBuilder.params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("自营店铺信息" + response);
                        try {
                            MyShopBean bean = new Gson().fromJson(response, MyShopBean.class);
                            if (bean.getErrorCode() == 2000) {
                                List<MyShopBean.JsonBean.SelfShopCategoryBean> datas = new ArrayList<MyShopBean.JsonBean.SelfShopCategoryBean>();
                                if (bean.getJson().getSelfShopCategory() != null) {
                                    for (MyShopBean.JsonBean.SelfShopCategoryBean s : bean.getJson().getSelfShopCategory()) {
                                        datas.add(s);
                                    }
                                    // With an empty category list, get(0) throws here and the
                                    // catch below absorbs it, so no strip adapter is set.
                                    names = datas.get(0).getId();
                                    loadGoodsList("1", null);
                                    sAdapter = new MyGoodesItemAdapter(R.layout.item_mynewsworld, datas);
                                    sAdapter.setUploadListener(new MyGoodesItemAdapter.UploadListener<MyShopBean.JsonBean.SelfShopCategoryBean>() {
                                        @Override
                                        public void returnData(MyShopBean.JsonBean.SelfShopCategoryBean s) {
                                            // atest is parsed as the item's position in the strip.
                                            // That position is used both to highlight the item and
                                            // to scroll to it.
                                            int position = Integer.parseInt(s.getAtest());
                                            sAdapter.setSelectedIndex(position);
                                            rv_shops.smoothScrollToPosition(position);
                                            // Set before the reload so that the reply replaces the
                                            // old category's items instead of appending to them.
                                            isRefresh = true;
                                            names = s.getId();
                                            loadGoodsList("1", null);
                                        }
                                    });

                                    rv_shops.setAdapter(sAdapter);
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                                    mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                    rv_shops.setLayoutManager(mLayoutManager);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * The adapter argument only marks a load-more call; the callback uses the goodsAdapter field.
     * The category in names is not part of the request; type is fixed at "3".
     */
    private void loadGoodsList(String curPage, final MYGoodsAdapter adapter) {
        // Requests one goods page and updates the grid according to the reply code, the list size
        // and isRefresh.
        String url = "https://shop.example/SbdVoip/selfShop/getGoodsNew";
        // The dialog is shown for every page, including load-more pages, and both callbacks hide
        // it.
        mWaitPorgressDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("curPage", curPage);
        params.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        params.put("parentid", Contant.PARENTID);
        params.put("type", "3");
        LogUtils.e("搜索参数" + params);
        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("selfShop/getGoodsNew", params))
                .url(url);
        postFormBuilder.params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only load-more calls pass a non-null adapter, so only they undo the
                        // increment made in onLoadMoreRequested.
                        if (adapter != null) pages--;
                        try {
                            // An exception while hiding the dialog is printed and absorbed, so the
                            // load-more state below is still completed.
                            hideProgressDialog();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Completing load-more on error (with the page stepped back) lets the user
                        // retry the same page by scrolling.
                        if (goodsAdapter != null) {
                            goodsAdapter.loadMoreComplete();
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("搜索参数" + response);
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MyGoodesBean bean = new Gson().fromJson(response, MyGoodesBean.class);
                        if (bean.getErrorCode() == 2000) {
                            if (bean.getJson() != null && bean.getJson().size() > 0 && !bean.getJson().equals("")) {
                                // Remembered for onLoadMoreRequested. With 10 items the next
                                // scroll asks for pages+1; with 7 the next scroll ends paging
                                // without a request.
                                nums = bean.getJson().size();
                                // A category refresh replaces the data. Otherwise the first
                                // non-empty page builds the adapter that carries the load-more
                                // listener, and later pages are appended.
                                if (isRefresh) {
                                    isRefresh = false;
                                    if (goodsAdapter != null) {
                                        goodsAdapter.setNewData(bean.getJson());
                                    } else {
                                        initRecycleView(bean.getJson());
                                    }
                                } else {
                                    // An empty data list means the placeholder adapter from initUI
                                    // is still attached.
                                    if (goodsAdapter.getData().size() == 0) {
                                        initRecycleView(bean.getJson());
                                    } else {
                                        goodsAdapter.addData(bean.getJson());
                                    }
                                }
                                if (goodsAdapter != null) {
                                    goodsAdapter.loadMoreComplete();
                                }
                            } else {
                                // An empty list ends paging. On a refresh while pages is 1, the
                                // previous category's items are cleared first; in every other case
                                // the shown items stay.
                                if (goodsAdapter != null) {
                                    if (isRefresh) {
                                        isRefresh = false;
                                        if (pages == 1) {
                                            goodsAdapter.setNewData(null);
                                        }
                                    }
                                    // Passing false keeps the end-of-list footer visible rather
                                    // than removing it.
                                    goodsAdapter.loadMoreEnd(false);
                                    Log.e("Tony", "goodsAdapter.loadMoreEnd(false)---0");
                                }
                            }
                        } else if (bean.getErrorCode() == 9001) {
                            if (goodsAdapter != null) {
                                if (isRefresh) {
                                    isRefresh = false;
                                    if (pages == 1) {
                                        goodsAdapter.setNewData(null);
                                    }
                                }
                                goodsAdapter.loadMoreEnd(false);
                                Log.e("Tony", "goodsAdapter.loadMoreEnd(false)---9001");
                            }
                        } else {
                            // Any other code leaves the data untouched and only completes loading,
                            // so a later scroll can request again.
                            isRefresh = false;
                            if (goodsAdapter != null) {
                                goodsAdapter.loadMoreComplete();
                            }
                        }
                    }
                });

    }


    /**
     * Replaces the placeholder adapter with one that holds the first page and registers this
     * fragment for load-more. The same two-column layout manager is set again.
     */
    private void initRecycleView(List<MyGoodesBean.JsonBean> json) {
        goodsAdapter = new MYGoodsAdapter(R.layout.item_myshop, json);
        goodsAdapter.setOnLoadMoreListener(this, rv_shoping);
        rv_shoping.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_shoping.setAdapter(goodsAdapter);
    }

    /**
     * pages is advanced before the size check. Example: with pages at 1 and nums at 10 this
     * requests "2"; with nums at 6 it marks the end without a network call.
     */
    @Override
    public void onLoadMoreRequested() {
        pages++;
        if (nums < 10) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            loadGoodsList(pages + "", goodsAdapter);
        }
    }

    /**
     * Returns the value unchanged and maps only null to an empty string. Without this,
     * concatenating a null field would put the text "null" into the query.
     */
    private static String encodeParam(String value) {
        return value == null ? "" : value;
    }

    /**
     * The first three tiles open the same class activity and differ only in the class_type extra,
     * which is 0, 1 or 2.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {
            case R.id.btn_today_new:
                mIntent = new Intent(getContext(), com.zenreren.shopingphone.ui.fragment.shop.MyShopesClassActivity.class);
                mIntent.putExtra("class_type", 0);//0：今日新品 1：免费试用 2：所有分类
                startActivity(mIntent);
                break;
            case R.id.btn_free_buy:
                mIntent = new Intent(getContext(), MyShopesClassActivity.class);
                mIntent.putExtra("class_type", 1);
                startActivity(mIntent);
                break;
            case R.id.btn_all_class:
                mIntent = new Intent(getContext(), MyShopesClassActivity.class);
                mIntent.putExtra("class_type", 2);
                startActivity(mIntent);
                break;
            case R.id.btn_record:
                mIntent = new Intent(getContext(), VipMingxiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.layout_jifen_center:
                // Both points tiles need a stored mobile. Without one the login screen opens and
                // no points page is built.
                if (TextUtils.isEmpty((String) SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                    return;
                }
                mIntent = new Intent(getContext(), JifenCenterActivity.class);
                //parentId userId userName userHead money date
                if (TextUtils.isEmpty(user_name)) {
                    user_name = "";
                }
                // Removing the first "SbdVoip/" from the base URL leaves the host root, and the
                // page path and query are added to it. Example: if getInfo has not yet replied,
                // money and date arrive as empty values.
                String url = "https://shop.example/SbdVoip/".replaceFirst("SbdVoip/", "") + "gash5/integral_detail.html?parentId=" + Contant.PARENTID + "&userId=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")) + "&userName=" + encodeParam(user_name) + "&userHead=" + encodeParam(user_headpic) + "&money=" + encodeParam(user_jifen) + "&date=" + encodeParam(user_available_date);
                mIntent.putExtra("URL", url);
                startActivity(mIntent);
                break;
            case R.id.layout_jifen_lottery:
                if (TextUtils.isEmpty((String) SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    startActivity(new Intent(mContext, LoginActivty.class));
                    return;
                }
                mIntent = new Intent(getContext(), JifenCenterActivity.class);
                if (TextUtils.isEmpty(user_name)) {
                    user_name = "";
                }
                // Takes the same parameters as the points center but points to the gift page,
                // which still opens in JifenCenterActivity.
                String url1 = "https://shop.example/SbdVoip/".replaceFirst("SbdVoip/", "") + "gash5/gift.html?parentId=" + Contant.PARENTID + "&userId=" + String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")) + "&userName=" + encodeParam(user_name) + "&userHead=" + encodeParam(user_headpic) + "&money=" + encodeParam(user_jifen) + "&date=" + encodeParam(user_available_date);
                mIntent.putExtra("URL", url1);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Posts the stored mobile and the parent id. On code 2000 with a body, it copies name, points,
     * picture and date into the fields the points tiles read. Any other code shows the reply's
     * data text as a toast.
     */
    private void getInfo() {
        //获取用户信息
        String url = "https://shop.example/SbdVoip/userInfo/getBlance";
        //获取余额参数
        Map<String, String> params = new HashMap<>();
        params.put("mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        params.put("parentId", Contant.PARENTID);


        OkHttpUtils.post().headers(HttpHeaderUtil.header("userInfo/getBlance", params)).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.e("错误信息" + e);
            }

            @Override
            public void onResponse(String response, int id) {
                UserInfoBean bean = new Gson().fromJson(response, UserInfoBean.class);
                if (bean.getErrorCode() == 2000) {
                    if (bean.getJson() == null) {
                        return;
                    }
                    URLDecoder mUrlDecoder = null; // static decode only: the constructor is private on Java 17
                    String result = null;
                    // The username is URL-decoded as UTF-8, so a stored "a+b" becomes "a b".
                    if (bean.getJson().getInfo().getUsername() != null) {
                        try {
                            result = mUrlDecoder.decode(bean.getJson().getInfo().getUsername(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        user_name = result;
                    }
                    user_jifen = bean.getJson().getMoney();
                    user_headpic = bean.getJson().getInfo().getPic();
                    user_available_date = bean.getJson().getTime();
                    // A missing name, or one that decodes to empty, is replaced by the mobile
                    // number from the same reply.
                    if (TextUtils.isEmpty(user_name)) {
                        user_name = bean.getJson().getInfo().getMobile();
                    }
                } else {
                    ToastUtils.showToast(bean.getData());
                }
            }
        });
    }
}
