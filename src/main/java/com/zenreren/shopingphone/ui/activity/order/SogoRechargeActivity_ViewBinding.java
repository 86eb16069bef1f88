/*
 * Binds SogoRechargeActivity's view fields from a view tree and wires three of them to its
 * onViewClicked handler. The constructor looks up each id, checks its type and assigns it, and
 * keeps the three clickable views in its own fields. unbind later clears both the activity's
 * fields and those listeners. Construction must come first, and unbind may run only once per
 * instance.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SogoRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * released.
     */
    private SogoRechargeActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View alBackView;
    private View tvShuaxinView;
    private View tvExitView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's content.
     */
    public SogoRechargeActivity_ViewBinding(SogoRechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SogoRechargeActivity_ViewBinding(final SogoRechargeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at once if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        // Looked up as a plain View first so the same reference can take the listener and be
        // stored in alBackView.
        view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
        target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
        alBackView = view;
        // The debouncing listener drops a rapid repeat click; all three clickable views share
        // onViewClicked, which tells them apart by the View passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_shuaxin, "field 'tv_shuaxin' and method 'onViewClicked'");
        target.tv_shuaxin = Utils.castView(view, R.id.tv_shuaxin, "field 'tv_shuaxin'", TextView.class);
        tvShuaxinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_search_shopping = Utils.findRequiredViewAsType(source, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onViewClicked'");
        target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    }

    @Override
    public void unbind() {
        SogoRechargeActivity target = this.target;
        // A second call lands here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.ivKefu = null;
        target.alBack = null;
        target.toolbar = null;
        target.appBar = null;
        target.rvMyOrder = null;
        target.mPtrFrame = null;
        target.tv_shuaxin = null;
        target.rl_search_shopping = null;
        target.tv_exit = null;
        target.edit_search = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous listener classes.
        alBackView.setOnClickListener(null);
        alBackView = null;
        tvShuaxinView.setOnClickListener(null);
        tvShuaxinView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
    }
}
