/*
 * Binds a GoodsDtailActivity to the views of its layout: the constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the activity. Three of the views
 * (rl_gd_detail, rl_now_buy, al_back) also get a debounced click listener that forwards to the
 * activity's one onViewClicked method, so that method must tell them apart by the view it
 * receives. The binding keeps its own references to those three views so unbind can detach their
 * listeners. unbind may run only once, and it clears every bound field.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class GoodsDtailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GoodsDtailActivity target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View rlGdDetailView;
    private View rlNowBuyView;
    private View alBackView;


    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * the required lookups fail.
     */
    public GoodsDtailActivity_ViewBinding(GoodsDtailActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under view or the view has another type; the
     * description string names the field in that error.
     */
    public GoodsDtailActivity_ViewBinding(GoodsDtailActivity target, View view) {
        this.target = target;

        target.ivGdIcon = Utils.findRequiredViewAsType(view, R.id.iv_gd_icon, "field 'ivGdIcon'", ImageView.class);
        target.ivGdBack = Utils.findRequiredViewAsType(view, R.id.iv_gd_back, "field 'ivGdBack'", ImageView.class);
        target.tvGdTite = Utils.findRequiredViewAsType(view, R.id.tv_gd_tite, "field 'tvGdTite'", TextView.class);
        target.alGdShare = Utils.findRequiredViewAsType(view, R.id.al_gd_share, "field 'alGdShare'", LinearLayout.class);
        target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        target.tvGdPrice = Utils.findRequiredViewAsType(view, R.id.tv_gd_price, "field 'tvGdPrice'", TextView.class);
        target.tvGdDiscount = Utils.findRequiredViewAsType(view, R.id.tv_gd_discount, "field 'tvGdDiscount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvGdXl = Utils.findRequiredViewAsType(view, R.id.tv_gd_xl, "field 'tvGdXl'", TextView.class);

        // Looked up once as a plain View so the same instance can be cast into the field, kept for
        // unbind and given a listener.
        View view2 = Utils.findRequiredView(view, R.id.rl_gd_detail, "field 'rlGdDetail' and method 'onViewClicked'");
        target.rlGdDetail = Utils.castView(view2, R.id.rl_gd_detail, "field 'rlGdDetail'", LinearLayout.class);
        rlGdDetailView = view2;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.rl_now_buy, "field 'rlNowBuy' and method 'onViewClicked'");
        target.rlNowBuy = Utils.castView(view2, R.id.rl_now_buy, "field 'rlNowBuy'", RelativeLayout.class);
        rlNowBuyView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View alBack = Utils.findRequiredView(view, R.id.al_back, "field 'al_back' and method 'onViewClicked'");
        target.al_back = Utils.castView(alBack, R.id.al_back, "field 'al_back'", RelativeLayout.class);
        alBackView = alBack;

        alBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        GoodsDtailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGdIcon = null;
        target.ivGdBack = null;
        target.tvGdTite = null;
        target.alGdShare = null;
        target.price = null;
        target.tvGdPrice = null;
        target.tvGdDiscount = null;
        target.tvContent = null;
        target.tvGdXl = null;
        target.rlGdDetail = null;
        target.rlNowBuy = null;
        target.al_back = null;
        target.toolbar = null;

        // Removing the listeners stops these views from holding listeners that point back to the
        // activity.
        rlGdDetailView.setOnClickListener(null);
        rlGdDetailView = null;
        rlNowBuyView.setOnClickListener(null);
        rlNowBuyView = null;
        alBackView.setOnClickListener(null);
        alBackView = null;
    }
}
