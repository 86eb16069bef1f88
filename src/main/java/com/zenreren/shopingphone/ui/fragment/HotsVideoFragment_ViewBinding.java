/*
 * Connects HotsVideoFragment to its inflated layout. The constructor finds the list and
 * pull-to-refresh views by id and stores them in the fragment's fields, and unbind clears those
 * fields so the fragment holds no views after teardown.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HotsVideoFragment_ViewBinding implements Unbinder {
  private HotsVideoFragment target;

  public HotsVideoFragment_ViewBinding(HotsVideoFragment target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    HotsVideoFragment target = this.target;
    // A second unbind fails fast, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
    target.mPtrFrame = null;
  }
}
