/*
 * Binds six views of a StewardPawswordActivity by id: two image views, three edit texts and a
 * button. unbind sets them back to null. The constructor must run before the activity reads these
 * fields, and unbind may run only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class StewardPawswordActivity_ViewBinding implements Unbinder {
  private StewardPawswordActivity target;

  public StewardPawswordActivity_ViewBinding(StewardPawswordActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be set
    // for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public StewardPawswordActivity_ViewBinding(StewardPawswordActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.et_oldpawe = Utils.findRequiredViewAsType(source, R.id.et_oldpawe, "field 'et_oldpawe'", EditText.class);
    target.et_newpaw = Utils.findRequiredViewAsType(source, R.id.et_newpaw, "field 'et_newpaw'", EditText.class);
    target.et_okpaws = Utils.findRequiredViewAsType(source, R.id.et_okpaws, "field 'et_okpaws'", EditText.class);
    target.btn_partner_login = Utils.findRequiredViewAsType(source, R.id.btn_partner_login, "field 'btn_partner_login'", Button.class);
  }

  @Override
  public void unbind() {
    StewardPawswordActivity target = this.target;
    // A repeated unbind finds target null and throws, because the reference is dropped before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.et_oldpawe = null;
    target.et_newpaw = null;
    target.et_okpaws = null;
    target.btn_partner_login = null;
  }
}
