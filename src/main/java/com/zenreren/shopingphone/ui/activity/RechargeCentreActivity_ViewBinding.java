/*
 * Connects RechargeCentreActivity's ten view fields to their layout views and releases them on
 * unbind. The layout has two parallel input groups, phonenum, moneynum and spinner1 and then
 * phonenums, moneynums and spinner2, and two buttons, querencz and querenca. The one-argument
 * constructor searches the window's decor view.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeCentreActivity_ViewBinding implements Unbinder {
  private RechargeCentreActivity target;

  public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target) {
    // The decor view holds the whole window, so every id must already be present in the inflated
    // content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCentreActivity_ViewBinding(RechargeCentreActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.querencz = Utils.findRequiredViewAsType(source, R.id.querencz, "field 'querencz'", Button.class);
    target.querenca = Utils.findRequiredViewAsType(source, R.id.querenca, "field 'querenca'", Button.class);
    // Here phonenum and moneynum are editable EditText fields, unlike the read-only TextView
    // fields with the same names in RechargeCardsActivity.
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", EditText.class);
    target.moneynum = Utils.findRequiredViewAsType(source, R.id.moneynum, "field 'moneynum'", EditText.class);
    // Each lookup also checks the view's type, so a layout that puts a different widget under
    // spinner1 or spinner2 fails here.
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinner1'", Spinner.class);
    target.phonenums = Utils.findRequiredViewAsType(source, R.id.phonenums, "field 'phonenums'", EditText.class);
    target.moneynums = Utils.findRequiredViewAsType(source, R.id.moneynums, "field 'moneynums'", EditText.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner2'", Spinner.class);
  }

  @Override
  public void unbind() {
    RechargeCentreActivity target = this.target;
    // unbind works only once, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields set in the constructor are nulled, so none of them still points to a view
    // after unbind.
    target.order_back = null;
    target.tou = null;
    target.querencz = null;
    target.querenca = null;
    target.phonenum = null;
    target.moneynum = null;
    target.spinner1 = null;
    target.phonenums = null;
    target.moneynums = null;
    target.spinner2 = null;
  }
}
