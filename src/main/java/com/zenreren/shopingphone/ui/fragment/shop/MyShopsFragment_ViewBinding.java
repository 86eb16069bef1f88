/*
 * Wires MyShopsFragment's annotated view fields to the views in a layout, looking each up by id as
 * a required view of the expected type. The constructor fills the fields; unbind clears them and
 * may be called only once per binding.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;

public class MyShopsFragment_ViewBinding implements Unbinder {
    private MyShopsFragment target;

    public MyShopsFragment_ViewBinding(MyShopsFragment target, View source) {
        this.target = target;

        // A view missing from the layout or of a different class makes the lookup throw, naming
        // the field in the message.
        target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
        target.txt_edit = Utils.findRequiredViewAsType(source, R.id.txt_edit, "field 'txt_edit'", ImageView.class);
        target.rl_search_shopping = Utils.findRequiredViewAsType(source, R.id.rl_search_shopping, "field 'rl_search_shopping'", LinearLayout.class);
        target.al_shoppping_kefu = Utils.findRequiredViewAsType(source, R.id.al_shoppping_kefu, "field 'al_shoppping_kefu'", LinearLayout.class);
        target.ll_serach = Utils.findRequiredViewAsType(source, R.id.ll_serach, "field 'll_serach'", LinearLayout.class);
        target.ll_hongbao = Utils.findRequiredViewAsType(source, R.id.ll_hongbao, "field 'll_hongbao'", LinearLayout.class);
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        target.ll_items = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'll_items'", LinearLayout.class);
        target.iv_beijingtues = Utils.findRequiredViewAsType(source, R.id.iv_beijingtues, "field 'iv_beijingtues'", ImageView.class);
        target.al_shoppping_order = Utils.findRequiredViewAsType(source, R.id.al_shoppping_order, "field 'al_shoppping_order'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyShopsFragment target = this.target;
        // target doubles as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the fragment from holding the views after unbind.
        target.rv_shops = null;
        target.txt_edit = null;
        target.rl_search_shopping = null;
        target.al_shoppping_kefu = null;
        target.ll_serach = null;
        target.ll_hongbao = null;
        target.flContainer = null;
        target.ll_items = null;
        target.iv_beijingtues = null;
        target.al_shoppping_order = null;
    }
}
