/*
 * A dialog in a transparent-frame style that inflates dialog_begin. Its OK button dismisses it and
 * then starts MyTBShopActivity from the dialog's context.
 */
package com.zenreren.shopingphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.shop.MyTBShopActivity;

import butterknife.ButterKnife;

/**
 * 开始购物: the promotion dialog; "go" opens the goods list, the close icon just closes it.
 */
public class BeginDialog extends Dialog {

    Button btnDialogOk;

    public BeginDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_begin);
        ButterKnife.bind(this);
        btnDialogOk.setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), MyTBShopActivity.class));
        });
    }

    /**
     * Only closes the dialog; unlike the OK button, it opens nothing.
     */
    public void onViewClicked() {
        dismiss();
    }
}
