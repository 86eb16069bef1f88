/*
 * Implements ButterKnife's Unbinder for MyTQGShopActivity: the constructors look up the view for
 * every @BindView field by its id under a root view and assign it, and unbind sets the same fields
 * back to null. The binding must happen before the activity reads its view fields, and after
 * unbind those fields are null.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

/**
 * Holds the activity only between binding and unbind; a null target means the bindings are already
 * cleared.
 */
public class MyTQGShopActivity_ViewBinding implements Unbinder {
  private MyTQGShopActivity target;

  public MyTQGShopActivity_ViewBinding(MyTQGShopActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if source has no view with that id or if the view has a different type; the
   * quoted field name goes into the error message.
   */
  public MyTQGShopActivity_ViewBinding(MyTQGShopActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", TextView.class);
    target.iv_kefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'iv_kefu'", ImageView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", LinearLayout.class);
    target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", LinearLayout.class);
    target.layout_xl = Utils.findRequiredViewAsType(source, R.id.layout_xl, "field 'layout_xl'", LinearLayout.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
    target.ll_context = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'll_context'", LinearLayout.class);
    // The tab containers, their time labels and their status labels follow, five of each, numbered
    // 1 to 5.
    target.tv_team1 = Utils.findRequiredViewAsType(source, R.id.tv_team1, "field 'tv_team1'", LinearLayout.class);
    target.tv_team2 = Utils.findRequiredViewAsType(source, R.id.tv_team2, "field 'tv_team2'", LinearLayout.class);
    target.tv_team3 = Utils.findRequiredViewAsType(source, R.id.tv_team3, "field 'tv_team3'", LinearLayout.class);
    target.tv_team4 = Utils.findRequiredViewAsType(source, R.id.tv_team4, "field 'tv_team4'", LinearLayout.class);
    target.tv_team5 = Utils.findRequiredViewAsType(source, R.id.tv_team5, "field 'tv_team5'", LinearLayout.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_time4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tv_time4'", TextView.class);
    target.tv_time5 = Utils.findRequiredViewAsType(source, R.id.tv_time5, "field 'tv_time5'", TextView.class);
    target.tv_shijian1 = Utils.findRequiredViewAsType(source, R.id.tv_shijian1, "field 'tv_shijian1'", TextView.class);
    target.tv_shijian2 = Utils.findRequiredViewAsType(source, R.id.tv_shijian2, "field 'tv_shijian2'", TextView.class);
    target.tv_shijian3 = Utils.findRequiredViewAsType(source, R.id.tv_shijian3, "field 'tv_shijian3'", TextView.class);
    target.tv_shijian4 = Utils.findRequiredViewAsType(source, R.id.tv_shijian4, "field 'tv_shijian4'", TextView.class);
    target.tv_shijian5 = Utils.findRequiredViewAsType(source, R.id.tv_shijian5, "field 'tv_shijian5'", TextView.class);
  }

  @Override
  public void unbind() {
    MyTQGShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    // Each field bound in the constructor is set back to null here; a field added to one list
    // needs a matching line in the other.
    target.tou = null;
    target.rvMyOrder = null;
    target.tv_kong = null;
    target.iv_kefu = null;
    target.rl_price = null;
    target.rl_discount = null;
    target.layout_xl = null;
    target.tv_discount = null;
    target.tv_price = null;
    target.iv_price = null;
    target.iv_xl = null;
    target.tv_xl = null;
    target.tv_titles = null;
    target.ll_context = null;
    target.tv_team1 = null;
    target.tv_team2 = null;
    target.tv_team3 = null;
    target.tv_team4 = null;
    target.tv_team5 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.tv_time4 = null;
    target.tv_time5 = null;
    target.tv_shijian1 = null;
    target.tv_shijian2 = null;
    target.tv_shijian3 = null;
    target.tv_shijian4 = null;
    target.tv_shijian5 = null;
  }
}
