/*
 * Connects a ShoperActivity layout to the activity's fields and routes clicks on six views to its
 * single onViewClicked method. The binding follows the same pattern as ShopActivity's: required
 * lookup, cast, then a listener for clickable views. It adds the zonghe text, icon and container,
 * and the container is a sixth clickable view. The constructor stores each clickable view in a
 * private field so unbind can remove its listener. unbind works once; it nulls the activity's view
 * fields and detaches all six listeners.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoperActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null by unbind, and that null marks the binding as
     * released.
     */
    private ShoperActivity target;
    /**
     * One field per clickable view, six in all, read only by unbind to clear the listeners.
     */
    private View view7f090085;
    private View view7f09008f;
    private View view7f090167;
    private View view7f0901e6;
    private View view7f090165;
    private View view7f09012e;

    /**
     * Looks up views from the window's decor view, so the content view must be set before this
     * runs. If it is not, the required lookups throw.
     */
    public ShoperActivity_ViewBinding(ShoperActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each view is required. The first missing id or wrong type throws, and the target's later
     * fields are left unset.
     */
    public ShoperActivity_ViewBinding(final ShoperActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // The view is fetched uncast so the same reference can be cast for the field and also kept
        // for unbind. The description string names the handler as well, so an error message shows
        // both.
        View view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
        target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
        view7f090085 = view;
        // The debouncing listener skips a click that arrives before the re-enable step of a
        // previous click has run, so fast repeat taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call this one handler, so onViewClicked must branch on
                // the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.al_right, "field 'alRight' and method 'onViewClicked'");
        target.alRight = Utils.castView(view, R.id.al_right, "field 'alRight'", RelativeLayout.class);
        view7f09008f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // tv_zonghe and iv_zonghe are plain lookups. Only their container, rl_zonghe, gets a click
        // listener.
        target.tv_zonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
        target.iv_zonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'iv_zonghe'", ImageView.class);
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
        // The reused local view already had its earlier value saved in view7f09008f.
        view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
        target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", LinearLayout.class);
        view7f090167 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_zonghe is cast to LinearLayout. If the layout declares another type, castView throws.
        view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rl_zonghe' and method 'onViewClicked'");
        target.rl_zonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rl_zonghe'", LinearLayout.class);
        view7f0901e6 = view;
        // Routes to the same shared handler as the other five clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
        target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", LinearLayout.class);
        view7f090165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvXl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tvXl'", TextView.class);
        target.ivXl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'ivXl'", ImageView.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_xl, "field 'layoutXl' and method 'onViewClicked'");
        target.layoutXl = Utils.castView(view, R.id.layout_xl, "field 'layoutXl'", LinearLayout.class);
        view7f09012e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views take no listeners, so unbind only nulls their fields.
        target.rvShoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rvShoping'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the steps below can still
        // write to the activity.
        ShoperActivity target = this.target;
        // A second unbind throws here. Without the check it would call setOnClickListener on view
        // fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, any later read of these fields returns null.
        target.imgBack = null;
        target.alBack = null;
        target.tvTitle = null;
        target.alRight = null;
        target.title = null;
        target.tvDiscount = null;
        target.tv_zonghe = null;
        target.iv_zonghe = null;
        target.ivDiscount = null;
        target.rlDiscount = null;
        target.rl_zonghe = null;
        target.tvPrice = null;
        target.ivPrice = null;
        target.rlPrice = null;
        target.tvXl = null;
        target.ivXl = null;
        target.tou = null;
        target.layoutXl = null;
        target.rvShoping = null;
        target.mPtrFrame = null;
        target.ic_loading = null;

        // Clearing each listener removes the anonymous listener that captured the activity; the
        // held view is then released.
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
    }
}
