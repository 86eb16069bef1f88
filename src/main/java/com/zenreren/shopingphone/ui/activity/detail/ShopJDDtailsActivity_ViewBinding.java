/*
 * Finds the detail screen's views in a view tree, stores each one into a field of the activity,
 * and clears those fields again when unbind is called. The one-argument constructor searches the
 * activity window's decor view, so it can only find the views once the activity's content view has
 * been set. The two-argument constructor does all the lookups. unbind may run once: it drops the
 * activity reference and nulls every field the constructor filled.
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

public class ShopJDDtailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; a null value means the bindings have already been
   * cleared.
   */
  private ShopJDDtailsActivity target;

  public ShopJDDtailsActivity_ViewBinding(ShopJDDtailsActivity target) {
    // Searches the whole window hierarchy, so each id below may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopJDDtailsActivity_ViewBinding(ShopJDDtailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not an instance of the
    // given class. The quoted field text only names the field in that error. If a lookup fails,
    // the fields assigned before it stay set.
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    // The pull-to-refresh frame is found through an id whose name differs from the field name.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", LinearLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", LinearLayout.class);
    target.tv_duihuangou=Utils.findRequiredViewAsType(source, R.id.tv_duihuangou, "field 'tv_duihuangou'", TextView.class);
    target.tv_zhijiegou=Utils.findRequiredViewAsType(source, R.id.tv_zhijiegou, "field 'tv_zhijiegou'", TextView.class);

    target.iv_shoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.ll_shouye = Utils.findRequiredViewAsType(source, R.id.ll_shouye, "field 'll_shouye'", LinearLayout.class);

    target.rl_finers = Utils.findRequiredViewAsType(source, R.id.rl_finers, "field 'rl_finers'", RelativeLayout.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopJDDtailsActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before the fields are cleared, using the local copy taken above.
    this.target = null;

    // Each field the constructor set is nulled here. A field added to the constructor needs a
    // matching line here, or its view stays referenced after unbind.
    target.rv_shop = null;
    target.mPtrFrame=null;
    target.llQQ=null;
    target.tvFenxiang=null;
    target.tvDuihuan=null;
    target.tv_duihuangou=null;
    target.tv_zhijiegou=null;

    target.iv_shoucang=null;
    target.tv_shoucang=null;
    target.ll_shouye=null;

    target.rl_finers=null;
    target.tv_names=null;

  }
}
