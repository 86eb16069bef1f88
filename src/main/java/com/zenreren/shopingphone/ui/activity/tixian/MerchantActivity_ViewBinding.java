/*
 * Connects an activity to its layout: each view is looked up by id under a root view, checked
 * against the expected widget type and stored in a field of the target activity. Three of these
 * views (the back area, the photo button and the add button) also get debounced click listeners
 * that forward to the activity's single onViewClicked handler. The constructor must run before the
 * activity touches those fields. unbind reverses the work once: it nulls every field, detaches the
 * three listeners and rejects a second call.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MerchantActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses null here to detect a repeated
     * call.
     */
    private MerchantActivity target;
    /**
     * These three fields hold the clickable views so unbind can remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View view7f09005d;
    private View view7f0900cd;
    private View view7f0900a6;

    public MerchantActivity_ViewBinding(MerchantActivity target) {
        // Uses the window's decor view as the root, so lookups search the activity's whole
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
        this.target = target;

        View view;
        // If no view with this id exists, the lookup fails with an exception whose message
        // includes this description, rather than returning null.
        view = Utils.findRequiredView(source, R.id.al_back, "field 'order_back' and method 'onViewClicked'");
        // The cast fails if the found view is not a RelativeLayout, so a layout change of widget
        // type surfaces here at bind time.
        target.order_back = Utils.castView(view, R.id.al_back, "field 'order_back'", RelativeLayout.class);
        view7f09005d = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap produces one
        // handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, so onViewClicked must tell the sources
                // apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        // Lookup and type check in one call; no view reference is kept because no listener has to
        // be removed later.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btn_photo' and method 'onViewClicked'");
        target.btn_photo = Utils.castView(view, R.id.btn_photo, "field 'btn_photo'", Button.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sp_feilv = Utils.findRequiredViewAsType(source, R.id.sp_feilv, "field 'sp_feilv'", Spinner.class);
        target.sp_yinqing = Utils.findRequiredViewAsType(source, R.id.sp_yinqing, "field 'sp_yinqing'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text fields and spinners below are bound only as fields, with no listeners; any
        // missing id aborts binding at that point.
        target.ed_names = Utils.findRequiredViewAsType(source, R.id.ed_names, "field 'ed_names'", EditText.class);
        target.et_userpward = Utils.findRequiredViewAsType(source, R.id.et_userpward, "field 'et_userpward'", EditText.class);
        target.et_adid = Utils.findRequiredViewAsType(source, R.id.et_adid, "field 'et_adid'", EditText.class);
        target.et_pid = Utils.findRequiredViewAsType(source, R.id.et_pid, "field 'et_pid'", EditText.class);
        target.et_fenrun = Utils.findRequiredViewAsType(source, R.id.et_fenrun, "field 'et_fenrun'", EditText.class);
        target.Spinnerzhifu = Utils.findRequiredViewAsType(source, R.id.Spinnerzhifu, "field 'Spinnerzhifu'", Spinner.class);
        target.Spinnerfenrun = Utils.findRequiredViewAsType(source, R.id.Spinnerfenrun, "field 'Spinnerfenrun'", Spinner.class);
        target.Spinnerxiaji = Utils.findRequiredViewAsType(source, R.id.Spinnerxiaji, "field 'Spinnerxiaji'", Spinner.class);
        target.et_fenrunbl = Utils.findRequiredViewAsType(source, R.id.et_fenrunbl, "field 'et_fenrunbl'", EditText.class);
        target.Spinnerzhifufenrun = Utils.findRequiredViewAsType(source, R.id.Spinnerzhifufenrun, "field 'Spinnerzhifufenrun'", Spinner.class);
        target.tv_touxiangwenjian = Utils.findRequiredViewAsType(source, R.id.tv_touxiangwenjian, "field 'tv_touxiangwenjian'", TextView.class);
        target.et_fuzeren = Utils.findRequiredViewAsType(source, R.id.et_fuzeren, "field 'et_fuzeren'", EditText.class);
    }

    @Override
    public void unbind() {
        MerchantActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the activity object may still exist.
        target.order_back = null;
        target.tou = null;
        target.btn_photo = null;
        target.sp_feilv = null;
        target.sp_yinqing = null;
        target.btn_add = null;
        target.ed_names = null;
        target.et_userpward = null;
        target.et_adid = null;
        target.et_pid = null;
        target.et_fenrun = null;
        target.Spinnerzhifu = null;
        target.Spinnerfenrun = null;
        target.Spinnerxiaji = null;
        target.et_fenrunbl = null;
        target.Spinnerzhifufenrun = null;
        target.tv_touxiangwenjian = null;
        target.et_fuzeren = null;

        // Removing each listener stops the view from calling back into the activity after
        // unbinding.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
