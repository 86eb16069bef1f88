/*
 * Looks up the PartnerShipActivity's views by resource id in a source view tree, stores them in
 * the activity's fields, and attaches click handlers that all forward to the activity's
 * onViewClicked. The constructor must run after the layout is inflated, because every lookup is
 * required. unbind undoes the work: it clears the activity's fields, then detaches the click
 * listeners from the views kept in this object's own fields. After that the object cannot be
 * reused.
 */
package com.zenreren.shopingphone.ui.activity.partner;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PartnerShipActivity_ViewBinding implements Unbinder {
  private PartnerShipActivity target;

  /**
   * These fields keep the clickable views, separate from the activity's fields, so unbind can
   * still reach them to remove listeners after it has nulled the target's fields.
   */
  private View alPartnerRecordView;

  private View btnGoTixianView;

  private View alPartnerDetailView;

  private View alBackView;

  private View tvRightView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public PartnerShipActivity_ViewBinding(PartnerShipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartnerShipActivity_ViewBinding(final PartnerShipActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the source tree, so a layout without any of
    // these ids fails here rather than leaving a null field. The quoted string names the field in
    // that error message.
    target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
    target.ivPartnerIcon = Utils.findRequiredViewAsType(source, R.id.iv_partner_icon, "field 'ivPartnerIcon'", CircleImageView.class);
    target.tvPartnerUser = Utils.findRequiredViewAsType(source, R.id.tv_partner_user, "field 'tvPartnerUser'", TextView.class);
    target.tvPartnerAccount = Utils.findRequiredViewAsType(source, R.id.tv_partner_account, "field 'tvPartnerAccount'", TextView.class);
    target.linAccount = Utils.findRequiredViewAsType(source, R.id.lin_account, "field 'linAccount'", LinearLayout.class);
    target.ivPartnerPic = Utils.findRequiredViewAsType(source, R.id.iv_partner_pic, "field 'ivPartnerPic'", ImageView.class);
    target.tvPartnerIncome = Utils.findRequiredViewAsType(source, R.id.tv_partner_income, "field 'tvPartnerIncome'", TextView.class);
    target.tvPartnerLn = Utils.findRequiredViewAsType(source, R.id.tv_partner_ln, "field 'tvPartnerLn'", TextView.class);
    // For clickable views, the generic view is found first and then cast. The raw view is kept for
    // listener removal, and the error text names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.al_partner_record, "field 'alPartnerRecord' and method 'onViewClicked'");
    target.alPartnerRecord = Utils.castView(view, R.id.al_partner_record, "field 'alPartnerRecord'", LinearLayout.class);
    alPartnerRecordView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding. Passing clickedView
    // lets the shared onViewClicked tell the five clickable views apart, presumably by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMoneySum = Utils.findRequiredViewAsType(source, R.id.tv_money_sum, "field 'tvMoneySum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_go_tixian, "field 'btnGoTixian' and method 'onViewClicked'");
    target.btnGoTixian = Utils.castView(view, R.id.btn_go_tixian, "field 'btnGoTixian'", Button.class);
    btnGoTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.al_partner_detail, "field 'alPartnerDetail' and method 'onViewClicked'");
    target.alPartnerDetail = Utils.castView(view, R.id.al_partner_detail, "field 'alPartnerDetail'", LinearLayout.class);
    alPartnerDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUserSumT = Utils.findRequiredViewAsType(source, R.id.tv_user_sum_t, "field 'tvUserSumT'", TextView.class);
    target.tvUserClickSumT = Utils.findRequiredViewAsType(source, R.id.tv_user_click_sum_t, "field 'tvUserClickSumT'", TextView.class);
    target.tvUserSumY = Utils.findRequiredViewAsType(source, R.id.tv_user_sum_y, "field 'tvUserSumY'", TextView.class);
    target.tvUserClickSumY = Utils.findRequiredViewAsType(source, R.id.tv_user_click_sum_y, "field 'tvUserClickSumY'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
    target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
    alBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pull-to-refresh frame is bound last and has no click handler; its behaviour is left to
    // the activity.
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    PartnerShipActivity target = this.target;
    // The target is taken into a local and the field nulled before anything else, so a second
    // unbind call hits this check and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the activity's references to the view hierarchy.
    target.tou = null;
    target.ivPartnerIcon = null;
    target.tvPartnerUser = null;
    target.tvPartnerAccount = null;
    target.linAccount = null;
    target.ivPartnerPic = null;
    target.tvPartnerIncome = null;
    target.tvPartnerLn = null;
    target.alPartnerRecord = null;
    target.tvMoneySum = null;
    target.btnGoTixian = null;
    target.alPartnerDetail = null;
    target.tvUserSumT = null;
    target.tvUserClickSumT = null;
    target.tvUserSumY = null;
    target.tvUserClickSumY = null;
    target.imgBack = null;
    target.alBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.mPtrFrame = null;

    // Each anonymous listener captured the final target, so removing it stops the views from
    // keeping the activity reachable. Nulling the kept view then releases it from this object.
    alPartnerRecordView.setOnClickListener(null);
    alPartnerRecordView = null;
    btnGoTixianView.setOnClickListener(null);
    btnGoTixianView = null;
    alPartnerDetailView.setOnClickListener(null);
    alPartnerDetailView = null;
    alBackView.setOnClickListener(null);
    alBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
