/*
 * Connects the views of a ShopActivity layout to the activity's fields and sends clicks on five of
 * them to its onViewClicked method. The constructor looks up each view under a root view and
 * stores it in the matching target field. For each clickable view it also keeps the view in a
 * private field so unbind can remove the listener later. unbind may run once per binding; it nulls
 * the activity's view fields and detaches every listener.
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

public class ShopActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields get filled. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private ShopActivity target;
    /**
     * These clickable views are held only so unbind can clear their listeners. Each is assigned
     * once in the constructor, right before its listener is attached.
     */
    private View view7f090085;
    private View view7f09008f;
    private View view7f090167;
    private View view7f090165;
    private View view7f09012e;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * If it is not, the first required lookup throws.
     */
    public ShopActivity_ViewBinding(ShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id or a view of the wrong type throws, and the fields
     * after that point stay unassigned.
     */
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // A clickable view is fetched as a plain View, then cast for the field, and the uncast
        // reference is kept for unbind. The description names both the field and the handler, so a
        // failure message points at both.
        View view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
        target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
        view7f090085 = view;
        // The debouncing listener ignores a click that arrives before the re-enable step of an
        // earlier click has run. This keeps a quick repeat tap from calling the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share this handler, so onViewClicked has to tell them
                // apart by the view it receives.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The same local view is reused for each clickable lookup. Its earlier value is already
        // saved in view7f090085 before it is overwritten.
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
        target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", ImageView.class);
        // rlDiscount, rlPrice and layoutXl are cast to LinearLayout, while alBack and alRight are
        // RelativeLayout. If the layout changes either type, castView throws.
        view = Utils.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount' and method 'onViewClicked'");
        target.rlDiscount = Utils.castView(view, R.id.rl_discount, "field 'rlDiscount'", LinearLayout.class);
        view7f090167 = view;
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
        // The list, the pull-to-refresh frame and the loading view get no listener, so unbind only
        // nulls these fields.
        target.rvShoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rvShoping'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.ic_loading = Utils.findRequiredViewAsType(source, R.id.ic_loading, "field 'ic_loading'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of the method can
        // still reach the activity.
        ShopActivity target = this.target;
        // A second call finds target null and throws here. Without this check it would reach
        // setOnClickListener on view fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Any code that reads these fields after unbind sees null.
        target.imgBack = null;
        target.alBack = null;
        target.tvTitle = null;
        target.alRight = null;
        target.title = null;
        target.tvDiscount = null;
        target.ivDiscount = null;
        target.rlDiscount = null;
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

        // Removing each listener breaks the path from the view back to the activity, which the
        // anonymous listener captured. The held view is then dropped as well.
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f09008f.setOnClickListener(null);
        view7f09008f = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090165.setOnClickListener(null);
        view7f090165 = null;
        view7f09012e.setOnClickListener(null);
        view7f09012e = null;
    }
}
