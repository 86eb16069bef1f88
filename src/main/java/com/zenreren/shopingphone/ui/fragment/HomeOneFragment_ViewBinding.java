/*
 * Looks up HomeOneFragment's toolbar, list and refresh layout in the given view and assigns them
 * to its fields. unbind nulls all three fields and throws if it is called again.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenreren.shopingphone.R;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  @UiThread
  public HomeOneFragment_ViewBinding(HomeOneFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field that failed.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarer, "field 'mToolbar'", Toolbar.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above instead of
    // running twice.
    this.target = null;

    target.mToolbar = null;
    target.mRv = null;
    target.refreshLayout = null;
  }
}
