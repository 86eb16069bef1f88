/*
 * Looks up the 26 views that YouzhanFragment uses in its root view and stores each one in a field
 * of the fragment; unbind sets all 26 back to null. The constructor must run before the fragment
 * reads any of these fields. After that, unbind may run only once, because it clears target and a
 * repeat call throws. If an id is missing or its view has another type, the lookup fails with an
 * exception naming the field, so the layout must contain every id listed.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannersLayout;

public class YouzhanFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null marks the bindings as already cleared.
   */
  private YouzhanFragment target;

  public YouzhanFragment_ViewBinding(YouzhanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class;
    // the quoted string only appears in the error raised when that fails.
    target.addYouGarage = Utils.findRequiredViewAsType(source, R.id.add_you_garage, "field 'addYouGarage'", RecyclerView.class);
    target.addYouGarageCh2 = Utils.findRequiredViewAsType(source, R.id.add_you_garage_ch2, "field 'addYouGarageCh2'", RecyclerView.class);
    // paixuJuli, jiayouYouhao and paixuYouxian are cast to LinearLayout, so changing those views
    // to another type in the layout makes this constructor throw.
    target.paixuJuli = Utils.findRequiredViewAsType(source, R.id.paixu_juli, "field 'paixuJuli'", LinearLayout.class);
    target.jiayouYouhao = Utils.findRequiredViewAsType(source, R.id.jiayou_youhao, "field 'jiayouYouhao'", LinearLayout.class);
    target.paixuYouxian = Utils.findRequiredViewAsType(source, R.id.paixu_youxian, "field 'paixuYouxian'", LinearLayout.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.youhao = Utils.findRequiredViewAsType(source, R.id.youhao, "field 'youhao'", TextView.class);
    target.youxian = Utils.findRequiredViewAsType(source, R.id.youxian, "field 'youxian'", TextView.class);
    target.oil_type = Utils.findRequiredViewAsType(source, R.id.oil_type, "field 'oil_type'", LinearLayout.class);
    target.lbl_oil_type = Utils.findRequiredViewAsType(source, R.id.lbl_oil_type, "field 'lbl_oil_type'", TextView.class);
    target.ll_gas_type = Utils.findRequiredViewAsType(source, R.id.ll_gas_type, "field 'll_gas_type'", LinearLayout.class);
    target.lbl_gas_type = Utils.findRequiredViewAsType(source, R.id.lbl_gas_type, "field 'lbl_gas_type'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", LinearLayout.class);
    target.lbl_location = Utils.findRequiredViewAsType(source, R.id.lbl_location, "field 'lbl_location'", TextView.class);
    // Field names do not always match the ids: idAppBarLayout uses id_appBarLayout, and the two
    // banner fields below use banner_discovers and banner_discovers_ch2.
    target.idAppBarLayout = Utils.findRequiredViewAsType(source, R.id.id_appBarLayout, "field 'idAppBarLayout'", AppBarLayout.class);
    // The cast requires the views with these ids to be BannersLayout, or a subclass of it, in the
    // layout.
    target.bannerDiscover = Utils.findRequiredViewAsType(source, R.id.banner_discovers, "field 'bannerDiscover'", BannersLayout.class);
    target.bannerDiscover_ch2 = Utils.findRequiredViewAsType(source, R.id.banner_discovers_ch2, "field 'bannerDiscover_ch2'", BannersLayout.class);
    target.btn_ch1 = Utils.findRequiredViewAsType(source, R.id.btn_ch1, "field 'btn_ch1'", TextView.class);
    target.btn_ch2 = Utils.findRequiredViewAsType(source, R.id.btn_ch2, "field 'btn_ch2'", TextView.class);
    target.layout_title_ch1 = Utils.findRequiredViewAsType(source, R.id.layout_title_ch1, "field 'layout_title_ch1'", LinearLayout.class);
    target.layout_title_ch2 = Utils.findRequiredViewAsType(source, R.id.layout_title_ch2, "field 'layout_title_ch2'", LinearLayout.class);
    // layout_ch1 and layout_ch2 must be CoordinatorLayouts in the layout, unlike the title rows,
    // which are cast to LinearLayout.
    target.layout_ch1 = Utils.findRequiredViewAsType(source, R.id.layout_ch1, "field 'layout_ch1'", CoordinatorLayout.class);
    target.layout_ch2 = Utils.findRequiredViewAsType(source, R.id.layout_ch2, "field 'layout_ch2'", CoordinatorLayout.class);
    target.layout_title_channel = Utils.findRequiredViewAsType(source, R.id.layout_title_channel, "field 'layout_title_channel'", LinearLayout.class);
    target.layout_title = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layout_title'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the method detect a repeated call
    // and still null the views of the fragment it held.
    YouzhanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to these views, so any read of them
    // after unbind sees null.
    target.addYouGarage = null;
    target.addYouGarageCh2 = null;
    target.paixuJuli = null;
    target.jiayouYouhao = null;
    target.paixuYouxian = null;
    target.juli = null;
    target.youhao = null;
    target.youxian = null;
    target.oil_type = null;
    target.lbl_oil_type = null;
    target.ll_gas_type = null;
    target.lbl_gas_type = null;
    target.location = null;
    target.lbl_location = null;
    target.idAppBarLayout = null;
    target.bannerDiscover = null;
    target.bannerDiscover_ch2 = null;
    target.btn_ch1 = null;
    target.btn_ch2 = null;
    target.layout_title_ch1 = null;
    target.layout_title_ch2 = null;
    target.layout_ch1 = null;
    target.layout_ch2 = null;
    target.layout_title_channel = null;
    target.layout_title = null;
    target.title = null;
  }
}
