/*
 * Looks up seven required views in ShopHotesActivity's layout, verifies their classes and stores
 * them in the activity's fields. unbind clears those fields again. There are no listeners, so the
 * activity handles clicks itself. It must be constructed after the layout is set, and unbind may
 * be called only once.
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

public class ShopHotesActivity_ViewBinding implements Unbinder {
    private ShopHotesActivity target;

    public ShopHotesActivity_ViewBinding(ShopHotesActivity target) {
        // Uses the window's decor view as the root, so each ID may sit anywhere in the window but
        // must exist or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    public ShopHotesActivity_ViewBinding(ShopHotesActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        // The pull-to-refresh field maps to an ID with a different name; changing either side must
        // keep this mapping.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopHotesActivity target = this.target;
        // Guards against a second unbind, since target becomes null right after.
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
