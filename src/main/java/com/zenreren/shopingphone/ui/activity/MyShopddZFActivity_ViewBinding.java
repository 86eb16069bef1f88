/*
 * Looks up nineteen views in a root view and stores each in the matching field of
 * MyShopddZFActivity, then clears them all again in unbind. The one-argument constructor uses the
 * activity window's decor view as the root, so the lookups only succeed once the layout holding
 * these ids has been placed in that window. Every lookup is required: an absent id or a view of
 * the wrong class makes the constructor throw. unbind may run only once; a second call throws.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyShopddZFActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; setting it to null marks the bindings as cleared.
   */
  private MyShopddZFActivity target;

  public MyShopddZFActivity_ViewBinding(MyShopddZFActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopddZFActivity_ViewBinding(MyShopddZFActivity target, View source) {
    this.target = target;

    // The quoted label names the field in the exception raised when the id is absent or the view
    // has the wrong class; the edit_ fields below are cast to plain TextView.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.iv_gd_back = Utils.findRequiredViewAsType(source, R.id.iv_gd_back, "field 'iv_gd_back'", ImageView.class);
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", TextView.class);
    target.edit_my_birth = Utils.findRequiredViewAsType(source, R.id.edit_my_birth, "field 'edit_my_birth'", TextView.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", TextView.class);
    target.edit_site = Utils.findRequiredViewAsType(source, R.id.edit_site, "field 'edit_site'", TextView.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tv_yuanjia'", TextView.class);
    target.tv_zhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tv_zhekou'", TextView.class);
    target.tv_zhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    target.tv_infos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tv_infos'", TextView.class);
    target.tv_infoss = Utils.findRequiredViewAsType(source, R.id.tv_infoss, "field 'tv_infoss'", TextView.class);
    target.tv_infoses = Utils.findRequiredViewAsType(source, R.id.tv_infoses, "field 'tv_infoses'", TextView.class);
    target.ll_wuliuinfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliuinfo, "field 'll_wuliuinfo'", LinearLayout.class);
    target.tv_tuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tv_tuikuan'", TextView.class);
    target.activity_goods_details = Utils.findRequiredViewAsType(source, R.id.activity_goods_details, "field 'activity_goods_details'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes a second unbind
    // throw instead of quietly clearing again.
    MyShopddZFActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree, so any activity code
    // that reads these fields after unbind gets null.
    target.tou = null;
    target.ll_info = null;
    target.iv_gd_back = null;
    target.tv_duihuan = null;
    target.edit_my_birth = null;
    target.edit_phone = null;
    target.edit_site = null;
    target.iv_goods_icon = null;
    target.tv_goods_title = null;
    target.tv_goods_price = null;
    target.tv_yuanjia = null;
    target.tv_zhekou = null;
    target.tv_zhifu = null;
    target.tv_infos = null;
    target.tv_infoss = null;
    target.tv_infoses = null;
    target.ll_wuliuinfo = null;
    target.tv_tuikuan = null;
    target.activity_goods_details = null;
  }
}
