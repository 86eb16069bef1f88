/*
 * Binds AddressDetailActivity's RecyclerView and three ImageViews to their layout ids, the fields
 * the activity uses in initDate and getSigndata. unbind nulls them so the activity no longer holds
 * its views. All four ids are required; a missing view or a type mismatch throws during binding.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // Searches from the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target, View source) {
    this.target = target;

    // The RecyclerView must be bound before getSigndata's callback runs, because that callback
    // sets its adapter.
    target.order_recyview = Utils.findRequiredViewAsType(source, R.id.order_recyview, "field 'order_recyview'", RecyclerView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.order_right = Utils.findRequiredViewAsType(source, R.id.order_right, "field 'order_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A repeated unbind throws, because target was already cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recyview = null;
    target.order_back = null;
    target.tou = null;
    target.order_right = null;
  }
}
