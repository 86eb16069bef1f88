/*
 * Builds a ViewPager of four child fragments under a TabLayout, then names each tab from the tabs
 * array by index. The fragment list and the array must therefore keep the same length and order.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.sdk.adapter.FragmentAdapter;
import com.zenreren.sdk.base.fragment.BaseCompatFragment;
import com.zenreren.shopingphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐: the page MainActivity declares (PAGE_RECOMMEND) that hosts the goods feeds, one tab each:
 * 精选专场, 好货专场, 精选单品 and 精选商品.
 */
public class RecommendFragment extends BaseCompatFragment {
    private final String[] tabs = {"精选专场", "好货专场", "精选单品", "精选商品"};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        TabLayout tlTabs = view.findViewById(R.id.tl_tabs);
        ViewPager vpFragment = view.findViewById(R.id.vp_fragment);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChoicenessFragment.newInstance());
        fragments.add(HighqualityFragment.newInstance());
        fragments.add(HotsVideoFragment.newInstance());
        fragments.add(InviteNewFragment.newInstance());
        // A limit equal to the tab count keeps every page alive once created, so switching tabs
        // does not rebuild them.
        vpFragment.setOffscreenPageLimit(tabs.length);
        vpFragment.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragments));
        tlTabs.setupWithViewPager(vpFragment);
        // Runs after setupWithViewPager, which creates the tabs from the adapter; titles set
        // before that call would be replaced.
        for (int i = 0; i < tabs.length; i++) {
            tlTabs.getTabAt(i).setText(tabs[i]);
        }
    }
}
