/*
 * Wires the views of a SearchpddActivity layout into its fields and sends clicks on four of them
 * to its single onViewClicked handler. The constructor looks up each view by id under the given
 * root and assigns the field. For clickable views it also keeps the view in a private field, so
 * unbind can later detach the listener. unbind may run only once, after binding; it nulls the
 * activity's fields and removes the four listeners so neither side keeps the other reachable.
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

public class SearchpddActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private SearchpddActivity target;

    /**
     * Kept only so unbind can remove the click listener; all four clickable views share one
     * handler, which tells them apart by the View it receives.
     */
    private View ivBackClickView;
    private View rlRemoveClickView;
    private View tvExitClickView;
    private View rlRemoveEmptyClickView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public SearchpddActivity_ViewBinding(SearchpddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchpddActivity_ViewBinding(final SearchpddActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view has another
        // type, and the quoted text names the field in the error message.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        // findRequiredView followed by castView lets the same View be stored in the field and also
        // get a listener; the local variable is reused for each clickable view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the earlier one has
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_remove, "field 'rlRemove' and method 'onViewClicked'");
        target.rlRemove = Utils.castView(view, R.id.rl_remove, "field 'rlRemove'", RelativeLayout.class);
        rlRemoveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
        tvExitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_remove_empty, "field 'rlRemoveEmpty' and method 'onViewClicked'");
        target.rlRemoveEmpty = Utils.castView(view, R.id.rl_remove_empty, "field 'rlRemoveEmpty'", LinearLayout.class);
        rlRemoveEmptyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
        target.flHistory = Utils.findRequiredViewAsType(source, R.id.fl_history, "field 'flHistory'", FlexboxLayout.class);
        target.flHot = Utils.findRequiredViewAsType(source, R.id.fl_hot, "field 'flHot'", FlexboxLayout.class);
        target.vpSearch = Utils.findRequiredViewAsType(source, R.id.vp_search, "field 'vpSearch'", NonSlipViewPager.class);
        target.activitySearch = Utils.findRequiredViewAsType(source, R.id.activity_search, "field 'activitySearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchpddActivity target = this.target;
        // A second call finds target null and fails fast instead of doing nothing.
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

        // The listeners are anonymous classes that capture the activity, so removing them drops
        // the views' references back to it.
        ivBackClickView.setOnClickListener(null);
        ivBackClickView = null;
        rlRemoveClickView.setOnClickListener(null);
        rlRemoveClickView = null;
        tvExitClickView.setOnClickListener(null);
        tvExitClickView = null;
        rlRemoveEmptyClickView.setOnClickListener(null);
        rlRemoveEmptyClickView = null;
    }
}
