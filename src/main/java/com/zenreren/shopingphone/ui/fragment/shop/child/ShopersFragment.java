/*
 * Shows a shop home screen: a pull-to-refresh, paged goods list under one shared header that holds
 * a banner, a scrolling notice, hot items and a paged category grid. On lazy init, the shop info
 * request fills classifyBean, mDatas, items and the banner lists, and the first goods page is
 * requested when that request finishes, whether or not it succeeded. flage selects the active
 * list: 1 uses shop/getTBShop with goodsAdapter, 2 uses pdd/getPddShop with goodPDDAdapter. Three
 * of the fragment's tab rows switch flage and install a fresh empty adapter. A page-1 response
 * into an empty adapter builds the full adapter around the reused header, later pages append, and
 * a pull refresh replaces the data. Scrolling fades the toolbar in and reveals ll_itembar, and
 * most taps first check for a stored mobile number and otherwise show a login prompt.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseRecycleFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.NetworkConnectionUtils;
import com.zenreren.sdk.utils.ResourcesUtils;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodHotsAdapter;
import com.zenreren.shopingphone.adapter.GoodPDDAdapter;
import com.zenreren.shopingphone.adapter.GoodsersAdapter;
import com.zenreren.shopingphone.adapter.GridViewAdapter;
import com.zenreren.shopingphone.adapter.ViewPagerAdapter;
import com.zenreren.shopingphone.adapter.WebBannerAdapter;
import com.zenreren.shopingphone.contract.shop.ShopContract;
import com.zenreren.shopingphone.model.Model;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;
import com.zenreren.shopingphone.model.bean.shop.ShopClassifyBean;
import com.zenreren.shopingphone.presenter.shop.ShopPresenter;
import com.zenreren.shopingphone.ui.activity.ShopTypeActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;
import com.zenreren.shopingphone.ui.activity.detail.ShopHotesActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.search.SearchActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.ImmersionBar;
import com.zenreren.shopingphone.view.BannerLayout;
import com.zenreren.shopingphone.view.layoutmanager.VerticalScrollLayout;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.umeng.analytics.MobclickAgent;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Serves as the load-more listener for both goods adapters, and onLoadMoreRequested picks one by
 * flage. mActivity, mContext, loadingView and startNewActivity used below are inherited from
 * BaseRecycleFragment.
 */
