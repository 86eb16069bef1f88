/*
 * Connects the OrderDetailsActivity layout to its fields. This covers the header views, the order
 * RecyclerView, the SpringView wrapper and the root LinearLayout. Taps on the back image are
 * forwarded to onViewClicked. Binding must happen once the layout exists, because each view is
 * required and a missing id or wrong type throws immediately. unbind nulls every field, detaches
 * the click listener and may only be called once.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.shopingphone.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Retained so unbind can remove the back button's listener even after target's imgBack field has
   * been nulled.
   */
  private View view2131689627;

  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Falls back to the window's decor view as the search root, which contains the content layout
    // set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131689627 = view;
    // Debounced so repeated taps arriving before the listener re-enables trigger onViewClicked a
    // single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcOrderDetail = Utils.findRequiredViewAsType(source, R.id.rc_order_detail, "field 'rcOrderDetail'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spr, "field 'springView'", SpringView.class);
    target.activityMyOrder = Utils.findRequiredViewAsType(source, R.id.activity_my_order, "field 'activityMyOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A null target means bindings were already cleared, so a double unbind is reported instead of
    // silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.rcOrderDetail = null;
    target.springView = null;
    target.activityMyOrder = null;

    // Done after the fields are cleared because this reference is held here, not on the activity.
    view2131689627.setOnClickListener(null);
    view2131689627 = null;
  }
}
