/*
 * Binds ShopWebviewersActivity's statusBarView and iv_fanhui fields from the R.id.tou and
 * R.id.iv_fanhui views under a root view, which defaults to the activity's decor view. Each lookup
 * through findRequiredViewAsType fails if the view is absent or is not an ImageView. unbind nulls
 * both fields and the target, so calling it twice throws IllegalStateException.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ShopWebviewersActivity_ViewBinding implements Unbinder {
  private ShopWebviewersActivity target;

  public ShopWebviewersActivity_ViewBinding(ShopWebviewersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebviewersActivity_ViewBinding(ShopWebviewersActivity target, View source) {
    this.target = target;

    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.tou, "field 'statusBarView'", ImageView.class);
    target.iv_fanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopWebviewersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarView = null;
    target.iv_fanhui = null;
  }
}
