/*
 * Binds the views of ShopxianshiActivity's layout into that activity's fields and sends taps on
 * five containers (back, right, discount, price and layoutXl) to the activity's one onViewClicked
 * method. The constructor resolves each resource id, checks the view's type, and keeps every
 * clickable view in a private field after giving it a debounced listener. unbind clears all the
 * activity fields and detaches those listeners, and it works only once per binding.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopxianshiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. Once unbind nulls it, any further unbind call fails.
   */
  private ShopxianshiActivity target;

  /**
   * These fields keep the views that carry listeners, so unbind can detach the listeners even
   * after the activity's own fields are nulled.
   */
  private View alBackClickView;

  private View alRightClickView;

  private View rlDiscountClickView;

  private View rlPriceClickView;

  private View layoutXlClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must be in
   * place before this runs, or the lookups throw.
   */
  public ShopxianshiActivity_ViewBinding(ShopxianshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException if the id is absent or the view has the wrong class,
   * and the quoted text names the field in that message. Fields set before a failure stay set.
   */
  public ShopxianshiActivity_ViewBinding(final ShopxianshiActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Fetched as a plain View so the same reference serves both the cast into alBack and the
    // listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackClickView = view;
    // The debouncing listener ignores rapid repeat taps. All five clickable views share
    // onViewClicked, which gets the tapped view to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_right, "field 'alRight' and method 'onViewClicked'");
    target.alRight = Utils.castView(view, R.id.al_right, "field 'alRight'", RelativeLayout.class);
    alRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
    target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", LinearLayout.class);
    rlDiscountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", LinearLayout.class);
    rlPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
    target.ivXl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'ivXl'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_xl, "field 'layoutXl' and method 'onViewClicked'");
    target.layoutXl = Utils.castView(view, R.id.layout_xl, "field 'layoutXl'", LinearLayout.class);
    layoutXlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvShoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rvShoping'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopxianshiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call is refused even if a later step here fails.
    this.target = null;

    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.alRight = null;
    target.title = null;
    target.tvDiscount = null;
    target.ivDiscount = null;
    target.rlDiscount = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.rlPrice = null;
    target.tvXl = null;
    target.ivXl = null;
    target.tou = null;
    target.layoutXl = null;
    target.rvShoping = null;
    target.mPtrFrame = null;
    target.ic_loading = null;

    // Detaching each listener drops the view's hold on the activity through the anonymous class's
    // captured target.
    alBackClickView.setOnClickListener(null);
    alBackClickView = null;
    alRightClickView.setOnClickListener(null);
    alRightClickView = null;
    rlDiscountClickView.setOnClickListener(null);
    rlDiscountClickView = null;
    rlPriceClickView.setOnClickListener(null);
    rlPriceClickView = null;
    layoutXlClickView.setOnClickListener(null);
    layoutXlClickView = null;
  }
}
