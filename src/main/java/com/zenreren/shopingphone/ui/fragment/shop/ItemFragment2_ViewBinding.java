/*
 * Binds ItemFragment2's rec field to the R.id.rec view of the inflated layout and clears it again
 * on unbind.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ItemFragment2_ViewBinding implements Unbinder {
  private ItemFragment2 target;

  public ItemFragment2_ViewBinding(ItemFragment2 target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no view with this id or it is not a RecyclerView.
    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemFragment2 target = this.target;
    // Unbinding works only once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
