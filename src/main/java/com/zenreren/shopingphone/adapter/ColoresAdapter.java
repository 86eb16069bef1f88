/*
 * Lists spec names and highlights the row at selectedIndex, red when chosen and dark grey
 * otherwise.
 */
package com.zenreren.shopingphone.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;

import java.util.List;

/**
 * The goods' specs (SKU names) in the checkout's spec popup; the chosen one is highlighted.
 */
public class ColoresAdapter extends BaseCompatAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first spec is highlighted; an index outside the list highlights none.
     */
    private int selectedIndex = 0;

    public ColoresAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_goods_title, item);
        // Compares against the layout position, so the highlight follows the row's place in the
        // list.
        boolean selected = helper.getLayoutPosition() == selectedIndex;
        TextView title = helper.getView(R.id.tv_goods_title);
        title.setSelected(selected);
        title.setTextColor(selected ? Color.argb(255, 204, 51, 51) : Color.argb(255, 54, 54, 54));
    }

    public void setSelectedIndex(int ind) {
        this.selectedIndex = ind;
        // Rebinds every row, so the old highlight clears and the new one appears.
        notifyDataSetChanged();
    }
}
