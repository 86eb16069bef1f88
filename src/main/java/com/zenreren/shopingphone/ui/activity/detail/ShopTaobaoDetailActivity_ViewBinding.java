/*
 * Connects the Taobao detail screen's views to the activity's fields and disconnects them on
 * unbind. The one-argument constructor searches the window's decor view, so it depends on the
 * content view already being set. The second constructor does the lookups in order. unbind is
 * valid once: it drops the activity reference and nulls every field.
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

public class ShopTaobaoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to reject a repeat call.
   */
  private ShopTaobaoDetailActivity target;

  public ShopTaobaoDetailActivity_ViewBinding(ShopTaobaoDetailActivity target) {
    // Delegates with the window's full view hierarchy as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopTaobaoDetailActivity_ViewBinding(ShopTaobaoDetailActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not of the requested class. The quoted text
    // labels the field in that error. Assignments made before a failure remain.
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    // Lookup order does not matter; each field is assigned independently.
    target.rl_finers = Utils.findRequiredViewAsType(source, R.id.rl_finers, "field 'rl_finers'", RelativeLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    // Here the share and exchange ids must resolve to LinearLayout instances.
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", LinearLayout.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", LinearLayout.class);
    target.tv_duihuangou=Utils.findRequiredViewAsType(source, R.id.tv_duihuangou, "field 'tv_duihuangou'", TextView.class);
    target.tv_zhijiegou=Utils.findRequiredViewAsType(source, R.id.tv_zhijiegou, "field 'tv_zhijiegou'", TextView.class);
    target.iv_shoucang =  Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
    target.tv_shoucang =  Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tv_shoucang'", TextView.class);
    target.ll_shouye = Utils.findRequiredViewAsType(source, R.id.ll_shouye, "field 'll_shouye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopTaobaoDetailActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor must be nulled here, or its view outlives the binding.
    target.rv_shop = null;
    target.rl_finers=null;
    target.mPtrFrame=null;
    target.llQQ=null;
    target.tvFenxiang=null;
    target.tvDuihuan=null;
    target.tv_duihuangou=null;
    target.tv_zhijiegou=null;
    target.iv_shoucang=null;
    target.tv_shoucang=null;
    target.ll_shouye=null;

  }
}
