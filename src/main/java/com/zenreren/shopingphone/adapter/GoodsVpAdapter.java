/*
 * Supplies a ViewPager with a fixed list of ShopingFragment pages and their tab titles, both
 * looked up by the same position.
 */
package com.zenreren.shopingphone.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenreren.shopingphone.ui.fragment.ShopingFragment;

import java.util.List;

public class GoodsVpAdapter extends FragmentPagerAdapter {
	private List<ShopingFragment> views;
	private String[] titles ;

	public   GoodsVpAdapter(FragmentManager fm, List<ShopingFragment> views, String[] titles) {
		super(fm);
		this.views = views;
		this.titles = titles ;
	}

	@Override
	public Fragment getItem(int position) {
		return views.get(position);
	}

	@Override
	public int getCount() {
		// The count follows the fragment list only, so titles must hold at least as many entries
		// or getPageTitle throws ArrayIndexOutOfBoundsException.
		return views.size();
	}
	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
