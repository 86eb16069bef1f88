/*
 * Binds MainFragment's click field to the AppCompatImageView with id click under the given root
 * view, and unbind clears that field so the fragment stops referencing the view.
 */
package com.zenreren.shopingphone.ui.fragment.main.child;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MainFragment_ViewBinding implements Unbinder {
    private MainFragment target;

    public MainFragment_ViewBinding(MainFragment target, View source) {
        this.target = target;

        target.click = Utils.findRequiredViewAsType(source, R.id.click, "field 'click'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws, because target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.click = null;
    }
}
