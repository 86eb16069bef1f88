/*
 * Gives a TOPDialFragment3 its banner, list and dial pad views by looking them up under a source
 * view, and releases those references when unbound. Construct once, then call unbind at most once.
 */
package com.zenreren.shopingphone.ui.fragment.phone.child.tab.top;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.DialPadView;
import com.youth.banner.Banner;

public class TOPDialFragment3_ViewBinding implements Unbinder {
  private TOPDialFragment3 target;

  public TOPDialFragment3_ViewBinding(TOPDialFragment3 target, View source) {
    this.target = target;

    // Uses the same ids as the other dial fragments, so each layout bound here must define all
    // three ids with matching view classes.
    target.dialBanner = Utils.findRequiredViewAsType(source, R.id.dial_banner, "field 'dialBanner'", Banner.class);
    target.rvWangyi = Utils.findRequiredViewAsType(source, R.id.rv_wangyi, "field 'rvWangyi'", RecyclerView.class);
    target.mDialPadView = Utils.findRequiredViewAsType(source, R.id.mdialpad_view, "field 'mDialPadView'", DialPadView.class);
  }

  @Override
  public void unbind() {
    TOPDialFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, any later unbind call throws IllegalStateException.
    this.target = null;

    target.dialBanner = null;
    target.rvWangyi = null;
    target.mDialPadView = null;
  }
}
