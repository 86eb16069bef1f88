/*
 * Connects VipMingxiActivity's list, back button and pull-to-refresh frame to the views with
 * matching ids, and clears those fields again on unbind.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class VipMingxiActivity_ViewBinding implements Unbinder {
  private VipMingxiActivity target;

  public VipMingxiActivity_ViewBinding(VipMingxiActivity target) {
    // Searches the activity's whole window, so every id must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public VipMingxiActivity_ViewBinding(VipMingxiActivity target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    VipMingxiActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
    target.al_back = null;
    target.mPtrFrame = null;
  }
}
