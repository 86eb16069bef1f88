/*
 * Looks up the six views of AdvancedSetActivity by id and assigns them to its fields, then clears
 * them on unbind. The one-argument constructor uses the activity's decor view as the search root,
 * so binding must happen after the layout is set. findRequiredViewAsType fails when a view is
 * missing or has another type, naming the field in its message. unbind nulls the stored target
 * first and then each field.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class AdvancedSetActivity_ViewBinding implements Unbinder {
  private AdvancedSetActivity target;

  public AdvancedSetActivity_ViewBinding(AdvancedSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedSetActivity_ViewBinding(AdvancedSetActivity target, View source) {
    this.target = target;

    target.order_back = Utils.findRequiredViewAsType(source, R.id.order_back, "field 'order_back'", ImageView.class);
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.switchs = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switchs'", Switch.class);
    target.switches = Utils.findRequiredViewAsType(source, R.id.switch3, "field 'switches'", Switch.class);
    target.rr_introduction = Utils.findRequiredViewAsType(source, R.id.rr_introduction, "field 'rr_introduction'", RelativeLayout.class);
    target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvancedSetActivity target = this.target;
    // A null target means unbind already ran, so calling it twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_back = null;
    target.tou = null;
    target.switchs = null;
    target.switches = null;
    target.rr_introduction = null;
    target.tv_banben = null;
  }
}
