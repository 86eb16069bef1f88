/*
 * Looks up the twelve views of OldLoginBangdingActivity under a root view, stores them in its
 * fields, and clears them in unbind(). The one-argument constructor uses the window's decor view
 * as that root. Most views are cast to their field types, btnSendCode to the custom
 * SendValidateButton. The horizontal-line view is fetched uncast because its field is a plain
 * View.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;

public class OldLoginBangdingActivity_ViewBinding implements Unbinder {

  /**
   * A null value here marks the bindings as released.
   */
  private OldLoginBangdingActivity target;

  /**
   * Needs the content view set first, because every id is looked up under the decor view.
   */
  public OldLoginBangdingActivity_ViewBinding(OldLoginBangdingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or mismatched type throws at once, naming the field in the message, so the
   * layout must contain all twelve ids.
   */
  public OldLoginBangdingActivity_ViewBinding(OldLoginBangdingActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'",
        ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The button must be a SendValidateButton in the layout, or the cast check fails.
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field " +
        "'btnSendCode'", SendValidateButton.class);
    target.editCode = Utils
        .findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'",
            EditText.class);
    // The id edit_phone is stored in et_photot; the field name and the id differ.
    target.et_photot = Utils
        .findRequiredViewAsType(source, R.id.edit_phone, "field 'et_photot'",
            EditText.class);
    target.rl_cb_look = Utils
        .findRequiredViewAsType(source, R.id.rl_cb_look, "field 'rl_cb_look'",
            RelativeLayout.class);
    target.btn_next = Utils
        .findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.edit_pwd_sure = Utils
        .findRequiredViewAsType(source, R.id.edit_pwd_sure, "field 'edit_pwd_sure'",
            EditText.class);
    target.edit_yaopqingma = Utils
        .findRequiredViewAsType(source, R.id.edit_yaopqingma, "field 'edit_yaopqingma'",
            EditText.class);
    target.ll_mima = Utils
        .findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
    target.cb_look = Utils
        .findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
    // No type check is done because the field is declared as View.
    target.v_hengcxian = Utils.findRequiredView(source, R.id.v_hengcxian, "field 'v_hengcxian'");
  }

  /**
   * This may run only once; afterwards every bound field is null, so the activity must not touch
   * them.
   */
  @Override
  public void unbind() {
    OldLoginBangdingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped first, so a repeat call hits the exception above.
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.btnSendCode = null;
    target.editCode = null;
    target.et_photot = null;
    target.rl_cb_look = null;
    target.btn_next = null;
    target.edit_pwd_sure = null;
    target.edit_yaopqingma = null;
    target.ll_mima = null;
    target.cb_look = null;
    target.v_hengcxian = null;
  }
}
