/*
 * Binds CarouseActivityActivity's views through the Butter Knife library. The constructor finds
 * each required view in the source view and casts it into the activity's matching field. For nine
 * of those views it also attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and it keeps each such view in a private field. unbind later uses those
 * fields to detach the listeners, clears the activity's fields, and throws IllegalStateException
 * if it is called a second time.
 */
package com.zenreren.shopingphone.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class CarouseActivityActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private CarouseActivityActivity target;

    /**
     * Each of these nine fields holds one clickable view only so unbind can remove its listener;
     * the constructor assigns all nine or throws, so unbind dereferences them without null checks.
     */
    private View view7f090489;
    private View view7f090334;
    private View view7f09034b;
    private View view7f090299;
    private View view7f090258;
    private View view7f0901dd;
    private View view7f09025a;
    private View view7f0902a0;
    private View view7f0902b7;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set, or the
     * required lookups throw.
     */
    public CarouseActivityActivity_ViewBinding(CarouseActivityActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view goes through the same four steps: find, cast into the target field,
     * remember it for unbind, then attach the listener. A missing id or a wrong view type throws
     * from Utils, and the message carries the description string.
     */
    public CarouseActivityActivity_ViewBinding(final CarouseActivityActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a lookup error shows which
        // binding failed.
        view = Utils.findRequiredView(source, R.id.order_back, "field 'order_back' and method 'onViewClicked'");
        target.order_back = Utils.castView(view, R.id.order_back, "field 'order_back'", ImageView.class);
        view7f090489 = view;
        // DebouncingOnClickListener suppresses repeated clicks that come in quick succession, so a
        // burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call this same method, which has to tell the clicked view
                // apart by its id.
                target.onViewClicked(p0);
            }
        });
        // tou is bound without a listener, so it has no saved view field and unbind only nulls it.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);

        // Same find, cast, store and listen sequence as order_back, with a named local in place of
        // the shared view variable.
        View ll_bohaopan = Utils.findRequiredView(source, R.id.ll_bohaopan, "field 'll_bohaopan' and method 'onViewClicked'");
        target.ll_bohaopan = Utils.castView(ll_bohaopan, R.id.ll_bohaopan, "field 'll_bohaopan'",LinearLayout.class);
        view7f090334 = ll_bohaopan;
        ll_bohaopan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View ll_faxianye = Utils.findRequiredView(source, R.id.ll_faxianye, "field 'll_faxianye' and method 'onViewClicked'");
        target.ll_faxianye = Utils.castView(ll_faxianye,  R.id.ll_faxianye, "field 'll_faxianye'",LinearLayout.class);
        view7f09034b = ll_faxianye;
        ll_faxianye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View iv_startphoto= Utils.findRequiredView(source, R.id.iv_startphoto, "field 'iv_startphoto' and method 'onViewClicked'");
        target.iv_startphoto = Utils.castView(iv_startphoto, R.id.iv_startphoto, "field 'iv_startphoto'",ImageView.class);
        view7f090299 = iv_startphoto;
            iv_startphoto.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

        View iv_huafeiphoyo= Utils.findRequiredView(source, R.id.iv_huafeiphoyo, "field 'iv_huafeiphoyo' and method 'onViewClicked'");
        target.iv_huafeiphoyo = Utils.castView(iv_huafeiphoyo, R.id.iv_huafeiphoyo, "field 'iv_huafeiphoyo'",ImageView.class);
        view7f090258 = iv_huafeiphoyo;

        iv_huafeiphoyo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });



        View gouwuphoto= Utils.findRequiredView(source, R.id.gouwuphoto, "field 'gouwuphoto' and method 'onViewClicked'");
        target.gouwuphoto = Utils.castView(gouwuphoto, R.id.gouwuphoto, "field 'gouwuphoto'",ImageView.class);
        view7f0901dd = gouwuphoto;
            gouwuphoto.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

        View iv_huibophoto= Utils.findRequiredView(source, R.id.iv_huibophoto, "field 'iv_huibophoto' and method 'onViewClicked'");
        target.iv_huibophoto = Utils.castView(iv_huibophoto, R.id.iv_huibophoto, "field 'iv_huibophoto'",ImageView.class);
        view7f09025a = iv_huibophoto;
            iv_huibophoto.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

        View iv_tongxunluphoto= Utils.findRequiredView(source, R.id.iv_tongxunluphoto, "field 'iv_tongxunluphoto' and method 'onViewClicked'");
        target.iv_tongxunluphoto = Utils.castView(iv_tongxunluphoto, R.id.iv_tongxunluphoto, "field 'iv_tongxunluphoto'",ImageView.class);
        view7f0902a0 = iv_tongxunluphoto;
            iv_tongxunluphoto.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });

        View iv_zhucephoto= Utils.findRequiredView(source, R.id.iv_zhucephoto, "field 'iv_zhucephoto' and method 'onViewClicked'");
        target.iv_zhucephoto = Utils.castView(iv_zhucephoto, R.id.iv_zhucephoto, "field 'iv_zhucephoto'",ImageView.class);
        view7f0902b7 = iv_zhucephoto;
        iv_zhucephoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field nulled before any clearing, so a second
        // call sees null and throws instead of clearing twice.
        CarouseActivityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding its views after unbinding.
        target.order_back = null;
        target.tou = null;
        target.ll_bohaopan = null;
        target.ll_faxianye = null;
        target.iv_startphoto = null;
        target.iv_huafeiphoyo = null;
        target.gouwuphoto = null;
        target.iv_huibophoto = null;
        target.iv_tongxunluphoto = null;
        target.iv_zhucephoto = null;

        // Removing each listener drops the anonymous listener's reference to target before the
        // saved view is released.
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f090334.setOnClickListener(null);
        view7f090334 = null;
        view7f09034b.setOnClickListener(null);
        view7f09034b = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f0901dd.setOnClickListener(null);
        view7f0901dd = null;
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
    }
}
