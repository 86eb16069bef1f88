/*
 * Binds HuiShengHuoFragment's back button. The constructor looks up btn_back, stores it on the
 * fragment and sends its clicks through a debouncing listener to the fragment's onClick.
 * view7f0900a9 keeps the view so that unbind can detach the listener and drop both references. A
 * second unbind throws.
 */
package com.zenreren.shopingphone.ui.fragment;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class HuiShengHuoFragment_ViewBinding implements Unbinder {
  private HuiShengHuoFragment target;

  private View view7f0900a9;

  public HuiShengHuoFragment_ViewBinding(final HuiShengHuoFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
    view7f0900a9 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick, which calls
    // back().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuiShengHuoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_back = null;

    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
  }
}
