/*
 * Wires each view field of SharePoliteActivity to the view with the matching id inside a source
 * view, and clears those fields again on unbind. The one-argument constructor uses the activity's
 * decor view as the source, so it has to run after the content view is set. findRequiredViewAsType
 * finds and casts each view and uses the quoted field name in its error message. unbind drops its
 * target before nulling every field, so a second call fails instead of clearing twice.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannershareLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * <功能描述> 分享有礼
 */

public class SharePoliteActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Being null afterwards is how a repeated unbind is
   * detected.
   */
  private SharePoliteActivity target;
 
  public SharePoliteActivity_ViewBinding(SharePoliteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SharePoliteActivity_ViewBinding(SharePoliteActivity target, View source) {
    this.target = target;
 
    target.title_recharge = Utils.findRequiredViewAsType(source, R.id.title_recharge, "field 'title_recharge'", RelativeLayout.class);
    target.tv_url = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'tv_url'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_yaopqing = Utils.findRequiredViewAsType(source, R.id.tv_yaopqing, "field 'tv_yaopqing'", TextView.class);
    target.bannerDiscover = Utils.findRequiredViewAsType(source, R.id.banner_discovers, "field 'bannerDiscover'", BannershareLayout.class);
    target.iv_fuzhi = Utils.findRequiredViewAsType(source, R.id.iv_fuzhi, "field 'iv_fuzhi'", ImageView.class);
    target.iv_fenxiang = Utils.findRequiredViewAsType(source, R.id.iv_fenxiang, "field 'iv_fenxiang'", ImageView.class);
    target.iv_erweima = Utils.findRequiredViewAsType(source, R.id.iv_erweima, "field 'iv_erweima'", ImageView.class);
    target.rl_erweoma = Utils.findRequiredViewAsType(source, R.id.rl_erweoma, "field 'rl_erweoma'", RelativeLayout.class);
    target.iv_lianjie = Utils.findRequiredViewAsType(source, R.id.iv_lianjie, "field 'iv_lianjie'", ImageView.class);
    target.iv_haibao = Utils.findRequiredViewAsType(source, R.id.iv_haibao, "field 'iv_haibao'", ImageView.class);
    target.gif_photo = Utils.findRequiredViewAsType(source, R.id.gif_photo, "field 'gif_photo'", GifImageView.class);
  }

  @Override
  public void unbind() {
    SharePoliteActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
 
    // After this the activity holds no view references. Any later use of these fields, such as a
    // late network callback, sees null.
    target.title_recharge = null;
    target.tv_url = null;
    target.tv_photo = null;
    target.tv_yaopqing = null;
    target.bannerDiscover = null;
    target.iv_fuzhi = null;
    target.iv_fenxiang = null;
    target.iv_erweima = null;
    target.rl_erweoma = null;
    target.iv_lianjie = null;
    target.iv_haibao = null;
    target.gif_photo = null;
  }
}
