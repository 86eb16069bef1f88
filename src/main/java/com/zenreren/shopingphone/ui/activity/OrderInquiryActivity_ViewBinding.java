/*
 * Connects the order inquiry screen's view fields to the views in its layout, and releases them
 * later. The constructor finds each view by id under a root view and stores it in the matching
 * field of the activity. unbind clears the same fields so the activity no longer holds its views.
 * Binding must happen before the fields are used, and unbind may run at most once afterwards.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class OrderInquiryActivity_ViewBinding implements Unbinder {
  private OrderInquiryActivity target;

  /**
   * Uses the window's decor view as the lookup root, so it can only find the views after the
   * activity's content view has been set.
   */
  public OrderInquiryActivity_ViewBinding(OrderInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInquiryActivity_ViewBinding(OrderInquiryActivity target, View source) {
    this.target = target;

    target.order_recyview = Utils.findRequiredViewAsType(source, R.id.order_recyview, "field 'order_recyview'", RecyclerView.class);
    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    // The field tv_starttime takes its view from the id tv_starttimes, not tv_starttime; renaming
    // either the field or the layout id must keep this pairing.
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttimes, "field 'tv_starttime'", TextView.class);
    target.tv_endttime = Utils.findRequiredViewAsType(source, R.id.tv_endttime, "field 'tv_endttime'", TextView.class);
    target.lin_start = Utils.findRequiredViewAsType(source, R.id.lin_start, "field 'lin_start'", LinearLayout.class);
    target.lin_endtime = Utils.findRequiredViewAsType(source, R.id.lin_endtime, "field 'lin_endtime'", RelativeLayout.class);
    target.ed_called = Utils.findRequiredViewAsType(source, R.id.ed_called, "field 'ed_called'", EditText.class);
    target.btn_query = Utils.findRequiredViewAsType(source, R.id.btn_query, "field 'btn_query'", Button.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderInquiryActivity target = this.target;
    // A second unbind call throws instead of passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_recyview = null;
    target.order_back = null;
    target.tv_starttime = null;
    target.tv_endttime = null;
    target.lin_start = null;
    target.lin_endtime = null;
    target.ed_called = null;
    target.btn_query = null;
    target.tou = null;
  }
}
