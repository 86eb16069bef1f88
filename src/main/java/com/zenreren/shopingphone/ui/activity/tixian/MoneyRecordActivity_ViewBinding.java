/*
 * Binds the views of the MoneyRecordActivity layout to the activity's fields and routes taps on
 * the back image to onViewClicked. unbind undoes this work. Every lookup is required, so the
 * constructor must run after the content view is set. A missing id or a wrong view type throws at
 * bind time rather than later. The flow is one bind, then one unbind, and a second unbind throws.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.shopingphone.R;

public class MoneyRecordActivity_ViewBinding implements Unbinder {
  private MoneyRecordActivity target;

  /**
   * Keeps the clickable back view after binding so unbind can still detach its listener once the
   * activity's field is cleared.
   */
  private View view2131689627;

  public MoneyRecordActivity_ViewBinding(MoneyRecordActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be inflated
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MoneyRecordActivity_ViewBinding(final MoneyRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131689627 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lvMoneyRecord = Utils.findRequiredViewAsType(source, R.id.lv_money_record, "field 'lvMoneyRecord'", ListView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spr, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    MoneyRecordActivity target = this.target;
    // Clearing target right after this check makes any later unbind fail here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lvMoneyRecord = null;
    target.springView = null;

    // The listener holds the activity through target, so detaching it stops the view from keeping
    // the activity reachable.
    view2131689627.setOnClickListener(null);
    view2131689627 = null;
  }
}
