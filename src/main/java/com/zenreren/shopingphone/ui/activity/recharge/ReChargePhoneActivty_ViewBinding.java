/*
 * Binds the views of ReChargePhoneActivty's layout to the activity's fields and sends clicks on
 * the back area, the al_orcode area and the recharge button to the activity's one onViewClicked
 * method. The constructor looks up each id under the given root view and checks its type before
 * assigning it, so a missing or mistyped view fails right away instead of leaving a null field.
 * Each clickable view is also kept in this object, so unbind can later remove its listener after
 * the activity's fields are cleared. unbind may run only once, and afterwards every bound field on
 * the activity is null.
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

public class ReChargePhoneActivty_ViewBinding implements Unbinder {
  private ReChargePhoneActivty target;

  /**
   * These fields keep their own reference to each clickable view, because unbind nulls the
   * matching activity fields before it detaches the listeners.
   */
  private View alBackView;

  private View alOrcodeView;

  private View fragRechargeView;

  public ReChargePhoneActivty_ViewBinding(ReChargePhoneActivty target) {
    // Uses the window's decor view as the root, so the content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReChargePhoneActivty_ViewBinding(final ReChargePhoneActivty target, View source) {
    this.target = target;

    View view;
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // The view is looked up once and then cast, because the same instance serves as both the
    // alBack field and the click source; the quoted text only feeds the error message when the id
    // is absent.
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    // The debouncing listener drops a further click that arrives before the main thread re-enables
    // clicks, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same handler, so onViewClicked must tell the sources apart
        // by the clicked view's id.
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
    // visRech is bound as a plain View, so no type check is made for it.
    target.visRech = Utils.findRequiredView(source, R.id.vis_rech, "field 'visRech'");
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.linCard = Utils.findRequiredViewAsType(source, R.id.lin_card, "field 'linCard'", LinearLayout.class);
    target.etMobiles = Utils.findRequiredViewAsType(source, R.id.et_mobiles, "field 'etMobiles'", EditText.class);
    target.etCardpwd = Utils.findRequiredViewAsType(source, R.id.et_cardpwd, "field 'etCardpwd'", EditText.class);
    // The etCardid field is bound to the et_cardnum id, so the field name and the layout id do not
    // match.
    target.etCardid = Utils.findRequiredViewAsType(source, R.id.et_cardnum, "field 'etCardid'", EditText.class);
    target.linEdit = Utils.findRequiredViewAsType(source, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    target.regiterCheck = Utils.findRequiredViewAsType(source, R.id.regiter_check, "field 'regiterCheck'", CheckBox.class);
    target.linRegis = Utils.findRequiredViewAsType(source, R.id.lin_regis, "field 'linRegis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.frag_recharge, "field 'fragRecharge' and method 'onViewClicked'");
    target.fragRecharge = Utils.castView(view, R.id.frag_recharge, "field 'fragRecharge'", Button.class);
    fragRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linConfirm = Utils.findRequiredViewAsType(source, R.id.lin_confirm, "field 'linConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReChargePhoneActivty target = this.target;
    // Nulling target next makes a second unbind hit this check and throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tou = null;
    target.alBack = null;
    target.imgOrcode = null;
    target.alOrcode = null;
    target.titleRecharge = null;
    target.visRech = null;
    target.imgPicture = null;
    target.linCard = null;
    target.etMobiles = null;
    target.etCardpwd = null;
    target.etCardid = null;
    target.linEdit = null;
    target.regiterCheck = null;
    target.linRegis = null;
    target.fragRecharge = null;
    target.linConfirm = null;

    // Detaching the listeners stops the views from keeping the listener, and through it the
    // activity, reachable after unbinding.
    alBackView.setOnClickListener(null);
    alBackView = null;
    alOrcodeView.setOnClickListener(null);
    alOrcodeView = null;
    fragRechargeView.setOnClickListener(null);
    fragRechargeView = null;
  }
}
