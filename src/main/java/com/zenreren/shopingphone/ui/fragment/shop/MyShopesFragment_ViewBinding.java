/*
 * Connects MyShopesFragment's annotated view fields to views inside a given root. The constructor
 * looks up each id and casts it to the field's declared type, and unbind sets those fields back to
 * null. It must run after the layout is inflated and before the fragment uses its views, and
 * unbind works only once.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.BannersLayout;

/**
 * Butterknife 注解
 */
public class MyShopesFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which fragment to clear. It becomes null after unbinding.
     */
    private MyShopesFragment target;

    public MyShopesFragment_ViewBinding(MyShopesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field name when an id is missing or has another
        // type, so a layout mismatch fails at bind time.
        target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
        target.rv_shoping = Utils.findRequiredViewAsType(source, R.id.rv_shoping, "field 'rv_shoping'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannersLayout.class);
        target.btn_today_new = Utils.findRequiredViewAsType(source, R.id.btn_today_new, "field 'btn_today_new'", ImageButton.class);
        target.btn_free_buy = Utils.findRequiredViewAsType(source, R.id.btn_free_buy, "field 'btn_free_buy'", ImageButton.class);
        target.btn_all_class = Utils.findRequiredViewAsType(source, R.id.btn_all_class, "field 'btn_all_class'", ImageButton.class);
        target.btn_record = Utils.findRequiredViewAsType(source, R.id.btn_record, "field 'btn_record'", ImageButton.class);
        target.layout_jifen_center = Utils.findRequiredViewAsType(source, R.id.layout_jifen_center, "field 'layout_jifen_center'", RelativeLayout.class);
        target.layout_jifen_lottery = Utils.findRequiredViewAsType(source, R.id.layout_jifen_lottery, "field 'layout_jifen_lottery'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyShopesFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the views of the old layout.
        target.rv_shops = null;
        target.rv_shoping = null;
        target.banner = null;
        target.btn_today_new = null;
        target.btn_free_buy = null;
        target.btn_all_class = null;
        target.btn_record = null;
        target.layout_jifen_center = null;
        target.layout_jifen_lottery = null;
    }
}
