/*
 * Butter Knife view binding for HuiYuanActivity: the constructor looks up order_back and tv_button
 * in the given root view, by default the window's decor view, and assigns them to the activity.
 * unbind nulls both fields and the stored target.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class HuiYuanActivity_ViewBinding implements Unbinder {
  private HuiYuanActivity target;

  public HuiYuanActivity_ViewBinding(HuiYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiYuanActivity_ViewBinding(HuiYuanActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tv_button = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tv_button'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiYuanActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tv_button = null;
  }
}
