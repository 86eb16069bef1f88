/*
 * Looks up seven views in ShopDtailesActivity's layout by resource ID, checks each one's class and
 * stores it in a field of the activity. unbind later sets those fields back to null. No click
 * listeners are attached here, so any click handling has to be set up by the activity itself.
 * Binding needs the layout already set, and unbind may run only once.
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

public class ShopDtailesActivity_ViewBinding implements Unbinder {
    private ShopDtailesActivity target;

    public ShopDtailesActivity_ViewBinding(ShopDtailesActivity target) {
        // Searches the whole window from the decor view. A required ID that is absent anywhere in
        // it throws immediately.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDtailesActivity_ViewBinding(ShopDtailesActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        // The field name differs from its resource ID name, so renaming either one must keep this
        // pairing.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopDtailesActivity target = this.target;
        // Throws on a second call, because target is cleared just below.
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
