/*
 * Binds a DiscoverFragment's view fields to views found under a source view and wires click
 * handling, then undoes both in unbind. The constructor looks up each required view, casts it to
 * the field's type and stores it on the fragment. Two of the views also get click listeners that
 * forward to the fragment's single onViewClicked handler. The fragment reference and the two
 * clickable views are kept as state so that unbind can null the fragment's fields and detach the
 * listeners.
 */
package com.zenreren.shopingphone.ui.fragment.discover.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannersLayout;
import com.zenreren.shopingphone.view.layoutmanager.VerticalScrollLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private DiscoverFragment target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view7f090264;

    private View view7f09020f;

    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the view is absent; the description string goes into that error message.
        view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'ivKefu' and method 'onViewClicked'");
        target.ivKefu = Utils.castView(view, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
        view7f090264 = view;
        // The debouncing listener drops rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Both clickable views share onViewClicked, so the handler must tell them apart by
                // clickedView.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_history, "field 'imgHistory' and method 'onViewClicked'");
        target.imgHistory = Utils.castView(view, R.id.img_history, "field 'imgHistory'", RelativeLayout.class);
        view7f09020f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Finds and casts in one call, and fails if the view is missing or of the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", RecyclerView.class);
        target.rvShoper = Utils.findRequiredViewAsType(source, R.id.rv_shoper, "field 'rvShoper'", RecyclerView.class);
        target.rv_modeles = Utils.findRequiredViewAsType(source, R.id.rv_modeles, "field 'rv_modeles'", RecyclerView.class);
        target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", LinearLayout.class);
        target.bannerDiscover = Utils.findRequiredViewAsType(source, R.id.banner_discovers, "field 'bannerDiscover'", BannersLayout.class);
        target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", VerticalScrollLayout.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivKefu = null;
        target.imgHistory = null;
        target.toolbar = null;
        target.appBar = null;
        target.rvNews = null;
        target.rvShoper = null;
        target.rv_modeles = null;
        target.messageContainer = null;
        target.bannerDiscover = null;
        target.scroll_layout = null;

        // Detaching the listeners drops the anonymous listeners, which still reference the
        // fragment.
        view7f090264.setOnClickListener(null);
        view7f090264 = null;
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
    }
}
