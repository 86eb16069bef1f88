/*
 * Butter Knife binding for ItemFragment1: the constructor finds the required RecyclerView with id
 * rec in the source view and stores it in the fragment; unbind clears it, and a second unbind
 * throws IllegalStateException.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ItemFragment1_ViewBinding implements Unbinder {
  private ItemFragment1 target;

  public ItemFragment1_ViewBinding(ItemFragment1 target, View source) {
    this.target = target;

    target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rec = null;
  }
}
