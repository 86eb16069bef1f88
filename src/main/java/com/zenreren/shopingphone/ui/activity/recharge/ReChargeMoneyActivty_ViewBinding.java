/*
 * Connects the recharge activity to its layout: each required view is looked up by ID and stored
 * in the matching activity field. The back button and both confirm buttons get click listeners
 * that forward to onViewClicked. Those three clickable views are kept so unbind can detach their
 * listeners and clear every field, and unbind can succeed only once.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ReChargeMoneyActivty_ViewBinding implements Unbinder {
  private ReChargeMoneyActivty target;

  /**
   * Clickable views held only so unbind can remove their listeners.
   */
  private View view2131296349;

  private View view2131296717;

  private View view2131296471;

  public ReChargeMoneyActivty_ViewBinding(ReChargeMoneyActivty target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReChargeMoneyActivty_ViewBinding(final ReChargeMoneyActivty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the ID, so a missing
    // view fails here rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    view2131296349 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession after one
    // it has accepted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMobiles = Utils.findRequiredViewAsType(source, R.id.et_mobiles, "field 'etMobiles'", EditText.class);
    target.etCardpwd = Utils.findRequiredViewAsType(source, R.id.et_cardpwd, "field 'etCardpwd'", EditText.class);
    target.etCardid = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frag_recharge, "field 'fragRecharge' and method 'onViewClicked'");
    target.fragRecharge = Utils.castView(view, R.id.frag_recharge, "field 'fragRecharge'", Button.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_shopnumber = Utils.findRequiredViewAsType(source, R.id.et_shopnumber, "field 'et_shopnumber'", EditText.class);
    target.et_shopcardid = Utils.findRequiredViewAsType(source, R.id.et_shopcardid, "field 'et_shopcardid'", EditText.class);
    target.et_shoppaw = Utils.findRequiredViewAsType(source, R.id.et_shoppaw, "field 'et_shoppaw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_shop_ok, "field 'btn_shop_ok' and method 'onViewClicked'");
    target.btn_shop_ok = Utils.castView(view, R.id.btn_shop_ok, "field 'btn_shop_ok'", Button.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReChargeMoneyActivty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alBack = null;
    target.etMobiles = null;
    target.etCardpwd = null;
    target.etCardid = null;
    target.fragRecharge = null;
    target.et_shopnumber = null;
    target.et_shopcardid = null;
    target.et_shoppaw = null;
    target.btn_shop_ok = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it.
    view2131296349.setOnClickListener(null);
    view2131296349 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
  }
}
