/*
 * Binds the three view fields of a TOPDialFragment2 to views found by id under a source view, and
 * later releases them. The constructor fills the fields, and unbind clears them and may run only
 * once.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.DialPadView;
import com.youth.banner.Banner;

public class TOPDialFragment2_ViewBinding implements Unbinder {
  private TOPDialFragment2 target;

  public TOPDialFragment2_ViewBinding(TOPDialFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view found is not of the
    // requested class.
    target.dialBanner = Utils.findRequiredViewAsType(source, R.id.dial_banner, "field 'dialBanner'", Banner.class);
    target.rvWangyi = Utils.findRequiredViewAsType(source, R.id.rv_wangyi, "field 'rvWangyi'", RecyclerView.class);
    target.mDialPadView = Utils.findRequiredViewAsType(source, R.id.mdialpad_view, "field 'mDialPadView'", DialPadView.class);
  }

  @Override
  public void unbind() {
    TOPDialFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a second unbind call fails the check above instead of
    // repeating the work.
    this.target = null;

    target.dialBanner = null;
    target.rvWangyi = null;
    target.mDialPadView = null;
  }
}
