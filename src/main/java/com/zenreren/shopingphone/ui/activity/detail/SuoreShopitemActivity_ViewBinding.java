/*
 * Wires seven views of a SuoreShopitemActivity layout, tou through al_back, into the activity's
 * fields by resource id, and clears them in unbind. The single-argument constructor delegates to
 * the two-argument one with the window's decor view. Binding has to happen before the fields are
 * used, and unbind has to follow it exactly once.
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

public class SuoreShopitemActivity_ViewBinding implements Unbinder {
    private SuoreShopitemActivity target;

    public SuoreShopitemActivity_ViewBinding(SuoreShopitemActivity target) {
        // Searching from the decor view covers the whole window, so the layout must be inflated
        // into it before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public SuoreShopitemActivity_ViewBinding(SuoreShopitemActivity target, View source) {
        this.target = target;

        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        // The field name mPtrFrame differs from its id
        // fragment_rotate_header_with_text_view_frame, so renaming that id in the layout means
        // changing this line too.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.llQQ = Utils.findRequiredViewAsType(source, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
        target.tvFenxiang = Utils.findRequiredViewAsType(source, R.id.tv_fenxiang, "field 'tvFenxiang'", TextView.class);
        target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SuoreShopitemActivity target = this.target;
        // A null target means unbind already ran, and a repeat call throws rather than silently
        // passing.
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
