/*
 * Binder for WeTeamesActivity that looks up tou, al_back and privates by id under a root view,
 * defaulting to the window decor view, and nulls them again in unbind(). Each lookup is required,
 * so a missing id or wrong view type fails at construction.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WeTeamesActivity_ViewBinding implements Unbinder {
  private WeTeamesActivity target;

  public WeTeamesActivity_ViewBinding(WeTeamesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field types here must match the declarations in WeTeamesActivity: ImageView,
   * RelativeLayout and TextView.
   */
  public WeTeamesActivity_ViewBinding(WeTeamesActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    target.privates = Utils.findRequiredViewAsType(source, R.id.privates, "field 'privates'", TextView.class);
  }

  @Override
  public void unbind() {
    WeTeamesActivity target = this.target;
    // The binder is single-use; the target is nulled first, so calling unbind() twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.al_back = null;
    target.privates = null;
  }
}
