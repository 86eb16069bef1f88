/*
 * Butter Knife binding for the change-password screen: it assigns each view field from the root
 * view and hooks the next button to onViewClicked, and unbind reverses both.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View btnNextView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Binds against the window's decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", ImageView.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    target.editPwdSure = Utils.findRequiredViewAsType(source, R.id.edit_pwd_sure, "field 'editPwdSure'", EditText.class);
    // The next button is fetched as a plain View first because it serves both a field and a click
    // method; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    // Kept so that unbind can remove the click listener later.
    btnNextView = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rl_mima1 = Utils.findRequiredViewAsType(source, R.id.rl_mima1, "field 'rl_mima1'", RelativeLayout.class);
    target.cb_mima1 = Utils.findRequiredViewAsType(source, R.id.cb_mima1, "field 'cb_mima1'", CheckBox.class);
    target.rl_cb_look = Utils.findRequiredViewAsType(source, R.id.rl_cb_look, "field 'rl_cb_look'", RelativeLayout.class);
    target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.btn_back = null;
    target.editPwd = null;
    target.editPwdSure = null;
    target.btnNext = null;
    target.rl_mima1 = null;
    target.cb_mima1 = null;
    target.rl_cb_look = null;
    target.cb_look = null;

    // Removing the listener stops the button from calling back into the activity after unbinding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
