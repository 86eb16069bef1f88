/*
 * Butter Knife view binding for ImageUploadActivity. The constructor resolves ten views by id
 * under a root view, by default the activity's decor view, and assigns each to the same-named
 * field, casting to the declared type. unbind drops the target and nulls all ten fields, so the
 * activity no longer holds those views. Binding must happen after the layout is set, or the
 * required lookups fail.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ImageUploadActivity_ViewBinding implements Unbinder {
  private ImageUploadActivity target;

  public ImageUploadActivity_ViewBinding(ImageUploadActivity target) {
    // Defaults the search root to the decor view, which covers the whole content layout of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with an exception naming the field if the id is absent or the
   * view has another type, so layout changes surface at bind time.
   */
  public ImageUploadActivity_ViewBinding(ImageUploadActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Here order_back is a RelativeLayout, unlike the ImageView of the same name in
    // HuiYuanActivity.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    // The field name mPtrFrame does not match its layout id, so renaming either side needs this
    // line updated.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.btn_shangchuan = Utils.findRequiredViewAsType(source, R.id.btn_shangchuan, "field 'btn_shangchuan'", Button.class);
    target.btn_queding = Utils.findRequiredViewAsType(source, R.id.btn_queding, "field 'btn_queding'", Button.class);
    target.et_wenzititle = Utils.findRequiredViewAsType(source, R.id.et_wenzititle, "field 'et_wenzititle'", EditText.class);
    target.et_urlterset = Utils.findRequiredViewAsType(source, R.id.et_urlterset, "field 'et_urlterset'", EditText.class);
  }

  @Override
  public void unbind() {
    ImageUploadActivity target = this.target;
    // Guards against double unbind by throwing once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released with the layout while the activity object may
    // still be referenced.
    target.tou = null;
    target.order_back = null;
    target.toolbar = null;
    target.appBar = null;
    target.rvMyOrder = null;
    target.mPtrFrame = null;
    target.btn_shangchuan = null;
    target.btn_queding = null;
    target.et_wenzititle = null;
    target.et_urlterset = null;
  }
}
