/*
 * Binds views from a fragment layout to the fragment's fields and sends clicks on the next button
 * to its onViewClicked method. The constructor finds each required view by id under the given root
 * view; Butter Knife's Utils throws if a view is missing or has the wrong type. It keeps the
 * button view so unbind can detach the listener later. unbind clears every field and may run only
 * once.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  /**
   * Keeps the button view so unbind can still reach it after the fragment's btnNext field is set
   * to null.
   */
  private View view2131755335;

  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    target.editPwdSure = Utils.findRequiredViewAsType(source, R.id.edit_pwd_sure, "field 'editPwdSure'", EditText.class);
    // Finds the view first as a plain View so one reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755335 = view;
    // The debouncing listener ignores repeated clicks that come too fast, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rl_mima1 = Utils.findRequiredViewAsType(source, R.id.rl_mima1, "field 'rl_mima1'", RelativeLayout.class);
    target.cb_mima1 = Utils.findRequiredViewAsType(source, R.id.cb_mima1, "field 'cb_mima1'", CheckBox.class);
    target.rl_cb_look = Utils.findRequiredViewAsType(source, R.id.rl_cb_look, "field 'rl_cb_look'", RelativeLayout.class);
    target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgetPwdFragment target = this.target;
    // Setting target to null right after this check makes the check work only once: a second
    // unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPwd = null;
    target.linLogin = null;
    target.editPwdSure = null;
    target.btnNext = null;
    target.rl_mima1 = null;
    target.cb_mima1 = null;
    target.rl_cb_look = null;
    target.cb_look = null;
    target.et_username = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps the fragment reachable.
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
  }
}
