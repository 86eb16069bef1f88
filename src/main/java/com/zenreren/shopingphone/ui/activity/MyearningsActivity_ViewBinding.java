/*
 * Looks up twelve views under a root view, stores them in the fields of a MyearningsActivity, and
 * later clears them. The one-argument constructor passes the activity window's decor view as that
 * root. The two-argument constructor looks up each id under the root and casts the view to its
 * field's type. unbind() releases the activity and nulls every field, and it can succeed only
 * once.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyearningsActivity_ViewBinding implements Unbinder {

  /**
   * Holds the activity whose fields are filled; unbind() sets it to null, and that null value is
   * what marks the bindings as cleared.
   */
  private MyearningsActivity target;

  /**
   * Searches the whole window, so every id must exist in the activity's content view, which has to
   * be set before this runs.
   */
  public MyearningsActivity_ViewBinding(MyearningsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the given class. The
   * quoted field name is used only in that error message.
   */
  public MyearningsActivity_ViewBinding(MyearningsActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ll_hongbao = Utils
        .findRequiredViewAsType(source, R.id.ll_hongbao, "field 'll_hongbao'",
            LinearLayout.class);
    target.ll_head_icon = Utils
        .findRequiredViewAsType(source, R.id.ll_head_icon, "field 'll_head_icon'",
            LinearLayout.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'",
        TextView.class);
    target.tv_leiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tv_leiji'",
        TextView.class);
    target.tv_shangyue = Utils
        .findRequiredViewAsType(source, R.id.tv_shangyue, "field 'tv_shangyue'", TextView.class);
    target.tv_card_data = Utils
        .findRequiredViewAsType(source, R.id.tv_card_data, "field 'tv_card_data'", TextView.class);
    target.tv_card_money = Utils
        .findRequiredViewAsType(source, R.id.tv_card_money, "field 'tv_card_money'",
            TextView.class);
    target.tv_fukuan = Utils.findRequiredViewAsType(source, R.id.tv_fukuan, "field 'tv_fukuan'",
        TextView.class);
    target.tv_yugujl = Utils.findRequiredViewAsType(source, R.id.tv_yugujl, "field 'tv_yugujl'",
        TextView.class);
    target.tv_qita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tv_qita'",
        TextView.class);
    target.ll_tixian = Utils
        .findRequiredViewAsType(source, R.id.ll_tixian, "field 'll_tixian'", LinearLayout.class);
  }

  /**
   * Must be called at most once, after which the activity's view fields are all null.
   */
  @Override
  public void unbind() {
    MyearningsActivity target = this.target;
    // A second call finds target already null and fails here, instead of silently nulling fields
    // of an activity it no longer holds.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before its fields, so the guard above trips even if a later step
    // throws.
    this.target = null;

    target.tou = null;
    target.ll_hongbao = null;
    target.ll_head_icon = null;
    target.tv_yue = null;
    target.tv_leiji = null;
    target.tv_shangyue = null;
    target.tv_card_data = null;
    target.tv_card_money = null;
    target.tv_fukuan = null;
    target.tv_yugujl = null;
    target.tv_qita = null;
    target.ll_tixian = null;
  }
}
