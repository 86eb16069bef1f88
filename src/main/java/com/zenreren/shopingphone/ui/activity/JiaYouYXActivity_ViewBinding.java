/*
 * Binds each @BindView field of JiaYouYXActivity to the view with the matching id under a root
 * view, and sets every one of them back to null on unbind. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, which fails when an id is missing or the view has a different type. The
 * description string passed with it names the field in that error.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class JiaYouYXActivity_ViewBinding implements Unbinder {
  private JiaYouYXActivity target;

  @UiThread
  public JiaYouYXActivity_ViewBinding(JiaYouYXActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiaYouYXActivity_ViewBinding(JiaYouYXActivity target, View source) {
    // The target is kept so that unbind can clear the same fields later.
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.alBack = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.jyYhHead = Utils.findRequiredViewAsType(source, R.id.jy_yh_head, "field 'jyYhHead'", ImageView.class);
    target.jyYhName = Utils.findRequiredViewAsType(source, R.id.jy_yh_name, "field 'jyYhName'", TextView.class);
    target.jyYhAddress = Utils.findRequiredViewAsType(source, R.id.jy_yh_address, "field 'jyYhAddress'", TextView.class);
    target.jiayou_juli = Utils.findRequiredViewAsType(source, R.id.jiayou_juli, "field 'jiayou_juli'", TextView.class);
    target.jiayou_daohang = Utils.findRequiredViewAsType(source, R.id.jiayou_daohang, "field 'jiayou_daohang'", ImageView.class);
    target.jyYhYouhao = Utils.findRequiredViewAsType(source, R.id.jy_yh_youhao, "field 'jyYhYouhao'", RecyclerView.class);
    target.jyYhYouqiang = Utils.findRequiredViewAsType(source, R.id.jy_yh_youqiang, "field 'jyYhYouqiang'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.lbl_warning = Utils.findRequiredViewAsType(source, R.id.lbl_warning, "field 'lbl_warning'", TextView.class);
    target.layout_youzhan_price = Utils.findRequiredViewAsType(source, R.id.layout_youzhan_price, "field 'layout_youzhan_price'", LinearLayout.class);
  }

  /**
   * Clears the views in the same order they were bound, and it can be called only once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    JiaYouYXActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, which is what makes any later call fail at the check
    // above.
    this.target = null;

    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.title = null;
    target.jyYhHead = null;
    target.jyYhName = null;
    target.jyYhAddress = null;
    target.jiayou_juli = null;
    target.jiayou_daohang = null;
    target.jyYhYouhao = null;
    target.jyYhYouqiang = null;
    target.hint = null;
    target.sure = null;
    target.tou = null;
    target.lbl_warning = null;
    target.layout_youzhan_price = null;
  }
}
