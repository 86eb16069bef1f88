/*
 * Looks up the list, back button and header image of RechargeszfActivity by id, stores them in its
 * fields, and routes btn_pay clicks to onViewClicked. unbind clears those fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeszfActivity_ViewBinding implements Unbinder {
  private RechargeszfActivity target;

  /**
   * Keeps the btn_pay view so unbind can remove the listener attached in the constructor.
   */
  private View view7f0900cc;

  public RechargeszfActivity_ViewBinding(RechargeszfActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeszfActivity_ViewBinding(final RechargeszfActivity target, View source) {
    this.target = target;

    View view;
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay_, "field 'rvPay'", RecyclerView.class);
    target.iv_gd_back = Utils.findRequiredViewAsType(source, R.id.iv_gd_back, "field 'iv_gd_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    view7f0900cc = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, which limits duplicate payment sheets from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeszfActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPay = null;
    target.iv_gd_back = null;
    target.tou = null;

    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
