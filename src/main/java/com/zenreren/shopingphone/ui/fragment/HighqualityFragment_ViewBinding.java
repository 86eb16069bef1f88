/*
 * Looks up HighqualityFragment's list and pull-to-refresh frame in the given view and assigns them
 * to its fields. A missing view or one of the wrong type fails at bind time. unbind nulls both
 * fields and refuses a second call.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HighqualityFragment_ViewBinding implements Unbinder {
  private HighqualityFragment target;

  @UiThread
  public HighqualityFragment_ViewBinding(HighqualityFragment target, View source) {
    this.target = target;

    // The message passed to each lookup names the field, so a failure shows which view could not
    // be found.
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HighqualityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail the check above.
    this.target = null;

    target.rv_shop = null;
    target.mPtrFrame = null;
  }
}
