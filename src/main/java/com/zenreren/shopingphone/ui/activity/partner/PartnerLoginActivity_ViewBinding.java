/*
 * Binds the views of a PartnerLoginActivity layout to that activity's fields and sends clicks on
 * three views to its onViewClicked method. The constructor looks up each id under a source view
 * and casts the result to the field's type; the quoted strings describe the target in the error
 * raised when a view is missing. al_partner_remember is bound only for clicks and has no activity
 * field. The three click sources are kept privately so unbind can remove their listeners after
 * nulling the fields. unbind can succeed only once.
 */
package com.zenreren.shopingphone.ui.activity.partner;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class PartnerLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. That value is what makes a second unbind throw.
   */
  private PartnerLoginActivity target;

  private View alBackView;

  private View btnPartnerLoginView;

  private View alPartnerRememberView;

  /**
   * Looks views up under the window's decor view, so it must run after the content view is set.
   */
  public PartnerLoginActivity_ViewBinding(PartnerLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerLoginActivity_ViewBinding(final PartnerLoginActivity target, View source) {
    this.target = target;

    target.imgLogin = Utils.findRequiredViewAsType(source, R.id.img_login, "field 'imgLogin'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.al_title = Utils.findRequiredViewAsType(source, R.id.al_title, "field 'al_title'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editPartnerPhone = Utils.findRequiredViewAsType(source, R.id.edit_partner_phone, "field 'editPartnerPhone'", EditText.class);
    target.editPartnerPwd = Utils.findRequiredViewAsType(source, R.id.edit_partner_pwd, "field 'editPartnerPwd'", EditText.class);
    target.cbPartnerRemember = Utils.findRequiredViewAsType(source, R.id.cb_partner_remember, "field 'cbPartnerRemember'", CheckBox.class);
    // The login button is both a field and a click source, so it is found once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_partner_login, "field 'btnPartnerLogin' and method 'onViewClicked'");
    target.btnPartnerLogin = Utils.castView(view, R.id.btn_partner_login, "field 'btnPartnerLogin'", Button.class);
    btnPartnerLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only to its click handler. The field below is the only reference this class keeps to
    // it, and unbind clears nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.al_partner_remember, "method 'onViewClicked'");
    alPartnerRememberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share onViewClicked, which gets the clicked view to tell them apart.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PartnerLoginActivity target = this.target;
    // Guards against a double unbind. The target is cleared before the fields, so a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogin = null;
    target.alBack = null;
    target.al_title = null;
    target.tvTitle = null;
    target.editPartnerPhone = null;
    target.editPartnerPwd = null;
    target.cbPartnerRemember = null;
    target.btnPartnerLogin = null;

    // Removes the listeners that capture the activity, then drops the views. This order uses the
    // private fields while they are still set.
    alBackView.setOnClickListener(null);
    alBackView = null;
    btnPartnerLoginView.setOnClickListener(null);
    btnPartnerLoginView = null;
    alPartnerRememberView.setOnClickListener(null);
    alPartnerRememberView = null;
  }
}
