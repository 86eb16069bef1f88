/*
 * Looks up the contact-list screen's views in a root view and assigns them to ContactsActivity
 * fields. These include the list widgets, the search box, the pinyin index and side bar, and the
 * loading and empty-state panels. It wires the refresh view to the activity's no-argument
 * onViewClicked(). unbind() may run only once; it clears every assigned field and detaches the
 * refresh listener.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.SideBar;
import com.zenreren.shopingphone.widgets.ClearEditText;
import com.zenreren.shopingphone.widgets.adresslist.widget.CircleTextView;
import com.zenreren.shopingphone.widgets.adresslist.widget.PinYinSlideView;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  /**
   * Stored only so unbind() can detach its listener; the activity has no field for this view.
   */
  private View tvRefrshView;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // The decor view is the root, so the activity must already have set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // Several fields are bound to ids with different names, for example finsh to finsh_contact,
    // contactList to recycler, tv_no_friends to title_tishi and tv_index to index. Renaming a
    // layout id has to follow these ids, not the field names.
    target.finsh = Utils.findRequiredViewAsType(source, R.id.finsh_contact, "field 'finsh'", RelativeLayout.class);
    target.addPhone = Utils.findRequiredViewAsType(source, R.id.add_contact, "field 'addPhone'", RelativeLayout.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.pinYinSlideView = Utils.findRequiredViewAsType(source, R.id.pinYinSlideView, "field 'pinYinSlideView'", PinYinSlideView.class);
    target.circleText = Utils.findRequiredViewAsType(source, R.id.circleText, "field 'circleText'", CircleTextView.class);
    target.contactList = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'contactList'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.filterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filterEdit'", ClearEditText.class);
    target.tv_no_friends = Utils.findRequiredViewAsType(source, R.id.title_tishi, "field 'tv_no_friends'", TextView.class);
    target.ll_yincang = Utils.findRequiredViewAsType(source, R.id.ll_yincang, "field 'll_yincang'", LinearLayout.class);
    target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.index, "field 'tv_index'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'sideBar'", SideBar.class);
    // The view is still required, so a missing tv_refrsh id makes binding fail even though no
    // field receives it.
    view = Utils.findRequiredView(source, R.id.tv_refrsh, "method 'onViewClicked'");
    tvRefrshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler without the view, so this binding only fits a handler that ignores
        // which view was clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // Fails on a repeated unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields makes later use of these views in the activity fail with a null
    // reference instead of touching views the activity no longer owns.
    target.tou = null;
    target.finsh = null;
    target.addPhone = null;
    target.iv_banner = null;
    target.pinYinSlideView = null;
    target.circleText = null;
    target.contactList = null;
    target.header = null;
    target.filterEdit = null;
    target.tv_no_friends = null;
    target.ll_yincang = null;
    target.ic_loading = null;
    target.listView = null;
    target.tv_index = null;
    target.sideBar = null;

    // The listener references the activity, so it is removed before the view reference is dropped.
    tvRefrshView.setOnClickListener(null);
    tvRefrshView = null;
  }
}
