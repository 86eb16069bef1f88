/*
 * Finds five required views by id under the root view and assigns them to a fragment's fields. It
 * wires two buttons to the same onViewClicked(View) handler, which gets the clicked view and so
 * can tell the buttons apart. Each button view is kept in its own field so unbind can detach both
 * listeners. A second unbind throws.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.customerview.SendValidateButton;

public class GetCodeFragment_ViewBinding implements Unbinder {
  private GetCodeFragment target;

  private View view2131755331;

  private View view2131755335;

  public GetCodeFragment_ViewBinding(final GetCodeFragment target, View source) {
    this.target = target;

    View view;
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.et_photot = Utils.findRequiredViewAsType(source, R.id.et_photot, "field 'et_photot'", EditText.class);
    // The send button is cast to the custom SendValidateButton type, so the layout must declare
    // that type at this id or the cast fails.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", SendValidateButton.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linLogin = Utils.findRequiredViewAsType(source, R.id.lin_login, "field 'linLogin'", LinearLayout.class);
    // Reusing the local view is fine because the earlier button is already stored in its own
    // field.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GetCodeFragment target = this.target;
    // Clearing target after this check means a repeated unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editCode = null;
    target.et_photot = null;
    target.btnSendCode = null;
    target.linLogin = null;
    target.btnNext = null;

    // Both listeners must be cleared, because each anonymous listener holds the fragment.
    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755335.setOnClickListener(null);
    view2131755335 = null;
  }
}
