/*
 * Binds the views of a TiXianActivity screen to its fields and wires their clicks through
 * ButterKnife. The constructor looks up each view by id under a root view, stores it in the
 * matching activity field, and attaches a click listener to five of them. All five listeners
 * forward to the activity's single onViewClicked method. unbind must be called once, after which
 * the fields are null and the listeners are detached.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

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

public class TiXianActivity_ViewBinding implements Unbinder {
  private TiXianActivity target;

  /**
   * These five clickable views are kept only so unbind can remove their listeners; the activity
   * fields alone would not be enough once they are nulled.
   */
  private View imgBackClick;
  private View tvRightClick;
  private View alTixianZfbClick;
  private View alTixianCardClick;
  private View btnGoTixianClick;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // One lookup serves both the field and the listener; the description string only appears in
    // the exception thrown when the id is missing or the cast fails.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClick = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same method, so onViewClicked has to tell the views apart
        // by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTixianBalance = Utils.findRequiredViewAsType(source, R.id.tv_tixian_balance, "field 'tvTixianBalance'", TextView.class);
    target.ivTixianZfb = Utils.findRequiredViewAsType(source, R.id.iv_tixian_zfb, "field 'ivTixianZfb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_tixian_zfb, "field 'alTixianZfb' and method 'onViewClicked'");
    target.alTixianZfb = Utils.castView(view, R.id.al_tixian_zfb, "field 'alTixianZfb'", LinearLayout.class);
    alTixianZfbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTixianCard = Utils.findRequiredViewAsType(source, R.id.iv_tixian_card, "field 'ivTixianCard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_tixian_card, "field 'alTixianCard' and method 'onViewClicked'");
    target.alTixianCard = Utils.castView(view, R.id.al_tixian_card, "field 'alTixianCard'", LinearLayout.class);
    alTixianCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTixian = Utils.findRequiredViewAsType(source, R.id.edit_tixian_, "field 'editTixian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_go_tixian, "field 'btnGoTixian' and method 'onViewClicked'");
    target.btnGoTixian = Utils.castView(view, R.id.btn_go_tixian, "field 'btnGoTixian'", Button.class);
    btnGoTixianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A null target marks an already cleared binding, so a second unbind call throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTixianBalance = null;
    target.ivTixianZfb = null;
    target.alTixianZfb = null;
    target.ivTixianCard = null;
    target.alTixianCard = null;
    target.editTixian = null;
    target.btnGoTixian = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from the views.
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    alTixianZfbClick.setOnClickListener(null);
    alTixianZfbClick = null;
    alTixianCardClick.setOnClickListener(null);
    alTixianCardClick = null;
    btnGoTixianClick.setOnClickListener(null);
    btnGoTixianClick = null;
  }
}
