/*
 * Binds the RecyclerView with id rec from the inflated layout into the fragment's rec field, and
 * clears that field on unbind.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class ItemFragment3_ViewBinding implements Unbinder {
    private ItemFragment3 target;

    public ItemFragment3_ViewBinding(ItemFragment3 target, View source) {
        this.target = target;

        // The lookup throws if the view is missing or has another type.
        target.rec = Utils.findRequiredViewAsType(source, R.id.rec, "field 'rec'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemFragment3 target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rec = null;
    }
}
