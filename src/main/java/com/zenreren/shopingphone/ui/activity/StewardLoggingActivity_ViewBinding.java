/*
 * Binds the eight views of the steward login layout into fields of a StewardLoggingActivity, and
 * sets them back to null on unbind. The two-argument constructor does every lookup against one
 * root view. unbind may succeed only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class StewardLoggingActivity_ViewBinding implements Unbinder {
  private StewardLoggingActivity target;

  public StewardLoggingActivity_ViewBinding(StewardLoggingActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StewardLoggingActivity_ViewBinding(StewardLoggingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. This field is filled
    // from R.id.iv_back, an id not named like the field.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'order_back'", ImageView.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.regiter_check = Utils.findRequiredViewAsType(source, R.id.regiter_check, "field 'regiter_check'", CheckBox.class);
    target.tv_forget_pwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    target.cbLook = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cbLook'", CheckBox.class);
    target.rlCbLook = Utils.findRequiredViewAsType(source, R.id.rl_cb_look, "field 'rlCbLook'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StewardLoggingActivity target = this.target;
    // Clearing target before the fields makes a second unbind fail with IllegalStateException
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.btn_next = null;
    target.editPhone = null;
    target.editPwd = null;
    target.regiter_check = null;
    target.tv_forget_pwd = null;
    target.cbLook = null;
    target.rlCbLook = null;
  }
}
