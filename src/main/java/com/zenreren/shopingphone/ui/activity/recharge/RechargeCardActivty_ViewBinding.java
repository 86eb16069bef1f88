/*
 * Binds RechargeCardActivty's layout views, mostly the phone-number, card-number and card-password
 * inputs, a checkbox and their containers, to the activity's fields, and sends clicks on the back
 * area, the al_orcode area and the recharge button to its onViewClicked method. The constructor
 * looks up and type-checks each view in layout order and fails immediately if one is missing.
 * Clickable views are also kept in this object so unbind can remove their listeners after nulling
 * the activity's fields. It binds the same ids as the ReChargePhoneActivty binding except
 * vis_rech, lin_card and lin_confirm, which it leaves alone.
 */
package com.zenreren.shopingphone.ui.activity.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class RechargeCardActivty_ViewBinding implements Unbinder {
  private RechargeCardActivty target;

  /**
   * This object keeps its own reference to each view with a listener, because unbind nulls the
   * activity's fields first.
   */
  private View alBackView;

  private View alOrcodeView;

  private View fragRechargeView;

  public RechargeCardActivty_ViewBinding(RechargeCardActivty target) {
    // The decor view is the lookup root, so the activity must have set its layout before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeCardActivty_ViewBinding(final RechargeCardActivty target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The view is found once and then cast, so the same instance backs the alBack field and
    // carries the click listener.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners share this handler, so onViewClicked must tell back, al_orcode and
        // recharge clicks apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.imgOrcode = Utils.findRequiredViewAsType(source, R.id.img_orcode, "field 'imgOrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_orcode, "field 'alOrcode' and method 'onViewClicked'");
    target.alOrcode = Utils.castView(view, R.id.al_orcode, "field 'alOrcode'", RelativeLayout.class);
    alOrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRecharge = Utils.findRequiredViewAsType(source, R.id.title_recharge, "field 'titleRecharge'", RelativeLayout.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.etMobiles = Utils.findRequiredViewAsType(source, R.id.et_mobiles, "field 'etMobiles'", EditText.class);
    target.etCardpwd = Utils.findRequiredViewAsType(source, R.id.et_cardpwd, "field 'etCardpwd'", EditText.class);
    // The field etCardid reads from the et_cardnum id, so a layout change must keep that id.
    target.etCardid = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardid'", EditText.class);
    target.linEdit = Utils.findRequiredViewAsType(source, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    target.regiterCheck = Utils.findRequiredViewAsType(source, R.id.regiter_check, "field 'regiterCheck'", CheckBox.class);
    target.linRegis = Utils.findRequiredViewAsType(source, R.id.lin_regis, "field 'linRegis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_recharge, "field 'fragRecharge' and method 'onViewClicked'");
    target.fragRecharge = Utils.castView(view, R.id.frag_recharge, "field 'fragRecharge'", Button.class);
    fragRechargeView = view;
    // The debouncing listener ignores a repeat click that comes before clicks are re-enabled, so a
    // fast double tap on recharge runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeCardActivty target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.alBack = null;
    target.imgOrcode = null;
    target.alOrcode = null;
    target.titleRecharge = null;
    target.imgPicture = null;
    target.etMobiles = null;
    target.etCardpwd = null;
    target.etCardid = null;
    target.linEdit = null;
    target.regiterCheck = null;
    target.linRegis = null;
    target.fragRecharge = null;

    // Clearing the listeners drops the views' link to the activity captured by each anonymous
    // listener.
    alBackView.setOnClickListener(null);
    alBackView = null;
    alOrcodeView.setOnClickListener(null);
    alOrcodeView = null;
    fragRechargeView.setOnClickListener(null);
    fragRechargeView = null;
  }
}
