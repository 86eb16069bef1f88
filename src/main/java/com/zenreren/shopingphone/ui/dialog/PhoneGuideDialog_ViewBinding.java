/*
 * Links the confirm icon of a PhoneGuideDialog to its onViewClicked method and removes that link
 * on unbind. Only the click listener is set; no field of the dialog is assigned.
 */
package com.zenreren.shopingphone.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class PhoneGuideDialog_ViewBinding implements Unbinder {
  private PhoneGuideDialog target;

  /**
   * Kept so that unbind can clear the listener on the same view it was set on.
   */
  private View view2131296854;

  @UiThread
  public PhoneGuideDialog_ViewBinding(PhoneGuideDialog target) {
    // Searches the dialog's whole window for the icon.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneGuideDialog_ViewBinding(final PhoneGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_guide_yes, "method 'onViewClicked'");
    view2131296854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    view2131296854.setOnClickListener(null);
    view2131296854 = null;
  }
}
