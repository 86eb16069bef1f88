/*
 * Binds the fragment's rv_shop field to the RecyclerView with id rv_shop inside the given root
 * view, and unbind clears that field again; unbind may run only once, since a second call finds
 * target null and throws.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class VipShopFragment_ViewBinding implements Unbinder {
  private VipShopFragment target;

  public VipShopFragment_ViewBinding(VipShopFragment target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
  }
}
