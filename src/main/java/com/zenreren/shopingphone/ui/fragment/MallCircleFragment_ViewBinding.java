/*
 * Connects MallCircleFragment's ButterKnife fields to views found by id in source, and clears them
 * again on unbind. Every lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view has another type, so the layout must contain all twelve views. The header's views are
 * not part of this binding; initHeadView looks them up itself.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MallCircleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private MallCircleFragment target;

  public MallCircleFragment_ViewBinding(MallCircleFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarer, "field 'mToolbar'", Toolbar.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.ll_itembar = Utils.findRequiredViewAsType(source, R.id.ll_itembar, "field 'll_itembar'", LinearLayout.class);
    target.ll_titlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'll_titlebar'", LinearLayout.class);
    target.ll_fujin1 = Utils.findRequiredViewAsType(source, R.id.ll_fujin1, "field 'll_fujin1'", LinearLayout.class);
    target.tv_fujin1 = Utils.findRequiredViewAsType(source, R.id.tv_fujin1, "field 'tv_fujin1'", TextView.class);
    target.ll_jingxuan1 = Utils.findRequiredViewAsType(source, R.id.ll_jingxuan1, "field 'll_jingxuan1'", LinearLayout.class);
    target.tv_jingxuan1 = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan1, "field 'tv_jingxuan1'", TextView.class);
    target.ll_zuixin1 = Utils.findRequiredViewAsType(source, R.id.ll_zuixin1, "field 'll_zuixin1'", LinearLayout.class);
    target.tv_zuixin1 = Utils.findRequiredViewAsType(source, R.id.tv_zuixin1, "field 'tv_zuixin1'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ll_fabu = Utils.findRequiredViewAsType(source, R.id.ll_fabu, "field 'll_fabu'", LinearLayout.class);
  }

  /**
   * Setting each field to null drops the fragment's references to the old view tree.
   */
  @Override
  public void unbind() {
    MallCircleFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rv_shop = null;
    target.ll_itembar = null;
    target.ll_titlebar = null;
    target.ll_fujin1 = null;
    target.tv_fujin1 = null;
    target.ll_jingxuan1 = null;
    target.tv_jingxuan1 = null;
    target.ll_zuixin1 = null;
    target.tv_zuixin1 = null;
    target.tv_city = null;
    target.ll_fabu = null;
  }
}
