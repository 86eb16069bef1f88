/*
 * Fills every @BindView field of MyShareActivity from its layout and clears the fields again on
 * unbind. No listeners are set here. The activity attaches its own click handlers in initView,
 * which relies on these fields already being filled.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be inflated into
   * the window.
   */
  public MyShareActivity_ViewBinding(MyShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A field whose id is absent from the source tree, or whose view is not of the requested class,
   * makes the lookup throw with the field named in the message. Passing another root view binds
   * against a different tree.
   */
  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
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
    target.tv_kouling = Utils.findRequiredViewAsType(source, R.id.tv_kouling, "field 'tv_kouling'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    // target is cleared before the fields, so any later call to unbind fails at this check instead
    // of working on a half-cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be collected even if the activity object lives on; code
    // that reads these fields afterwards sees null.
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
    target.tv_kouling = null;
    target.tv_yuanjia = null;
  }
}
