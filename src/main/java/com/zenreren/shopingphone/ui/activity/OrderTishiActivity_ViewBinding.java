/*
 * Binds OrderTishiActivity's order_back and tou image views from a root view, which is the window
 * decor view by default, and unbind releases both. Each lookup is required, so this activity's
 * layout must contain both ids.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class OrderTishiActivity_ViewBinding implements Unbinder {
  private OrderTishiActivity target;

  public OrderTishiActivity_ViewBinding(OrderTishiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderTishiActivity_ViewBinding(OrderTishiActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderTishiActivity target = this.target;
    // Rejects a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
  }
}
