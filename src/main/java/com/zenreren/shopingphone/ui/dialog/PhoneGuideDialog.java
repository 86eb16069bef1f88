/*
 * Shows a guide layout inside a dialog with a translucent status bar. The two-argument constructor
 * inflates the layout. onCreate binds the click handler to that layout and installs it as the
 * content, and tapping the confirm icon closes the dialog.
 */
package com.zenreren.shopingphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenreren.shopingphone.R;

/**
 * 自定义对话框
 *
 */
public class PhoneGuideDialog extends Dialog {

    // 自定义点击
    private View.OnClickListener onClickListener;
    /**
     * Root of the inflated guide layout, which onCreate binds and then sets as the content view.
     */
    private View view;

    public PhoneGuideDialog(Context mContext) {
        super(mContext);
    }

    public PhoneGuideDialog(Context context, int theme) {
        super(context, theme);
        this.onClickListener = onClickListener;
        // 加载xml
        view = LinearLayout.inflate(context, R.layout.phone_guide_view2, null);

    }

    protected PhoneGuideDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_TRANSLUCENT_STATUS exists only from API level 19, hence the version check before
        // adding it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Binding looks up iv_guide_yes inside view itself, so it works before setContentView
        // attaches the view to the window.
        ButterKnife.bind(this, view);
        setContentView(view);

        initView();
    }

    private void initView() {
    }


    /**
     * Reached through the binding's debounced click listener on iv_guide_yes; dismissing closes
     * the dialog.
     */
    @OnClick(R.id.iv_guide_yes)
    public void onViewClicked() {
        this.dismiss();
    }
}
