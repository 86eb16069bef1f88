/*
 * Binds sixteen views of a MyShopInfoActivity layout to that activity's fields, and later clears
 * them. The two-argument constructor looks up each view by id under the given root and stores it
 * in the matching field. unbind nulls the same fields and drops the target, so one instance serves
 * exactly one bind and one unbind.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyShopInfoActivity_ViewBinding implements Unbinder {
  private MyShopInfoActivity target;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set, or the required lookups fail.
   */
  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopInfoActivity_ViewBinding(MyShopInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is not under the source or the view is not
    // of the given class. Several fields differ from their ids: order_back comes from al_my_break,
    // phone from ll_phonenum and mToolbar from toolbarer.
    target.order_back = Utils.findRequiredViewAsType(source, R.id.al_my_break, "field 'order_back'", LinearLayout.class);
    target.rv_dongtai = Utils.findRequiredViewAsType(source, R.id.rv_dongtai, "field 'rv_dongtai'", RecyclerView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.ll_phonenum, "field 'phone'", LinearLayout.class);
    target.iv_beijing = Utils.findRequiredViewAsType(source, R.id.iv_beijing, "field 'iv_beijing'", ImageView.class);
    target.xc_touxiang = Utils.findRequiredViewAsType(source, R.id.xc_touxiang, "field 'xc_touxiang'", ImageView.class);
    target.tv_dianpu = Utils.findRequiredViewAsType(source, R.id.tv_dianpu, "field 'tv_dianpu'", TextView.class);
    target.tv_dpjieshao = Utils.findRequiredViewAsType(source, R.id.tv_dpjieshao, "field 'tv_dpjieshao'", TextView.class);
    target.tv_times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tv_times'", TextView.class);
    target.tv_dizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
    target.tv_photoes = Utils.findRequiredViewAsType(source, R.id.tv_photoes, "field 'tv_photoes'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarer, "field 'mToolbar'", Toolbar.class);
    target.rl_photoes = Utils.findRequiredViewAsType(source, R.id.rl_photoes, "field 'rl_photoes'", RelativeLayout.class);
    target.nesview = Utils.findRequiredViewAsType(source, R.id.nesview, "field 'nesview'", NestedScrollView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyShopInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so that afterwards this binding holds no reference to the
    // activity.
    this.target = null;

    target.order_back = null;
    target.rv_dongtai = null;
    target.phone = null;
    target.iv_beijing = null;
    target.xc_touxiang = null;
    target.tv_dianpu = null;
    target.tv_dpjieshao = null;
    target.tv_times = null;
    target.tv_dizhi = null;
    target.tv_photoes = null;
    target.mToolbar = null;
    target.rl_photoes = null;
    target.nesview = null;
    target.tv_title = null;
    target.mPtrFrame = null;
    target.ic_loading = null;
  }
}
