/*
 * Looks up the contacts screen's seven views by id under a root view and assigns them to the
 * activity's BindView fields, then clears them in unbind. Each lookup fails if its id is missing
 * or the view has a different type, so the layout must supply all seven, including home_tab and
 * radio_tab.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.IOSIndicator;

public class PhoneContactsActivity_ViewBinding implements Unbinder {
  private PhoneContactsActivity target;

  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target) {
    // The decor view is only a useful root after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target, View source) {
    this.target = target;

    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The addPhone field holds the add_contact view, which the activity's onClick matches by
    // R.id.add_contact.
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_contact, "field 'addPhone'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", IOSIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", TextView.class);
    target.radioTab = Utils.findRequiredViewAsType(source, R.id.radio_tab, "field 'radioTab'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PhoneContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.addPhone = null;
    target.indicator = null;
    target.viewPager = null;
    target.homeTab = null;
    target.radioTab = null;
    target.rl_finish = null;
  }
}
