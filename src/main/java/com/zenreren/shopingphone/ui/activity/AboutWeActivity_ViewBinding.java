/*
 * Binds thirteen AboutWeActivity fields (ImageViews, RelativeLayouts and TextViews) to views found
 * by id, then nulls each one on unbind. Every listed id is required: if a view is absent or not of
 * the stated class, binding throws and names the field. The field names must stay in step with the
 * activity's declarations, and the one-argument constructor depends on the content view already
 * being set.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AboutWeActivity_ViewBinding implements Unbinder {
  private AboutWeActivity target;

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target) {
    // Delegates with the decor view so lookups cover the entire window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutWeActivity_ViewBinding(AboutWeActivity target, View source) {
    this.target = target;

    // The string argument is only used in the error message when the id is missing or has the
    // wrong type.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rr_introduction = Utils.findRequiredViewAsType(source, R.id.rr_introduction, "field 'rr_introduction'", RelativeLayout.class);
    target.rr_score = Utils.findRequiredViewAsType(source, R.id.rr_score, "field 'rr_score'", RelativeLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The field name and the view id differ here and for gengxin (iv_gengxin), so renaming either
    // side means editing this binding to match.
    target.rrissue = Utils.findRequiredViewAsType(source, R.id.rr_issue, "field 'rrissue'", RelativeLayout.class);
    target.privates = Utils.findRequiredViewAsType(source, R.id.privates, "field 'privates'", TextView.class);
    target.gengxin = Utils.findRequiredViewAsType(source, R.id.iv_gengxin, "field 'gengxin'", ImageView.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
    target.rr_scoress = Utils.findRequiredViewAsType(source, R.id.rr_scoress, "field 'rr_scoress'", RelativeLayout.class);
    target.rr_scores = Utils.findRequiredViewAsType(source, R.id.rr_scores, "field 'rr_scores'", RelativeLayout.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.copy, "field 'copy'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutWeActivity target = this.target;
    // unbind is single-use: after the first call target is null and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; each field set in
    // the constructor has a matching line here.
    target.iv_icon = null;
    target.order_back = null;
    target.tou = null;
    target.rr_introduction = null;
    target.rr_score = null;
    target.tv_version = null;
    target.rrissue = null;
    target.privates = null;
    target.gengxin = null;
    target.tv_banben = null;
    target.rr_scoress = null;
    target.rr_scores = null;
    target.copy = null;
  }
}
