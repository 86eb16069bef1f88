/*
 * Binds each view field of MyTBShopActivity to the view with the matching id and later clears
 * those fields again. The one-argument constructor looks the views up under the activity window's
 * decor view, and the two-argument one under any root passed in. Utils.findRequiredViewAsType
 * throws when a view is missing or of another type, and the message names the field.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

/**
 * All lookups happen in the constructor, so it must run after the activity's content view is set.
 */
public class MyTBShopActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and then used to detect a second call.
     */
    private MyTBShopActivity target;

    public MyTBShopActivity_ViewBinding(MyTBShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyTBShopActivity_ViewBinding(MyTBShopActivity target, View source) {
        this.target = target;

        // The quoted field names appear only in error messages, so each must be kept in step with
        // the activity's field name for a failure to point at the right field.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.tv_kong = Utils.findRequiredViewAsType(source, R.id.tv_kong, "field 'tv_kong'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
        target.rl_price = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rl_price'", LinearLayout.class);
        target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", LinearLayout.class);
        target.layout_xl = Utils.findRequiredViewAsType(source, R.id.layout_xl, "field 'layout_xl'", LinearLayout.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
        target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
        target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
        target.tv_titles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tv_titles'", TextView.class);
        target.ll_context = Utils.findRequiredViewAsType(source, R.id.ll_context, "field 'll_context'", LinearLayout.class);
        target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
        target.rl_remove = Utils.findRequiredViewAsType(source, R.id.rl_remove, "field 'rl_remove'", RelativeLayout.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
        target.ll_sousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'll_sousuo'", LinearLayout.class);
        target.iv_rexiao = Utils.findRequiredViewAsType(source, R.id.iv_rexiao, "field 'iv_rexiao'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyTBShopActivity target = this.target;
        // A second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they are no longer
        // held through it after unbind.
        target.tou = null;
        target.rvMyOrder = null;
        target.tv_kong = null;
        target.al_back = null;
        target.rl_price = null;
        target.rl_discount = null;
        target.layout_xl = null;
        target.tv_discount = null;
        target.tv_price = null;
        target.iv_price = null;
        target.iv_xl = null;
        target.tv_xl = null;
        target.tv_titles = null;
        target.ll_context = null;
        target.rv_shops = null;
        target.rl_remove = null;
        target.edit_search = null;
        target.ll_sousuo = null;
        target.iv_rexiao = null;
    }
}
