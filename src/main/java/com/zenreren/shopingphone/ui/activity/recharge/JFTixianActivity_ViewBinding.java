/*
 * Binds JFTixianActivity's annotated fields and its onViewClicked handler to views found under a
 * given root, and undoes that in unbind. All four clickable ids call the same onViewClicked, which
 * switches on the view id. The tv_all_tx view gets only a listener and has no field. The clicked
 * views are kept in fields so unbind can detach their listeners.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class JFTixianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private JFTixianActivity target;

  private View alBackView;
  private View alTxClearView;
  private View btnDhView;
  private View tvAllTxView;

  public JFTixianActivity_ViewBinding(JFTixianActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JFTixianActivity_ViewBinding(final JFTixianActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or its view is of
    // another type.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTxBlance = Utils.findRequiredViewAsType(source, R.id.edit_tx_blance, "field 'editTxBlance'", EditText.class);
    view = Utils.findRequiredView(source, R.id.al_tx_clear, "field 'alTxClear' and method 'onViewClicked'");
    target.alTxClear = Utils.castView(view, R.id.al_tx_clear, "field 'alTxClear'", RelativeLayout.class);
    alTxClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxBlance = Utils.findRequiredViewAsType(source, R.id.tv_tx_blance, "field 'tvTxBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dh, "field 'btnDh' and method 'onViewClicked'");
    target.btnDh = Utils.castView(view, R.id.btn_dh, "field 'btnDh'", Button.class);
    btnDhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here, since no field is declared for this id.
    view = Utils.findRequiredView(source, R.id.tv_all_tx, "method 'onViewClicked'");
    tvAllTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JFTixianActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.alBack = null;
    target.editTxBlance = null;
    target.alTxClear = null;
    target.tvTxBlance = null;
    target.btnDh = null;

    // Removing the listeners drops the views' references to the listeners, which capture the
    // activity.
    alBackView.setOnClickListener(null);
    alBackView = null;
    alTxClearView.setOnClickListener(null);
    alTxClearView = null;
    btnDhView.setOnClickListener(null);
    btnDhView = null;
    tvAllTxView.setOnClickListener(null);
    tvAllTxView = null;
  }
}
