/*
 * Connects JiFenInfoActivity's view fields and its click handler to the views of its layout, and
 * later disconnects them. The constructor looks up each id under a root view and stores the view
 * on the target. For the back row and the unbind button it also installs a listener that forwards
 * to onViewClicked. Those two views are kept in fields so that unbind can remove their listeners,
 * and unbind nulls every field it set.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

public class JiFenInfoActivity_ViewBinding implements Unbinder {
  private JiFenInfoActivity target;

  /**
   * Holds the back row only so that unbind can remove its click listener.
   */
  private View view2131296349;

  /**
   * Holds the unbind button for the same reason.
   */
  private View view2131296456;

  public JiFenInfoActivity_ViewBinding(JiFenInfoActivity target) {
    // Searches from the activity's window decor view, so the content layout must already be set on
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenInfoActivity_ViewBinding(final JiFenInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong view type, and the quoted text
    // names the field in that error.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    view2131296349 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
    // only the first click of a quick burst reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", XCRoundRectImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_jc_bind, "field 'btnJcBind' and method 'onViewClicked'");
    target.btnJcBind = Utils.castView(view, R.id.btn_jc_bind, "field 'btnJcBind'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenInfoActivity target = this.target;
    // A second call fails loudly instead of doing nothing, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.alBack = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvPhone = null;
    target.btnJcBind = null;

    // The anonymous listeners hold the activity, so detaching them keeps the views from holding
    // the activity after unbind.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
