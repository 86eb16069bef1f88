/*
 * Binds twelve required views of ShopJDDtailesActivity's layout into the activity's fields by
 * resource ID, checking each view's class. unbind nulls all twelve fields. No listeners are
 * attached, so the activity sets up its own click handling. Unlike the other shop binding classes
 * in this package, this one does not look up tou, and it binds a wider set of views. Construction
 * needs the layout already set, and unbind works once.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopJDDtailesActivity_ViewBinding implements Unbinder {
  private ShopJDDtailesActivity target;

  public ShopJDDtailesActivity_ViewBinding(ShopJDDtailesActivity target) {
    // Searches from the decor view, so every ID must exist in the activity's window before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopJDDtailesActivity_ViewBinding(ShopJDDtailesActivity target, View source) {
    this.target = target;

    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    // tvFenxiang and tvDuihuan are checked as LinearLayout here, not as TextView. The views with
    // those IDs in this activity's layout must be LinearLayouts, or the cast check throws.
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", LinearLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", LinearLayout.class);
    // The views from here on are bound only by this class among the shop binding classes in this
    // package, and each must exist in the layout with the class shown.
    target.tv_duihuangou = Utils.findRequiredViewAsType(source, R.id.tv_duihuangou, "field 'tv_duihuangou'", TextView.class);
    target.tv_zhijiegou = Utils.findRequiredViewAsType(source, R.id.tv_zhijiegou, "field 'tv_zhijiegou'", TextView.class);
    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.ll_shouye = Utils.findRequiredViewAsType(source, R.id.ll_shouye, "field 'll_shouye'", LinearLayout.class);
    target.rl_finers = Utils.findRequiredViewAsType(source, R.id.rl_finers, "field 'rl_finers'", RelativeLayout.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopJDDtailesActivity target = this.target;
    // Throws on a repeated call, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shop = null;
    target.mPtrFrame = null;
    target.llQQ = null;
    target.tvFenxiang = null;
    target.tvDuihuan = null;
    target.tv_duihuangou = null;
    target.tv_zhijiegou = null;
    target.iv_shoucang = null;
    target.tv_shoucang = null;
    target.ll_shouye = null;
    target.rl_finers = null;
    target.tv_names = null;
  }
}
