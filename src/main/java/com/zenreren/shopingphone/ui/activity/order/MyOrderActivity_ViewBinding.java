/*
 * Connects MyOrderActivity's view fields to the views of an inflated layout, and later disconnects
 * them. The constructor looks up each id under the given source view and stores the result, cast
 * to the listed class, in the matching field of the activity. unbind then nulls the same fields
 * and forgets the activity. The two methods are meant to run once each, in that order; a second
 * unbind throws.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MyOrderActivity target;

  /**
   * Every id below must exist under source with the stated view type, or the lookup fails with an
   * exception whose message names the field through the quoted description.
   */
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Fields are assigned directly, so they must be non-private members of MyOrderActivity in this
    // package.
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.ll_taobao = Utils.findRequiredViewAsType(source, R.id.ll_taobao, "field 'll_taobao'", LinearLayout.class);
    target.ll_tianmao = Utils.findRequiredViewAsType(source, R.id.ll_tianmao, "field 'll_tianmao'", LinearLayout.class);
    target.ll_pindd = Utils.findRequiredViewAsType(source, R.id.ll_pindd, "field 'll_pindd'", LinearLayout.class);
    target.tv_taobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tv_taobao'", TextView.class);
    target.tv_tianmao = Utils.findRequiredViewAsType(source, R.id.tv_tianmao, "field 'tv_tianmao'", TextView.class);
    target.tv_pindd = Utils.findRequiredViewAsType(source, R.id.tv_pindd, "field 'tv_pindd'", TextView.class);
    // The field named tv_kong is bound as a LinearLayout, so the layout element with this id must
    // be a LinearLayout or a subclass of it.
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", LinearLayout.class);
    target.ll_jingdonf = Utils.findRequiredViewAsType(source, R.id.ll_jingdonf, "field 'll_jingdonf'", LinearLayout.class);
    target.ll_all_dingdan = Utils.findRequiredViewAsType(source, R.id.ll_all_dingdan, "field 'll_all_dingdan'", LinearLayout.class);
    target.ll_daizhifu = Utils.findRequiredViewAsType(source, R.id.ll_daizhifu, "field 'll_daizhifu'", LinearLayout.class);
    target.ll_daifahuo = Utils.findRequiredViewAsType(source, R.id.ll_daifahuo, "field 'll_daifahuo'", LinearLayout.class);
    target.ll_daishouhuo = Utils.findRequiredViewAsType(source, R.id.ll_daishouhuo, "field 'll_daishouhuo'", LinearLayout.class);
    target.ll_wancheng = Utils.findRequiredViewAsType(source, R.id.ll_wancheng, "field 'll_wancheng'", LinearLayout.class);
    target.tv_all_quanbu = Utils.findRequiredViewAsType(source, R.id.tv_all_quanbu, "field 'tv_all_quanbu'", TextView.class);
    target.tv_daizhifu = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu, "field 'tv_daizhifu'", TextView.class);
    target.tv_daifahuo = Utils.findRequiredViewAsType(source, R.id.tv_daifahuo, "field 'tv_daifahuo'", TextView.class);
    target.tv_daishouhuo = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo, "field 'tv_daishouhuo'", TextView.class);
    target.tv_wancheng = Utils.findRequiredViewAsType(source, R.id.tv_wancheng, "field 'tv_wancheng'", TextView.class);
    target.tv_zhifu = Utils.findRequiredViewAsType(source, R.id.tv_zhifu, "field 'tv_zhifu'", TextView.class);
    target.tv_fahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tv_fahuo'", TextView.class);
    target.tv_shouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tv_shouhuo'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before the views are cleared, so a repeated unbind
    // fails at the null check.
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each reference the activity holds to a bound view; code that reads these fields after
    // unbind gets null.
    target.rvMyOrder = null;
    target.mPtrFrame = null;
    target.ll_taobao = null;
    target.ll_tianmao = null;
    target.ll_pindd = null;
    target.tv_taobao = null;
    target.tv_tianmao = null;
    target.tv_pindd = null;
    target.tv_kong = null;
    target.ll_jingdonf = null;
    target.ll_all_dingdan = null;
    target.ll_daizhifu = null;
    target.ll_daifahuo = null;
    target.ll_daishouhuo = null;
    target.ll_wancheng = null;
    target.tv_all_quanbu = null;
    target.tv_daizhifu = null;
    target.tv_daifahuo = null;
    target.tv_daishouhuo = null;
    target.tv_wancheng = null;
    target.tv_zhifu = null;
    target.tv_fahuo = null;
    target.tv_shouhuo = null;
  }
}
