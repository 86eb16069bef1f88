/*
 * Binds LoginBangdingActivity's ten annotated fields to their views by id and clears them again on
 * unbind. It attaches no listeners, because the activity sets its own in initView, so unbind only
 * has to null the fields.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;

public class LoginBangdingActivity_ViewBinding implements Unbinder {
    private LoginBangdingActivity target;


    /**
     * Looks views up under the window's decor view, so the activity's content view must already be
     * set.
     */
    public LoginBangdingActivity_ViewBinding(LoginBangdingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginBangdingActivity_ViewBinding(LoginBangdingActivity target, View source) {
        this.target = target;


        // Each lookup is required: a missing id or a view of the wrong type throws, and the
        // message names the field.
        target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
        target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", SendValidateButton.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        // The field name differs from its id here; the binding uses the annotation's id,
        // edit_phone.
        target.et_photot = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'et_photot'", EditText.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        target.edit_pwd_sure = Utils.findRequiredViewAsType(source, R.id.edit_pwd_sure, "field 'edit_pwd_sure'", EditText.class);
        target.edit_yaopqingma = Utils.findRequiredViewAsType(source, R.id.edit_yaopqingma, "field 'edit_yaopqingma'", EditText.class);
        target.rl_cb_look = Utils.findRequiredViewAsType(source, R.id.rl_cb_look, "field 'rl_cb_look'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        LoginBangdingActivity target = this.target;
        // Nulling target before the fields makes a second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.order_back = null;
        target.tou = null;
        target.cb_look = null;
        target.btnSendCode = null;
        target.editCode = null;
        target.et_photot = null;
        target.btn_next = null;
        target.edit_pwd_sure = null;
        target.edit_yaopqingma = null;
        target.rl_cb_look = null;

    }
}
