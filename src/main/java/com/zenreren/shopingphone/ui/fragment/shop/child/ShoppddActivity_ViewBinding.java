/*
 * Binds the views of ShoppddActivity's layout into that activity's fields and sends taps on six
 * containers (back, right, discount, zonghe, price and layoutXl) to the activity's one
 * onViewClicked method. The constructor finds each view by resource id and checks it against the
 * field's declared type. It attaches a debounced click listener to each clickable view and keeps
 * that view in a private field of its own. unbind undoes all of this: it nulls every activity
 * field and detaches each listener, and it may run only once per binding.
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

public class ShoppddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ShoppddActivity target;

  /**
   * Each ...ClickView field keeps the raw view that received a listener, so unbind can still
   * detach the listener after the activity's own field for that view has been nulled.
   */
  private View alBackClickView;

  private View alRightClickView;

  private View rlDiscountClickView;

  private View rlZongheClickView;

  private View rlPriceClickView;

  private View layoutXlClickView;

  /**
   * Binds against the activity window's decor view. The content layout must already be set, or the
   * required lookups below find nothing and throw.
   */
  public ShoppddActivity_ViewBinding(ShoppddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of another class, throws
   * IllegalStateException, and the quoted string names the field in that message. Fields are
   * assigned in order, so a failure partway leaves the earlier fields set and the later ones
   * untouched.
   */
  public ShoppddActivity_ViewBinding(final ShoppddActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // Clickable views are first fetched as a plain View, so one reference can be cast into the
    // activity field and also kept for removing the listener later.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackClickView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession. All six listeners call
    // the same onViewClicked with the tapped view, so that method has to tell the sources apart,
    // for example by view id.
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
    target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    target.iv_zonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'iv_zonghe'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rl_zonghe' and method 'onViewClicked'");
    target.rl_zonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rl_zonghe'", LinearLayout.class);
    rlZongheClickView = view;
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
    // The pull-to-refresh frame is found by an id that differs from its field name; its type is
    // checked like the others.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
    target.tv_xiaolaing = Utils.findRequiredViewAsType(source, R.id.ll_quanbu, "field 'tv_xiaolaing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is rejected even if a later step here
    // throws.
    this.target = null;

    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.alRight = null;
    target.title = null;
    target.tvDiscount = null;
    target.tv_zonghe = null;
    target.iv_zonghe = null;
    target.ivDiscount = null;
    target.rlDiscount = null;
    target.rl_zonghe = null;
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
    target.tv_xiaolaing = null;

    // Removing each listener breaks the view's reference back to the activity, which the anonymous
    // listener holds through the captured target.
    alBackClickView.setOnClickListener(null);
    alBackClickView = null;
    alRightClickView.setOnClickListener(null);
    alRightClickView = null;
    rlDiscountClickView.setOnClickListener(null);
    rlDiscountClickView = null;
    rlZongheClickView.setOnClickListener(null);
    rlZongheClickView = null;
    rlPriceClickView.setOnClickListener(null);
    rlPriceClickView = null;
    layoutXlClickView.setOnClickListener(null);
    layoutXlClickView = null;
  }
}
