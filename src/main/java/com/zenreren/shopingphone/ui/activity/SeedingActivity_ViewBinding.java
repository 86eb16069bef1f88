/*
 * Looks up the header image, close button, tab bar and pager of SeedingActivity by id and stores
 * them in its fields; unbind nulls all four and may run only once, since a second call finds
 * target cleared and throws. Each lookup throws if the view is missing or has a different type.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenreren.shopingphone.R;

public class SeedingActivity_ViewBinding implements Unbinder {
  private SeedingActivity target;

  public SeedingActivity_ViewBinding(SeedingActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SeedingActivity_ViewBinding(SeedingActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SeedingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.iv_kefu = null;
    target.tlTabs = null;
    target.vpFragment = null;
  }
}
