/*
 * Looks up eight views of SanfangWebviewActivity by id and stores them in its fields; unbind sets
 * all of them back to null. findRequiredViewAsType throws if a view is missing from the layout or
 * has a different type, so the layout must contain every id listed here. Binding and unbinding
 * each happen once per instance: after unbind, target is null and a repeat call throws.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class SanfangWebviewActivity_ViewBinding implements Unbinder {
  private SanfangWebviewActivity target;

  /**
   * Passes the window's decor view as the root, so every id is searched in the whole window.
   */
  public SanfangWebviewActivity_ViewBinding(SanfangWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SanfangWebviewActivity_ViewBinding(SanfangWebviewActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.img_backs = Utils.findRequiredViewAsType(source, R.id.img_backs, "field 'img_backs'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_titletou = Utils.findRequiredViewAsType(source, R.id.tv_titletou, "field 'tv_titletou'", TextView.class);
    target.tv_searceq = Utils.findRequiredViewAsType(source, R.id.tv_searceq, "field 'tv_searceq'", TextView.class);
    target.tv_yugusy = Utils.findRequiredViewAsType(source, R.id.tv_yugusy, "field 'tv_yugusy'", TextView.class);
    target.tv_shouyi = Utils.findRequiredViewAsType(source, R.id.tv_shouyi, "field 'tv_shouyi'", TextView.class);
    target.tv_guanbi = Utils.findRequiredViewAsType(source, R.id.tv_guanbi, "field 'tv_guanbi'", TextView.class);
  }

  @Override
  public void unbind() {
    SanfangWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets a second unbind call fail fast rather than null the fields again.
    this.target = null;

    target.tou = null;
    target.img_backs = null;
    target.tv_title = null;
    target.tv_titletou = null;
    target.tv_searceq = null;
    target.tv_yugusy = null;
    target.tv_shouyi = null;
    target.tv_guanbi = null;
  }
}
