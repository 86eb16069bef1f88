/*
 * ButterKnife binding for JiaYouYXCh2Activity: the constructor looks up each annotated view by id
 * under a root view and assigns it to the matching field, and unbind sets those same fields back
 * to null.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class JiaYouYXCh2Activity_ViewBinding implements Unbinder {
  private JiaYouYXCh2Activity target;

  public JiaYouYXCh2Activity_ViewBinding(JiaYouYXCh2Activity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public JiaYouYXCh2Activity_ViewBinding(JiaYouYXCh2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has another type, so each id must exist in the layout.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.jyYhHead = Utils.findRequiredViewAsType(source, R.id.jy_yh_head, "field 'jyYhHead'", ImageView.class);
    target.jyYhName = Utils.findRequiredViewAsType(source, R.id.jy_yh_name, "field 'jyYhName'", TextView.class);
    target.jyYhAddress = Utils.findRequiredViewAsType(source, R.id.jy_yh_address, "field 'jyYhAddress'", TextView.class);
    target.jiayou_juli = Utils.findRequiredViewAsType(source, R.id.jiayou_juli, "field 'jiayou_juli'", TextView.class);
    target.jiayou_daohang = Utils.findRequiredViewAsType(source, R.id.jiayou_daohang, "field 'jiayou_daohang'", ImageView.class);
    target.jyYhYouhao = Utils.findRequiredViewAsType(source, R.id.jy_yh_youhao, "field 'jyYhYouhao'", RecyclerView.class);
    target.jyYhYouqiang = Utils.findRequiredViewAsType(source, R.id.jy_yh_youqiang, "field 'jyYhYouqiang'", RecyclerView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
  }

  @Override
  public void unbind() {
    JiaYouYXCh2Activity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.jyYhHead = null;
    target.jyYhName = null;
    target.jyYhAddress = null;
    target.jiayou_juli = null;
    target.jiayou_daohang = null;
    target.jyYhYouhao = null;
    target.jyYhYouqiang = null;
    target.hint = null;
    target.sure = null;
  }
}
