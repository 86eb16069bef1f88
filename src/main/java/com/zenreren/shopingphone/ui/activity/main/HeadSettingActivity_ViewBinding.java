/*
 * ButterKnife view binding for HeadSettingActivity: the constructor stores the toolbar and the
 * clip layout in the activity's fields and sends clicks on the cancel and OK views to
 * target.onClick, while unbind clears those fields and listeners.
 */
package com.zenreren.shopingphone.ui.activity.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.sdk.widgets.headclip.ClipViewLayout;
import com.zenreren.shopingphone.R;

public class HeadSettingActivity_ViewBinding implements Unbinder {
  private HeadSettingActivity target;

  private View viewTvCancel;

  private View viewTvOk;

  public HeadSettingActivity_ViewBinding(HeadSettingActivity target) {
    // Binds against the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public HeadSettingActivity_ViewBinding(final HeadSettingActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cvlRect = Utils.findRequiredViewAsType(source, R.id.cvl_rect, "field 'cvlRect'", ClipViewLayout.class);
    // The cancel and OK views are kept in fields only so that unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewTvCancel = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HeadSettingActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.cvlRect = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
  }
}
