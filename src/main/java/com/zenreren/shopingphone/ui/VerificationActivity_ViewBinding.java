/*
 * Binds VerificationActivity's views to its fields and sends clicks on al_back, btn_partner_login
 * and rl_cb_look to the activity's onViewClicked. That method receives the clicked view, so it can
 * branch on which one fired. Those three views are also kept in this binding's own fields so
 * unbind can remove their listeners. The constructor does all the wiring, and unbind reverses it
 * once, throwing on a second call.
 */
package com.zenreren.shopingphone.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity's alBack field is nulled
   * first.
   */
  private View alBackView;

  private View btnPartnerLoginView;

  private View rlCbLookView;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is final so the anonymous listeners below can capture it directly.
   */
  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    View view;
    // Finding and casting in two steps keeps the raw View for the listener. The message names both
    // the field and onViewClicked, so a missing id shows what depended on it.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    // Debounced listener: a rapid second tap is dropped, so one double tap gives a single
    // onViewClicked call with this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.editShoperAccount = Utils.findRequiredViewAsType(source, R.id.edit_shoper_account, "field 'editShoperAccount'", EditText.class);
    target.editShoperPwd = Utils.findRequiredViewAsType(source, R.id.edit_shoper_pwd, "field 'editShoperPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_partner_login, "field 'btnPartnerLogin' and method 'onViewClicked'");
    target.btnPartnerLogin = Utils.castView(view, R.id.btn_partner_login, "field 'btnPartnerLogin'", Button.class);
    btnPartnerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbLook = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cbLook'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_cb_look, "field 'rlCbLook' and method 'onViewClicked'");
    target.rlCbLook = Utils.castView(view, R.id.rl_cb_look, "field 'rlCbLook'", RelativeLayout.class);
    rlCbLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.title = null;
    target.editShoperAccount = null;
    target.editShoperPwd = null;
    target.btnPartnerLogin = null;
    target.cbLook = null;
    target.rlCbLook = null;

    // Listeners are removed through the saved views because the activity fields were just nulled.
    // This also releases each listener's hold on the activity.
    alBackView.setOnClickListener(null);
    alBackView = null;
    btnPartnerLoginView.setOnClickListener(null);
    btnPartnerLoginView = null;
    rlCbLookView.setOnClickListener(null);
    rlCbLookView = null;
  }
}
