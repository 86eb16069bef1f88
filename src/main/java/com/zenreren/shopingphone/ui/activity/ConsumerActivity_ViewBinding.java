/*
 * Finds four required views of ConsumerActivity in the source view and stores them in its fields,
 * casting each to the declared type. unbind clears the same four fields and refuses a second call
 * by throwing IllegalStateException.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ConsumerActivity_ViewBinding implements Unbinder {
  private ConsumerActivity target;

  public ConsumerActivity_ViewBinding(ConsumerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsumerActivity_ViewBinding(ConsumerActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Field names here differ from their ids, so renaming either the field or the id means
    // updating this mapping too.
    target.alorcode = Utils.findRequiredViewAsType(source, R.id.al_orcode, "field 'alorcode'", RelativeLayout.class);
    target.etmobiles = Utils.findRequiredViewAsType(source, R.id.et_mobiles, "field 'etmobiles'", EditText.class);
    target.llxiaofei = Utils.findRequiredViewAsType(source, R.id.ll_xiaofei, "field 'llxiaofei'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.alorcode = null;
    target.etmobiles = null;
    target.llxiaofei = null;
  }
}
