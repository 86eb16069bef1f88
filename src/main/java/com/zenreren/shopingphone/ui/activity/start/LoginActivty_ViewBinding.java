/*
 * Binds the login screen's views to fields of the activity by looking each one up by id under a
 * root view, and sends taps on the back container to onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener, and works only once.
 */
package com.zenreren.shopingphone.ui.activity.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;

public class LoginActivty_ViewBinding implements Unbinder {
  private LoginActivty target;

  private View rlBackView;

  public LoginActivty_ViewBinding(LoginActivty target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivty_ViewBinding(final LoginActivty target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.regisImg = Utils.findRequiredViewAsType(source, R.id.regis_img, "field 'regisImg'", ImageView.class);
    // Required lookups throw if the id is absent, so the layout must contain every bound view.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can still remove the listener.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.linTilte = Utils.findRequiredViewAsType(source, R.id.lin_tilte, "field 'linTilte'", RelativeLayout.class);
    target.vpStart = Utils.findRequiredViewAsType(source, R.id.vp_start, "field 'vpStart'", NonSlipViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivty target = this.target;
    // A second call fails here because the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.regisImg = null;
    target.rlBack = null;
    target.linTilte = null;
    target.vpStart = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
