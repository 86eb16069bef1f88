/*
 * Binds MyJDShopActivity's annotated view fields: the constructor looks up each required view by
 * id inside the source view and assigns it to the matching field of the activity. unbind nulls all
 * of them and clears its own target reference. A second unbind call throws, because the target has
 * already been cleared.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyJDShopActivity_ViewBinding implements Unbinder {
  private MyJDShopActivity target;

  public MyJDShopActivity_ViewBinding(MyJDShopActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyJDShopActivity_ViewBinding(MyJDShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or its view has another
    // type; the quoted field name appears in that error.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", TextView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", LinearLayout.class);
    target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", LinearLayout.class);
    target.layout_xl = Utils.findRequiredViewAsType(source, R.id.layout_xl, "field 'layout_xl'", LinearLayout.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
    target.rl_remove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rl_remove'", RelativeLayout.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.ll_sousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'll_sousuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyJDShopActivity target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later unbind call hits the check
    // above.
    this.target = null;

    target.tou = null;
    target.rvMyOrder = null;
    target.tv_kong = null;
    target.al_back = null;
    target.rl_price = null;
    target.rl_discount = null;
    target.layout_xl = null;
    target.tv_discount = null;
    target.tv_price = null;
    target.iv_price = null;
    target.iv_xl = null;
    target.tv_xl = null;
    target.rv_shops = null;
    target.rl_remove = null;
    target.edit_search = null;
    target.ll_sousuo = null;
  }
}
