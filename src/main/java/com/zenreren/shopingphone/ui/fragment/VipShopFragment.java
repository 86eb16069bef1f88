/*
 * Shows a member header (avatar, name, expiry date, invite code and a tab of up to three fan or
 * purchase entries) above a paged goods list. initUI builds the adapter and header, then starts
 * two independent POST requests: loadGoodsList for page 1 and loadinfies for the header. The
 * header tab is chosen by the shared field type, which onClick sets before calling loadinfies
 * again, and which loadinfies reads both when building the request and when its response arrives.
 * Paging state is kept in pages (last requested page) and nums (size of the last page received).
 * onLoadMoreRequested uses nums to decide whether to fetch the next page, and loadGoodsList either
 * replaces, seeds or appends adapter data.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.MYGoodsAdapter;
import com.zenreren.shopingphone.contract.order.MyOrderContract;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;
import com.zenreren.shopingphone.model.bean.ShopTitlesBean;
import com.zenreren.shopingphone.ui.activity.SharePoliteActivity;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.VipMingxiActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as its own click listener for the header views and its own load-more listener for the goods
 * adapter; the load-more listener is only registered in initRecycleView after the first successful
 * goods response.
 */
public class VipShopFragment extends BaseMVPCompatFragment<MyOrderContract.MyOrderPresenter, MyOrderContract.IMyOrderModel> implements BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener {


    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    /**
     * Item count of the most recent successful goods page; onLoadMoreRequested treats fewer than
     * 10 as "no further pages".
     */
    private int nums;
    /**
     * Number of the last goods page requested; it starts at 1 to match the "1" sent from initUI.
     */
    private int pages = 1;
    /**
     * Selected header tab: "1" fills the fan rows and any other value fills the purchase rows; it
     * is also sent as the "type" parameter of the member-info request.
     */
    private String type = "1";
    /**
     * Only read and reset in loadGoodsList; when true, the next successful page replaces the list
     * instead of being appended.
     */
    private boolean isRefresh = false;
    private MYGoodsAdapter goodsAdapter;
    /**
     * Inflated once and reused, so header lookups in initHeadView always refer to the same view
     * tree.
     */
    private View headView;
    RelativeLayout rl_tixian;
    CircleImageView civ_head;
    TextView tv_username;
    TextView tv_money;
    TextView tv_yapqingma;
    LinearLayout ll_zhangddan;
    TextView tv_huiyuantian;
    LinearLayout ll_quabumingxi;
    RelativeLayout rl_gouwu;
    RelativeLayout rl_feisi;
    LinearLayout ll_fensiinfo;
    LinearLayout ll_gouwuinfo;
    LinearLayout ll_gouwu_see;
    LinearLayout ll_yaoqing;
    ImageView iv_feisi;
    ImageView iv_gouwutu;

    /**
     * Purchase rows: each numbered title/info/time group sits inside the ll_goumai container with
     * the same number.
     */
    TextView tv_gouwu_title1;
    TextView tv_gouwu_info1;
    TextView tv_gouwu_time1;

    TextView tv_gouwu_title2;
    TextView tv_gouwu_info2;
    TextView tv_gouwu_time2;

    TextView tv_gouwu_title3;
    TextView tv_gouwu_info3;
    TextView tv_gouwu_time3;

    LinearLayout ll_goumai1;
    LinearLayout ll_goumai2;
    LinearLayout ll_goumai3;

    /**
     * Fan rows: each numbered name/time pair sits inside the ll_feisi container with the same
     * number.
     */
    LinearLayout ll_feisi1;
    TextView tv_feisi_1;
    TextView tv_feisitime_1;

    LinearLayout ll_feisi2;
    TextView tv_feisi_2;
    TextView tv_feisitime_2;

    LinearLayout ll_feisi3;
    TextView tv_feisi_3;
    TextView tv_feisitime_3;

