/*
 * Connects AddressXZDetailActivity's three view fields to the views with matching ids, and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls the stored
 * target and then each field.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AddressXZDetailActivity_ViewBinding implements Unbinder {
  private AddressXZDetailActivity target;

  public AddressXZDetailActivity_ViewBinding(AddressXZDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressXZDetailActivity_ViewBinding(AddressXZDetailActivity target, View source) {
    this.target = target;

    target.order_recyview = Utils.findRequiredViewAsType(source, R.id.order_recyview, "field 'order_recyview'", RecyclerView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.order_right = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'order_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressXZDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recyview = null;
    target.order_back = null;
    target.order_right = null;
  }
}
