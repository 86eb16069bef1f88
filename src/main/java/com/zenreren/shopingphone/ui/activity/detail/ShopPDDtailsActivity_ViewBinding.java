/*
 * Fills the detail activity's view fields by looking each id up in a view tree, and empties those
 * fields when unbind is called. Construction from the activity alone uses the window's decor view
 * as the root, so the layout must already be inflated at that point. The second constructor
 * performs the lookups. unbind clears the held activity first and then nulls each bound field, and
 * it can succeed only once.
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

public class ShopPDDtailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null.
   */
  private ShopPDDtailsActivity target;

  public ShopPDDtailsActivity_ViewBinding(ShopPDDtailsActivity target) {
    // Uses the full window hierarchy as the search root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  public ShopPDDtailsActivity_ViewBinding(ShopPDDtailsActivity target, View source) {
    this.target = target;

    // A lookup fails with an exception when the id is not found or the view has another class. The
    // quoted text goes into that error message. If a lookup fails partway through, the earlier
    // fields are already assigned.
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    // The id name for the pull-to-refresh frame does not match the field name mPtrFrame.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", LinearLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", LinearLayout.class);
    target.tv_duihuangou=Utils.findRequiredViewAsType(source, R.id.tv_duihuangou, "field 'tv_duihuangou'", TextView.class);
    target.iv_shoucang =  Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shoucang =  Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.ll_shouye = Utils.findRequiredViewAsType(source, R.id.ll_shouye, "field 'll_shouye'", LinearLayout.class);
    // Lookups are independent, so this one coming after ll_shouye has no effect on the result.
    target.tv_zhijiegou=Utils.findRequiredViewAsType(source, R.id.tv_zhijiegou, "field 'tv_zhijiegou'", TextView.class);
    target.rl_finers = Utils.findRequiredViewAsType(source, R.id.rl_finers, "field 'rl_finers'", RelativeLayout.class);
    target.tv_names = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tv_names'", TextView.class);

  }

  @Override
  public void unbind() {
    ShopPDDtailsActivity target = this.target;
    // Calling unbind twice raises an exception on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the reference first, so any later call hits the check above.
    this.target = null;

    // This list must stay in step with the constructor's assignments, or a field keeps its view
    // after unbind.
    target.rv_shop = null;
    target.mPtrFrame=null;
    target.llQQ=null;
    target.tvFenxiang=null;
    target.tvDuihuan=null;
    target.tv_duihuangou=null;
    target.iv_shoucang=null;
    target.tv_shoucang=null;
    target.ll_shouye=null;
    target.tv_zhijiegou=null;
    target.rl_finers = null;
    target.tv_names=null;

  }
}
