/*
 * Binds a PhoneDetailsActivity's views by looking up each required view by resource id in a source
 * view tree and storing it in the activity's matching field. Clicks on six of these views go
 * through debouncing listeners to the activity's single onViewClicked(View) handler. The
 * constructor must run after the activity's layout is in place, because every lookup fails on a
 * missing id. unbind() clears the same fields and listeners exactly once.
 */
package com.zenreren.shopingphone.ui.activity.phone;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class PhoneDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PhoneDetailsActivity target;

  /**
   * Each ClickTarget field keeps the view that received a listener so that unbind can detach it,
   * since the activity's typed fields are nulled first.
   */
  private View alBackClickTarget;

  private View tvRightClickTarget;

  private View linShortMessageClickTarget;

  private View linCallClickTarget;

  private View linCallusualClickTarget;

  private View callImgClickTarget;

  public PhoneDetailsActivity_ViewBinding(PhoneDetailsActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneDetailsActivity_ViewBinding(final PhoneDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view is not an ImageView.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // One lookup feeds both the field and the listener; the description string names both so a
    // missing id reports what depended on it.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackClickTarget = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap calls onViewClicked once. The handler tells the views apart only by the view
    // it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.tvPhonename = Utils.findRequiredViewAsType(source, R.id.tv_phonename, "field 'tvPhonename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_short_message, "field 'linShortMessage' and method 'onViewClicked'");
    target.linShortMessage = Utils.castView(view, R.id.lin_short_message, "field 'linShortMessage'", LinearLayout.class);
    linShortMessageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_call, "field 'linCall' and method 'onViewClicked'");
    target.linCall = Utils.castView(view, R.id.lin_call, "field 'linCall'", LinearLayout.class);
    linCallClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_callusual, "field 'linCallusual' and method 'onViewClicked'");
    target.linCallusual = Utils.castView(view, R.id.lin_callusual, "field 'linCallusual'", LinearLayout.class);
    linCallusualClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field name and the id differ here; only the id decides which view is found.
    target.mRc = Utils.findRequiredViewAsType(source, R.id.datail_phone, "field 'mRc'", RecyclerView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_img, "field 'callImg' and method 'onViewClicked'");
    target.callImg = Utils.castView(view, R.id.call_img, "field 'callImg'", RelativeLayout.class);
    callImgClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // checkBox is bound as a field only and gets no click listener from this binding.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_cy, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhoneDetailsActivity target = this.target;
    // A second unbind call throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so activity code that runs after
    // unbind must not dereference them.
    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.title = null;
    target.tvPhonename = null;
    target.linShortMessage = null;
    target.linCall = null;
    target.linCallusual = null;
    target.mRc = null;
    target.tvPhonenumber = null;
    target.callImg = null;
    target.checkBox = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity.
    alBackClickTarget.setOnClickListener(null);
    alBackClickTarget = null;
    tvRightClickTarget.setOnClickListener(null);
    tvRightClickTarget = null;
    linShortMessageClickTarget.setOnClickListener(null);
    linShortMessageClickTarget = null;
    linCallClickTarget.setOnClickListener(null);
    linCallClickTarget = null;
    linCallusualClickTarget.setOnClickListener(null);
    linCallusualClickTarget = null;
    callImgClickTarget.setOnClickListener(null);
    callImgClickTarget = null;
  }
}
