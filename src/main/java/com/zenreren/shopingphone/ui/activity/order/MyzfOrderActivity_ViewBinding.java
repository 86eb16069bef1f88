/*
 * Connects MyzfOrderActivity's seventeen view fields to the views of an inflated layout, and
 * releases them again. The constructor finds each id under the source view, checks it against the
 * listed class and assigns it directly to the package-private field. unbind then nulls those
 * fields and drops the activity. Run the constructor once, then unbind at most once, since a
 * second unbind throws.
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

public class MyzfOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to detect a repeated call.
   */
  private MyzfOrderActivity target;

  /**
   * Each lookup requires the id to exist under source with a compatible type. A missing or
   * mismatched view throws, and the quoted description names the field in that error.
   */
  public MyzfOrderActivity_ViewBinding(MyzfOrderActivity target, View source) {
    this.target = target;

    // tv_kong is bound as a LinearLayout, matching its declared field type, so the layout must use
    // a LinearLayout under this id.
    target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", LinearLayout.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    // ll_itembar must be present in the layout even though MyzfOrderActivity only hides it in
    // initUI.
    target.ll_itembar = Utils.findRequiredViewAsType(source, R.id.ll_itembar, "field 'll_itembar'", LinearLayout.class);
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
    // The activity is copied into a local and the field is cleared first, so the null check turns
    // a second call into an IllegalStateException.
    MyzfOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field reads null. Code that runs later, such as the request
    // callbacks in MyzfOrderActivity that read tv_kong and rvMyOrder, sees null there.
    target.tv_kong = null;
    target.rvMyOrder = null;
    target.mPtrFrame = null;
    target.ll_itembar = null;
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
