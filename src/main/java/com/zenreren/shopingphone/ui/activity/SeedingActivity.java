/*
 * Shows a two-tab screen in which each title in tabs is paired with a fragment in a ViewPager,
 * then widens the tab indicator gaps after layout by reaching into TabLayout's tab strip through
 * reflection. initView must create the fragments list before showTabList adds to it, and the
 * margin change is posted so that it runs after the tab views exist. The iv_kefu image closes the
 * screen.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.sdk.adapter.FragmentAdapter;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.fragment.ShouYiXiaoXiFragment;
import com.zenreren.shopingphone.ui.fragment.XiTongXiaoXiFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SeedingActivity extends BaseCompatActivity {
    @BindView(R.id.tl_tabs)
    TabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Its length drives both loops in showTabList; index 0 and 1 map to specific fragments, and
     * any further index would get ShouYiXiaoXiFragment.
     */
    String[] tabs = {"收益消息","系统消息"};
    private List<Fragment> fragments;
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    @BindView(R.id.tou)
    ImageView tou;

    /**
     * Adds a tab and a fragment per title, attaches the adapter, links the TabLayout to the pager
     * and then re-applies the titles.
     */
    public void showTabList() {

        for (int i = 0; i < tabs.length; i++) {
            tlTabs.addTab(tlTabs.newTab().setText(tabs[i]));
            switch (i) {
                case 0:
                    fragments.add(ShouYiXiaoXiFragment.newInstance());//收益消息
                    break;
                case 1:
                    fragments.add(XiTongXiaoXiFragment.newInstance());//系统消息
                    break;
                default:
                    fragments.add(ShouYiXiaoXiFragment.newInstance());//收益消息
                    break;
            }
        }
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);// 设置当前viewpager页
        // setupWithViewPager rebuilds the tabs from the pager adapter, which is why the titles are
        // set again in the loop below.
        tlTabs.setupWithViewPager(vpFragment);// 将tablayout和viewpager关联起来
        tlTabs.setVerticalScrollbarPosition(0);
        for (int i = 0; i < tabs.length; i++) {
            tlTabs.getTabAt(i).setText(tabs[i]);// 设置选项卡标题
        }
        tlTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_seeding;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext,tou);
        fragments = new ArrayList<>();
        showTabList();
//        调整TabLayout下划线位置
        tlTabs.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tlTabs, 50, 50);
            }
        });
        iv_kefu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Uses reflection to set each tab's side margins to the given dp values. If the tab strip
     * field is missing or cannot be read it does nothing, leaving the default indicator.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Looks up mTabStrip first and falls back to slidingTabIndicator, since the inner field's
        // name differs between TabLayout implementations.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            try {
                tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException e2) {
                e2.printStackTrace();
            }
        }
        if (tabStrip == null) {
            return;
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (llTab == null) {
            return;
        }

        // dp to pixels with the system display metrics, e.g. 50dp at density 3.0 gives 150 px per
        // side.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip before the side
            // margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
