/*
 * Connects the activity's annotated fields and its click handler to the views in its layout. The
 * constructor looks up every view by id, casts it to the field's type and, for the four clickable
 * views, sets a listener that forwards the click to onViewClicked. unbind reverses this by
 * clearing the fields and listeners, and it can only be called once per instance.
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

/**
 * Keeps the target and the four clickable views so that unbind can remove the listeners it set.
 */
public class XGMerchantsReleaseActivity_ViewBinding implements Unbinder {
  private XGMerchantsReleaseActivity target;

  private View alMyBreakClickView;
  private View ivBeijingClickView;
  private View xcTouxiangClickView;
  private View btnExitClickView;

  public XGMerchantsReleaseActivity_ViewBinding(XGMerchantsReleaseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  public XGMerchantsReleaseActivity_ViewBinding(final XGMerchantsReleaseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.al_my_break, "field 'al_my_break' and method 'onViewClicked'");
    target.al_my_break = Utils.castView(view, R.id.al_my_break, "field 'al_my_break'", LinearLayout.class);
    alMyBreakClickView = view;
    // DebouncingOnClickListener drops taps that come too soon after the last one, so a fast double
    // tap on publish sends only one click to onViewClicked.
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
    // Views with no click handler are only looked up and cast, and no reference is kept for
    // unbind.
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
    XGMerchantsReleaseActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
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

    // Listeners are cleared so these views no longer point back to the activity after unbinding.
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
