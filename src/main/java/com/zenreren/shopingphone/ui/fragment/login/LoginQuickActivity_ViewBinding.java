/*
 * Binds the five views used by LoginQuickActivity from a source view into its fields and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as source, so
 * the content view must already be set. Each lookup is required and throws an exception naming the
 * field if the view is absent or of another type.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class LoginQuickActivity_ViewBinding implements Unbinder {
  private LoginQuickActivity target;

  public LoginQuickActivity_ViewBinding(LoginQuickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginQuickActivity_ViewBinding(LoginQuickActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.btn_exit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'btn_exit'", Button.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  /**
   * target is cleared before the fields are, so a second unbind throws.
   */
  @Override
  public void unbind() {
    LoginQuickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tv_phone = null;
    target.tv_login = null;
    target.btn_exit = null;
    target.tou = null;
  }
}
