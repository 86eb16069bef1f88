/*
 * Connects each WeJdShareActivity view field to the view with the matching id, and clears them all
 * on unbind. The activity reads these fields in initDate and onClick, so binding has to happen
 * before either runs. Every field is looked up as required, so a layout without one of these ids
 * fails as soon as the binding is created, not later when the field is used.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WeJdShareActivity_ViewBinding implements Unbinder {
  private WeJdShareActivity target;

  /**
   * The one-argument form searches the activity's whole window, so the ids must be in the layout
   * that the activity has already set.
   */
  public WeJdShareActivity_ViewBinding(WeJdShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The field names and view types must match the fields declared in WeJdShareActivity. If a
   * view's type differs, for example a TextView bound to an ImageView field, the lookup fails
   * instead of binding it.
   */
  public WeJdShareActivity_ViewBinding(WeJdShareActivity target, View source) {
    this.target = target;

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
    WeJdShareActivity target = this.target;
    // unbind may run only once; the second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. Any click or callback that
    // runs after unbind and reads a view field will find null.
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
