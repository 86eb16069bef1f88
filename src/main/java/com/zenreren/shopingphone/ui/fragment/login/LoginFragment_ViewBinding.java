/*
 * Looks up the login screen's views inside a source view, stores each in the matching field of a
 * LoginFragment, and routes clicks on nine of them into the fragment's single onViewClicked
 * method. Every lookup is required, so the constructor can only run once the layout holding all
 * listed views exists. The private View fields keep the clickable views so that unbind can detach
 * their listeners later. unbind clears the fragment's fields and those listeners, and it can
 * succeed only once per binding.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private LoginFragment target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener. The
   * rl_weixin view is kept only here and has no field on the fragment.
   */
  private View view7f0902ad;

  private View view7f0904e9;

  private View view7f0900c9;

  private View view7f09065b;

  private View view7f0900d5;

  private View view7f090770;

  private View view7f0906f5;

  private View view7f0900d3;

  private View view7f090512;

  /**
   * A view missing from source, or a view of another type, makes Butter Knife throw, and the
   * quoted description names the field and handler in the message. target is final so the
   * anonymous listeners can call it.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.ll_mima = Utils.findRequiredViewAsType(source, R.id.ll_mima, "field 'll_mima'", LinearLayout.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'editPwd'", EditText.class);
    // For a clickable view, the plain View is found first. It is then used both for the cast field
    // value and as the owner of the listener.
    view = Utils.findRequiredView(source, R.id.iv_xieyi, "field 'iv_xieyi' and method 'onViewClicked'");
    target.iv_xieyi = Utils.castView(view, R.id.iv_xieyi, "field 'iv_xieyi'", ImageView.class);
    view7f0902ad = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap reaches onViewClicked once. The handler tells the
    // views apart only by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_cb_look, "field 'rlCbLook' and method 'onViewClicked'");
    target.rlCbLook = Utils.castView(view, R.id.rl_cb_look, "field 'rlCbLook'", RelativeLayout.class);
    view7f0904e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", SendValidateButton.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_look = Utils.findRequiredViewAsType(source, R.id.cb_look, "field 'cb_look'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tv_verification_code' and method 'onViewClicked'");
    // tv_verification_code and tv_pwd are cast to LinearLayout rather than TextView, so the layout
    // must declare containers under those ids or the cast throws.
    target.tv_verification_code = Utils.castView(view, R.id.tv_verification_code, "field 'tv_verification_code'", LinearLayout.class);
    view7f090770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'onViewClicked'");
    target.tv_pwd = Utils.castView(view, R.id.tv_pwd, "field 'tv_pwd'", LinearLayout.class);
    view7f0906f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_yanzhenmg = Utils.findRequiredViewAsType(source, R.id.ll_yanzhenmg, "field 'll_yanzhenmg'", LinearLayout.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.tv_mima = Utils.findRequiredViewAsType(source, R.id.tv_mima, "field 'tv_mima'", TextView.class);
    target.tv_mimax = Utils.findRequiredViewAsType(source, R.id.tv_mimax, "field 'tv_mimax'", TextView.class);
    target.tv_duanxin = Utils.findRequiredViewAsType(source, R.id.tv_duanxin, "field 'tv_duanxin'", TextView.class);
    target.tv_duanxinx = Utils.findRequiredViewAsType(source, R.id.tv_duanxinx, "field 'tv_duanxinx'", TextView.class);
    // v_mima and v_yanzhenmgma need no cast and are kept as plain View.
    target.v_mima = Utils.findRequiredView(source, R.id.v_mima, "field 'v_mima'");
    target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    target.v_yanzhenmgma = Utils.findRequiredView(source, R.id.v_yanzhenmgma, "field 'v_yanzhenmgma'");
    view = Utils.findRequiredView(source, R.id.btn_scan_register, "field 'btn_scan_register' and method 'onViewClicked'");
    target.btn_scan_register = Utils.castView(view, R.id.btn_scan_register, "field 'btn_scan_register'", Button.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_agreement = Utils.findRequiredViewAsType(source, R.id.layout_agreement, "field 'layout_agreement'", LinearLayout.class);
    // rl_weixin only gets a click listener. No fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.rl_weixin, "method 'onViewClicked'");
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads and clears target before any other step, so a second call hits the null check and throws
   * instead of running twice.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree.
    target.ll_mima = null;
    target.editPwd = null;
    target.iv_xieyi = null;
    target.edit_phone = null;
    target.rlCbLook = null;
    target.btnNext = null;
    target.tvForgetPwd = null;
    target.btnSendCode = null;
    target.cb_look = null;
    target.tv_verification_code = null;
    target.tv_pwd = null;
    target.ll_yanzhenmg = null;
    target.editCode = null;
    target.tv_mima = null;
    target.tv_mimax = null;
    target.tv_duanxin = null;
    target.tv_duanxinx = null;
    target.v_mima = null;
    target.xieyi = null;
    target.v_yanzhenmgma = null;
    target.btn_scan_register = null;
    target.layout_agreement = null;

    // Removing each listener cuts the path from the views back to the fragment, which the
    // anonymous listeners hold through target. The kept View is then dropped too.
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090770.setOnClickListener(null);
    view7f090770 = null;
    view7f0906f5.setOnClickListener(null);
    view7f0906f5 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
  }
}
