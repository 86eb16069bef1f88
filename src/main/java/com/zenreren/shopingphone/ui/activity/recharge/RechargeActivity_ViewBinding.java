/*
 * Binds RechargeActivity's title bar and two image views to the activity's fields and sends clicks
 * on tv_right, cv_card, cv_online and al_back to its single onViewClicked method. Each lookup
 * fails at once if the id is missing or has the wrong type. Every clickable view is kept here, so
 * unbind can remove its listener after clearing the activity's fields. unbind may run only once.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvRightView;

  private View cvCardView;

  private View cvOnlineView;

  private View alBackView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the root, so this constructor works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // imgBack gets no click listener; back clicks come from the al_back view bound further down.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Every listener here calls the same onViewClicked, which has to branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_card, "field 'cvCard' and method 'onViewClicked'");
    target.cvCard = Utils.castView(view, R.id.cv_card, "field 'cvCard'", ImageView.class);
    cvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_online, "field 'cvOnline' and method 'onViewClicked'");
    target.cvOnline = Utils.castView(view, R.id.cv_online, "field 'cvOnline'", ImageView.class);
    cvOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // al_back is bound for its click only and has no activity field, so alBackView is the only
    // reference that lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.al_back, "method 'onViewClicked'");
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // The first call sets target to null, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cvCard = null;
    target.cvOnline = null;

    // Removing each listener releases the activity that the anonymous listener captured, so the
    // views no longer keep it reachable.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cvCardView.setOnClickListener(null);
    cvCardView = null;
    cvOnlineView.setOnClickListener(null);
    cvOnlineView = null;
    alBackView.setOnClickListener(null);
    alBackView = null;
  }
}
