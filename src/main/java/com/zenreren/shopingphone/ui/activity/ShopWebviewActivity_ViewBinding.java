/*
 * Binds ShopWebviewActivity's tou and iv_fanhui ImageViews by id under a root view, which defaults
 * to the activity's decor view, and clears them again. findRequiredViewAsType fails if a view is
 * missing or is not an ImageView. unbind nulls both fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ShopWebviewActivity_ViewBinding implements Unbinder {
  private ShopWebviewActivity target;

  public ShopWebviewActivity_ViewBinding(ShopWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebviewActivity_ViewBinding(ShopWebviewActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.iv_fanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.iv_fanhui = null;
  }
}
