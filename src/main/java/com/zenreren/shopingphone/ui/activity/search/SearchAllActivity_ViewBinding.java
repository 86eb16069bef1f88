/*
 * Connects SearchAllActivity's annotated fields to views in its layout and wires the three
 * clickable views to onViewClicked. The constructor looks up and casts each required view under
 * the given root and registers a debouncing click listener on the three clickable ones. unbind
 * later nulls every field and detaches those listeners. The activity is held in target until
 * unbind, and a second unbind call throws.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;

public class SearchAllActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchAllActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view; the same holds for the two view
   * fields below.
   */
  private View ivBackView;

  private View tvExitView;

  private View rlRemoveEmptyView;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Uses the window's decor view as the root, so each id is searched for in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view is not of the given type.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // A view that also has a click handler is looked up once, cast into its field, kept in a
    // member and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // current one, then passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_remove_empty, "field 'rlRemoveEmpty' and method 'onViewClicked'");
    target.rlRemoveEmpty = Utils.castView(view, R.id.rl_remove_empty, "field 'rlRemoveEmpty'", LinearLayout.class);
    rlRemoveEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlexboxLayout.class);
    target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlexboxLayout.class);
    target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", NonSlipViewPager.class);
    target.Spinnerzhifu = Utils.findRequiredViewAsType(source, R.id.Spinnerzhifu, "field 'Spinnerzhifu'", Spinner.class);
    target.tv_duanxiu = Utils.findRequiredViewAsType(source, R.id.tv_duanxiu, "field 'tv_duanxiu'", TextView.class);
    target.tv_lingshi = Utils.findRequiredViewAsType(source, R.id.tv_lingshi, "field 'tv_lingshi'", TextView.class);
    target.tv_kouhong = Utils.findRequiredViewAsType(source, R.id.tv_kouhong, "field 'tv_kouhong'", TextView.class);
    target.tv_maoyi = Utils.findRequiredViewAsType(source, R.id.tv_maoyi, "field 'tv_maoyi'", TextView.class);
    target.tv_waitao = Utils.findRequiredViewAsType(source, R.id.tv_waitao, "field 'tv_waitao'", TextView.class);
    target.tv_chouzhi = Utils.findRequiredViewAsType(source, R.id.tv_chouzhi, "field 'tv_chouzhi'", TextView.class);
    target.tv_nvbao = Utils.findRequiredViewAsType(source, R.id.tv_nvbao, "field 'tv_nvbao'", TextView.class);
    target.tv_lianyiqun = Utils.findRequiredViewAsType(source, R.id.tv_lianyiqun, "field 'tv_lianyiqun'", TextView.class);
    target.tv_nvxie = Utils.findRequiredViewAsType(source, R.id.tv_nvxie, "field 'tv_nvxie'", TextView.class);
    target.tv_shuibei = Utils.findRequiredViewAsType(source, R.id.tv_shuibei, "field 'tv_shuibei'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // Throws on a second call, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references into the view tree.
    target.tou = null;
    target.ivBack = null;
    target.editSearch = null;
    target.tvExit = null;
    target.rlRemoveEmpty = null;
    target.tvNo = null;
    target.flHistory = null;
    target.flHot = null;
    target.vpSearch = null;
    target.Spinnerzhifu = null;
    target.tv_duanxiu = null;
    target.tv_lingshi = null;
    target.tv_kouhong = null;
    target.tv_maoyi = null;
    target.tv_waitao = null;
    target.tv_chouzhi = null;
    target.tv_nvbao = null;
    target.tv_lianyiqun = null;
    target.tv_nvxie = null;
    target.tv_shuibei = null;

    // Removing the listeners drops the anonymous listeners, which capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlRemoveEmptyView.setOnClickListener(null);
    rlRemoveEmptyView = null;
  }
}
