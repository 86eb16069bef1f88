/*
 * Connects the fragment's rv_shop and mPtrFrame fields to the views with ids rv_shop and
 * fragment_rotate_header_with_text_view_frame in the given root, and unbind sets both back to
 * null. Each lookup throws if its view is absent or of another type, and a second unbind throws
 * because target is already null.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class XiTongXiaoXiFragment_ViewBinding implements Unbinder {
  private XiTongXiaoXiFragment target;

  public XiTongXiaoXiFragment_ViewBinding(XiTongXiaoXiFragment target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    XiTongXiaoXiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
    target.mPtrFrame = null;
  }
}
