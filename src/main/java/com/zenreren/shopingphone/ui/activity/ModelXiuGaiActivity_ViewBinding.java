/*
 * Looks up the views of ModelXiuGaiActivity's layout, stores them in the activity's fields, and
 * sends clicks on the three clickable views to its single onViewClicked method. The constructor
 * must run after the layout is set. unbind reverses every assignment, and after that this binding
 * cannot be reused.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ModelXiuGaiActivity_ViewBinding implements Unbinder {
  private ModelXiuGaiActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View btnShangchuanView;
  private View alBackView;
  private View btnQuedingView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public ModelXiuGaiActivity_ViewBinding(ModelXiuGaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModelXiuGaiActivity_ViewBinding(final ModelXiuGaiActivity target, View source) {
    this.target = target;

    View view;
    target.et_youxianji = Utils.findRequiredViewAsType(source, R.id.et_youxianji, "field 'et_youxianji'", EditText.class);
    target.et_urlers = Utils.findRequiredViewAsType(source, R.id.et_urlers, "field 'et_urlers'", EditText.class);
    // The description string is what the thrown exception names if the view is missing; one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_shangchuan, "field 'btn_shangchuan' and method 'onViewClicked'");
    target.btn_shangchuan = Utils.castView(view, R.id.btn_shangchuan, "field 'btn_shangchuan'", Button.class);
    btnShangchuanView = view;
    // All three listeners call the same onViewClicked, which must tell the views apart by id; the
    // debouncing base class drops repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_back, "field 'al_back' and method 'onViewClicked'");
    target.al_back = Utils.castView(view, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_queding, "field 'btn_queding' and method 'onViewClicked'");
    target.btn_queding = Utils.castView(view, R.id.btn_queding, "field 'btn_queding'", Button.class);
    btnQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_wancheng = Utils.findRequiredViewAsType(source, R.id.iv_wancheng, "field 'iv_wancheng'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModelXiuGaiActivity target = this.target;
    // A second unbind fails here instead of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_youxianji = null;
    target.et_urlers = null;
    target.btn_shangchuan = null;
    target.al_back = null;
    target.tou = null;
    target.btn_queding = null;
    target.iv_wancheng = null;

    // Each anonymous listener holds the activity, so removing them stops a surviving view from
    // keeping it reachable.
    btnShangchuanView.setOnClickListener(null);
    btnShangchuanView = null;
    alBackView.setOnClickListener(null);
    alBackView = null;
    btnQuedingView.setOnClickListener(null);
    btnQuedingView = null;
  }
}
