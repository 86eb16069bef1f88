/*
 * Wires a SogoAmenddeletiActivity's layout views into its fields, routes clicks on three of them
 * to its onViewClicked method, and later undoes that wiring. The constructor looks up each view by
 * resource id under a source view, casts it to the field's widget type and stores it on the
 * activity. For the back, photo and add views it also keeps a private reference and attaches a
 * debouncing click listener. unbind clears every bound field, detaches those three listeners and
 * drops its target, so it can succeed only once per binding.
 */
package com.zenreren.shopingphone.ui.activity;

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

public class SogoAmenddeletiActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null here marks the binding as already cleared.
     */
    private SogoAmenddeletiActivity target;

    /**
     * These three fields keep the clickable views so unbind can still remove their listeners after
     * the activity's own fields are nulled.
     */
    private View view7f09005d;
    private View view7f0900a6;
    private View view7f0900cd;

    public SogoAmenddeletiActivity_ViewBinding(SogoAmenddeletiActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before binding or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public SogoAmenddeletiActivity_ViewBinding(final SogoAmenddeletiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.al_back, "field 'order_back' and method 'onViewClicked'");
        target.order_back = Utils.castView(view, R.id.al_back, "field 'order_back'", RelativeLayout.class);
        view7f09005d = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does lookup and cast in one step; a view of another class fails
        // with this field named in the message.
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
        target.Spinnerfen = Utils.findRequiredViewAsType(source, R.id.Spinnerfen, "field 'Spinnerfen'", Spinner.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first so the field can be cleared before the activity's members are
        // reset.
        SogoAmenddeletiActivity target = this.target;
        // A second unbind call throws instead of silently repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them by the activity
        // raises a NullPointerException.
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
        target.Spinnerfen = null;

        // Each anonymous listener captures the activity, so removing them stops the views from
        // keeping it reachable.
        view7f09005d.setOnClickListener(null);
        view7f09005d = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
    }
}
