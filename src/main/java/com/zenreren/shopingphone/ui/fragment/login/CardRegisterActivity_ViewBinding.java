/*
 * Butter Knife binding for the card sign-up screen: the constructor looks up each annotated view
 * by id under a root view, casts it to the field's type and assigns it to the activity, and unbind
 * clears those fields again.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class CardRegisterActivity_ViewBinding implements Unbinder {

    private CardRegisterActivity target;

    public CardRegisterActivity_ViewBinding(CardRegisterActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CardRegisterActivity_ViewBinding(CardRegisterActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'",
                ImageButton.class);
        target.edt_mobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edt_mobile'",
                EditText.class);
        target.edt_verifycode = Utils.findRequiredViewAsType(source, R.id.edt_verifycode, "field 'edt_verifycode'",
                EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'",
                EditText.class);

        target.edt_card_no = Utils.findRequiredViewAsType(source, R.id.edt_card_no,
                "field 'edt_card_no'", EditText.class);

        target.edt_card_pwd = Utils.findRequiredViewAsType(source, R.id.edt_card_pwd,
                "field 'edt_card_pwd'", EditText.class);

        target.btn_get_verifycode = Utils.findRequiredViewAsType(source, R.id.btn_get_verifycode, "field 'btn_get_verifycode'",
                Button.class);

        target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'",
                CheckBox.class);
        target.btn_register = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btn_register'",
                Button.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // clearing the fields twice.
        CardRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.btn_back = null;
        target.edt_mobile = null;
        target.edt_verifycode = null;
        target.edt_password = null;
        target.edt_card_no = null;
        target.edt_card_pwd = null;
        target.btn_get_verifycode = null;
        target.cb_look = null;
        target.btn_register = null;
    }
}
