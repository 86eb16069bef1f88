/*
 * Runs a five-tab bottom bar that swaps fragments inside one container and tracks the visible
 * fragment in mContentFrag. initView(Bundle) creates the fragments, adds the first two, wires the
 * tab rows and simulates a click on the first tab. It can then jump to a page that has no tab,
 * chosen by the intent extra. Every onResume clears the stored banner rows and fetches banner data
 * again; some paths go into shared preferences and type-4 entries become database rows for the
 * first fragment's banner. On the fourth tab, clipboard text is compared with the text last saved
 * to Shop.txt, and a popup opens when they differ. The back key first lets the HuiShengHuo pages
 * step back, then needs a second press within five seconds to leave.
 */
package com.zenreren.shopingphone.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lxj.xpopup.XPopup;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.rxbus.Subscribe;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.global.MyApplication;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;
import com.zenreren.shopingphone.model.bean.greendao.DaoSession;
import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;
import com.zenreren.shopingphone.ui.fragment.HuiShengHuo2Fragment;
import com.zenreren.shopingphone.ui.fragment.HuiShengHuoFragment;
import com.zenreren.shopingphone.ui.fragment.RechargeFragment;
import com.zenreren.shopingphone.ui.fragment.RecommendFragment;
import com.zenreren.shopingphone.ui.fragment.SDJFragment;
import com.zenreren.shopingphone.ui.fragment.YouzhanFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.MysFragment;
import com.zenreren.shopingphone.ui.fragment.shop.MyShopesFragment;
import com.zenreren.shopingphone.ui.fragment.shop.MyShopsFragment;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.SaveData;
import com.zenreren.shopingphone.widgets.SafetyPopuWindow;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is the click listener for all five tab rows, and onClick dispatches on the view id.
 */
