/*
 * Assigns the fragment's recycler view and pull-to-refresh frame from the inflated layout, and
 * clears them again on unbind. Each lookup fails if the id is missing from the layout or the view
 * has another type.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class InviteNewFragment_ViewBinding implements Unbinder {
  private InviteNewFragment target;

  public InviteNewFragment_ViewBinding(InviteNewFragment target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    InviteNewFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
    target.mPtrFrame = null;
  }
}
