/*
 * Looks up the views of MyShopSearchdpActivity's layout by resource id and stores each one in the
 * activity's field of the same role, and unbind sets those fields back to null. The constructor
 * must run once the activity's content view exists, because every lookup searches under the given
 * root view. Calling unbind a second time throws, because the first call already cleared target.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.webview.TinyWebView;
import com.youth.banner.Banner;

public class MyShopSearchdpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what makes a repeated
   * unbind fail.
   */
  private MyShopSearchdpActivity target;

  /**
   * Searches the whole window decor view, so a view can be found anywhere in the activity's window
   * hierarchy.
   */
  public MyShopSearchdpActivity_ViewBinding(MyShopSearchdpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when source holds no view with that id or the view is
   * not of the given class, and the quoted string names the field in the message. A failing lookup
   * ends the constructor, and fields assigned before it keep their views.
   */
  public MyShopSearchdpActivity_ViewBinding(MyShopSearchdpActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // al_back is bound to the id rl_finers, not an id matching its own name, so that layout entry
    // must stay a RelativeLayout.
    target.al_back = Utils.findRequiredViewAsType(source, R.id.rl_finers, "field 'al_back'", RelativeLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_shopping_mall, "field 'mBannerView'", Banner.class);
    target.tv_gd_price = Utils.findRequiredViewAsType(source, R.id.tv_gd_price, "field 'tv_gd_price'", TextView.class);
    target.tv_gd_name = Utils.findRequiredViewAsType(source, R.id.tv_gd_name, "field 'tv_gd_name'", TextView.class);
    target.tv_gd_tite = Utils.findRequiredViewAsType(source, R.id.tv_gd_tite, "field 'tv_gd_tite'", TextView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.rl_gd_detail = Utils.findRequiredViewAsType(source, R.id.rl_gd_detail, "field 'rl_gd_detail'", LinearLayout.class);
    target.ll_qq = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'll_qq'", LinearLayout.class);
    // tv_duihuan and ll_gouwuche are cast to ImageView whatever their prefixes suggest, so the
    // layout must declare image views under those ids.
    target.tv_duihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tv_duihuan'", ImageView.class);
    target.lbl_duihuan = Utils.findRequiredViewAsType(source, R.id.lbl_duihuan, "field 'lbl_duihuan'", TextView.class);
    target.tv_xiaoliamg = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliamg, "field 'tv_xiaoliamg'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.tv_zengsong = Utils.findRequiredViewAsType(source, R.id.tv_zengsong, "field 'tv_zengsong'", TextView.class);
    target.tv_huiyuantime = Utils.findRequiredViewAsType(source, R.id.tv_huiyuantime, "field 'tv_huiyuantime'", TextView.class);
    target.ll_gouwuche = Utils.findRequiredViewAsType(source, R.id.ll_gouwuche, "field 'll_gouwuche'", ImageView.class);
    // The view under wv_xiangqing must be a TinyWebView or a subclass of it, or the cast check
    // fails.
    target.wv_xiangqing = Utils.findRequiredViewAsType(source, R.id.wv_xiangqing, "field 'wv_xiangqing'", TinyWebView.class);
    target.ll_dainpu = Utils.findRequiredViewAsType(source, R.id.ll_dainpu, "field 'll_dainpu'", LinearLayout.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is read into a local and the field cleared first, so that any later call sees
    // null and throws.
    MyShopSearchdpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here as well, so adding a binding means
    // adding a matching line in both places.
    target.tou = null;
    target.al_back = null;
    target.mBannerView = null;
    target.tv_gd_price = null;
    target.tv_gd_name = null;
    target.tv_gd_tite = null;
    target.tv_guige = null;
    target.tv_dizhi = null;
    target.tv_number = null;
    target.rl_gd_detail = null;
    target.ll_qq = null;
    target.tv_duihuan = null;
    target.lbl_duihuan = null;
    target.tv_xiaoliamg = null;
    target.tv_kucun = null;
    target.tv_zengsong = null;
    target.tv_huiyuantime = null;
    target.ll_gouwuche = null;
    target.wv_xiangqing = null;
    target.ll_dainpu = null;
    target.tv_introduce = null;
  }
}
