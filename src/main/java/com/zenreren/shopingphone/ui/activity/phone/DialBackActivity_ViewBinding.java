/*
 * Binds DialBackActivity's caller-info text views, background image and container to its fields,
 * and sends clicks on the dial-back image to the activity's no-argument onViewClicked. unbind
 * clears those fields and detaches the one listener, and it may run only once.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class DialBackActivity_ViewBinding implements Unbinder {
  private DialBackActivity target;

  /**
   * This view is kept only so unbind can remove its click listener.
   */
  private View imgDialbackView;

  public DialBackActivity_ViewBinding(DialBackActivity target) {
    // The window's decor view is the lookup root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public DialBackActivity_ViewBinding(final DialBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvCallphoneName = Utils.findRequiredViewAsType(source, R.id.tv_callphone_name, "field 'tvCallphoneName'", TextView.class);
    target.tvCallNumber = Utils.findRequiredViewAsType(source, R.id.tv_call_number, "field 'tvCallNumber'", TextView.class);
    target.tvCalladdress = Utils.findRequiredViewAsType(source, R.id.tv_calladdress, "field 'tvCalladdress'", TextView.class);
    target.dialBg = Utils.findRequiredViewAsType(source, R.id.dial_bg, "field 'dialBg'", ImageView.class);
    target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_dialback, "field 'imgDialback' and method 'onViewClicked'");
    target.imgDialback = Utils.castView(view, R.id.img_dialback, "field 'imgDialback'", ImageView.class);
    imgDialbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is ignored because only this image routes to onViewClicked, so no
        // argument is needed to tell sources apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialBackActivity target = this.target;
    // A repeated unbind throws here, because the target field was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCallphoneName = null;
    target.tvCallNumber = null;
    target.tvCalladdress = null;
    target.dialBg = null;
    target.auto = null;
    target.imgDialback = null;

    // The listener captured the activity, so it is removed before the kept view is released.
    imgDialbackView.setOnClickListener(null);
    imgDialbackView = null;
  }
}
