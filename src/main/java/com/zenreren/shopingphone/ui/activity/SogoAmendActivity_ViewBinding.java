/*
 * Butterknife view binding for SogoAmendActivity: assigns its back button, status-bar view and two
 * Spinner fields from the source view, and sets them back to null on unbind.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class SogoAmendActivity_ViewBinding implements Unbinder {
  private SogoAmendActivity target;

  public SogoAmendActivity_ViewBinding(SogoAmendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SogoAmendActivity_ViewBinding(SogoAmendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is absent or the view is
    // not of the given type.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.sp_feilv = Utils.findRequiredViewAsType(source, R.id.sp_feilv, "field 'sp_feilv'", Spinner.class);
    target.sp_yinqing = Utils.findRequiredViewAsType(source, R.id.sp_yinqing, "field 'sp_yinqing'", Spinner.class);
  }

  @Override
  public void unbind() {
    SogoAmendActivity target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.sp_feilv = null;
    target.sp_yinqing = null;
  }
}
