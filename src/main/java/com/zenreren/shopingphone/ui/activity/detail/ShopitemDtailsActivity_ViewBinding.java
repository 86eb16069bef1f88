/*
 * Finds seven views in a ShopitemDtailsActivity layout by resource id and stores them in the
 * activity's fields, then drops them again. A constructor searches under a source view and assigns
 * each result to the target. unbind later nulls the same fields and may run only once, after
 * binding.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShopitemDtailsActivity_ViewBinding implements Unbinder {
    private ShopitemDtailsActivity target;

    public ShopitemDtailsActivity_ViewBinding(ShopitemDtailsActivity target) {
        // The search root is the window's decor view, so the activity's content view must already
        // be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public ShopitemDtailsActivity_ViewBinding(ShopitemDtailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name goes into that error message.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopitemDtailsActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.rv_shop = null;
        target.mPtrFrame = null;
        target.llQQ = null;
        target.tvFenxiang = null;
        target.tvDuihuan = null;
        target.al_back = null;
    }
}
