/*
 * Connects RechargeZhanghuActivity's five view fields to their layout views and clears them on
 * unbind. Here phonenum and moneynum are editable EditText fields, and querencz is the only button
 * that is bound.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeZhanghuActivity_ViewBinding implements Unbinder {
  private RechargeZhanghuActivity target;

  public RechargeZhanghuActivity_ViewBinding(RechargeZhanghuActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeZhanghuActivity_ViewBinding(RechargeZhanghuActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Throws if the view under this id is missing or is not an EditText.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.moneynum = Utils.findRequiredViewAsType(source, R.id.moneynum, "field 'moneynum'", EditText.class);
    target.querencz = Utils.findRequiredViewAsType(source, R.id.querencz, "field 'querencz'", Button.class);
  }

  @Override
  public void unbind() {
    RechargeZhanghuActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null, so the activity holds no views
    // afterwards.
    target.order_back = null;
    target.tou = null;
    target.phonenum = null;
    target.moneynum = null;
    target.querencz = null;
  }
}
