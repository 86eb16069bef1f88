/*
 * Connects NewMyOrderActivity's view fields to the views in its layout and releases them again.
 * The two-argument constructor looks up each id under source, checks the type and stores the view
 * on the target, failing if a required view is missing. unbind nulls every field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class NewMyOrderActivity_ViewBinding implements Unbinder {
  private NewMyOrderActivity target;

  public NewMyOrderActivity_ViewBinding(NewMyOrderActivity target) {
    // Lookups start from the window's decor view, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public NewMyOrderActivity_ViewBinding(NewMyOrderActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_tishikaung = Utils.findRequiredViewAsType(source, R.id.ll_tishikaung, "field 'll_tishikaung'", LinearLayout.class);
    target.iv_yincangtishi = Utils.findRequiredViewAsType(source, R.id.iv_yincangtishi, "field 'iv_yincangtishi'", ImageView.class);
    target.tv_dingdan = Utils.findRequiredViewAsType(source, R.id.tv_dingdan, "field 'tv_dingdan'", TextView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ll_taoke = Utils.findRequiredViewAsType(source, R.id.ll_taoke, "field 'll_taoke'", LinearLayout.class);
    target.ll_sahngcehng = Utils.findRequiredViewAsType(source, R.id.ll_sahngcehng, "field 'll_sahngcehng'", LinearLayout.class);
    target.tv_taoke = Utils.findRequiredViewAsType(source, R.id.tv_taoke, "field 'tv_taoke'", TextView.class);
    target.tv_shangcheng = Utils.findRequiredViewAsType(source, R.id.tv_shangcheng, "field 'tv_shangcheng'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMyOrderActivity target = this.target;
    // target is nulled just below, which is what lets this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.ll_tishikaung = null;
    target.iv_yincangtishi = null;
    target.tv_dingdan = null;
    target.al_back = null;
    target.flContainer = null;
    target.ll_taoke = null;
    target.ll_sahngcehng = null;
    target.tv_taoke = null;
    target.tv_shangcheng = null;
  }
}
