/*
 * Connects a BeginDialog to its layout. The constructor finds the button and the close icon in the
 * given root view, stores the button in the dialog's field and sends close-icon clicks to
 * onViewClicked. unbind undoes both steps and may run only once.
 */
package com.zenreren.shopingphone.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class BeginDialog_ViewBinding implements Unbinder {
  private BeginDialog target;

  /**
   * Holds the close icon so that unbind can remove the listener from that same view.
   */
  private View view2131296918;

  @UiThread
  public BeginDialog_ViewBinding(BeginDialog target) {
    // The one-argument form searches the whole window of the dialog, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeginDialog_ViewBinding(final BeginDialog target, View source) {
    this.target = target;

    View view;
    target.btnDialogOk = Utils.findRequiredViewAsType(source, R.id.btn_shopping_go, "field 'btnDialogOk'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_close, "method 'onViewClicked'");
    view2131296918 = view;
    // The debouncing listener ignores further clicks that come in quick succession after one it
    // has handled.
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
    BeginDialog target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDialogOk = null;

    view2131296918.setOnClickListener(null);
    view2131296918 = null;
  }
}
