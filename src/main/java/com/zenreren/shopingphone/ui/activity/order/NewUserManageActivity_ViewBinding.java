/*
 * Connects NewUserManageActivity's view fields and three click handlers to its layout, and removes
 * them again. Each lookup finds a required view under source by id and checks its type. al_back,
 * tv_shuaxin and tv_exit also get a debouncing listener that forwards the click to onViewClicked.
 * Those three views are kept in fields so unbind can detach their listeners. unbind nulls every
 * field and the target first, so a second call throws IllegalStateException.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class NewUserManageActivity_ViewBinding implements Unbinder {
  private NewUserManageActivity target;

  /**
   * The three clickable views are held only so unbind can remove their listeners.
   */
  private View alBackView;
  private View tvShuaxinView;
  private View tvExitView;

  public NewUserManageActivity_ViewBinding(NewUserManageActivity target) {
    // Lookups start from the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public NewUserManageActivity_ViewBinding(final NewUserManageActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    // view is reused for each clickable view: it is found once, cast for the field, kept for
    // unbind and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shuaxin, "field 'tv_shuaxin' and method 'onViewClicked'");
    target.tv_shuaxin = Utils.castView(view, R.id.tv_shuaxin, "field 'tv_shuaxin'", TextView.class);
    tvShuaxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl_search_shopping = Utils.findRequiredViewAsType(source, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onViewClicked'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.tv_numbers = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'tv_numbers'", TextView.class);
    target.tv_shuju = Utils.findRequiredViewAsType(source, R.id.tv_shuju, "field 'tv_shuju'", TextView.class);
  }

  @Override
  public void unbind() {
    NewUserManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.ivKefu = null;
    target.alBack = null;
    target.toolbar = null;
    target.appBar = null;
    target.rvMyOrder = null;
    target.mPtrFrame = null;
    target.tv_shuaxin = null;
    target.rl_search_shopping = null;
    target.tv_exit = null;
    target.edit_search = null;
    target.tv_numbers = null;
    target.tv_shuju = null;

    // Listeners are cleared on the held views so they stop calling into the released activity.
    alBackView.setOnClickListener(null);
    alBackView = null;
    tvShuaxinView.setOnClickListener(null);
    tvShuaxinView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
