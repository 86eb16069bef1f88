/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. One constructor searches the window's decor view and the other searches any given root
 * view. unbind may be called only once, and it drops the stored target afterwards.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WefeJdShareActivity_ViewBinding implements Unbinder {
  private WefeJdShareActivity target;

  public WefeJdShareActivity_ViewBinding(WefeJdShareActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public WefeJdShareActivity_ViewBinding(WefeJdShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.tv_yuguzhuan = Utils.findRequiredViewAsType(source, R.id.tv_yuguzhuan, "field 'tv_yuguzhuan'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.tv_titls = Utils.findRequiredViewAsType(source, R.id.tv_titls, "field 'tv_titls'", TextView.class);
    target.iv_beijingtu = Utils.findRequiredViewAsType(source, R.id.iv_beijingtu, "field 'iv_beijingtu'", ImageView.class);
    target.iv_erwenma = Utils.findRequiredViewAsType(source, R.id.iv_erwenma, "field 'iv_erwenma'", ImageView.class);
    target.iv_fuzhiwenan = Utils.findRequiredViewAsType(source, R.id.iv_fuzhiwenan, "field 'iv_fuzhiwenan'", ImageView.class);
    target.iv_fenxiang = Utils.findRequiredViewAsType(source, R.id.iv_fenxiang, "field 'iv_fenxiang'", ImageView.class);
    target.ll_fenxiangtu = Utils.findRequiredViewAsType(source, R.id.ll_fenxiangtu, "field 'll_fenxiangtu'", LinearLayout.class);
    target.tv_yuanjiaes = Utils.findRequiredViewAsType(source, R.id.tv_yuanjiaes, "field 'tv_yuanjiaes'", TextView.class);
    target.tv_quanhoujia = Utils.findRequiredViewAsType(source, R.id.tv_quanhoujia, "field 'tv_quanhoujia'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_zaifan = Utils.findRequiredViewAsType(source, R.id.tv_zaifan, "field 'tv_zaifan'", TextView.class);
    target.tv_lingquan = Utils.findRequiredViewAsType(source, R.id.tv_lingquan, "field 'tv_lingquan'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
  }

  @Override
  public void unbind() {
    WefeJdShareActivity target = this.target;
    // A second unbind fails fast instead of silently nulling the fields of an activity it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be garbage-collected even while the activity object is
    // still alive.
    target.order_back = null;
    target.tou = null;
    target.tv_yuguzhuan = null;
    target.tv_titles = null;
    target.tv_titls = null;
    target.iv_beijingtu = null;
    target.iv_erwenma = null;
    target.iv_fuzhiwenan = null;
    target.iv_fenxiang = null;
    target.ll_fenxiangtu = null;
    target.tv_yuanjiaes = null;
    target.tv_quanhoujia = null;
    target.tv_goods_price = null;
    target.tv_zaifan = null;
    target.tv_lingquan = null;
    target.tv_yuanjia = null;
  }
}
