/*
 * Binds AboutDiscountActivity's two ImageView fields to views found by id, and unbind nulls them
 * again. A missing or wrongly typed view makes findRequiredViewAsType throw, naming the field in
 * its message.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AboutDiscountActivity_ViewBinding implements Unbinder {
  private AboutDiscountActivity target;

  @UiThread
  public AboutDiscountActivity_ViewBinding(AboutDiscountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutDiscountActivity_ViewBinding(AboutDiscountActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutDiscountActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
  }
}
