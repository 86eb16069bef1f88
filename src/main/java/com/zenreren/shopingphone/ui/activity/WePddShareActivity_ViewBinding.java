/*
 * Connects WePddShareActivity's view fields to its layout. The constructor finds each view by ID
 * in the source view, checks its class and stores it on the activity, and unbind clears the fields
 * again. Every binding is required, so a missing ID or a wrong view class fails at construction
 * rather than at first use. The fields hold their views from construction until unbind, which may
 * be called only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class WePddShareActivity_ViewBinding implements Unbinder {
  private WePddShareActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public WePddShareActivity_ViewBinding(WePddShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WePddShareActivity_ViewBinding(WePddShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is absent,
    // and checks the class before casting; the quoted field descriptions appear only in those
    // error messages.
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
    WePddShareActivity target = this.target;
    // A second call throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the check above rejects any repeat call.
    this.target = null;

    // Nulling every view field drops the activity's references into the view tree after teardown.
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
