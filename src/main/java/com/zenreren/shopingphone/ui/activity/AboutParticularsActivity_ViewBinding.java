/*
 * Binds AboutParticularsActivity's order_back and tou ImageViews to views found by id, and unbind
 * nulls them again. The layout must contain both ids with ImageView types, or binding throws.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AboutParticularsActivity_ViewBinding implements Unbinder {
  private AboutParticularsActivity target;

  @UiThread
  public AboutParticularsActivity_ViewBinding(AboutParticularsActivity target) {
    // Searches the whole window, so this runs after the layout has been set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutParticularsActivity_ViewBinding(AboutParticularsActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  public void unbind() {
    AboutParticularsActivity target = this.target;
    // Clearing target first makes any later unbind call throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
  }
}
