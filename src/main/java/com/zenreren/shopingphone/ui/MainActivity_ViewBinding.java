/*
 * Finds the views of MainActivity's layout and stores them in the activity's fields, then nulls
 * those fields again on unbind. The one-argument constructor searches the window's decor view, and
 * the two-argument one searches any given root view. All binding happens in the constructor.
 * Unbind works once, and a second call throws. No listeners are attached here, so unbinding only
 * clears fields.
 */
package com.zenreren.shopingphone.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and also marks whether bindings are still live, since unbind
   * sets it to null.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the activity's content must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is absent or the view is not of the given class, the
    // library throws with the quoted field text in its message. Removing or retyping one of these
    // ids in the layout therefore fails here, at construction.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivMenu1 = Utils.findRequiredViewAsType(source, R.id.iv_menu_1, "field 'ivMenu1'", ImageView.class);
    target.ivMenu2 = Utils.findRequiredViewAsType(source, R.id.iv_menu_2, "field 'ivMenu2'", ImageView.class);
    target.ivMenu3 = Utils.findRequiredViewAsType(source, R.id.iv_menu_3, "field 'ivMenu3'", ImageView.class);
    target.ivMenu4 = Utils.findRequiredViewAsType(source, R.id.iv_menu_4, "field 'ivMenu4'", ImageView.class);
    target.ivMenu5 = Utils.findRequiredViewAsType(source, R.id.iv_menu_5, "field 'ivMenu5'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.llMenu1 = Utils.findRequiredViewAsType(source, R.id.ll_menu_1, "field 'llMenu1'", LinearLayout.class);
    target.llMenu2 = Utils.findRequiredViewAsType(source, R.id.ll_menu_2, "field 'llMenu2'", LinearLayout.class);
    target.llMenu3 = Utils.findRequiredViewAsType(source, R.id.ll_menu_3, "field 'llMenu3'", LinearLayout.class);
    target.llMenu4 = Utils.findRequiredViewAsType(source, R.id.ll_menu_4, "field 'llMenu4'", LinearLayout.class);
    target.llMenu5 = Utils.findRequiredViewAsType(source, R.id.ll_menu_5, "field 'llMenu5'", LinearLayout.class);
    target.rlMenu1 = Utils.findRequiredViewAsType(source, R.id.rl_menu_1, "field 'rlMenu1'", RelativeLayout.class);
    target.rlMenu2 = Utils.findRequiredViewAsType(source, R.id.rl_menu_2, "field 'rlMenu2'", RelativeLayout.class);
    target.rlMenu3 = Utils.findRequiredViewAsType(source, R.id.rl_menu_3, "field 'rlMenu3'", RelativeLayout.class);
    target.rlMenu4 = Utils.findRequiredViewAsType(source, R.id.rl_menu_4, "field 'rlMenu4'", RelativeLayout.class);
    target.rlMenu5 = Utils.findRequiredViewAsType(source, R.id.rl_menu_5, "field 'rlMenu5'", RelativeLayout.class);
    target.tv_menu_1 = Utils.findRequiredViewAsType(source, R.id.tv_menu_1, "field 'tv_menu_1'", TextView.class);
    target.tv_menu_2 = Utils.findRequiredViewAsType(source, R.id.tv_menu_2, "field 'tv_menu_2'", TextView.class);
    target.tv_menu_3 = Utils.findRequiredViewAsType(source, R.id.tv_menu_3, "field 'tv_menu_3'", TextView.class);
    target.tv_menu_4 = Utils.findRequiredViewAsType(source, R.id.tv_menu_4, "field 'tv_menu_4'", TextView.class);
    target.tv_menu_5 = Utils.findRequiredViewAsType(source, R.id.tv_menu_5, "field 'tv_menu_5'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // unbind reaches the exception instead of running again.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity gets a NullPointerException, and the
    // views can be collected with the discarded layout.
    target.flContainer = null;
    target.ivMenu1 = null;
    target.ivMenu2 = null;
    target.ivMenu3 = null;
    target.ivMenu4 = null;
    target.ivMenu5 = null;
    target.tou = null;
    target.llMenu1 = null;
    target.llMenu2 = null;
    target.llMenu3 = null;
    target.llMenu4 = null;
    target.llMenu5 = null;
    target.rlMenu1 = null;
    target.rlMenu2 = null;
    target.rlMenu3 = null;
    target.rlMenu4 = null;
    target.rlMenu5 = null;
    target.tv_menu_1 = null;
    target.tv_menu_2 = null;
    target.tv_menu_3 = null;
    target.tv_menu_4 = null;
    target.tv_menu_5 = null;
  }
}
