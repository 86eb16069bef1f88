/*
 * Connects a ShoppingFragment to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view by id in the given root and stores it in the matching fragment
 * field. unbind clears the same fields and may run only once; after that the fragment must not
 * touch these views.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannerLayout;
import com.zenreren.shopingphone.view.layoutmanager.VerticalScrollLayout;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source or the
   * view is not of the expected class, so the layout must contain all eighteen ids with those
   * types.
   */
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    target.toolbarer = Utils.findRequiredViewAsType(source, R.id.toolbarer, "field 'toolbarer'", Toolbar.class);
    target.rl_bannerst = Utils.findRequiredViewAsType(source, R.id.rl_bannerst, "field 'rl_bannerst'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.rl_search_shopping = Utils.findRequiredViewAsType(source, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
    target.al_shoppping_order = Utils.findRequiredViewAsType(source, R.id.al_shoppping_order, "field 'al_shoppping_order'", LinearLayout.class);
    // The field named recycler holds a BannerLayout, not a RecyclerView; only rv_shops is bound as
    // a RecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BannerLayout.class);
    target.vScrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'vScrollLayout'", VerticalScrollLayout.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    target.rl_fenlei = Utils.findRequiredViewAsType(source, R.id.rl_fenlei, "field 'rl_fenlei'", RelativeLayout.class);
    // Two ViewPagers are bound: viewPager from R.id.viewPager and mPager from R.id.viewpagers.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewpagers, "field 'mPager'", ViewPager.class);
    target.mLlDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'mLlDot'", LinearLayout.class);
    target.iv_shop_type4 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type4, "field 'iv_shop_type4'", ImageView.class);
    target.iv_shop_type5 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type5, "field 'iv_shop_type5'", ImageView.class);
    target.iv_shop_type1 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type1, "field 'iv_shop_type1'", ImageView.class);
    target.iv_shop_type2 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type2, "field 'iv_shop_type2'", ImageView.class);
    target.iv_shop_type3 = Utils.findRequiredViewAsType(source, R.id.iv_shop_type3, "field 'iv_shop_type3'", ImageView.class);
    target.id_appBarLayout = Utils.findRequiredViewAsType(source, R.id.id_appBarLayout, "field 'id_appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingFragment target = this.target;
    // A second call throws instead of silently doing nothing, so double unbinding is reported at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the fragment itself
    // lives on.
    target.toolbarer = null;
    target.rl_bannerst = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.rl_search_shopping = null;
    target.al_shoppping_order = null;
    target.recycler = null;
    target.vScrollLayout = null;
    target.rv_shops = null;
    target.rl_fenlei = null;
    target.mPager = null;
    target.mLlDot = null;
    target.iv_shop_type4 = null;
    target.iv_shop_type5 = null;
    target.iv_shop_type1 = null;
    target.iv_shop_type2 = null;
    target.iv_shop_type3 = null;
    target.id_appBarLayout = null;
  }
}
