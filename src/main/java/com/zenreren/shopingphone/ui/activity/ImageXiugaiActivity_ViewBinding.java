/*
 * Binds ImageXiugaiActivity's fields to views in its layout and clears them again using
 * ButterKnife's Unbinder pattern. The constructor looks up each required view by id under a root
 * view and casts it to the field's type. unbind releases the fields once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ImageXiugaiActivity_ViewBinding implements Unbinder {
  private ImageXiugaiActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public ImageXiugaiActivity_ViewBinding(ImageXiugaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageXiugaiActivity_ViewBinding(ImageXiugaiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted string names the field in that error.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", RelativeLayout.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.btn_shangchuan = Utils.findRequiredViewAsType(source, R.id.btn_shangchuan, "field 'btn_shangchuan'", Button.class);
    target.btn_queding = Utils.findRequiredViewAsType(source, R.id.btn_queding, "field 'btn_queding'", Button.class);
    target.et_youxianji = Utils.findRequiredViewAsType(source, R.id.et_youxianji, "field 'et_youxianji'", EditText.class);
    target.et_urlers = Utils.findRequiredViewAsType(source, R.id.et_urlers, "field 'et_urlers'", EditText.class);
    target.et_wenzi = Utils.findRequiredViewAsType(source, R.id.et_wenzi, "field 'et_wenzi'", EditText.class);
  }

  @Override
  public void unbind() {
    ImageXiugaiActivity target = this.target;
    // A second unbind call fails here, because target is set to null before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.btn_shangchuan = null;
    target.btn_queding = null;
    target.et_youxianji = null;
    target.et_urlers = null;
    target.et_wenzi = null;
  }
}
