/*
 * Builds a shopping home screen from two sources: a tab pager of four child fragments set up in
 * initUI, and one POST request whose response fills a picture banner, a vertical text ticker, a
 * horizontal hot-goods list and a paged category grid with dot indicators. The response callback,
 * the grid click handlers and the page listener share mDatas, curIndex, pageCount and inflater.
 * setOvalLayout runs only after the grid loop has set pageCount and inflater. The order, search
 * and hot-goods entries first read a stored "Mobile" value and show a login dialog instead when it
 * is empty.
 */
package com.zenreren.shopingphone.ui.fragment;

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
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.GoodHotsAdapter;
import com.zenreren.shopingphone.adapter.GridViewAdapter;
import com.zenreren.shopingphone.adapter.MyFragmentPagerAdapter;
import com.zenreren.shopingphone.adapter.ViewPagerAdapter;
import com.zenreren.shopingphone.adapter.WebBannerAdapter;
import com.zenreren.shopingphone.model.Model;
import com.zenreren.shopingphone.model.bean.shop.ShopClassifyBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopHotesActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.search.SearchAllActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopActivity;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShoperActivity;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShoppddActivity;
import com.zenreren.shopingphone.ui.fragment.shop.child.ShopxianshiActivity;
import com.zenreren.shopingphone.ui.fragment.shop.child.SuoerShopActivity;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zenreren.shopingphone.utils.ImmersionBar;
import com.zenreren.shopingphone.view.BannerLayout;
import com.zenreren.shopingphone.view.layoutmanager.VerticalScrollLayout;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import com.youth.xframe.utils.XEmptyUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ShoppingFragment extends BaseCompatFragment implements View.OnClickListener {

    @BindView(R.id.iv_shop_type1)
    ImageView iv_shop_type1;
    @BindView(R.id.iv_shop_type2)
    ImageView iv_shop_type2;
    @BindView(R.id.iv_shop_type3)
    ImageView iv_shop_type3;
    @BindView(R.id.iv_shop_type4)
    ImageView iv_shop_type4;
    @BindView(R.id.iv_shop_type5)
    ImageView iv_shop_type5;
    @BindView(R.id.recycler)
    BannerLayout recycler;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rv_shops)
    RecyclerView rv_shops;
    List<String> strings = new ArrayList<>();
    final List<String> stringes = new ArrayList<String>();
    @BindView(R.id.scroll_layout)
    VerticalScrollLayout vScrollLayout;
    /**
     * Ticker rows. Assigned only when the response carries a non-null text list, so it can still
     * be null when the ticker check runs.
     */
    List<Item> items;
    @BindView(R.id.rl_fenlei)
    RelativeLayout rl_fenlei;
    @BindView(R.id.toolbarer)
    Toolbar toolbarer;
    @BindView(R.id.al_shoppping_order)
    LinearLayout al_shoppping_order;
    @BindView(R.id.rl_search_shopping)
    LinearLayout rl_search_shopping;
    @BindView(R.id.rl_bannerst)
    RelativeLayout rl_bannerst;
    @BindView(R.id.id_appBarLayout)
    AppBarLayout id_appBarLayout;

    private ShopClassifyBean classifyBean;
    private List<Fragment> fragments;
    private int pageSize = 10;//设置一页GridView的个数
    private List<View> mPagerList;//页面集合
    private List<Model> mDatas;//数据源集合
    private LayoutInflater inflater;
    /**
     * Number of category grid pages, derived from mDatas and pageSize. It also sets how many dots
     * setOvalLayout adds, so pages and dots stay one to one.
     */
    private int pageCount;
    /**
     * Zero-based index of the visible category page. onPageSelected keeps it current, and the grid
     * click handler uses it to turn a grid position into an index into mDatas.
     */
    private int curIndex = 0;
    private int bannerHeight;
    /**
     * 底部小圆点
     */
    @BindView(R.id.ll_dot)
    LinearLayout mLlDot;

    //分类ViewPager
    @BindView(R.id.viewpagers)
    ViewPager mPager;

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        Util.setStatusBaresHeigh(mContext, toolbarer);
        ImmersionBar.setTitleBar(getActivity(), toolbarer);
        // The request is asynchronous, so the banner, ticker, hot list and category grid stay
        // empty until onResponse runs. The tabs from initTab appear before that.
        loadGoodsLists();
        initTab();
    }

    @Override
    public void initData() {
        super.initData();
        ViewGroup.LayoutParams params = rl_bannerst.getLayoutParams();
        ViewGroup.LayoutParams params1 = toolbarer.getLayoutParams();
        // Banner height less toolbar height and status bar height. For example, 600 - 150 - 60
        // gives 390 pixels.
        bannerHeight = params.height - params1.height - ImmersionBar.getStatusBarHeight(getActivity());
        // All seven clickable views share this fragment's onClick, which branches on the view id.
        iv_shop_type4.setOnClickListener(this);
        iv_shop_type5.setOnClickListener(this);
        iv_shop_type1.setOnClickListener(this);
        iv_shop_type2.setOnClickListener(this);
        iv_shop_type3.setOnClickListener(this);
        al_shoppping_order.setOnClickListener(this);
        rl_search_shopping.setOnClickListener(this);
    }

    private void initTab() {
        fragments = getFragments();
        // The fragment list and the title array line up index for index, so tab i shows the title
        // at position i of getNames.
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragments, getNames());
        viewPager.setAdapter(myAdapter);
        // setupWithViewPager rebuilds the tab row from the pager's adapter and keeps tab selection
        // and page swipes in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void setListener() {
        id_appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            private int totalDy = 0; // 向上滚动总距离
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and turns negative as it
                // collapses. totalDy is overwritten each time, not summed: an offset of -120
                // stores 120.
                totalDy = -verticalOffset;
            }
        });
    }

    /**
     * Returns a new set of four child fragments on each call, in the same order as the titles from
     * getNames.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ItemFragment());
        fragmentList.add(new ItemsFragment());
        fragmentList.add(new PDDshopFragment());
        fragmentList.add(new JDshopFragment());
        return fragmentList;
    }

    /**
     * Besides returning the titles, it adds one new tab per title to tabLayout as a side effect.
     */
    public String[] getNames() {//此处传递tab标题
        final String[] strings = {"淘宝", "天猫", "拼多多", "京东商城"};
        TabLayout.Tab[] tabs = new TabLayout.Tab[strings.length];
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            String title = strings[i];
            tab.setText(title);
            tabLayout.addTab(tab);
        }
        return strings;
    }

    private void loadGoodsLists() {

        Map<String,String> params = new HashMap<>();
        params.put("agentid", Contant.PARENTID);
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored. The same map feeds both the header builder and the form body.
        params.put("userid",(String) SharedPreferencesHelper.getInstance().getData("UserId",""));

        OkHttpUtils
                .post()
                .url("https://shop-api.example/SbdVoip/taobao/getShopInfo")
                .headers(HttpHeaderUtil.header("taobao/getShopInfo",params))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown on failure. The views keep whatever an earlier
                        // response put in them.
                        Toast.makeText(mContext, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        classifyBean = new Gson().fromJson(response,ShopClassifyBean.class);
                        // The views are built only for error code 2000. Any other code leaves the
                        // screen unchanged.
                        if (classifyBean.getErrorCode()==2000){
                            final List<ShopClassifyBean.JsonBean.HotsBean> hots = classifyBean.getJson().getHots();
                            mDatas = new ArrayList<>();
                            // Any exception inside this block is printed and then skipped, so the
                            // code below runs with whatever the lists already hold. If the
                            // category list can't be read, mDatas stays empty and the category
                            // section is hidden.
                            try {
                                // The loop runs three more times than there are categories. The
                                // first three entries are fixed marketplace shortcuts with an
                                // empty picture, and the rest are categories shifted by three.
                                // With 5 categories, mDatas gets 8 entries, and mDatas[3] is
                                // categories[0].
                                for (int i = 0; i < classifyBean.getJson().getCategories().size() + 3; i++) {
                                    if (i == 0) {
                                        mDatas.add(new Model("天猫", ""));
                                    } else if (i == 1) {
                                        mDatas.add(new Model("京东", ""));
                                    } else if (i == 2) {
                                        mDatas.add(new Model("拼多多", ""));
                                    } else {
                                        mDatas.add(new Model(classifyBean.getJson().getCategories().get(i -  3).getCate(),
                                                classifyBean.getJson().getCategories().get(i -  3).getPic()));
                                    }
                                }

                                if (classifyBean.getJson().getText()!=null){
                                    items = new ArrayList<Item>();
                                    for (int i = 0; i < classifyBean.getJson().getText().size(); i++) {
                                        Item item1 = new Item();
                                        // Every ticker row gets the same fixed label as its title.
                                        // Only the text differs, taken from each entry's text1.
                                        item1.title = "热议";
                                        item1.text = classifyBean.getJson().getText().get(i).getText1();
                                        items.add(item1);

                                    }
                                }
                            strings.clear();
                            stringes.clear();
                            if (classifyBean.getJson().getShopPic()!=null){
                                for (int i = 0; i < classifyBean.getJson().getShopPic().size(); i++) {
                                    strings.add(classifyBean.getJson().getShopPic().get(i).getPic());
                                    stringes.add(classifyBean.getJson().getShopPic().get(i).getUrl());
                                }
                            }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The banner reads its images from strings while clicks read URLs from
                            // stringes. Both lists are filled together in the same loop, so a
                            // position refers to the same shop picture in each. Both lists are
                            // cleared before being refilled, so a second successful response
                            // replaces what was there.
                            final WebBannerAdapter adapter = new WebBannerAdapter(mContext, strings);
                            adapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    WebViewActivity.skip(mActivity,stringes.get(position),null);
                                }
                            });
                            recycler.setAdapter(adapter);
                            // A new TestAdapter is attached on each successful response, but only
                            // when there is at least one ticker row.
                            if (items!=null && items.size()>0){
                                TestAdapter testAdapter = new TestAdapter();
                                vScrollLayout.setAdapter(testAdapter);
                                // 设置初始值
                                testAdapter.setList(items);
                            }

                            GoodHotsAdapter goodHotsAdapter = new GoodHotsAdapter(R.layout.item_shops, hots);
                            goodHotsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Opening a hot item needs a stored mobile number. Otherwise
                                    // the login prompt is shown and nothing starts.
                                    if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                                        showDialogUpdate();
                                    }else {
                                        Intent intent = new Intent(mContext, ShopHotesActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The detail screen gets the tapped item's id, its
                                        // position as a string and the whole hot list. The cast
                                        // needs the list object to be Serializable.
                                        bundle.putString("goods_id",hots.get(position).getTmid());
                                        bundle.putString("index",position+"");
                                        bundle.putSerializable("remen", (Serializable) hots);
                                        intent.putExtras(bundle);
                                        startActivity(intent,bundle);
                                    }

                                }
                            });
                            rv_shops.setAdapter(goodHotsAdapter);
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            // Hot goods scroll sideways in one row.
                            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv_shops.setLayoutManager(manager);
                            // The three fixed entries make this true whenever the category loop
                            // ran at all, so the grid is hidden only when that loop failed before
                            // adding anything.
                            if (mDatas!=null && mDatas.size()>0){
                                rl_fenlei.setVisibility(View.VISIBLE);
                                //总的页数=总数/每页数量，并取整
                                pageCount = (int) Math.ceil(mDatas.size() * 1.0 / pageSize);

                                mPagerList = new ArrayList<View>();
                                for (int i = 0; i < pageCount; i++) {
                                    //每个页面都是inflate出一个新实例
                                    inflater = LayoutInflater.from(mContext);
                                    GridView gridView = (GridView) inflater.inflate(R.layout.shopping_mall_type, null);
                                    // Each page's adapter gets the whole list plus its page number
                                    // and page size, instead of a pre-cut slice.
                                    gridView.setAdapter(new GridViewAdapter(mContext, mDatas, i, pageSize));
                                    mPagerList.add(gridView);

                                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // For example, on the second page (curIndex 1) tapping
                                            // position 4 gives 4 + 1 * 10 = 14. This is only
                                            // correct while curIndex matches the page on screen.
                                            int index = position + curIndex * pageSize;//因为点击事件是在GridView中触发的
                                            // A name containing the first keyword is tested first,
                                            // so a name with both keywords goes to ShoperActivity.
                                            // Every other entry, including the first fixed
                                            // shortcut and all categories, opens SuoerShopActivity
                                            // with type 1 and SearchType 0.
                                            if (mDatas.get(index).getName().indexOf("京东")!=-1){
                                                Intent intent = new Intent(mContext, ShoperActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("category",mDatas.get(index).getName());
                                                bundle.putString("typeName","");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }else if (mDatas.get(index).getName().indexOf("拼多多")!=-1){
                                                Intent intent = new Intent(mContext, ShoppddActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("category",mDatas.get(index).getName());
                                                bundle.putString("typeName","");
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }else {
                                                Intent intent = new Intent(mContext, SuoerShopActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("type",1);
                                                bundle.putString("Name",mDatas.get(index).getName());
                                                bundle.putString("typeName","");
                                                bundle.putInt("SearchType",0);
                                                intent.putExtras(bundle);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                                //设置适配器
                                mPager.setAdapter(new ViewPagerAdapter(mPagerList));
                                //设置圆点
                                setOvalLayout();
                            }else {
                                // Hides the whole category block when mDatas is empty.
                                rl_fenlei.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }

    /**
     * One ticker row: a label and a line of text.
     */
    private static class Item {
        public String text;
        public String title;
    }

    /**
     * Caches the four TextViews of one ticker row so a recycled view skips the findViewById
     * lookups.
     */
    private static class ViewHolder {
        private TextView title;
        private TextView text;
        private TextView title1;
        private TextView text1;

        public ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.title);
            text = (TextView) view.findViewById(R.id.text);
            title1 = (TextView) view.findViewById(R.id.title1);
            text1 = (TextView) view.findViewById(R.id.text1);
        }
    }

    /**
     * Feeds the VerticalScrollLayout. It starts with an empty list, so it reports zero rows until
     * setList is called.
     */
    private static class TestAdapter extends BaseAdapter {

        private List<Item> list = new ArrayList<Item>();

        public TestAdapter() {

        }

        public void setList(List<Item> list) {
            // Keeps the caller's list reference instead of a copy, then asks the attached view to
            // redraw.
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Item getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the same id of 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row only when there is no view to recycle. A recycled view gets its
            // holder back from the tag set here.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Item item = getItem(position);
            holder.title.setText(item.title);
            holder.text.setText(item.text);
            // The second title and text views show the same content as the first pair.
            holder.title1.setText(item.title);
            holder.text1.setText(item.text);
            return convertView;
        }
    }

    @Override
    public void onClick(View v) {
        // The five type images open listings with preset extras and need no login. Only the order
        // and search entries check the stored mobile number first.
        switch (v.getId()){
            case R.id.iv_shop_type1:
                Intent intent2 = new Intent(mContext, ShopActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("category","");
                bundle2.putString("orderbay","10");
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.iv_shop_type2:
                Intent intent3 = new Intent(mContext, ShoperActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("category","京东");
                bundle3.putString("typeName","");
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.iv_shop_type3:
                Intent intent4 = new Intent(mContext, ShoppddActivity.class);
                Bundle bundle4 = new Bundle();
                bundle4.putString("category","拼多多");
                bundle4.putString("typeName","");
                intent4.putExtras(bundle4);
                startActivity(intent4);
                break;
            // This listing is opened without any extras.
            case R.id.iv_shop_type4:
                Intent intent5 = new Intent(mContext, ShopxianshiActivity.class);
                startActivity(intent5);
                break;
            case R.id.iv_shop_type5:
                Intent intent6 = new Intent(mContext, ShopActivity.class);
                Bundle bundle6 = new Bundle();
                bundle6.putString("category","天猫");
                bundle6.putString("typeName","");
                intent6.putExtras(bundle6);
                startActivity(intent6);
                break;
            case R.id.al_shoppping_order:
                // An empty or missing stored mobile number shows the login prompt instead of the
                // order list.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    showDialogUpdate();
                }else{
                    Intent intent = new Intent(mContext, NewMyOrderActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_search_shopping:
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    showDialogUpdate();
                }else {
                    Intent intent1 = new Intent(mContext, SearchAllActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }
    /**
     * 进入登陆
     */
    private void showDialogUpdate() {
        // The positive button opens the login screen. The negative button does nothing more than
        // the dialog's own dismissal.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        builder.setMessage("你还没有登录").setTitle("提示").setPositiveButton("登陆", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(mContext, LoginActivty.class));

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        android.app.AlertDialog dialog = builder.create();
        // A touch outside the dialog does not close it, so the user has to pick a button or go
        // back.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //创建底部指示器（小圆点）
    private void setOvalLayout() {
        // Adds one dot per page. It runs only when mDatas is non-empty, so pageCount is at least 1
        // and child 0 below exists.
        for (int i = 0; i < pageCount; i++) {
            mLlDot.addView(inflater.inflate(R.layout.dot, null));
        }
        //默认显示第一页
        mLlDot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 滑动后的某页
             */
            @Override
            public void onPageSelected(int position) {
                //取消圆点选中
                mLlDot.getChildAt(curIndex)
                        .findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                //圆点选中
                mLlDot.getChildAt(position)
                        .findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                // Must run after both dot updates, because up to here curIndex still holds the
                // previous page whose dot is being reset.
                curIndex = position;
            }


            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout that holds every view bound by @BindView above.
        return R.layout.activity_shopfragment;
    }
}
