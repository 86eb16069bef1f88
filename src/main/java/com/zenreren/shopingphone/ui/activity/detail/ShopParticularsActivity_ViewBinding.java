/*
 * Looks up the particulars screen's views by id and assigns them to the activity's fields, then
 * nulls them on unbind. Built from the activity alone, it searches the window's decor view, which
 * requires the layout to be set first. The two-argument constructor does the work. unbind works
 * once, clearing the target and then every field.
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

public class ShopParticularsActivity_ViewBinding implements Unbinder {
  private ShopParticularsActivity target;

  public ShopParticularsActivity_ViewBinding(ShopParticularsActivity target) {
    // Every id below is searched for from the window's root view.
    this(target, target.getWindow().getDecorView());
  }

  public ShopParticularsActivity_ViewBinding(ShopParticularsActivity target, View source) {
    this.target = target;

    // Fails with an exception on a missing id or a class mismatch. The quoted string names the
    // field in that message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    // These ids must resolve to TextView instances for the casts here to succeed.
    target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopParticularsActivity target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields mirror the constructor's assignments one for one.
    target.tou = null;
    target.rv_shop = null;
    target.mPtrFrame=null;
    target.llQQ=null;
    target.tvFenxiang=null;
    target.tvDuihuan=null;
    target.al_back=null;

  }
}
