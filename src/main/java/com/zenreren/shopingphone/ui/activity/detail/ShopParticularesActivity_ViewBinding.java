/*
 * Binds the particulars screen's views into the activity's fields and releases them on unbind. The
 * single-argument constructor searches the window's decor view, so it must run after the content
 * view is in place. The other constructor performs the lookups. unbind runs once, nulling the
 * target and then each field.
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

public class ShopParticularesActivity_ViewBinding implements Unbinder {
  private ShopParticularesActivity target;

  public ShopParticularesActivity_ViewBinding(ShopParticularesActivity target) {
    // The whole window tree is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public ShopParticularesActivity_ViewBinding(ShopParticularesActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view's class does not match. The quoted text only labels
    // the field in that error.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    // Here the share and exchange views are expected to be TextView instances, so the layout must
    // supply TextViews for these ids.
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopParticularesActivity target = this.target;
    // Prevents a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer refers to the views.
    target.tou = null;
    target.rv_shop = null;
    target.mPtrFrame=null;
    target.llQQ=null;
    target.tvFenxiang=null;
    target.tvDuihuan=null;
    target.al_back=null;

  }
}
