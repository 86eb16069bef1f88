/*
 * Binds the views of the activity's inflated layout to its fields and routes their clicks back to
 * it. One constructor looks up each view by resource id, checks its type and stores it in the
 * matching field of the activity. Six of the views get a click listener, and all six call the same
 * onViewClicked method, so that method must branch on the clicked view's id. The binding also
 * keeps its own reference to each clickable view. unbind then clears the activity's fields and
 * detaches those listeners, and it may succeed only once per binding.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.BandCardEditText;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards, which is how a second unbind call
   * is detected.
   */
  private BindActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the same applies to the five view
   * fields below.
   */
  private View viewImgBack;

  private View viewTvRight;

  private View viewAlBindZfb;

  private View viewAlBindCard;

  private View viewBtnBindZfb;

  private View viewBtnBindCard;

  public BindActivity_ViewBinding(BindActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as the root, as long as every id used below can be found beneath it.
   */
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has the wrong type; the quoted
    // text names the field in that exception's message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    // For clickable views the raw view is fetched first, so the same instance can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener suppresses rapid repeat clicks, which matters for actions such as
    // the bind buttons that should not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The checkbox is only bound, not wired; the row below it carries the click listener, so a tap
    // on the row reaches onViewClicked.
    target.cbBindZfb = Utils.findRequiredViewAsType(source, R.id.cb_bind_zfb, "field 'cbBindZfb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.al_bind_zfb, "field 'alBindZfb' and method 'onViewClicked'");
    target.alBindZfb = Utils.castView(view, R.id.al_bind_zfb, "field 'alBindZfb'", LinearLayout.class);
    viewAlBindZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBindZfbAccount = Utils.findRequiredViewAsType(source, R.id.edit_bind_zfb_account, "field 'editBindZfbAccount'", EditText.class);
    target.edit_bind_zfb_phone = Utils.findRequiredViewAsType(source, R.id.edit_bind_zfb_phone, "field 'edit_bind_zfb_phone'", EditText.class);
    target.editBindZfbName = Utils.findRequiredViewAsType(source, R.id.edit_bind_zfb_name, "field 'editBindZfbName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_zfb, "field 'btnBindZfb' and method 'onViewClicked'");
    target.btnBindZfb = Utils.castView(view, R.id.btn_bind_zfb, "field 'btnBindZfb'", Button.class);
    viewBtnBindZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alBindZfbContent = Utils.findRequiredViewAsType(source, R.id.al_bind_zfb_content, "field 'alBindZfbContent'", LinearLayout.class);
    target.cbBindCard = Utils.findRequiredViewAsType(source, R.id.cb_bind_card, "field 'cbBindCard'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.al_bind_card, "field 'alBindCard' and method 'onViewClicked'");
    target.alBindCard = Utils.castView(view, R.id.al_bind_card, "field 'alBindCard'", LinearLayout.class);
    viewAlBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBindCardName = Utils.findRequiredViewAsType(source, R.id.edit_bind_card_name, "field 'editBindCardName'", EditText.class);
    // The card number field is bound as the project's own EditText subclass, so the layout must
    // declare that exact widget or the type check throws.
    target.editBindCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_bind_card_number, "field 'editBindCardNumber'", BandCardEditText.class);
    target.editBindCardName2 = Utils.findRequiredViewAsType(source, R.id.edit_bind_card_name2, "field 'editBindCardName2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_card, "field 'btnBindCard' and method 'onViewClicked'");
    target.btnBindCard = Utils.castView(view, R.id.btn_bind_card, "field 'btnBindCard'", Button.class);
    viewBtnBindCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.alBindCardContent = Utils.findRequiredViewAsType(source, R.id.al_bind_card_content, "field 'alBindCardContent'", LinearLayout.class);
    // These text views get no listeners; they are plain field assignments and so need no entry in
    // the unbind listener cleanup.
    target.tvBindZfbAccount = Utils.findRequiredViewAsType(source, R.id.tv_bind_zfb_account, "field 'tvBindZfbAccount'", TextView.class);
    target.tvBindZfbName = Utils.findRequiredViewAsType(source, R.id.tv_bind_zfb_name, "field 'tvBindZfbName'", TextView.class);
    target.tvBindCardName = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_name, "field 'tvBindCardName'", TextView.class);
    target.tvBindCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_number, "field 'tvBindCardNumber'", TextView.class);
    target.tvBindCardName2 = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_name2, "field 'tvBindCardName2'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a repeated call fails
    // fast instead of clearing fields twice.
    BindActivity target = this.target;
    // Calling unbind a second time is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to the view tree once the binding
    // is released.
    target.tou = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.cbBindZfb = null;
    target.alBindZfb = null;
    target.editBindZfbAccount = null;
    target.edit_bind_zfb_phone = null;
    target.editBindZfbName = null;
    target.btnBindZfb = null;
    target.alBindZfbContent = null;
    target.cbBindCard = null;
    target.alBindCard = null;
    target.editBindCardName = null;
    target.editBindCardNumber = null;
    target.editBindCardName2 = null;
    target.btnBindCard = null;
    target.alBindCardContent = null;
    target.tvBindZfbAccount = null;
    target.tvBindZfbName = null;
    target.tvBindCardName = null;
    target.tvBindCardNumber = null;
    target.tvBindCardName2 = null;

    // Each clickable view is detached from its listener and then forgotten. Each anonymous
    // listener captures the activity, so leaving it attached would keep the activity reachable
    // from the view.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewAlBindZfb.setOnClickListener(null);
    viewAlBindZfb = null;
    viewBtnBindZfb.setOnClickListener(null);
    viewBtnBindZfb = null;
    viewAlBindCard.setOnClickListener(null);
    viewAlBindCard = null;
    viewBtnBindCard.setOnClickListener(null);
    viewBtnBindCard = null;
  }
}
