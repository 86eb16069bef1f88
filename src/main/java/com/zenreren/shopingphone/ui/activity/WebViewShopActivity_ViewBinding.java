/*
 * Binder for WebViewShopActivity that assigns its titleRecharge and mLinearLayout fields from a
 * root view and nulls them in unbind(). The one-argument constructor searches the activity's
 * window decor view, so the content view must be set first.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WebViewShopActivity_ViewBinding implements Unbinder {
  private WebViewShopActivity target;

  public WebViewShopActivity_ViewBinding(WebViewShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewShopActivity_ViewBinding(WebViewShopActivity target, View source) {
    this.target = target;

    // The resource ids differ from the field names: title_recharge fills titleRecharge and ll
    // fills mLinearLayout.
    target.titleRecharge = Utils.findRequiredViewAsType(source, R.id.title_recharge, "field 'titleRecharge'", RelativeLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewShopActivity target = this.target;
    // Each binder may be unbound once; the second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecharge = null;
    target.mLinearLayout = null;
  }
}
