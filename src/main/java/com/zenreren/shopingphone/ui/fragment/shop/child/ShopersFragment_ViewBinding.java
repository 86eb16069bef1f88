/*
 * Connects a ShopersFragment's views under a root view passed in by the caller to the fragment's
 * fields. Clicks on the order and search views are forwarded to onViewClicked. Binding goes in
 * order and stops with an exception at the first missing or mistyped view. unbind may be called
 * once; it nulls the fields and detaches both listeners.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopersFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a null value means the binding was already released.
     */
    private ShopersFragment target;
    /**
     * These two views are kept only so unbind can remove their listeners.
     */
    private View view7f090200;
    private View view7f090215;

    /**
     * No constructor here takes a window, so the root view must be supplied. Each lookup is
     * required and throws if its id is absent.
     */
    public ShopersFragment_ViewBinding(final ShopersFragment target, View source) {
        this.target = target;
        // This binding attaches no listener to the toolbar, the list, the loading view, or the ll_
        // and tv_ views.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbarer, "field 'mToolbar'", Toolbar.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
        target.ll_itembar = Utils.findRequiredViewAsType(source, R.id.ll_itembar, "field 'll_itembar'", LinearLayout.class);
        target.ll_taobao = Utils.findRequiredViewAsType(source, R.id.ll_taobao, "field 'll_taobao'", LinearLayout.class);
        target.ll_tianmao = Utils.findRequiredViewAsType(source, R.id.ll_tianmao, "field 'll_tianmao'", LinearLayout.class);
        target.ll_pindd = Utils.findRequiredViewAsType(source, R.id.ll_pindd, "field 'll_pindd'", LinearLayout.class);
        target.ll_jingdonf = Utils.findRequiredViewAsType(source, R.id.ll_jingdonf, "field 'll_jingdonf'", LinearLayout.class);
        target.tv_taobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tv_taobao'", TextView.class);
        target.tv_tianmao = Utils.findRequiredViewAsType(source, R.id.tv_tianmao, "field 'tv_tianmao'", TextView.class);
        target.tv_pindd = Utils.findRequiredViewAsType(source, R.id.tv_pindd, "field 'tv_pindd'", TextView.class);
        target.tv_jingdong = Utils.findRequiredViewAsType(source, R.id.tv_jingdong, "field 'tv_jingdong'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.al_shoppping_order, "field 'al_shoppping_order' and method 'onViewClicked'");
        target.al_shoppping_order = Utils.castView(view, R.id.al_shoppping_order, "field 'al_shoppping_order'", LinearLayout.class);
        view7f090200 = view;
        // Both clickable views share one onViewClicked, which has to distinguish them by the view
        // passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The first value of the local view was stored in view7f090200 before it is reused here.
        view = Utils.findRequiredView(source, R.id.rl_search_shopping, "field 'rl_search_shopping' and method 'onViewClicked'");
        target.rl_search_shopping = Utils.castView(view, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
        view7f090215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopersFragment target = this.target;
        // A second unbind throws here. Otherwise it would call setOnClickListener on view fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once unbind runs, code that reads these fields sees null.
        target.mToolbar = null;
        target.rv_shop = null;
        target.mPtrFrame = null;
        target.ic_loading = null;
        target.ll_itembar = null;
        target.ll_taobao = null;
        target.ll_tianmao = null;
        target.ll_pindd = null;
        target.ll_jingdonf = null;
        target.tv_taobao = null;
        target.tv_tianmao = null;
        target.tv_pindd = null;
        target.tv_jingdong = null;
        target.al_shoppping_order = null;
        target.rl_search_shopping = null;

        // Removing each listener drops its captured reference to the fragment, and then the held
        // view is cleared.
        view7f090200.setOnClickListener(null);
        view7f090200 = null;
        view7f090215.setOnClickListener(null);
        view7f090215 = null;
    }
}
