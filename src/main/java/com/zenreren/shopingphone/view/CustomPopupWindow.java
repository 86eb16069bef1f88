/*
 * Dialog that shows the pop_custom layout. Its paizhao view calls the registered listener or, when
 * none is set, dismisses the dialog. setWindowAlpa changes the alpha of the owning activity's
 * window.
 */
package com.zenreren.shopingphone.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.zenreren.shopingphone.R;

/**
 * Picture popup of the phone page with one close button (paizhao); setWindowAlpa dims the page
 * behind it.
 */
public class CustomPopupWindow extends Dialog {

    public interface onPaizhao_OnclickListener {
        void paizhao_onClick();
    }

    private final Activity activity;
    private onPaizhao_OnclickListener paizhaoListener;

    public CustomPopupWindow(Activity activity) {
        super(activity, R.style.transparentFrameWindowStyle2);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_custom);
        findViewById(R.id.paizhao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, closing the dialog is left to that listener.
                if (paizhaoListener != null) {
                    paizhaoListener.paizhao_onClick();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void set_paizhao_OnclickListener(onPaizhao_OnclickListener listener) {
        this.paizhaoListener = listener;
    }

    /** true dims the page behind the popup, false restores it. */
    public void setWindowAlpa(boolean dim) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha stays until setWindowAlpa(false) is called; dismissing the dialog does not
        // reset it. The dialog's own window is not affected.
        lp.alpha = dim ? 0.5f : 1f;
        activity.getWindow().setAttributes(lp);
    }
}
