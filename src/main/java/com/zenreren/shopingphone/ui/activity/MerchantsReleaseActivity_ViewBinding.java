/*
 * Butter Knife binding for MerchantsReleaseActivity: it finds each view under a root view, stores
 * it into the activity's fields, and wires four of them to onViewClicked through debouncing
 * listeners. It keeps those four views so unbind can detach their listeners after nulling the
 * activity's fields; unbind may run only once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MerchantsReleaseActivity_ViewBinding implements Unbinder {
  private MerchantsReleaseActivity target;

  /**
   * Held only so unbind can remove the click listener; the other three click-view fields serve the
   * same purpose for their views.
   */
  private View alMyBreakClickView;

  private View ivBeijingClickView;

  private View xcTouxiangClickView;

  private View btnExitClickView;

  public MerchantsReleaseActivity_ViewBinding(MerchantsReleaseActivity target) {
    // Binds against the window's decor view, so the layout must already be in the window.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantsReleaseActivity_ViewBinding(final MerchantsReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with a click handler are found untyped first so the same reference can take the
    // listener, then cast to the field's class; a missing view or a wrong class throws.
    view = Utils.findRequiredView(source, R.id.al_my_break, "field 'al_my_break' and method 'onViewClicked'");
    target.al_my_break = Utils.castView(view, R.id.al_my_break, "field 'al_my_break'", LinearLayout.class);
    alMyBreakClickView = view;
    // The debouncing listener ignores further clicks until the first one's post to the main thread
    // has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_beijing, "field 'iv_beijing' and method 'onViewClicked'");
    target.iv_beijing = Utils.castView(view, R.id.iv_beijing, "field 'iv_beijing'", ImageView.class);
    ivBeijingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xc_touxiang, "field 'xc_touxiang' and method 'onViewClicked'");
    target.xc_touxiang = Utils.castView(view, R.id.xc_touxiang, "field 'xc_touxiang'", ImageView.class);
    xcTouxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in one step.
    target.et_dianpu_name = Utils.findRequiredViewAsType(source, R.id.et_dianpu_name, "field 'et_dianpu_name'", EditText.class);
    target.et_dianpu_jieshao = Utils.findRequiredViewAsType(source, R.id.et_dianpu_jieshao, "field 'et_dianpu_jieshao'", EditText.class);
    target.et_dianpu_time = Utils.findRequiredViewAsType(source, R.id.et_dianpu_time, "field 'et_dianpu_time'", EditText.class);
    target.et_dianpu_dizhi = Utils.findRequiredViewAsType(source, R.id.et_dianpu_dizhi, "field 'et_dianpu_dizhi'", EditText.class);
    target.et_dianpu_photo = Utils.findRequiredViewAsType(source, R.id.et_dianpu_photo, "field 'et_dianpu_photo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onViewClicked'");
    target.btn_exit = Utils.castView(view, R.id.btn_exit, "field 'btn_exit'", Button.class);
    btnExitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_wenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tv_wenzi'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.et_dianpu_huodong = Utils.findRequiredViewAsType(source, R.id.et_dianpu_huodong, "field 'et_dianpu_huodong'", EditText.class);
  }

  @Override
  public void unbind() {
    MerchantsReleaseActivity target = this.target;
    // Clearing the stored target first makes any second call throw instead of touching
    // already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.al_my_break = null;
    target.iv_beijing = null;
    target.xc_touxiang = null;
    target.et_dianpu_name = null;
    target.et_dianpu_jieshao = null;
    target.et_dianpu_time = null;
    target.et_dianpu_dizhi = null;
    target.et_dianpu_photo = null;
    target.btn_exit = null;
    target.tv_wenzi = null;
    target.add = null;
    target.et_dianpu_huodong = null;

    // Removing the listeners stops late clicks from reaching an unbound activity; the saved
    // references are then dropped too.
    alMyBreakClickView.setOnClickListener(null);
    alMyBreakClickView = null;
    ivBeijingClickView.setOnClickListener(null);
    ivBeijingClickView = null;
    xcTouxiangClickView.setOnClickListener(null);
    xcTouxiangClickView = null;
    btnExitClickView.setOnClickListener(null);
    btnExitClickView = null;
  }
}
