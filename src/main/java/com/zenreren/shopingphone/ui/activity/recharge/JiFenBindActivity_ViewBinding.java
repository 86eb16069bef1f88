/*
 * Looks up the views of a JiFenBindActivity under a root view, assigns them to its fields and
 * sends clicks on al_back and btn_bind to its onViewClicked. unbind clears those fields and
 * listeners. The constructor must run before unbind, and unbind may run only once.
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

public class JiFenBindActivity_ViewBinding implements Unbinder {
  private JiFenBindActivity target;

  /**
   * Both clickable views are held so unbind can remove their listeners.
   */
  private View alBackView;

  private View btnBindView;

  public JiFenBindActivity_ViewBinding(JiFenBindActivity target) {
    // Defaults the search root to the window's decor view, which needs the content view already
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenBindActivity_ViewBinding(final JiFenBindActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both input fields are bound without listeners; the activity reads them only when btn_bind is
    // tapped.
    target.editJfZfb = Utils.findRequiredViewAsType(source, R.id.edit_jf_zfb, "field 'editJfZfb'", EditText.class);
    target.edit_name_zfb = Utils.findRequiredViewAsType(source, R.id.edit_name_zfb, "field 'edit_name_zfb'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    // The listener is debounced, so taps arriving before the first has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenBindActivity target = this.target;
    // target doubles as the bound-state flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tou = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.alBack = null;
    target.editJfZfb = null;
    target.edit_name_zfb = null;
    target.btnBind = null;

    // Removing the listeners drops their captured reference to the activity.
    alBackView.setOnClickListener(null);
    alBackView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
