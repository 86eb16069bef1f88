/*
 * Looks up the search screen's views under a root view and stores them in a SearchActivity's
 * fields. It also wires four clickable views to the activity's shared onViewClicked handler. The
 * constructor does all binding, and unbind reverses it: it nulls the fields and detaches the
 * listeners. Call unbind at most once per instance, because a second call throws.
 */
package com.zenreren.shopingphone.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.NonSlipViewPager;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null here is how a repeated unbind is detected.
     */
    private SearchActivity target;

    /**
     * Raw views that received click listeners, kept so unbind can detach exactly those listeners.
     */
    private View ivBackView;
    private View rlRemoveView;
    private View tvExitView;
    private View rlRemoveEmptyView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
     * description names the offending field in the error.
     */
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // The view is found once, cast for the typed field, and also kept untyped for listener
        // cleanup.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener suppresses rapid repeat clicks, and all four views route to one
        // handler, which must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onViewClicked'");
        target.rlRemove = Utils.castView(view, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
        rlRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remove_empty, "field 'rlRemoveEmpty' and method 'onViewClicked'");
        target.rlRemoveEmpty = Utils.castView(view, R.id.rl_remove_empty, "field 'rlRemoveEmpty'", LinearLayout.class);
        rlRemoveEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views are bound as fields only, with no click handling.
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlexboxLayout.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlexboxLayout.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", NonSlipViewPager.class);
        target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Fails loudly instead of silently doing nothing, exposing double unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.ivBack = null;
        target.editSearch = null;
        target.rlRemove = null;
        target.tvExit = null;
        target.rlRemoveEmpty = null;
        target.tvNo = null;
        target.flHistory = null;
        target.flHot = null;
        target.vpSearch = null;
        target.activitySearch = null;

        // Each anonymous listener captured the activity, so removing it keeps these views from
        // holding the activity after unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlRemoveView.setOnClickListener(null);
        rlRemoveView = null;
        tvExitView.setOnClickListener(null);
        tvExitView = null;
        rlRemoveEmptyView.setOnClickListener(null);
        rlRemoveEmptyView = null;
    }
}