    /**
     * Both icons are shown or hidden together according to isMember in the member-info response.
     */
    ImageView iv_huangguan;
    ImageView iv_huiyuan;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_shop;
    }

    /**
     * No presenter is supplied; this class issues its own HTTP calls through OkHttpUtils.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Order matters: the header must exist before addHeaderView, and the adapter must be attached
     * before the first response arrives, because onResponse reads goodsAdapter.getData().
     */
    @Override
    public void initUI(View mContentView, Bundle savedInstanceState) {
        // A span count of 1 makes the grid a single-column list.
        goodsAdapter = new MYGoodsAdapter(R.layout.item_new_vipes);
        rv_shop.setLayoutManager(new GridLayoutManager(mContext, 1));
        initHeadView();
        goodsAdapter.addHeaderView(headView);
        rv_shop.setAdapter(goodsAdapter);
        // A null adapter argument marks this as the initial load, so a failure does not step pages
        // back.
        loadGoodsList("1", null);
        loadinfies();
    }

    /**
     * Looks up every header child once and registers this fragment as click listener on ten of
     * them; onClick then tells them apart by view id.
     */
    private void initHeadView() {
        // The null check keeps an existing header, so a second call re-reads the same views
        // instead of inflating a new tree.
        if (headView == null) {
            headView = ResourcesUtils.inflate(R.layout.fragment_new_shopvip);
        }
        rl_tixian=headView.findViewById(R.id.rl_tixian);
        civ_head = headView.findViewById(R.id.civ_head);
        tv_username = headView.findViewById(R.id.tv_username);
        tv_money = headView.findViewById(R.id.tv_money);
        tv_yapqingma = headView.findViewById(R.id.tv_yapqingma);
        ll_zhangddan = headView.findViewById(R.id.ll_zhangddan);
        tv_huiyuantian = headView.findViewById(R.id.tv_huiyuantian);
        ll_quabumingxi = headView.findViewById(R.id.ll_quabumingxi);
        rl_gouwu = headView.findViewById(R.id.rl_gouwu);
        rl_feisi = headView.findViewById(R.id.rl_feisi);
        ll_fensiinfo = headView.findViewById(R.id.ll_fensiinfo);
        ll_gouwuinfo = headView.findViewById(R.id.ll_gouwuinfo);
        ll_gouwu_see = headView.findViewById(R.id.ll_gouwu_see);
        ll_yaoqing = headView.findViewById(R.id.ll_yaoqing);
        iv_feisi = headView.findViewById(R.id.iv_feisi);
        iv_gouwutu = headView.findViewById(R.id.iv_gouwutu);

        tv_gouwu_title1 = headView.findViewById(R.id.tv_gouwu_title1);
        tv_gouwu_title2 = headView.findViewById(R.id.tv_gouwu_title2);
        tv_gouwu_title3 = headView.findViewById(R.id.tv_gouwu_title3);
        ll_goumai1 = headView.findViewById(R.id.ll_goumai1);
        ll_goumai2 = headView.findViewById(R.id.ll_goumai2);
        ll_goumai3 = headView.findViewById(R.id.ll_goumai3);
        tv_gouwu_info1 = headView.findViewById(R.id.tv_gouwu_info1);
        tv_gouwu_info2 = headView.findViewById(R.id.tv_gouwu_info2);
        tv_gouwu_info3 = headView.findViewById(R.id.tv_gouwu_info3);
        tv_gouwu_time1 = headView.findViewById(R.id.tv_gouwu_time1);
        tv_gouwu_time2 = headView.findViewById(R.id.tv_gouwu_time2);
        tv_gouwu_time3 = headView.findViewById(R.id.tv_gouwu_time3);

        ll_feisi1 = headView.findViewById(R.id.ll_feisi1);
        ll_feisi2 = headView.findViewById(R.id.ll_feisi2);
        ll_feisi3 = headView.findViewById(R.id.ll_feisi3);
        tv_feisi_1 = headView.findViewById(R.id.tv_feisi_1);
        tv_feisi_2 = headView.findViewById(R.id.tv_feisi_2);
        tv_feisi_3 = headView.findViewById(R.id.tv_feisi_3);
        tv_feisitime_1 = headView.findViewById(R.id.tv_feisitime_1);
        tv_feisitime_2 = headView.findViewById(R.id.tv_feisitime_2);
        tv_feisitime_3 = headView.findViewById(R.id.tv_feisitime_3);

        iv_huangguan = headView.findViewById(R.id.iv_huangguan);
        iv_huiyuan = headView.findViewById(R.id.iv_huiyuan);
        ll_zhangddan.setOnClickListener(this);
        ll_quabumingxi.setOnClickListener(this);
        rl_feisi.setOnClickListener(this);
        rl_gouwu.setOnClickListener(this);
        ll_gouwu_see.setOnClickListener(this);
        ll_yaoqing.setOnClickListener(this);
        ll_goumai1.setOnClickListener(this);
        ll_goumai2.setOnClickListener(this);
        ll_goumai3.setOnClickListener(this);
        rl_tixian.setOnClickListener(this);
    }

    /**
     * Loads the header data for the current type; failures are ignored, so on error the header
     * keeps its previous contents.
     */
    private void loadinfies() {
        Map<String, String> params = new HashMap<>();
        // The stored user id, or an empty string when none has been saved.
        params.put("userId", (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
        params.put("type", type);
        LogUtils.e("加载会员信息" + params);
        // HttpHeaderUtil builds the headers from the endpoint path and the same params map that is
        // sent as form fields.
        PostFormBuilder builder = OkHttpUtils.post().headers(HttpHeaderUtil.header("selfShop/userInfo", params)).url("https://api.example/voip/selfShop/userInfo");
        builder.params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtils.e("加载会员信息" + response);
                        ShopTitlesBean bean = new Gson().fromJson(response, ShopTitlesBean.class);
                        // The header is updated only when errorCode is 2000 and json is present;
                        // any other response leaves the header unchanged.
                        if (bean.errorCode == 2000 && bean.json != null) {
                            String imhurl = "";
                            // This one logo URL is swapped for an empty string so it is not shown
                            // as an avatar; because the SimpleTarget only sets the image on
                            // success, civ_head keeps its previous drawable when a load fails.
                            if (bean.json.pic != null && bean.json.pic.equals("http://admin.example/Images/logo.png")) {
                                imhurl = "";
                            } else {
                                imhurl = bean.json.pic;
                            }
                            // The response can arrive after the fragment is detached; the
                            // getActivity check skips only the image load, while the text updates
                            // below still run.
                            if (getActivity() != null) Glide.with(getActivity()).load(imhurl).error(R.drawable.indivicenter_default_portrait).placeholder(R.drawable.indivicenter_default_portrait).into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    civ_head.setImageDrawable(resource);
                                }
                            });
                            URLDecoder urlDecoder = null; // static decode only: the constructor is private on Java 17  //中文转码
                            String username;
                            try {
                                // A missing userName becomes an empty string; UTF-8 is a charset
                                // every Java platform must support, so the catch branch is not
                                // reached in practice.
                                username = bean.json.userName == null ? "" : URLDecoder.decode(bean.json.userName, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                                username = null;
                            }
                            tv_username.setText(username);
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            // memberTime is read as milliseconds since the epoch and shown as
                            // yyyy-MM-dd in the device's default time zone; for example 86400000
                            // is one day after the epoch.
                            long lt = new Long(bean.json.memberTime);
                            Date date = new Date(lt);
                            String format = formatter.format(date);
                            tv_money.setText("您的权益将于 " + format + "到期");
                            // The invite code line is only made visible here and is never hidden
                            // again when a later response lacks a code.
                            if (bean.json.inviteCode != null) {
                                tv_yapqingma.setVisibility(View.VISIBLE);
                                tv_yapqingma.setText("邀请码：" + bean.json.inviteCode);
                            }
                            tv_huiyuantian.setText(bean.json.memberDate);
                            // "0" hides both member icons; any other value shows them.
                            if (bean.json.isMember.equals("0")) {
                                iv_huangguan.setVisibility(View.GONE);
                                iv_huiyuan.setVisibility(View.GONE);
                            } else {
                                iv_huangguan.setVisibility(View.VISIBLE);
                                iv_huiyuan.setVisibility(View.VISIBLE);
                            }
                            // type is read at response time, so the row set that gets filled
                            // follows the tab selected when the response arrives, not when it was
                            // requested.
                            if (type.equals("1")) {
                                if (bean.json.info != null && bean.json.info.size() > 0) {
                                    ll_feisi1.setVisibility(View.VISIBLE);
                                    String fisername = "";
                                    try {
                                        fisername = URLDecoder.decode(bean.json.info.get(0).content, "UTF-8");//decode是解码
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        fisername = null;
                                    }
                                    tv_feisi_1.setText("粉丝【" + fisername + "】加入");
                                    tv_feisitime_1.setText(bean.json.info.get(0).membertime);
                                    // Rows are revealed in order: with info.size() equal to 2,
                                    // rows 1 and 2 are shown and row 3 is hidden; entries past the
                                    // third are ignored.
                                    if (bean.json.info.size() > 1) {
                                        ll_feisi2.setVisibility(View.VISIBLE);
                                        String fisername2 = "";
                                        try {
                                            fisername2 = URLDecoder.decode(bean.json.info.get(1).content, "UTF-8");//decode是解码
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                            fisername2 = null;
                                        }
                                        tv_feisi_2.setText("粉丝【" + fisername2 + "】加入");
                                        tv_feisitime_2.setText(bean.json.info.get(1).membertime);
                                        if (bean.json.info.size() > 2) {
                                            ll_feisi3.setVisibility(View.VISIBLE);
                                            String fisername3 = null;
                                            try {
                                                fisername3 = URLDecoder.decode(bean.json.info.get(2).content, "UTF-8");//decode是解码
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                            tv_feisi_3.setText("粉丝【" + fisername3 + "】加入");
                                            tv_feisitime_3.setText(bean.json.info.get(2).membertime);
                                        } else {
                                            ll_feisi3.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_feisi2.setVisibility(View.GONE);
                                        ll_feisi3.setVisibility(View.GONE);
                                    }
                                } else {
                                    ll_feisi1.setVisibility(View.GONE);
                                    ll_feisi2.setVisibility(View.GONE);
                                    ll_feisi3.setVisibility(View.GONE);
                                }
                            } else {
                                // Unlike the fan rows, purchase entries show content as received,
                                // without URL-decoding, both inside the title and as the info
                                // line.
                                if (bean.json.info != null && bean.json.info.size() > 0) {
                                    ll_goumai1.setVisibility(View.VISIBLE);
                                    tv_gouwu_title1.setText("购买了【" + bean.json.info.get(0).content + "】限时秒杀");
                                    tv_gouwu_info1.setText(bean.json.info.get(0).content);
                                    tv_gouwu_time1.setText(bean.json.info.get(0).membertime);
                                    if (bean.json.info.size() > 1) {
                                        ll_goumai2.setVisibility(View.VISIBLE);
                                        tv_gouwu_title2.setText("购买了【" + bean.json.info.get(1).content + "】限时秒杀");
                                        tv_gouwu_info2.setText(bean.json.info.get(1).content);
                                        tv_gouwu_time2.setText(bean.json.info.get(1).membertime);
                                        if (bean.json.info.size() > 2) {
                                            ll_goumai3.setVisibility(View.VISIBLE);
                                            tv_gouwu_title3.setText("购买了【" + bean.json.info.get(2).content + "】限时秒杀");
                                            tv_gouwu_info3.setText(bean.json.info.get(2).content);
                                            tv_gouwu_time3.setText(bean.json.info.get(2).membertime);
                                        } else {
                                            ll_goumai3.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ll_goumai2.setVisibility(View.GONE);
                                        ll_goumai3.setVisibility(View.GONE);
                                    }
                                } else {
                                    ll_goumai1.setVisibility(View.GONE);
                                    ll_goumai2.setVisibility(View.GONE);
                                    ll_goumai3.setVisibility(View.GONE);
                                }

                            }
                        }
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Every header click first checks the stored mobile number; if it is empty, the user is
        // sent to login whatever view was tapped.
        if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
            //登陆
            startActivity(new Intent(mContext, LoginActivty.class));
        } else {
            switch (v.getId()) {
                case R.id.rl_feisi:
                    // type is set before loadinfies because that method reads it both for the
                    // request and in its response handler; the two images and containers swap so
                    // only the fan block is visible.
                    type = "1";
                    iv_feisi.setImageResource(R.drawable.mingxi_zuo2);
                    iv_gouwutu.setImageResource(R.drawable.mingxi_you1);
                    ll_gouwuinfo.setVisibility(View.GONE);
                    ll_fensiinfo.setVisibility(View.VISIBLE);
                    loadinfies();
                    break;
                case R.id.rl_gouwu:
                    // Mirror of the fan tab: selects type "2", swaps the tab images and shows only
                    // the purchase block before reloading.
                    type = "2";
                    iv_feisi.setImageResource(R.drawable.mingxi_zuo1);
                    iv_gouwutu.setImageResource(R.drawable.mingxi_you2);
                    ll_gouwuinfo.setVisibility(View.VISIBLE);
                    ll_fensiinfo.setVisibility(View.GONE);
                    loadinfies();
                    break;
                // All three purchase rows open the same order screen with type "2"; the row tapped
                // does not change the extras.
                case R.id.ll_goumai1:
                    Intent intent1 = new Intent(getContext(), NewMyOrderActivity.class);
                    intent1.putExtra("type","2");
                    startActivity(intent1);
                    break;
                case R.id.ll_goumai2:
                    Intent intent2 = new Intent(getContext(), NewMyOrderActivity.class);
                    intent2.putExtra("type","2");
                    startActivity(intent2);
                    break;
                case R.id.ll_goumai3:
                    Intent intent3 = new Intent(getContext(), NewMyOrderActivity.class);
                    intent3.putExtra("type","2");
                    startActivity(intent3);
                    break;
                case R.id.ll_yaoqing:
                    startActivity(new Intent(getContext(), SharePoliteActivity.class));//邀请
                    break;
                case R.id.ll_zhangddan:
                    Intent intent = new Intent(getContext(), ShopWebviewersActivity.class);
                    intent.putExtra("index", "https://api.example/voip/record/vipRights.html");
                    startActivity(intent);
                    break;
                case R.id.ll_quabumingxi:
                    startActivity(new Intent(getContext(), VipMingxiActivity.class));
                    break;
                case R.id.rl_tixian:
                    Intent intentt = new Intent(getContext(), ShopWebviewersActivity.class);
                    // The points page gets the parent id, stored mobile and stored user id
                    // appended as query parameters.
                    intentt.putExtra("index", "https://api.example/voip/record/integral.html" + "?parentid=" +  Contant.PARENTID + "&mobile=" + SharedPreferencesHelper.getInstance().getData("Mobile", "") + "&" + "userid=" + (String) SharedPreferencesHelper.getInstance().getData("UserId", ""));
                    startActivity(intentt);
                    break;


            }
        }
    }

    /**
     * 商品列表
     */

    private void loadGoodsList(String ress, MYGoodsAdapter adapter) {
        // ress is the page number sent as curPage; adapter is non-null only for load-more calls
        // and is used solely to roll pages back on error.
        mWaitPorgressDialog.show();
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns the stored value into text, giving an empty string when no user id
        // has been saved.
        map.put("userid", String.valueOf(SharedPreferencesHelper.getInstance().getData("UserId", "")));
        map.put("parentid", Contant.PARENTID);
        map.put("orderby", "2");
        map.put("goodstext", "");
        map.put("firstclassify", "");
        map.put("curPage", ress);
        LogUtils.e("搜索参数" + map);
        PostFormBuilder builder = OkHttpUtils.post().headers(HttpHeaderUtil.header("selfShop/getGoods", map)).url("https://api.example/voip/selfShop/getGoods");
        builder.params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            hideProgressDialog();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // onError only finishes the current load-more, so the user can scroll
                        // again to retry. pages is stepped back for a failed load-more, so that
                        // retry asks for the same page again.
                        if (adapter != null)
                            pages -= 1;
                        // Ends the current load-more state even for the initial call, so the
                        // adapter can trigger another load-more later.
                        if (goodsAdapter != null)
                            goodsAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("搜索参数" + response);
                        try {
                            hideProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any response whose errorCode is not 2000, or that has no json, ends
                        // paging through the else branch below.
                        MyGoodesBean bean = new Gson().fromJson(response, MyGoodesBean.class);
                        if (bean.getErrorCode() == 2000 && bean.getJson() != null) {
                            // Recorded before the data is applied so onLoadMoreRequested can
                            // compare it with 10 on the next scroll.
                            nums = bean.getJson().size();
                            // isRefresh is consumed once: it is reset before the data is used, so
                            // only the next successful response replaces the list.
                            if (isRefresh) {
                                isRefresh = false;
                                if (goodsAdapter != null) {
                                    goodsAdapter.setNewData(bean.getJson());
                                } else {
                                    initRecycleView(bean.getJson());
                                }
                            } else {
                                // An empty adapter means this is the first page, so
                                // initRecycleView adds it and registers the load-more listener;
                                // otherwise the page is appended and the pending load-more is
                                // completed.
                                if (VipShopFragment.this.goodsAdapter.getData().size() == 0) {
                                    initRecycleView(bean.getJson());
                                } else {
                                    VipShopFragment.this.goodsAdapter.addData(bean.getJson());
                                    VipShopFragment.this.goodsAdapter.loadMoreComplete();
                                }

                            }
                        } else {
                            // Passing false to loadMoreEnd ends loading with the end view still
                            // shown; pages is not stepped back on this path.
                            if (goodsAdapter != null)
                                goodsAdapter.loadMoreEnd(false);
                        }
                    }
                });
    }

    /**
     * Seeds the adapter with the first page, registers this fragment as load-more listener tied to
     * rv_shop, and sets the same adapter on the list again.
     */
    private void initRecycleView(List<MyGoodesBean.JsonBean> json) {
        goodsAdapter.addData(json);
        goodsAdapter.setOnLoadMoreListener(this, rv_shop);
        rv_shop.setAdapter(goodsAdapter);
    }

    /**
     * Example: page 1 returned 10 items, so pages becomes 2 and "2" is requested; if page 2
     * returns 4 items, the next scroll raises pages to 3 but ends loading without a request.
     */
    @Override
    public void onLoadMoreRequested() {
        pages += 1;
        // A page with fewer than 10 items is taken as the last one; pages has already been
        // incremented even when no request follows.
        if (nums < 10) {
            goodsAdapter.loadMoreEnd(false);
        } else {
            loadGoodsList(pages + "", goodsAdapter);
        }
    }
}
