/*
 * Hosts a product search screen with three platform tabs, each shown as a fragment inside
 * fl_container, plus a sort bar and a coupon filter. The activity keeps the query state in fields
 * (searchName, sort, sortjd, sortpdd, flage, genre) and hands it out through public getters. A tab
 * tap or a refresh never updates a fragment in place. It builds a new fragment for the active
 * type, hides the shown one and adds the new one. Every fragment built gets an upload listener
 * that turns the coupon filter back off.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.search.ShopTaobaoFragment;
import com.zenreren.shopingphone.ui.fragment.search.ShopjingdongFragment;
import com.zenreren.shopingphone.ui.fragment.search.ShoppinduoduoFragment;

/**
 * One onClick dispatches every tap registered in the no-argument initView by view id; the clear
 * button rl_remove has its own listener.
 */
public class MySearchShopActivity extends BaseCompatActivity implements View.OnClickListener{

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.ll_taobao)
    LinearLayout ll_taobao;
    @BindView(R.id.ll_jingdong)
    LinearLayout ll_jingdong;
    @BindView(R.id.ll_pinduoduo)
    LinearLayout ll_pinduoduo;
    @BindView(R.id.tv_exit)
    TextView tv_exit;
    @BindView(R.id.tv_taobao)
    TextView tv_taobao;
    @BindView(R.id.tv_jingdong)
    TextView tv_jingdong;
    @BindView(R.id.tv_pindd)
    TextView tv_pindd;
    @BindView(R.id.tv_taobao1)
    TextView tv_taobao1;
    @BindView(R.id.tv_jingdong1)
    TextView tv_jingdong1;
    @BindView(R.id.tv_pindd1)
    TextView tv_pindd1;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_xl)
    TextView tv_xl;
    @BindView(R.id.iv_price)
    ImageView iv_price;
    @BindView(R.id.iv_xl)
    ImageView iv_xl;
    @BindView(R.id.rl_price)
    LinearLayout rl_price;
    @BindView(R.id.rl_discount)
    LinearLayout rl_discount;
    @BindView(R.id.layout_xl)
    LinearLayout layout_xl;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.iv_youhuiquan)
    ImageView iv_youhuiquan;
    @BindView(R.id.edit_search)
    EditText edit_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_remove)
    RelativeLayout rl_remove;

    /**
     * These three fields are replaced by new instances on each tab or refresh tap, so each holds
     * the latest instance for its platform, which may not yet be the one on screen.
     */
    private ShopTaobaoFragment shopTaobaoFragment;
    public ShopjingdongFragment shopjingdongFragment;
    private ShoppinduoduoFragment shoppinduoduoFragment;
    /**
     * This second fragment is added hidden beside mContentFrag in initFragment and is never shown
     * by a switch.
     */
    public Fragment getmContentFrag;
    /**
     * The fragment on screen: both switch methods compare their target against it and, when it
     * differs, hide it and show or add the target.
     */
    public Fragment mContentFrag;

    private String searchName;
    /**
     * Platform selector: 0, 2 and 3 map to the three platforms (1, 天猫, is read as 0).
     */
    private int type = 0;
    /**
     * The three sort strings are set together. The price tap gives "price_asc", "2" and "3". The
     * sales tap restores these starting values. The discount tap empties all three.
     */
    private String sort="total_sales_des"; //排序方式
    private String sortjd="3"; //京东排序方式
    private String sortpdd="6"; //拼多多排序方式
    /**
     * Never reassigned in this class; genre() always returns "0".
     */
    private String genre="0";

    private boolean isRefresh=false;
    /**
     * When true, the next switch clears it and runs 500 ms later on a new Handler instead of at
     * once.
     */
    private boolean isDisplayMenu=false; //切换平台时判断是否在显示中或隐藏中
    private boolean quan=false;
    private boolean xiao=false;
    private boolean huju=false;
    private boolean youhjui=true; // the filter starts off (flage "false"), so the first tap turns it on
    /**
     * String form of the coupon filter, kept opposite to youhjui by every assignment: youhjui true
     * pairs with "false", and false pairs with "true".
     */
    private String flage="false";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_my;
    }

    /**
     * Called only from initView(Bundle), after initFragment, so taps are wired only when the
     * intent carried extras and the fragment fields exist.
     */
    private void initView(){
        ll_taobao.setOnClickListener(this);
        ll_jingdong.setOnClickListener(this);
        ll_pinduoduo.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
        rl_discount.setOnClickListener(this);
        rl_price.setOnClickListener(this);
        layout_xl.setOnClickListener(this);
        iv_youhuiquan.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // Bundle.getInt returns 0 when "type" is missing, so a bundle without it opens the
            // first tab.
            try {
                type=bundle.getInt("type");
                if (type==1) type=0; // 天猫 goods are Taobao goods: they are searched on the Taobao tab
                searchName=bundle.getString("Name");
                edit_search.setText(searchName);
                // initFragment must run before the listeners are wired, because the click cases
                // read the fragment fields and mContentFrag.
                initFragment();
                initView();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Set even without extras; it only empties the text box and starts no new search.
        rl_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_search.setText("");
            }
        });

    }

    /**
     * Builds all three fragments, gives each the listener that resets the coupon filter,
     * highlights the tab for type and commits the starting pair. A type other than 0, 2 or 3
     * leaves both getmContentFrag and mContentFrag null when the transaction is built.
     */
    private void initFragment() {
        shopjingdongFragment = new ShopjingdongFragment();
        shopTaobaoFragment = new ShopTaobaoFragment();
        shoppinduoduoFragment = new ShoppinduoduoFragment();

        // Each returnData resets the filter to off: youhjui true, flage "false" and the shixiao
        // image, whatever value is passed.
        shopTaobaoFragment.setUploadListener(new ShopTaobaoFragment.UploadListener<String>() {
            @Override
            public void returnData(String value) {
                youhjui=true;
                flage="false";
                iv_youhuiquan.setImageResource(R.drawable.shixiao);
            }
        });

        shopjingdongFragment.setUploadListener(new ShopjingdongFragment.UploadListener<String>() {
            @Override
            public void returnData(String value) {
                youhjui=true;
                flage="false";
                iv_youhuiquan.setImageResource(R.drawable.shixiao);
            }
        });
        shoppinduoduoFragment.setUploadListeners(new ShoppinduoduoFragment.UploadListener<String>() {
            @Override
            public void returnData(String value) {
                youhjui=true;
                flage="false";
                LogUtils.e("加载 拼多多了");
                iv_youhuiquan.setImageResource(R.drawable.shixiao);
            }
        });

        // Resets all tabs to 0xcc666666 first, so only the branch below shows the selected color
        // 0xccFF5A00 and its marker.
        clearSelection();
        if (type==0){
            tv_taobao.setTextColor(0xccFF5A00);
            tv_taobao1.setVisibility(View.VISIBLE);
            getmContentFrag=shopjingdongFragment;
            mContentFrag=shopTaobaoFragment;
        }else if (type==2){
            tv_jingdong.setTextColor(0xccFF5A00);
            tv_jingdong1.setVisibility(View.VISIBLE);
            getmContentFrag=shopTaobaoFragment;
            mContentFrag=shopjingdongFragment;
        }else if (type==3){
            tv_pindd.setTextColor(0xccFF5A00);
            tv_pindd1.setVisibility(View.VISIBLE);
            getmContentFrag=shopTaobaoFragment;
            mContentFrag=shoppinduoduoFragment;
        }

        // Both fragments are added in one transaction, with getmContentFrag hidden. mContentFrag
        // goes in last, so it sits on top.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, getmContentFrag)
                .hide(getmContentFrag)
                .add(R.id.fl_container, mContentFrag)
                .commit();

    }


    /**
     * If to is already mContentFrag, nothing is committed. Otherwise from is hidden and to is
     * added when new, or shown when already added. Hidden fragments stay in the manager. The tab
     * handlers pass a freshly built fragment, so they reach the add branch. clearSelection runs
     * last, so a caller must highlight its tab after this call returns.
     */
    public void switchFragment(Fragment from, Fragment to) {
        if (mContentFrag != to) {
            mContentFrag = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 没有添加过
                transaction.hide(from).add(R.id.fl_container, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }
        clearSelection();
    }

    /**
     * Gives all three tab labels the unselected color and hides their markers.
     */
    private void clearSelection(){
        tv_taobao.setTextColor(0xcc666666);
        tv_taobao1.setVisibility(View.GONE);
        tv_jingdong.setTextColor(0xcc666666);
        tv_jingdong1.setVisibility(View.GONE);
        tv_pindd.setTextColor(0xcc666666);
        tv_pindd1.setVisibility(View.GONE);
    }

    /**
     * Returns the three sort labels to 0xcc343434 and both arrow images to weixuan before a sort
     * tap highlights its own.
     */
    private void haiyuan(){
        tv_discount.setTextColor(0xcc343434);
        tv_price.setTextColor(0xcc343434);
        tv_xl.setTextColor(0xcc343434);
        iv_price.setImageResource(R.drawable.weixuan);
        iv_xl.setImageResource(R.drawable.weixuan);
    }

    /**
     * Refresh cases branch on type: 0, 2 and 3 rebuild the matching fragment and swap it in
     * through shuaxin. Any other type rebuilds nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exit:
                // Trimmed, so input of only spaces becomes "" and the refresh still runs with it.
                searchName=edit_search.getText().toString().trim();

                if (type==0){
                    shopTaobaoFragment = new ShopTaobaoFragment();
                    shuaxin(shopTaobaoFragment);
                }else if (type==2){
                    shopjingdongFragment = new ShopjingdongFragment();
                    shuaxin(shopjingdongFragment);
                }else if (type==3){
                    shoppinduoduoFragment = new ShoppinduoduoFragment();
                    shuaxin(shoppinduoduoFragment);
                }
                // Set after shuaxin has only queued the transaction, so the fragment just built
                // gets its listener before it is shown. The other two fields get a fresh listener
                // on their existing instances.
                shopTaobaoFragment.setUploadListener(new ShopTaobaoFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });

                shopjingdongFragment.setUploadListener(new ShopjingdongFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });
                shoppinduoduoFragment.setUploadListeners(new ShoppinduoduoFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        LogUtils.e("加载 拼多多了");
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });
                break;
            case R.id.ll_taobao:
                // Tab taps set type first, so later refresh taps rebuild this platform's fragment.
                type=0;
                shopTaobaoFragment = new ShopTaobaoFragment();
                shopTaobaoFragment.setUploadListener(new ShopTaobaoFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });
                // The switch goes through switchFragment, which clears all tab highlights. In the
                // immediate path that happens before the highlight lines below run.
                if (isDisplayMenu){
                    isDisplayMenu=!isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           switchFragment(mContentFrag, shopTaobaoFragment);
                            mContentFrag=shopTaobaoFragment;
                        }
                    }, 500);
                }else {
                    switchFragment(mContentFrag, shopTaobaoFragment);
                    mContentFrag=shopTaobaoFragment;
                }
                tv_taobao.setTextColor(0xccFF5A00);
                tv_taobao1.setVisibility(View.VISIBLE);
                // Only this tab case makes ll_youhui visible; the other two tab cases leave its
                // visibility unchanged.
                ll_youhui.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_jingdong:
                type=2;
                shopjingdongFragment = new ShopjingdongFragment();
                shopjingdongFragment.setUploadListener(new ShopjingdongFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });
                if (isDisplayMenu){
                    isDisplayMenu=!isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           switchFragment(mContentFrag, shopjingdongFragment);
                            mContentFrag=shopjingdongFragment;
                        }
                    }, 500);
                }else {
                    switchFragment(mContentFrag, shopjingdongFragment);
                    mContentFrag=shopjingdongFragment;
                }
                tv_jingdong.setTextColor(0xccFF5A00);
                tv_jingdong1.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_pinduoduo:
                type=3;
                shoppinduoduoFragment = new ShoppinduoduoFragment();
                shoppinduoduoFragment.setUploadListeners(new ShoppinduoduoFragment.UploadListener<String>() {
                    @Override
                    public void returnData(String value) {
                        youhjui=true;
                        flage="false";
                        LogUtils.e("加载 拼多多了");
                        iv_youhuiquan.setImageResource(R.drawable.shixiao);
                    }
                });
                if (isDisplayMenu){
                    isDisplayMenu=!isDisplayMenu;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                           switchFragment(mContentFrag, shoppinduoduoFragment);
                            mContentFrag=shoppinduoduoFragment;
                        }
                    }, 500);
                }else {
                    switchFragment(mContentFrag, shoppinduoduoFragment);
                    mContentFrag=shoppinduoduoFragment;
                }
                tv_pindd.setTextColor(0xccFF5A00);
                tv_pindd1.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_discount:
                // Emptying all three sort strings means the rebuilt fragment reads "" from
                // getsort, getjinhdong and getpinduoduo.
                sort="";
                sortjd="";
                sortpdd="";
                haiyuan();
                isRefresh=true;
                tv_discount.setTextColor(0xccFF5A00);
                if (type==0){
                    shopTaobaoFragment = new ShopTaobaoFragment();
                    shuaxin(shopTaobaoFragment);
                }else if (type==2){
                    shopjingdongFragment = new ShopjingdongFragment();
                    shuaxin(shopjingdongFragment);
                }else if (type==3){
                    shoppinduoduoFragment = new ShoppinduoduoFragment();
                    shuaxin(shoppinduoduoFragment);
                }
                break;
            case R.id.rl_price:
                // Price sorting is ascending only: every tap sets the same values and the shengxu
                // image, with no toggle.
                haiyuan();
                isRefresh=true;
                tv_price.setTextColor(0xccFF5A00);
                quan=true;
                sort="price_asc";
                sortjd="2";
                sortpdd="3";
                iv_price.setImageResource(R.drawable.shengxu);
                if (type==0){
                    shopTaobaoFragment = new ShopTaobaoFragment();
                    shuaxin(shopTaobaoFragment);
                }else if (type==2){
                    shopjingdongFragment = new ShopjingdongFragment();
                    shuaxin(shopjingdongFragment);
                }else if (type==3){
                    shoppinduoduoFragment = new ShoppinduoduoFragment();
                    shuaxin(shoppinduoduoFragment);
                }
                break;
            case R.id.layout_xl:
                // Sales sorting puts back the starting values, so after discount or price this tap
                // returns to the opening sort.
                haiyuan();
                isRefresh=true;
                tv_xl.setTextColor(0xccFF5A00);
                xiao=false;
                sort="total_sales_des";
                sortjd="3";
                sortpdd="6";
                iv_xl.setImageResource(R.drawable.jiangxu);
                if (type==0){
                    shopTaobaoFragment = new ShopTaobaoFragment();
                    shuaxin(shopTaobaoFragment);
                }else if (type==2){
                    shopjingdongFragment = new ShopjingdongFragment();
                    shuaxin(shopjingdongFragment);
                }else if (type==3){
                    shoppinduoduoFragment = new ShoppinduoduoFragment();
                    shuaxin(shoppinduoduoFragment);
                }
                break;
            case R.id.iv_youhuiquan:
               // Toggles the filter: starting from youhjui true and flage "false", one tap gives
               // false, "true" and xuanzhong, and a second tap gives true, "false" and shixiao.
               if (youhjui==true){//未选中
                   youhjui=false;
                   flage="true";
                   iv_youhuiquan.setImageResource(R.drawable.xuanzhong);//选中
               }else {
                   youhjui=true;
                   flage="false";
                   iv_youhuiquan.setImageResource(R.drawable.shixiao);//失效
               }
                // The rebuilt fragment here gets no new upload listener, unlike the fragments
                // built in the search and tab cases.
                if (type==0){
                    shopTaobaoFragment = new ShopTaobaoFragment();
                    shuaxin(shopTaobaoFragment);
                }else if (type==2){
                    shopjingdongFragment = new ShopjingdongFragment();
                    shuaxin(shopjingdongFragment);
                }else if (type==3){
                    shoppinduoduoFragment = new ShoppinduoduoFragment();
                    shuaxin(shoppinduoduoFragment);
                }
                break;
            default:
                break;
        }

    }
    /**
     * These getters return the live field values at the time of the call, so they reflect the most
     * recent tap.
     */
    public String getTitles(){
        return searchName;
    }
    public String getsort(){
        return sort;
    }
    public String getjinhdong(){
        return sortjd;
    }
    public String getflage(){
        return flage;
    }
    public String getpinduoduo(){
        return sortpdd;
    }
    public String genre(){
        return genre;
    }


    //刷新
    private void shuaxin(Fragment mContentesFrag) {
        // Same delay rule as the tab cases, but it goes through switchsFragment, which leaves the
        // tab highlight untouched during a refresh. mContentFrag is assigned again after the
        // switch, matching what switchsFragment already set.
        if (isDisplayMenu){
            isDisplayMenu=!isDisplayMenu;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    switchsFragment(mContentFrag, mContentesFrag);
                    mContentFrag=mContentesFrag;
                }
            }, 500);
        }else {
            switchsFragment(mContentFrag, mContentesFrag);
            mContentFrag=mContentesFrag;
        }
    }

    /**
     * Same as switchFragment without clearSelection. Because refresh callers pass a new instance,
     * the add branch runs, and the replaced fragment stays hidden in the container.
     */
    public void switchsFragment(Fragment from, Fragment to) {
        if (mContentFrag != to) {
            mContentFrag = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 没有添加过
                transaction.hide(from).add(R.id.fl_container, to).commit();
            } else {
                transaction.hide(from).show(to).commit();
            }
        }

    }


}
