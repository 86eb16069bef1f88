/*
 * Connects MyMoneyBgActivity's view fields and its single click handler, onViewClicked, to views
 * in the activity's layout, and undoes that on unbind. Ten views are stored as fields on the
 * activity. Six views get a debouncing listener that forwards the clicked view to onViewClicked,
 * which can tell them apart only by id. Four of those six, the two pay rows and the two recharge
 * buttons, are not stored on the activity and are held only in fields here. unbind clears both
 * groups and may be called only once.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyMoneyBgActivity_ViewBinding implements Unbinder {
  private MyMoneyBgActivity target;

  /**
   * Each of the six view fields here holds one clickable view, so that unbind can later detach its
   * listener.
   */
  private View view2131296349;

  private View view2131298058;

  private View view2131297438;

  private View view2131297439;

  private View view2131296464;

  private View view2131296453;

  public MyMoneyBgActivity_ViewBinding(MyMoneyBgActivity target) {
    // The decor view is the search root, so this constructor only works once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMoneyBgActivity_ViewBinding(final MyMoneyBgActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // The back row is both stored on the activity and given a click listener, so its lookup text
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    view2131296349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Unlike the title text above it, the right-hand title text is clickable and also stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tvRcData = Utils.findRequiredViewAsType(source, R.id.tv_rc_data, "field 'tvRcData'", TextView.class);
    target.tvRcBlance = Utils.findRequiredViewAsType(source, R.id.tv_rc_blance, "field 'tvRcBlance'", TextView.class);
    target.tvGcData = Utils.findRequiredViewAsType(source, R.id.tv_gc_data, "field 'tvGcData'", TextView.class);
    target.tvGcBlance = Utils.findRequiredViewAsType(source, R.id.tv_gc_blance, "field 'tvGcBlance'", TextView.class);
    // This view is looked up only for its click and no activity field receives it, yet the lookup
    // still throws if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.pay_card, "method 'onViewClicked'");
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_phone, "method 'onViewClicked'");
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The two recharge buttons share onViewClicked with the pay rows, the back row and the right
    // text.
    view = Utils.findRequiredView(source, R.id.btn_rc_recharge, "method 'onViewClicked'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gc_recharge, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyMoneyBgActivity target = this.target;
    // target doubles as the already-unbound flag, which is why it is read and cleared before any
    // other step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views stored on the activity are nulled there; the four click-only views never
    // reached it.
    target.tou = null;
    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.title = null;
    target.tvRcData = null;
    target.tvRcBlance = null;
    target.tvGcData = null;
    target.tvGcBlance = null;

    // Every listener captures the activity, so each of the six must be detached before its
    // reference is dropped.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
