/*
 * Looks up the three image views of XuanzeActivity by id and stores them in its fields, throwing
 * if any is missing; unbind clears them and throws if called twice.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class XuanzeActivity_ViewBinding implements Unbinder {
  private XuanzeActivity target;

  public XuanzeActivity_ViewBinding(XuanzeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XuanzeActivity_ViewBinding(XuanzeActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.iv_newinfo = Utils.findRequiredViewAsType(source, R.id.iv_newinfo, "field 'iv_newinfo'", ImageView.class);
    target.iv_oldinfo = Utils.findRequiredViewAsType(source, R.id.iv_oldinfo, "field 'iv_oldinfo'", ImageView.class);
  }

  /**
   * No listeners are cleared here, because the click listeners are set by the activity itself.
   */
  @Override
  public void unbind() {
    XuanzeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.iv_newinfo = null;
    target.iv_oldinfo = null;
  }
}
