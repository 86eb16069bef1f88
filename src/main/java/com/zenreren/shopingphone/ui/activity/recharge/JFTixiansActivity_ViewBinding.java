/*
 * Binds the views of a JFTixiansActivity to its fields and sends clicks on four views to its
 * onViewClicked, then undoes both in unbind. The constructor looks up each view by id under the
 * given root, casts it and writes it into the activity's fields. The clickable views are also kept
 * here so unbind can detach their listeners. unbind must run at most once after construction,
 * since a second call throws.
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

public class JFTixiansActivity_ViewBinding implements Unbinder {
  private JFTixiansActivity target;

  /**
   * Each clickable view is held here so unbind can clear its listener, including tv_all_tx, which
   * has no field on the activity.
   */
  private View alBackView;

  private View txAllView;

  private View alTxClearView;

  private View btnDhView;

  public JFTixiansActivity_ViewBinding(JFTixiansActivity target) {
    // Uses the window's decor view as the search root, so views are found only if the activity's
    // content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  public JFTixiansActivity_ViewBinding(final JFTixiansActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    // findRequiredView throws if the id is not under source, and this description string is what
    // that error reports.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a rapid double tap reaches onViewClicked once.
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
    // tv_all_tx only gets a listener and no field is written, so the activity can tell it apart
    // only by view id in onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_all_tx, "method 'onViewClicked'");
    txAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JFTixiansActivity target = this.target;
    // A null target means unbind already ran, and a repeated call is treated as a usage error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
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

    // Removing the listeners drops the anonymous listener objects, which each capture the
    // activity.
    alBackView.setOnClickListener(null);
    alBackView = null;
    txAllView.setOnClickListener(null);
    txAllView = null;
    alTxClearView.setOnClickListener(null);
    alTxClearView = null;
    btnDhView.setOnClickListener(null);
    btnDhView = null;
  }
}
