/*
 * Binds the views of MyTeamActivity's screen into its fields and connects the back image to the
 * activity's onViewClicked. The root view defaults to the window's decor view. The clickable view
 * is also kept in viewImgBack, so unbind can detach its listener after nulling the fields.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept only for unbind: imgBack is nulled there first, so this separate reference is what still
   * reaches the view whose listener must be removed.
   */
  private View viewImgBack;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    View view;
    // One lookup feeds both the field and the listener, which is why the error label names both.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // ButterKnife's debouncing listener ignores a click that follows another too closely, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivTxIcon = Utils.findRequiredViewAsType(source, R.id.iv_tx_icon, "field 'ivTxIcon'", XCRoundRectImageView.class);
    target.tvTxAccount = Utils.findRequiredViewAsType(source, R.id.tv_tx_account, "field 'tvTxAccount'", TextView.class);
    target.rcTm = Utils.findRequiredViewAsType(source, R.id.rc_team, "field 'rcTm'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.spr, "field 'springView'", SpringView.class);
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivTxIcon = null;
    target.tvTxAccount = null;
    target.rcTm = null;
    target.springView = null;

    // Detaching the listener stops later taps from calling into an activity whose bindings are
    // gone.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
