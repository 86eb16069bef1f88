/*
 * Binds the five views that JingxuanActivity marks with @BindView to their ids in its layout and
 * clears them again on unbind. No listeners are attached here; the back button's listener is set
 * in the activity itself.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class JingxuanActivity_ViewBinding implements Unbinder {
    private JingxuanActivity target;

    public JingxuanActivity_ViewBinding(JingxuanActivity target) {
        // Looks the views up under the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public JingxuanActivity_ViewBinding(JingxuanActivity target, View source) {
        this.target = target;

        // Throws when an id is missing or the view found has another type.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
        target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
        target.al_back = Utils.findRequiredViewAsType(source, R.id.al_back, "field 'al_back'", RelativeLayout.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.fragment_rotate_header_with_text_view_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    }

    @Override
    public void unbind() {
        JingxuanActivity target = this.target;
        // Calling unbind twice fails with this exception, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tou = null;
        target.iv_photo = null;
        target.rv_shop = null;
        target.al_back = null;
        target.mPtrFrame = null;
    }
}
