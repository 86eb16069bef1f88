/*
 * Connects each @BindView field of MySearchShopActivity to its view by id and clears the
 * references on unbind. Binding fills all twenty-five fields in declaration order through
 * Utils.findRequiredViewAsType, which fails when a view is missing or has another type. unbind may
 * be called once; it first drops its reference to the activity and then nulls every field it set.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MySearchShopActivity_ViewBinding implements Unbinder {
  private MySearchShopActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public MySearchShopActivity_ViewBinding(MySearchShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The string after each id names the field in the error raised when that view is missing or
   * cannot be cast to the given class.
   */
  public MySearchShopActivity_ViewBinding(MySearchShopActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_taobao = Utils.findRequiredViewAsType(source, R.id.ll_taobao, "field 'll_taobao'", LinearLayout.class);
    target.ll_jingdong = Utils.findRequiredViewAsType(source, R.id.ll_jingdong, "field 'll_jingdong'", LinearLayout.class);
    target.ll_pinduoduo = Utils.findRequiredViewAsType(source, R.id.ll_pinduoduo, "field 'll_pinduoduo'", LinearLayout.class);
    target.tv_exit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    target.tv_taobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tv_taobao'", TextView.class);
    target.tv_jingdong = Utils.findRequiredViewAsType(source, R.id.tv_jingdong, "field 'tv_jingdong'", TextView.class);
    target.tv_pindd = Utils.findRequiredViewAsType(source, R.id.tv_pindd, "field 'tv_pindd'", TextView.class);
    target.tv_taobao1 = Utils.findRequiredViewAsType(source, R.id.tv_taobao1, "field 'tv_taobao1'", TextView.class);
    target.tv_jingdong1 = Utils.findRequiredViewAsType(source, R.id.tv_jingdong1, "field 'tv_jingdong1'", TextView.class);
    target.tv_pindd1 = Utils.findRequiredViewAsType(source, R.id.tv_pindd1, "field 'tv_pindd1'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", LinearLayout.class);
    target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", LinearLayout.class);
    target.layout_xl = Utils.findRequiredViewAsType(source, R.id.layout_xl, "field 'layout_xl'", LinearLayout.class);
    target.ll_youhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'll_youhui'", LinearLayout.class);
    target.iv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan, "field 'iv_youhuiquan'", ImageView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rl_remove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rl_remove'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MySearchShopActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the bound views on the activity, such as a delayed switch, meets null
    // fields.
    target.flContainer = null;
    target.tou = null;
    target.ll_taobao = null;
    target.ll_jingdong = null;
    target.ll_pinduoduo = null;
    target.tv_exit = null;
    target.tv_taobao = null;
    target.tv_jingdong = null;
    target.tv_pindd = null;
    target.tv_taobao1 = null;
    target.tv_jingdong1 = null;
    target.tv_pindd1 = null;
    target.tv_discount = null;
    target.tv_price = null;
    target.tv_xl = null;
    target.iv_price = null;
    target.iv_xl = null;
    target.rl_price = null;
    target.rl_discount = null;
    target.layout_xl = null;
    target.ll_youhui = null;
    target.iv_youhuiquan = null;
    target.edit_search = null;
    target.iv_back = null;
    target.rl_remove = null;
  }
}
