/*
 * Binds seven views of ShopDtailsActivity's layout into the activity's fields by resource ID,
 * checking each view's class. unbind nulls the same seven fields. It attaches no listeners, so the
 * activity wires its own click behaviour. The layout has to exist before construction, and unbind
 * works only once.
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

public class ShopDtailsActivity_ViewBinding implements Unbinder {
    private ShopDtailsActivity target;

    public ShopDtailsActivity_ViewBinding(ShopDtailsActivity target) {
        // The decor view is the search root, so the activity's content view must already be set or
        // the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDtailsActivity_ViewBinding(ShopDtailsActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        // mPtrFrame is found under an ID whose name does not match the field name; the two must
        // stay paired when renaming.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopDtailsActivity target = this.target;
        // A repeated unbind throws here, since this.target is nulled on the first call.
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
