/*
 * Butterknife view binding for SignWebviewActivity: the constructor looks up each bound view in
 * the source view (the window's decor view by default) and assigns it to the matching activity
 * field, and unbind sets those fields back to null. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class SignWebviewActivity_ViewBinding implements Unbinder {
  private SignWebviewActivity target;

  public SignWebviewActivity_ViewBinding(SignWebviewActivity target) {
    // Searches the whole window, so binding must happen after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SignWebviewActivity_ViewBinding(SignWebviewActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.iv_fanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
    target.title_recharge = Utils.findRequiredViewAsType(source, R.id.title_recharge, "field 'title_recharge'", RelativeLayout.class);
    target.img_backs = Utils.findRequiredViewAsType(source, R.id.img_backs, "field 'img_backs'", RelativeLayout.class);
    target.img_backss = Utils.findRequiredViewAsType(source, R.id.img_backss, "field 'img_backss'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SignWebviewActivity target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.iv_fanhui = null;
    target.title_recharge = null;
    target.img_backs = null;
    target.img_backss = null;
  }
}
