/*
 * Binds rv_shop of ShopjingdongFragment from the layout when constructed, failing if that view is
 * missing or is not a RecyclerView. unbind clears the field again.
 */
package com.zenreren.shopingphone.ui.fragment.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ShopjingdongFragment_ViewBinding implements Unbinder {
  private ShopjingdongFragment target;

  public ShopjingdongFragment_ViewBinding(ShopjingdongFragment target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopjingdongFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
  }
}