public class ShopersFragment extends BaseRecycleFragment<ShopContract.ShopPresenter, ShopContract.IShopModel>
        implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Shows whichever goods adapter is active. Both the adapter and its layout manager are
     * replaced on tab switches and again when page 1 arrives in an empty adapter.
     */
    @BindView(R.id.rv_shop)
    RecyclerView rv_shop;
    @BindView(R.id.rl_search_shopping)
    LinearLayout rl_search_shopping;
    @BindView(R.id.toolbarer)
    Toolbar mToolbar;
    @BindView(R.id.ll_taobao)
    LinearLayout ll_taobao;
    @BindView(R.id.ll_tianmao)
    LinearLayout ll_tianmao;
    @BindView(R.id.ll_jingdonf)
    LinearLayout ll_jingdonf;
    @BindView(R.id.ll_pindd)
    LinearLayout ll_pindd;
    /**
     * Labels in the fragment-level tab row. Every tab handler shows one of these and hides the
     * other three, always together with the matching tv_*1 label in the header so the two rows
     * agree.
     */
    @BindView(R.id.tv_taobao)
    TextView tv_taobao;
    @BindView(R.id.tv_tianmao)
    TextView tv_tianmao;
    @BindView(R.id.tv_jingdong)
    TextView tv_jingdong;
    @BindView(R.id.tv_pindd)
    TextView tv_pindd;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    /**
     * Shown when onResume finds no network or when a goods request fails. It is hidden again on a
     * connected resume.
     */
    @BindView(R.id.ic_loading)
    LinearLayout ic_loading;
    @BindView(R.id.al_shoppping_order)
    LinearLayout al_shoppping_order;
    /**
     * Hidden until the list has scrolled past itemHeight; see setListener.
     */
    @BindView(R.id.ll_itembar)
    LinearLayout ll_itembar;

    /**
     * Banner inside headView, looked up again by initHeadView each time the header is bound.
     */
    private BannerLayout mBanner;
    /**
     * Scroll distance over which the toolbar fades from transparent to colorPrimary. It is set in
     * initHeadViews and is 0 until then.
     */
    private int bannerHeight;
    /**
     * Scroll distance after which ll_itembar becomes visible, set in initHeadViews.
     */
    private int itemHeight;
    private LinearLayout ll_taobao1, ll_jingdong1, ll_pindd1, ll_itemshop, tianmao1;
    /**
     * Header labels. They stay null until initHeadView first runs and are re-found on every later
     * call.
     */
    private TextView tv_taobao1, tv_tianmao1, tv_jingdong1, tv_pindd1;
    private Bundle bundle;
    /**
     * Last successful flage-1 goods response. The search row passes it whole to SearchActivity.
     */
    private GoodsshopBean mInfoBean;
    /**
     * Item last tapped in the flage-1 list. Its id goes to the detail screen.
     */
    private GoodsshopBean.JsonBean.CommoditiesBean infoBean;
    /**
     * Commodities of the last successful flage-1 page only, not the accumulated list. The
     * shop-type icons do nothing while it is null or empty.
     */
    private List<GoodsshopBean.JsonBean.CommoditiesBean> listInfo;
    /**
     * Form fields of the most recent goods request. Each goodsListes or goodpinddListe call
     * rebuilds them, and getParams exposes them.
     */
    private Map<String, String> params;
    private Map<String, String> paramsBanner;
    /**
     * Parsed shop info from loadGoodsLists. It stays null if that request fails, and then
     * initHeadViews binds nothing.
     */
    private ShopClassifyBean classifyBean;
    private ImageView iv_jingdong, mShoptype1, mShoptype2, mShoptype3, mShoptype4, mShoptype5, mShopTypeMore;

    private GoodsersAdapter goodsAdapter;
    private GoodPDDAdapter goodPDDAdapter;
    /**
     * Notice entries for vScrollLayout, built from the shop info text list. It is null until that
     * request succeeds.
     */
    List<Item> items;

    /**
     * One header view, inflated once and moved between adapters. initHeadView detaches it from any
     * earlier parent before it is added again.
     */
    private View headView;
    /**
     * Category grid entries: three fixed names first, then the server categories, in the order
     * built by loadGoodsLists.
     */
    private List<Model> mDatas;
    private RecyclerView rvshops;
    private RelativeLayout rl_fenlei;

    private ViewPager mPager;
    LinearLayout mLlDot;

    private List<View> mPagerList;
    private LayoutInflater inflater;

    /**
     * index holds the position last tapped in the goods list or in the hot items row. On resume,
     * when the stored ok flag is set, the goodsAdapter row at that position is removed.
     */
    private int index, index2;
    /**
     * Categories per grid page. It is used both to split mDatas into pages and to map a tap back
     * to an mDatas index.
     */
    private int pageSize = 10;
    private int pageCount;
    /**
     * Index of the grid page on screen, kept current by the page-change listener in setOvalLayout.
     */
    private int curIndex = 0;
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Grows by one on every load-more request and is never reset in this class. As a result,
     * initHeadViews binds the header only until the first load-more.
     */
    private int mP = 1;//标识第一次进来的和刷新的页码
    /**
     * Set by a pull refresh so that the next goods response replaces the adapter data instead of
     * appending it or rebuilding the adapter. That response clears it again, and tab clicks clear
     * it too.
     */
    private boolean isRefresh = false;
    private String scollText;
    /**
     * True until the first onResume that finds a network, so the ok-flag row removal is skipped on
     * that resume.
     */
    private boolean lazyFlag = true;
    /**
     * Page number sent by load-more requests. It is incremented together with mP and set back to
     * mP on each connected resume.
     */
    private int pages = 1;
    private VerticalScrollLayout vScrollLayout;
    private String strTag;

    /**
     * Banner image URLs. stringes holds the matching click target at the same index.
     */
    List<String> strings = new ArrayList<>();
    private String paramstrBanner;
    final List<String> stringes = new ArrayList<String>();
    /**
     * Item count of the last successful page. onLoadMoreRequested compares it with the page size
     * to decide whether to request more.
     */
    private int nums;
    /**
     * Selects the active list: 1 for shop/getTBShop with goodsAdapter, 2 for pdd/getPddShop with
     * goodPDDAdapter. Refresh, load-more and showLoading all branch on it.
     */
    private int flage = 1;
    Unbinder unbinder;


    /**
     * Creates the fragment with an empty arguments bundle. Nothing in this class reads the
     * arguments.
     */
    public static ShopersFragment newInstance() {
        Bundle args = new Bundle();
        ShopersFragment fragment = new ShopersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_;
    }

    @Override
    public BasePresenter initPresenter() {
        return ShopPresenter.newInstance();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), mToolbar);
        // The goods are asked for once the shop info has come (in loadGoodsLists): the header built
        // from the goods response reads classifyBean, items and the banner lists filled there.
        loadGoodsLists();
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh reloads page 1 of the list that flage selects. The adapter argument is
                // null because only load-more passes one.
                if (flage == 2) {
                    goodpinddListe("1", null);
                } else {
                    goodsListes("1", null);
                }
                // Set after the request has been started. The response callback reads this flag
                // and calls setNewData instead of appending or rebuilding.
                isRefresh = true;
                // The refresh header is closed straight away, without waiting for the response.
                mPtrFrame.refreshComplete();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when the content can be pulled, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }




    /**
     * Fetches the shop info that feeds the header: category grid entries, notice texts and banner
     * images with their links. A goods page-1 request follows both from the error callback and
     * from the response callback.
     */
    private void loadGoodsLists() {
        Map<String, String> params = new HashMap<>();
        // Agentid is the only form field. HttpHeaderUtil.header receives the same path and map
        // that are sent.
        params.put("Agentid", Contant.PARENTID);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("shop/getShopInfo", params)).url("https://api.example/SbdVoip/shop/getShopInfo").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, classifyBean and the header lists keep whatever they already held,
                // which on first load is null. The goods list still loads, and the header then
                // shows no categories or notices.
                goodsListes("1", null);
            }

            @Override
            public void onResponse(String response, int id) {
                classifyBean = new Gson().fromJson(response, ShopClassifyBean.class);
                // 2000 is the success code, and all three responses in this class check for it.
                // Any other code skips filling the header lists.
                if (classifyBean.getErrorCode() == 2000) {
                    mDatas = new ArrayList<Model>();
                    // The loop runs three extra times to make room for the fixed entries. For
                    // example, 4 categories give 7 models: i = 3 reads categories[0] and i = 6
                    // reads categories[3].
                    for (int i = 0; i < classifyBean.getJson().getCategories().size() + 3; i++) {
                        if (i == 0) {
                            // The three fixed entries carry an empty picture. The grid click
                            // handler matches the names of the second and third entries to choose
                            // ShoperActivity.
                            Model model = new Model("天猫", "");
                            mDatas.add(model);
                        } else if (i == 1) {
                            Model model = new Model("京东", "");
                            mDatas.add(model);
                        } else if (i == 2) {
                            Model model = new Model("拼多多", "");
                            mDatas.add(model);
                        } else {
                            Model model = new Model(classifyBean.getJson().getCategories().get(i - 3).getCate(), classifyBean.getJson().getCategories().get(i - 3).getPic());
                            mDatas.add(model);
                        }
                    }
                    items = new ArrayList<>();
                    // Every notice gets the same fixed title. Only the text comes from the server.
                    for (int i = 0; i < classifyBean.getJson().getText().size(); i++) {
                        Item item = new Item();
                        item.title = "热议";
                        item.text = classifyBean.getJson().getText().get(i).getText1();
                        items.add(item);
                    }

                    // strings holds banner image URLs and stringes holds the click URLs at the
                    // same index. Both lists are cleared before being refilled, so calling this
                    // again replaces the banner entries.
                    strings.clear();
                    stringes.clear();
                    for (int j = 0; j < classifyBean.getJson().getShopPic().size(); j++) {
                        strings.add(classifyBean.getJson().getShopPic().get(j).getPic());
                        stringes.add(classifyBean.getJson().getShopPic().get(j).getUrl());
                    }
                }
                // Goods are requested even when the code is not 2000. In that case mDatas, items
                // and the banner lists keep their earlier contents, while classifyBean already
                // holds this response.
                goodsListes("1", null);


            }
        });


    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        paramsBanner = new HashMap<>();

        goodsAdapter = new GoodsersAdapter(R.layout.item_newshop);
        rv_shop.setAdapter(goodsAdapter);
        rv_shop.setLayoutManager(new LinearLayoutManager(mActivity));

        // Each reloading tab writes both label rows, clears isRefresh and installs a fresh empty
        // adapter before requesting page 1. mP and pages keep their values across the switch.
        ll_taobao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.VISIBLE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.VISIBLE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.GONE);
                flage = 1;
                isRefresh = false;
                // A new, empty adapter is installed before the request. Because isRefresh is false
                // and this adapter is empty, the response builds the full adapter (header,
                // load-more listener and click listener) through initRecycleView.
                goodsAdapter = new GoodsersAdapter(R.layout.item_newshop);
                rv_shop.setAdapter(goodsAdapter);
                // A new layout manager: the old one keeps the old adapter's rows in its span and would lay out none.
                rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                goodsListes("1", null);

            }
        });
        ll_tianmao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.VISIBLE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.VISIBLE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.GONE);
                flage = 1;

                isRefresh = false;
                // Same reset as the first tab: the empty adapter makes the response rebuild the
                // full adapter with the header.
                goodsAdapter = new GoodsersAdapter(R.layout.item_newshop);
                rv_shop.setAdapter(goodsAdapter);
                rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                goodsListes("1", null);


            }
        });
        ll_pindd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.VISIBLE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.VISIBLE);
                tv_jingdong.setVisibility(View.GONE);
                // From here on, flage 2 routes refresh, load-more and showLoading to
                // goodPDDAdapter.
                flage = 2;
                isRefresh = false;

                // An empty GoodPDDAdapter makes the page-1 response call initpddRecycleView, which
                // moves headView onto the new adapter.
                goodPDDAdapter = new GoodPDDAdapter(R.layout.item_newshop);
                rv_shop.setAdapter(goodPDDAdapter);
                rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));

                goodpinddListe("1", null);

            }
        });
        // This tab only switches the labels. flage, the adapter and the list stay as they are.
        ll_jingdonf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.VISIBLE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.VISIBLE);
                isRefresh = false;

            }
        });

    }



    /**
     * Binds the banner, hot items and category icons to the data from loadGoodsLists. It runs only
     * after page 1 of a list loads, and does work only while mP is 1, meaning before any
     * load-more. It does nothing while classifyBean is still null.
     */
    private void initHeadViews() {
        if (classifyBean == null) {
            return;
        }
        // Hot items captured at bind time. The click listener below indexes this list directly by
        // the tapped position.
        List<ShopClassifyBean.JsonBean.HotsBean> listes = classifyBean.getJson().getHots();
        if (mP == 1) {
            WebBannerAdapter mAdapter = new WebBannerAdapter(mContext, strings);//实例化适配器
            mAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped position indexes stringes, which lines up with strings because
                    // one loop in loadGoodsLists fills both.
                    WebViewActivity.skip(mActivity, stringes.get(position), null);
                }
            });
            mBanner.setAdapter(mAdapter);//为BannerLayout设置适配器
            ViewGroup.LayoutParams bannerParams = mBanner.getLayoutParams();//获取banner的参数
            ViewGroup.LayoutParams lp = mToolbar.getLayoutParams();//获取toolbar的参数
            // Example: a 600 px banner, a 150 px toolbar and a 60 px status bar give bannerHeight
            // 390, so the toolbar is fully colored after 390 px of scrolling.
            bannerHeight = bannerParams.height - lp.height - ImmersionBar.getStatusBarHeight(getActivity());//banner的高度-toolbar高度-状态栏高度
            // Both specs are UNSPECIFIED with size 0, so measure gives ll_itemshop its natural
            // height with no limit from the parent.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            ll_itemshop.measure(w, h);


            // Looks up the platform status_bar_height dimension by name. A fixed 50 px margin is
            // then added to it and to the row's measured height.
            int resourceId = mActivity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Example: a 200 px row and a 60 px status bar give itemHeight 200 + 50 + 60 = 310.
            itemHeight = ll_itemshop.getMeasuredHeight() + 50 + mActivity.getResources().getDimensionPixelSize(resourceId);


            GoodHotsAdapter adapter = new GoodHotsAdapter(R.layout.item_shops, listes);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pposition) {
                    // An empty stored Mobile value counts as not logged in. The same check guards
                    // the list, hot item, order, search and shop-type taps.
                    if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                        showDialogUpdate();
                    } else {
                        index = pposition;
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", listes.get(pposition).getId());
                        startNewActivity(ShopHotesActivity.class, bundle);
                    }
                }
            });

            // Hot items scroll horizontally inside the header.
            rvshops.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvshops.setLayoutManager(linearLayoutManager);

            // All five icons share onClickListener, which checks listInfo and then login before
            // opening ShopActivity.
            mShoptype1.setOnClickListener(onClickListener);
            mShoptype2.setOnClickListener(onClickListener);
            mShoptype3.setOnClickListener(onClickListener);
            mShoptype4.setOnClickListener(onClickListener);
            mShoptype5.setOnClickListener(onClickListener);

        }
    }


    @Override
    protected void setListener() {

        // totalDy adds up dy across every scroll event this listener receives. Nothing here resets
        // it when the adapter or its data change.
        rv_shop.addOnScrollListener(new RecyclerView.OnScrollListener() {

            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //这里dy>0上滑，dy<0下滑
                totalDy += dy;

                if (totalDy <= bannerHeight) {
                    //判断totalDy和banner的高度
                    float alpha = ((float) totalDy / bannerHeight);
                    // 计算改变后的颜色
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mActivity, R.color.colorPrimary), alpha));
                } else {
                    // Past the banner the blend ratio is held at 1, which is full colorPrimary.
                    mToolbar.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(mActivity, R.color.colorPrimary), 1));
                }


                // ll_itembar stays hidden until the scroll passes itemHeight and shows again
                // beyond it.
                if (totalDy <= itemHeight) {
                    ll_itembar.setVisibility(View.GONE);
                } else {
                    ll_itembar.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // mP and pages advance together. mP also stops initHeadViews from binding again.
        mP++;
        pages++;
        if (flage == 1) {
            // A page shorter than 10 items ends the flage-1 list. Example: page 1 returns 10, so
            // page 2 is requested; it returns 7, so the next load-more ends without a network
            // call.
            if (nums < 10) {
                goodsAdapter.loadMoreEnd(false);
            } else {
                goodsListes(pages + "", goodsAdapter);
            }

        } else if (flage == 2) {
            // The flage-2 list counts 20 items as a full page, so any page with fewer than 20 ends
            // loading.
            if (nums < 20) {
                goodPDDAdapter.loadMoreEnd(false);
            } else {
                goodpinddListe(pages + "", goodPDDAdapter);
            }
        }


    }

    @Override
    protected void onErrorViewClick(View v) {
        // Retries page 1 of the flage-1 list, whatever flage holds.
        goodsListes("1", null);

    }

    @Override
    protected void showLoading() {
        if (flage == 1) {
            // loadingView becomes the active adapter's empty view, which BaseQuickAdapter shows
            // while it has no data.
            goodsAdapter.setEmptyView(loadingView);
        } else if (flage == 2) {
            goodPDDAdapter.setEmptyView(loadingView);
        }


    }


    /**
     * 初始化RecycleView
     *
     * @param mList 数据集合
     */
    private void initRecycleView(final List<GoodsshopBean.JsonBean.CommoditiesBean> mList) {
        // Replaces the field adapter with one built on this page's list. The click listener keeps
        // mList and sends it whole with every detail tap.
        goodsAdapter = new GoodsersAdapter(R.layout.item_newshop, mList);
        // Only adapters built here or in initpddRecycleView get the load-more listener. The empty
        // ones installed by initUI and the tab handlers have none.
        goodsAdapter.setOnLoadMoreListener(this, rv_shop);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    showDialogUpdate();
                } else {
                    index = position;
                    // The tapped item is read from the adapter. The bundle also carries mList, the
                    // page-1 list this adapter was built with.
                    infoBean = (GoodsshopBean.JsonBean.CommoditiesBean) adapter.getItem(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", infoBean.getId());
                    bundle.putSerializable("remen", (Serializable) mList);
                    startNewActivity(ShopDtailsActivity.class, bundle);
                }

            }
        });
        // Must run before addHeaderView: it creates headView or detaches it, then binds the
        // notices and the category grid.
        initHeadView();
        goodsAdapter.addHeaderView(headView);
        rv_shop.setAdapter(goodsAdapter);
        // A single-span vertical StaggeredGridLayoutManager lays the rows out like a vertical
        // list.
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
    }


    /**
     * 初始化RecycleView
     *
     * @param mpddList 数据集合
     */
    private void initpddRecycleView(final List<GoodPinDDBean.JsonBean> mpddList) {
        // Builds the flage-2 adapter the same way as initRecycleView. Its item listener shows the
        // login prompt when no mobile number is stored.
        goodPDDAdapter = new GoodPDDAdapter(R.layout.item_newshop, mpddList);
        goodPDDAdapter.setOnLoadMoreListener(this, rv_shop);
        goodPDDAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    showDialogUpdate();
                }
            }
        });

        initHeadView();
        goodPDDAdapter.addHeaderView(headView);
        rv_shop.setAdapter(goodPDDAdapter);
        rv_shop.setLayoutManager(new StaggeredGridLayoutManager(1,
                StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * Binds headView for the adapter that is about to receive it. Each call re-finds every view
     * into the fields and sets the listeners again on the same views, replacing the earlier ones.
     */
    private void initHeadView() {
        if (null == headView) {
            headView = ResourcesUtils.inflate(R.layout.include_shopmall_layout);
        }
        // A view can have only one parent, so adding headView to a second adapter's header would
        // throw unless it is removed first.
        if (headView.getParent() != null) {
            ((ViewGroup) headView.getParent()).removeView(headView);
        }
        ll_taobao1 = (LinearLayout) headView.findViewById(R.id.ll_taobao1);
        tianmao1 = (LinearLayout) headView.findViewById(R.id.tianmao1);
        ll_pindd1 = (LinearLayout) headView.findViewById(R.id.ll_pindd1);
        ll_jingdong1 = (LinearLayout) headView.findViewById(R.id.ll_jingdong1);
        tv_taobao1 = (TextView) headView.findViewById(R.id.tv_taobao1);
        tv_tianmao1 = (TextView) headView.findViewById(R.id.tv_tianmao1);
        tv_pindd1 = (TextView) headView.findViewById(R.id.tv_pindd1);
        tv_jingdong1 = (TextView) headView.findViewById(R.id.tv_jingdong1);
        ll_itemshop = (LinearLayout) headView.findViewById(R.id.ll_itemshop);


        rl_fenlei = (RelativeLayout) headView.findViewById(R.id.rl_fenlei);

        mPager = (ViewPager) headView.findViewById(R.id.viewpagers);
        mLlDot = (LinearLayout) headView.findViewById(R.id.ll_dot);
        inflater = LayoutInflater.from(mContext);
        mBanner = (BannerLayout) headView.findViewById(R.id.recycler);
        vScrollLayout = (VerticalScrollLayout) headView.findViewById(R.id.scroll_layout);
        iv_jingdong = (ImageView) headView.findViewById(R.id.iv_jingdong);
        rvshops = (RecyclerView) headView.findViewById(R.id.rv_shops);
        mShoptype1 = (ImageView) headView.findViewById(R.id.iv_shop_type1);
        mShoptype2 = (ImageView) headView.findViewById(R.id.iv_shop_type2);
        mShoptype3 = (ImageView) headView.findViewById(R.id.iv_shop_type3);
        mShoptype4 = (ImageView) headView.findViewById(R.id.iv_shop_type4);
        mShoptype5 = (ImageView) headView.findViewById(R.id.iv_shop_type5);
        // Each bind creates a new notice adapter, which starts with an empty list.
        TestAdapter adapter = new TestAdapter();
        vScrollLayout.setAdapter(adapter);
        // items is null when loadGoodsLists failed. In that case the notice adapter keeps its
        // empty list.
        if (items != null) {
            adapter.setList(items);
        }
        // Header tabs only switch labels in both rows. They do not change flage or reload the
        // list.
        ll_taobao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.VISIBLE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.VISIBLE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.GONE);
            }
        });
        tianmao1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.VISIBLE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.VISIBLE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.GONE);

            }
        });
        ll_pindd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.VISIBLE);
                tv_jingdong1.setVisibility(View.GONE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.VISIBLE);
                tv_jingdong.setVisibility(View.GONE);

            }
        });
        ll_jingdong1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_taobao1.setVisibility(View.GONE);
                tv_tianmao1.setVisibility(View.GONE);
                tv_pindd1.setVisibility(View.GONE);
                tv_jingdong1.setVisibility(View.VISIBLE);
                tv_taobao.setVisibility(View.GONE);
                tv_tianmao.setVisibility(View.GONE);
                tv_pindd.setVisibility(View.GONE);
                tv_jingdong.setVisibility(View.VISIBLE);

            }
        });
        // Opens ShoperActivity with the same category text that the grid's second fixed entry
        // carries.
        iv_jingdong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("category", "京东");
                bundle.putString("typeName", "");
                startNewActivity(ShoperActivity.class, bundle);


            }
        });
        headView.findViewById(R.id.iv_more_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startNewActivity(ShopTypeActivity.class);
            }
        });

        if (mDatas != null && mDatas.size() > 0) {//分类列表数据不为空，则初始化分类列表（GridView）的数据
            rl_fenlei.setVisibility(View.VISIBLE);

            // Example: 13 entries with pageSize 10 give ceil(1.3) = 2 pages. Each GridViewAdapter
            // receives the full mDatas along with its page index and page size.
            pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);

            mPagerList = new ArrayList<View>();
            for (int i = 0; i < pageCount; i++) {
                //每个页面都是inflate出一个新实例
                final GridView gridView = (GridView) inflater.inflate(R.layout.shopping_mall_type, null);
                gridView.setAdapter(new GridViewAdapter(mContext, mDatas, i, pageSize));
                mPagerList.add(gridView);


                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position counts within the grid on screen, and adding curIndex *
                        // pageSize gives the mDatas index. Example: page 1, position 2 gives 12.
                        int postion = position + curIndex * pageSize;


                        // Names containing the second or third fixed entry's text open
                        // ShoperActivity. Every other name opens ShopActivity, and each screen
                        // receives the tapped name as category.
                        if (mDatas.get(postion).getName().indexOf("京东") != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("category", mDatas.get(postion).getName());
                            bundle.putString("typeName", "");
                            startNewActivity(ShoperActivity.class, bundle);
                        } else if (mDatas.get(postion).getName().indexOf("拼多多") != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("category", mDatas.get(postion).getName());
                            bundle.putString("typeName", "");
                            startNewActivity(ShoperActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("category", mDatas.get(postion).getName());
                            bundle.putString("typeName", "");
                            startNewActivity(ShopActivity.class, bundle);
                        }
                    }
                });
            }
            mPager.setAdapter(new ViewPagerAdapter(mPagerList));
            // The dots are built after the pager has its adapter, one per page.
            setOvalLayout();
        } else {
            rl_fenlei.setVisibility(View.GONE);
        }
    }

    /**
     * 淘宝获取商品列表
     */
    private void goodsListes(String page, final GoodsersAdapter goodsAdapter1) {
        // Each call creates a new map and replaces the params field, so getParams returns the
        // fields of whichever request started last.
        params = new HashMap<>();
        params.put("Agentid", Contant.PARENTID);
        params.put("Category", "");
        // Category and Name are sent empty, and SearchType is fixed at 1.
        params.put("SearchType", "1");
        params.put("Name", "");
        params.put("Page", page);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("shop/getTBShop", params)).url("https://api.example/SbdVoip/shop/getTBShop").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the loading view shows and any load-more footer stops. mP and pages
                // are not rolled back.
                ic_loading.setVisibility(View.VISIBLE);
                if (goodsAdapter != null) {
                    goodsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                GoodsshopBean vBean = new Gson().fromJson(response, GoodsshopBean.class);
                // The item count is read only for a successful response, which carries the json.
                if (vBean.getErrorCode() == 2000) {
                    // nums records this page's size for the next check in onLoadMoreRequested.
                    nums = vBean.getJson().getCommodities().size();
                    mInfoBean = vBean;
                    listInfo = vBean.getJson().getCommodities();
                    if (isRefresh) {
                        isRefresh = false;
                        goodsAdapter.setNewData(vBean.getJson().getCommodities());
                    } else {
                        // An empty adapter means a fresh start, from initUI or a tab switch, so
                        // the full adapter with header is built. Otherwise this is a load-more
                        // page and is appended.
                        if (goodsAdapter.getData().size() == 0) {
                            initRecycleView(vBean.getJson().getCommodities());
                        } else {


                            goodsAdapter.addData(vBean.getJson().getCommodities());
                        }
                    }
                    if (goodsAdapter != null) {
                        goodsAdapter.loadMoreComplete();
                    }
                    // Only page 1 reaches initHeadViews, which also requires mP to be 1.
                    if (page.equals("1")) {
                        initHeadViews();
                    }
                } else {
                    // On an error code the footer stops and the server's data text is shown as a
                    // toast.
                    goodsAdapter.loadMoreComplete();
                    ToastUtils.showToast(vBean.getData());
                }
            }
        });
    }

    /**
     * 拼多多获取商品列表
     */
    private void goodpinddListe(String page, final GoodPDDAdapter adapter) {
        // Same flow as goodsListes for the pdd/getPddShop endpoint, without a SearchType field.
        params = new HashMap<>();
        params.put("Agentid", Contant.PARENTID);
        params.put("Category", "");
        params.put("Name", "");
        params.put("Page", page);
        OkHttpUtils.post().headers(HttpHeaderUtil.header("pdd/getPddShop", params)).url("https://api.example/SbdVoip/pdd/getPddShop").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failure shows the loading view and stops the flage-2 footer, as goodsListes
                // does.
                ic_loading.setVisibility(View.VISIBLE);
                if (goodPDDAdapter != null) {
                    goodPDDAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                GoodPinDDBean vBean = new Gson().fromJson(response, GoodPinDDBean.class);
                // Pinduoduo responses carry the item list directly in json. As with Taobao, the
                // count is taken only after the error code check.
                if (vBean.getErrorCode() == 2000) {
                    nums = vBean.getJson().size();
                    if (isRefresh) {
                        isRefresh = false;
                        goodPDDAdapter.setNewData(vBean.getJson());
                    } else {
                        // An empty adapter means the tab was just chosen, so the full adapter and
                        // header are built.
                        if (goodPDDAdapter.getData().size() == 0) {
                            initpddRecycleView(vBean.getJson());
                        } else {


                            goodPDDAdapter.addData(vBean.getJson());
                        }
                    }
                    if (goodPDDAdapter != null) {
                        goodPDDAdapter.loadMoreComplete();
                    }
                    // Page 1 binds the header data, subject to the mP check in initHeadViews.
                    if (page.equals("1")) {
                        initHeadViews();
                    }
                } else {
                    // On an error code the footer stops and the server's data text is shown as a
                    // toast.
                    goodPDDAdapter.loadMoreComplete();
                    ToastUtils.showToast(vBean.getData());
                }
            }
        });
    }

    //圆点指示器
    private void setOvalLayout() {
        // Appends one dot view per grid page to mLlDot. Existing children are kept.
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        // 默认显示第一页
        mLlDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_selected);
        // Moving from page curIndex to position swaps which dot uses dot_selected. It also stores
        // the new page, which the grid click handler uses to map taps.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mLlDot.getChildAt(curIndex)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_normal);
                mLlDot.getChildAt(position)
                        .findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_selected);
                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 滚动公告字体的数据
     **/
    private static class TestAdapter extends BaseAdapter {
        /**
         * Starts empty, so getCount is 0 before setList is called.
         */
        private List<Item> list = new ArrayList<Item>();

        public TestAdapter() {
        }

        /**
         * Keeps the given list by reference and redraws the rows.
         */
        public void setList(List<Item> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, and nothing here uses ids to tell rows apart.
            return 0;
        }

        @Override
        public Item getItem(int position) {
            return list.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            Item item = getItem(position);
            // Both pairs of text views get the same title and text.
            holder.title.setText(item.title);
            holder.text.setText(item.text);
            holder.title1.setText(item.title);
            holder.text1.setText(item.text);
            return convertView;
        }

    }

    /**
     * Caches the four text views of one notice row.
     */
    private static class ViewHolder {
        private TextView title;
        private TextView text;
        private TextView title1;
        private TextView text1;


        public ViewHolder(View v) {

            title = v.findViewById(R.id.title);
            text = v.findViewById(R.id.text);
            title1 = v.findViewById(R.id.title1);
            text1 = v.findViewById(R.id.text1);
        }
    }

    /**
     * One notice entry: a title and its text.
     */
    private static class Item {
        public String title, text;
    }

    @OnClick({R.id.al_shoppping_order, R.id.rl_search_shopping})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_shoppping_order:
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    showDialogUpdate();
                } else {
                    startNewActivity(NewMyOrderActivity.class);
                }
                break;
            case R.id.rl_search_shopping:
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    showDialogUpdate();
                } else {
                    // Search opens only when mInfoBean (the last Taobao goods page) has commodities.
                    if (mInfoBean != null && mInfoBean.getJson().getCommodities().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mInfoBean);
                        startNewActivity(SearchActivity.class, bundle);
                    }
                }
                break;
        }
    }

    /**
     * Shared by the five shop-type icons bound in initHeadViews.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Shop type icons do nothing until the Taobao goods (listInfo) have loaded. Every icon
            // opens ShopActivity with an empty bundle.
            if (listInfo == null || listInfo.size() == 0) {
                return;
            }
            // bundle is a field, but a new empty one is created on each tap.
            bundle = new Bundle();
            if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                showDialogUpdate();
            } else {
                switch (view.getId()) {
                    case R.id.iv_shop_type1:
                        startNewActivity(ShopActivity.class, bundle);
                        break;
                    case R.id.iv_shop_type2:
                        startNewActivity(ShopActivity.class, bundle);
                        break;
                    case R.id.iv_shop_type3:
                        startNewActivity(ShopActivity.class, bundle);
                        break;
                    case R.id.iv_shop_type4:
                        startNewActivity(ShopActivity.class, bundle);
                        break;
                    case R.id.iv_shop_type5:
                        startNewActivity(ShopActivity.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Login prompt used by every guarded tap. Touching outside does not close it, and the negative
     * button only closes it.
     */
    private void showDialogUpdate() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("你还没有登录")
                .setTitle("提示")
                .setPositiveButton("登陆", new DialogInterface.OnClickListener() {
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
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("shop");
        // Without a network, the loading view shows and both the RxBus registration and the row
        // removal are skipped.
        if (!NetworkConnectionUtils.isNetworkConnected(mContext)) {
            ic_loading.setVisibility(View.VISIBLE);
        } else {
            ic_loading.setVisibility(View.GONE);
            // Registered on each connected resume and unregistered only in onDestroy.
            RxBus.get().register(this);
            if (!lazyFlag) {
                // A stored ok flag removes the goodsAdapter row at index. The flag is then cleared
                // so the removal happens once.
                strTag = (String) SharedPreferencesHelper.getInstance().getData("ok", "");
                if (strTag.equals("ok")) {
                    goodsAdapter.remove(index);
                    SharedPreferencesHelper.getInstance().saveData("ok", "");
                }
            }
            lazyFlag = false;
            // The page counter is kept in step with mP on resume, so the next load-more asks for
            // the page after the last one shown.
            pages = mP;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("shop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the RxBus registration made in onResume.
        RxBus.get().unRegister(this);

    }

}
