/*
 * Binds four views of CarouselActivity for Butter Knife by finding each one in the source view and
 * casting it to its declared type, with no click listeners. unbind nulls those fields and throws
 * IllegalStateException when called again.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class CarouselActivity_ViewBinding implements Unbinder {
  private CarouselActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public CarouselActivity_ViewBinding(CarouselActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CarouselActivity_ViewBinding(CarouselActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_bohaopan = Utils.findRequiredViewAsType(source, R.id.ll_bohaopan, "field 'll_bohaopan'", LinearLayout.class);
    target.ll_faxianye = Utils.findRequiredViewAsType(source, R.id.ll_faxianye, "field 'll_faxianye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarouselActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.ll_bohaopan = null;
    target.ll_faxianye = null;
  }
}
