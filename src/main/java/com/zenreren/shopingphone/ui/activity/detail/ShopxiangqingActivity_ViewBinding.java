/*
 * Binds three views of a ShopxiangqingActivity layout into its fields and clears them in unbind.
 * There is only the constructor that takes an explicit source view, so the caller picks the root
 * under which the ids are searched.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopxiangqingActivity_ViewBinding implements Unbinder {
    private ShopxiangqingActivity target;

    public ShopxiangqingActivity_ViewBinding(ShopxiangqingActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        ShopxiangqingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binder's own reference is cleared before the fields, so any later unbind call hits
        // the check above and throws.
        this.target = null;

        target.tou = null;
        target.rv_shop = null;
        target.mPtrFrame = null;
    }
}
