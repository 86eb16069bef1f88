/*
 * Binds StickActivity's tou image view and its two RecyclerViews by id, throwing if any of them is
 * missing, and nulls them on a single unbind.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class StickActivity_ViewBinding implements Unbinder {
  private StickActivity target;

  public StickActivity_ViewBinding(StickActivity target) {
    // With no root given, the activity's decor view is searched, so this must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StickActivity_ViewBinding(StickActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    target.rv_shoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rv_shoping'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StickActivity target = this.target;
    // Dropping target first turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.rv_shops = null;
    target.rv_shoping = null;
  }
}
