/*
 * Binds the views of MarqueeTextActivity's layout onto its fields by resource ID when constructed.
 * unbind clears those fields again, and it may run only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MarqueeTextActivity_ViewBinding implements Unbinder {
  private MarqueeTextActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MarqueeTextActivity_ViewBinding(MarqueeTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarqueeTextActivity_ViewBinding(MarqueeTextActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another class, so a layout mismatch
    // fails at bind time rather than on first use.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.et_shopId = Utils.findRequiredViewAsType(source, R.id.et_shopId, "field 'et_shopId'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.btn_shopadd = Utils.findRequiredViewAsType(source, R.id.btn_shopadd, "field 'btn_shopadd'", Button.class);
    target.deleta = Utils.findRequiredViewAsType(source, R.id.deleta, "field 'deleta'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarqueeTextActivity target = this.target;
    // The stored target acts as the bound flag: clearing it first makes any second call throw
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.edit_phone = null;
    target.et_shopId = null;
    target.btn_next = null;
    target.btn_shopadd = null;
    target.deleta = null;
    target.delete = null;
  }
}