public class MainActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * ButterKnife fills these fields from layout ids. Each tab has an icon, an inner LinearLayout
     * and a clickable RelativeLayout, and the labels follow further down.
     */
    @BindView(R.id.iv_menu_1)
    ImageView ivMenu1;
    @BindView(R.id.ll_menu_1)
    LinearLayout llMenu1;
    @BindView(R.id.rl_menu_1)
    RelativeLayout rlMenu1;
    @BindView(R.id.iv_menu_2)
    ImageView ivMenu2;
    @BindView(R.id.ll_menu_2)
    LinearLayout llMenu2;
    @BindView(R.id.rl_menu_2)
    RelativeLayout rlMenu2;
    @BindView(R.id.iv_menu_3)
    ImageView ivMenu3;
    @BindView(R.id.ll_menu_3)
    LinearLayout llMenu3;
    @BindView(R.id.rl_menu_3)
    RelativeLayout rlMenu3;
    @BindView(R.id.iv_menu_4)
    ImageView ivMenu4;
    @BindView(R.id.ll_menu_4)
    LinearLayout llMenu4;
    @BindView(R.id.rl_menu_4)
    RelativeLayout rlMenu4;
    @BindView(R.id.iv_menu_5)
    ImageView ivMenu5;
    @BindView(R.id.ll_menu_5)
    LinearLayout llMenu5;
    @BindView(R.id.rl_menu_5)
    RelativeLayout rlMenu5;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    /**
     * tou is made visible only by initFragment and by the first tab; every other page hides it.
     */
    @BindView(R.id.tou)
    ImageView tou;
    /**
     * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
     * first press always shows the toast, and being static it survives a recreated activity in the
     * same process.
     */
    private static long lastClickTime;
    @BindView(R.id.tv_menu_1)
    TextView tv_menu_1;
    @BindView(R.id.tv_menu_2)
    TextView tv_menu_2;
    @BindView(R.id.tv_menu_3)
    TextView tv_menu_3;
    @BindView(R.id.tv_menu_4)
    TextView tv_menu_4;
    @BindView(R.id.tv_menu_5)
    TextView tv_menu_5;
    /**
     * change_page acts only on PAGE_HUISHENGHUO, PAGE_RECOMMEND and PAGE_HUISHENGHUO2. Any other
     * value, including the default PAGE_JIAYOU, leaves the first tab as initView selected it.
     */
    private final int PAGE_JIAYOU = 1;
    private final int PAGE_HUISHENGHUO = 2;
    private final int PAGE_STORE = 3;
    private final int PAGE_TAOKE = 4;
    private final int PAGE_MY = 5;
    private final int PAGE_RECOMMEND = 6;
    private final int PAGE_RECHARGE = 7;
    private final int PAGE_POS = 8;
    private final int PAGE_HUISHENGHUO2 = 9;
    /**
     * Holds the fragment on screen. switchFragment hides it and compares against it to skip a
     * switch to the page already shown.
     */
    public Fragment mContentFrag;
    private YouzhanFragment youzhanFragment;
    private HuiShengHuoFragment huiShengHuoFragment;
    private MyShopesFragment storeFragment;
    private MyShopsFragment shoppingFragment;
    private MysFragment myFragment;
    private SDJFragment sdjFragment;
    private boolean isDisplayMenu = false;
    private RecommendFragment recommendFragment;
    private RechargeFragment rechargeFragment;
    /**
     * Assigned in onResume before each banner request, and the request's callback inserts rows
     * through it.
     */
    private DaoSession daoInstant;
    private HuiShengHuo2Fragment huiShengHuo2Fragment;

    /** Shows a page that has no tab: the partner malls and the recommended feeds. */
    private void change_page(int page) {
        // Needs initFragment to have run, since it hides mContentFrag and reuses
        // huiShengHuoFragment. Recommend and HuiShengHuo2 get a fresh instance on each call, so
        // they always take the add() path. None of these cases re-highlights a tab, so after
        // clearSelection every tab is left plain.
        switch (page) {
            case PAGE_HUISHENGHUO:
                tou.setVisibility(View.GONE);
                switchFragment(mContentFrag, huiShengHuoFragment);
                break;
            case PAGE_RECOMMEND:
                tou.setVisibility(View.GONE);
                switchFragment(mContentFrag, recommendFragment = new RecommendFragment());
                break;
            case PAGE_HUISHENGHUO2:
                tou.setVisibility(View.GONE);
                switchFragment(mContentFrag, huiShengHuo2Fragment = HuiShengHuo2Fragment.newInstance());
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The order matters: the fragments and mContentFrag must exist before initView clicks the
        // first tab. The first tab's click calls switchFragment(youzhanFragment, youzhanFragment),
        // which finds it already current and only resets and re-highlights the tabs.
        initFragment();
        initView();
        // The host may start it on one of those pages (extra "page", a PAGE_ value).
        change_page(getIntent().getIntExtra("page", PAGE_JIAYOU));

    }

    /**
     * commit() schedules the transaction rather than running it at once. mContentFrag is updated
     * at once, so a second call made before the commit runs already sees the new page.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (mContentFrag != to) {
            mContentFrag = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from).add(R.id.fl_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
        // Runs even when no switch happened, so every caller that wants a highlighted tab must
        // apply its colour and icon after this call.
        clearSelection();
    }

    private void initView() {
        rlMenu1.setOnClickListener(this);
        rlMenu2.setOnClickListener(this);
        rlMenu3.setOnClickListener(this);
        rlMenu4.setOnClickListener(this);
        rlMenu5.setOnClickListener(this);
        tv_menu_1.setText("加油");
        tv_menu_2.setText("惠权益");
        tv_menu_3.setText(getString(R.string.cloud_pay));
        tv_menu_4.setText("优选");
        tv_menu_5.setText("我的");
        ivMenu1.setImageDrawable(getResources().getDrawable(R.drawable.navibar_shoppingmall_icon_01));
        ivMenu2.setImageDrawable(getResources().getDrawable(R.drawable.navibar_store_icon));
        ivMenu3.setImageDrawable(getResources().getDrawable(R.drawable.navibar_pay_icon));
        ivMenu4.setImageDrawable(getResources().getDrawable(R.drawable.navibar_home_icon));
        ivMenu5.setImageDrawable(getResources().getDrawable(R.drawable.navibar_percenter_icon));
        // performClick runs onClick synchronously, so tab 1 is highlighted before initView
        // returns.
        rlMenu1.performClick();


    }

    /**
     * Resets all five labels to opaque black and all icons to their plain drawables. Only the
     * first tab's plain icon differs from the one set in initView.
     */
    private void clearSelection() {
        tv_menu_1.setTextColor(Color.argb(255, 0, 0, 0));
        tv_menu_2.setTextColor(Color.argb(255, 0, 0, 0));
        tv_menu_3.setTextColor(Color.argb(255, 0, 0, 0));
        tv_menu_4.setTextColor(Color.argb(255, 0, 0, 0));
        tv_menu_5.setTextColor(Color.argb(255, 0, 0, 0));

        ivMenu1.setImageDrawable(getResources().getDrawable(R.drawable.navibar_shoppingmall_icon));
        ivMenu2.setImageDrawable(getResources().getDrawable(R.drawable.navibar_store_icon));
        ivMenu3.setImageDrawable(getResources().getDrawable(R.drawable.navibar_pay_icon));
        ivMenu4.setImageDrawable(getResources().getDrawable(R.drawable.navibar_home_icon));
        ivMenu5.setImageDrawable(getResources().getDrawable(R.drawable.navibar_percenter_icon));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_pos;
    }

    private void initFragment() {
        tou.setVisibility(View.VISIBLE);
        youzhanFragment = new YouzhanFragment();
        huiShengHuoFragment = new HuiShengHuoFragment();
        storeFragment = new MyShopesFragment();
        shoppingFragment = new MyShopsFragment();
        myFragment = new MysFragment();
        sdjFragment = new SDJFragment();

        // Makes the first page current before anything is shown, which is why the simulated
        // first-tab click finds nothing to switch.
        mContentFrag = youzhanFragment;
        // shoppingFragment is added hidden and youzhanFragment last, so only the first page shows.
        // Later switches to the shopping page take the show() path, because it is already added.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, shoppingFragment).hide(shoppingFragment)
                .add(R.id.fl_container, mContentFrag).commit();
        // Registration lets the @Subscribe method below receive RxBus events. onDestroy undoes it.
        RxBus.get().register(this);
    }


    ClipboardManager.OnPrimaryClipChangedListener mPrimaryChangeListener = new ClipboardManager.OnPrimaryClipChangedListener() {
        @Override
        public void onPrimaryClipChanged() {
        }
    };

    /**
     * Holds the last clipboard text read by initcata, with spaces removed. It stays null until the
     * clipboard has held readable text, and keeps its old value when a later read finds nothing.
     */
    private CharSequence textctr;

    @Override
    protected void onResume() {
        super.onResume();
        daoInstant = MyApplication.getDaoInstant();
        // The table is emptied on every resume before the new request. If the request fails or
        // returns no entries, it stays empty until a later response fills it.
        daoInstant.deleteAll(BannerListBean.class);
        loadBannerData();
        // Repeats the fourth tab's clipboard check when that page is current, so text copied while
        // the app was in the background is compared on return.
        if (mContentFrag != null && mContentFrag == shoppingFragment) {
            initcata();
            // Runs only when a non-empty Mobile value is stored. For example, if Shop.txt holds
            // "abc" and the clipboard holds "a b c", textctr becomes "abc" and no popup opens. A
            // clipboard of "abd" opens one and overwrites Shop.txt, so the same text stays silent
            // on the next resume.
            if (!XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                if (SaveData.getFile("Shop.txt") != null) {
                    String temp = SaveData.getFile("Shop.txt");

                    if (textctr != null && !textctr.equals(temp)) {
                      showPopupWindowes();

                    }
                } else {
                    // With no saved file yet, any non-empty clipboard text opens the popup.
                    if (textctr != null && textctr.length() > 0) {
                     showPopupWindowes();
                    }
                }
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base class tears down, so no bus event reaches an activity being
        // destroyed.
        RxBus.get().unRegister(this);
        super.onDestroy();

    }

    /**
     * Another component can post code 10009 on RxBus to move this screen to the third tab.
     */
    @Subscribe(code = 10009)
    public void rxBusEvent() {
        gotoSDJ();
    }

    /**
     * Does the same as a direct third-tab click, including hiding tou and highlighting tab 3 after
     * switchFragment clears the tabs.
     */
    public void gotoSDJ() {
        tou.setVisibility(View.GONE);
        switchFragment(mContentFrag, sdjFragment);
        tv_menu_3.setTextColor(Color.argb(255, 240, 42, 1));
        ivMenu3.setImageDrawable(getResources().getDrawable(R.drawable.navibar_pay_icon_01));
        mContentFrag = sdjFragment;
    }

    /**
     * 监听回退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While either HuiShengHuo page is current and reports that it can go back, the
                // key steps back inside that page and is consumed. The null check is not needed
                // because a page that was never created cannot equal mContentFrag.
                if ((mContentFrag == huiShengHuoFragment) && huiShengHuoFragment.canBack()) {
                    huiShengHuoFragment.back();
                    return true;
                }
                if ((mContentFrag == huiShengHuo2Fragment) && huiShengHuo2Fragment.canBack()) {
                    huiShengHuo2Fragment.back();
                    return true;
                }
                long currentTime = System.currentTimeMillis();
                // For example, a first press at t=10000 with lastClickTime 0 gives a gap of 10000,
                // which is over 5000, so the toast shows and the time is stored. A press at 13000
                // gives 3000 and exits. A press at 16000 instead gives 6000 and shows the toast
                // again.
                if ((currentTime - lastClickTime) > 5 * 1000) {
                    ToastUtils.showToast("再按一次退出程序");
                    lastClickTime = currentTime;
                } else {
                    // Starts the home screen in a new task and then ends the whole process with
                    // System.exit(0).
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    System.exit(0);


                }

                // Both branches consume the key, so the default back handling, which would finish
                // the activity, never runs.
                return true;


        }

        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Every case sets tou's visibility, switches the page, and only then applies the
        // highlight, because switchFragment clears all highlights. It then sets mContentFrag
        // again.
        switch (v.getId()) {
            case R.id.rl_menu_1:
                tou.setVisibility(View.VISIBLE);
                if (isDisplayMenu) {
                    isDisplayMenu = !isDisplayMenu;
                    // When isDisplayMenu is set, the flag is cleared at once and the switch runs
                    // 500 ms later on a Handler tied to the current thread's looper. The return
                    // skips the immediate switch below.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, youzhanFragment);
                            tv_menu_1.setTextColor(Color.argb(255, 240, 42, 1));
                            ivMenu1.setImageDrawable(getResources().getDrawable(R.drawable.navibar_shoppingmall_icon_01));
                            mContentFrag = youzhanFragment;
                        }
                    }, 500);
                    return;
                }
                switchFragment(mContentFrag, youzhanFragment);
                tv_menu_1.setTextColor(Color.argb(255, 240, 42, 1));
                ivMenu1.setImageDrawable(getResources().getDrawable(R.drawable.navibar_shoppingmall_icon_01));
                mContentFrag = youzhanFragment;
                break;
            // The second tab shows storeFragment, which is created in initFragment and added on
            // its first visit.
            case R.id.rl_menu_2:
                tou.setVisibility(View.GONE);
                if (isDisplayMenu) {
                    isDisplayMenu = !isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, storeFragment);
                            tv_menu_2.setTextColor(Color.argb(255, 240, 42, 1));
                            ivMenu2.setImageDrawable(getResources().getDrawable(R.drawable.navibar_store_icon_01));
                            mContentFrag = storeFragment;
                        }
                    }, 500);
                    return;
                }
                switchFragment(mContentFrag, storeFragment);
                tv_menu_2.setTextColor(Color.argb(255, 240, 42, 1));
                ivMenu2.setImageDrawable(getResources().getDrawable(R.drawable.navibar_store_icon_01));
                mContentFrag = storeFragment;
                break;
            case R.id.rl_menu_3:
                tou.setVisibility(View.GONE);
                if (isDisplayMenu) {
                    isDisplayMenu = !isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, sdjFragment);
                            tv_menu_3.setTextColor(Color.argb(255, 240, 42, 1));
                            ivMenu3.setImageDrawable(getResources().getDrawable(R.drawable.navibar_pay_icon_01));
                            mContentFrag = sdjFragment;
                        }
                    }, 500);
                    return;
                }
                switchFragment(mContentFrag, sdjFragment);
                tv_menu_3.setTextColor(Color.argb(255, 240, 42, 1));
                ivMenu3.setImageDrawable(getResources().getDrawable(R.drawable.navibar_pay_icon_01));
                mContentFrag = sdjFragment;
                break;
            // The fourth tab's fragment was added hidden at start-up, so switching to it only
            // shows it.
            case R.id.rl_menu_4:
                tou.setVisibility(View.GONE);
                if (isDisplayMenu) {
                    isDisplayMenu = !isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, shoppingFragment);
                            tv_menu_4.setTextColor(Color.argb(255, 240, 42, 1));
                            ivMenu4.setImageDrawable(getResources().getDrawable(R.drawable.navibar_home_icon_01));
                            mContentFrag = shoppingFragment;
                        }
                    }, 500);
                    // In this delayed path the clipboard read and popup check run at once, before
                    // the 500 ms switch has happened.
                    initcata();
                    if (!XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                        if (SaveData.getFile("Shop.txt") != null) {
                            String temp = SaveData.getFile("Shop.txt");

                            if (textctr != null && !textctr.equals(temp)) {
                             showPopupWindowes();

                            }
                        } else {
                            if (textctr != null && textctr.length() > 0) {
                                showPopupWindowes();
                            }
                        }
                    }
                    return;
                }
                switchFragment(mContentFrag, shoppingFragment);
                tv_menu_4.setTextColor(Color.argb(255, 240, 42, 1));
                ivMenu4.setImageDrawable(getResources().getDrawable(R.drawable.navibar_home_icon_01));
                mContentFrag = shoppingFragment;
                // The clipboard is read after the switch. The popup check is the same one onResume
                // runs for this page.
                initcata();
                if (!XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    if (SaveData.getFile("Shop.txt") != null) {
                        String temp = SaveData.getFile("Shop.txt");

                        if (textctr != null && !textctr.equals(temp)) {
                         showPopupWindowes();

                        }
                    } else {
                        if (textctr != null && textctr.length() > 0) {
                         showPopupWindowes();
                        }
                    }
                }
                break;
            // The fifth tab shows myFragment.
            case R.id.rl_menu_5:
                tou.setVisibility(View.GONE);
                if (isDisplayMenu) {
                    isDisplayMenu = !isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchFragment(mContentFrag, myFragment);
                            tv_menu_5.setTextColor(Color.argb(255, 240, 42, 1));
                            ivMenu5.setImageDrawable(getResources().getDrawable(R.drawable.navibar_percenter_icon_01));

                            mContentFrag = myFragment;
                        }
                    }, 500);
                    return;
                }
                switchFragment(mContentFrag, myFragment);
                tv_menu_5.setTextColor(Color.argb(255, 240, 42, 1));
                ivMenu5.setImageDrawable(getResources().getDrawable(R.drawable.navibar_percenter_icon_01));
                mContentFrag = myFragment;
                break;

        }

    }

    //banner数据
    private int bannerRequestSeq;

    /**
     * Posts ParentId and the stored Mobile value, which is "" when none is saved. The headers come
     * from HttpHeaderUtil, built from the same path and parameters.
     */
    private void loadBannerData() {
        final int seq = ++bannerRequestSeq;
        Map<String, String> params = new HashMap<>();
        params.put("ParentId", String.valueOf(Contant.PARENTID));
        params.put("Mobile", String.valueOf(SharedPreferencesHelper.getInstance().getData("Mobile", "")));
        OkHttpUtils.post()
                .headers(HttpHeaderUtil.header("app/homeBanner",params))
                .url("https://service.example/SbdVoip/app/homeBanner")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored. Preferences keep their old values and the banner table
                    // stays cleared.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // For example, two quick resumes send requests 1 and 2. If the response to
                        // 1 arrives after request 2 started, 1 does not equal 2 and it is dropped.
                        if (seq != bannerRequestSeq) {
                            return;
                        }
                        try {
                            // Malformed JSON is caught below. An empty parse or a missing entry
                            // list returns before showBanner is called.
                            BannerBean bannerBean = new Gson().fromJson(response, BannerBean.class);
                            if (bannerBean == null || bannerBean.getJson() == null) {
                                return;
                            }
                            ArrayList<String> imagePath = new ArrayList<>();
                            ArrayList<String> imageTitle = new ArrayList<>();
                            // Adtypes 2, 5, 6, 8 and 7 each store their path under a fixed
                            // preference key, and a later entry of the same type overwrites an
                            // earlier one. Each type-4 entry adds a row, so several type-4 entries
                            // give several rows. Other adtypes are skipped.
                            for (BannerBean.JsonBean bean : bannerBean.getJson()) {
                                if (bean.getAdtype()==2){
                                    SharedPreferencesHelper.getInstance().saveData("phonebg",bean.getPath());
                                }
                                if (bean.getAdtype()==5){
                                    SharedPreferencesHelper.getInstance().saveData("zhuce",bean.getPath());
                                }
                                if (bean.getAdtype()==6){
                                    SharedPreferencesHelper.getInstance().saveData("Recharge",bean.getPath());

                                }
                                if (bean.getAdtype()==8){
                                    SharedPreferencesHelper.getInstance().saveData("Recharge2",bean.getPath());

                                }
                                if (bean.getAdtype()==7){
                                    SharedPreferencesHelper.getInstance().saveData("AdressList",bean.getPath());

                                }
                                if (bean.getAdtype()==4){
                                    // The row's first constructor argument is null, and it carries
                                    // the entry's path and url.
                                    BannerListBean dbBean = new BannerListBean(null,bean.getPath(),bean.getUrl());
                                    daoInstant.insert(dbBean);
                                }


                            }
                            // Called once, after the loop has inserted every row, even when the
                            // response held no type-4 entries.
                            youzhanFragment.showBanner();


                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }


                });
    }

    /**
     * Callers must ensure textctr is not null. The text is written to Shop.txt before the popup
     * opens, so the same clipboard text will not open the popup again.
     */
    private void showPopupWindowes() {
        SaveData.saveFile(textctr+"", "Shop.txt");
        SafetyPopuWindow addScorePopupWindow = new SafetyPopuWindow(this, textctr.toString());
        // The popup has a shadowed background and closes on the back key or on a touch outside it.
        XPopup.get(this)
                .asCustom(addScorePopupWindow)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true).show();

    }

    /**
     * 得到剪贴板管理器
     */
    private void initcata() {
        // Reads only the first clipboard item. If the clipboard is empty or absent, textctr keeps
        // its previous value.
        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData primaryClip = clip.getPrimaryClip();
        //是否有数据
        if (primaryClip != null && primaryClip.getItemCount() > 0) {
            CharSequence text = null;
            try {
                // 简单的文本Item
                ClipData.Item item = primaryClip.getItemAt(0);
                // getText returns null for an item without text. The toString call that follows
                // then throws, the catch block handles it, and textctr is left unchanged.
                text = item.getText();
                // Only space characters are removed, so tabs and line breaks stay part of the
                // compared text.
                String s = text.toString().replace(" ", "");
              textctr = s;


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
