/*
 * Connects RechargeCardsActivity's six view fields to their layout views by id, and clears them
 * again on unbind. The one-argument constructor searches from the activity's decor view, so the
 * content view must already be set when it runs.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeCardsActivity_ViewBinding implements Unbinder {
  private RechargeCardsActivity target;

  public RechargeCardsActivity_ViewBinding(RechargeCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCardsActivity_ViewBinding(RechargeCardsActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or the view has another
    // type, so a field is never left null after binding.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.et_phones = Utils.findRequiredViewAsType(source, R.id.et_phones, "field 'et_phones'", EditText.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
    target.moneynum = Utils.findRequiredViewAsType(source, R.id.moneynum, "field 'moneynum'", TextView.class);
    target.querencz = Utils.findRequiredViewAsType(source, R.id.querencz, "field 'querencz'", Button.class);
  }

  @Override
  public void unbind() {
    RechargeCardsActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the bindings are
    // released.
    target.order_back = null;
    target.tou = null;
    target.et_phones = null;
    target.phonenum = null;
    target.moneynum = null;
    target.querencz = null;
  }
}
