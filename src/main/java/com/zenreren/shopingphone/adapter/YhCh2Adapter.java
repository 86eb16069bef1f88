/*
 * Lists channel-2 oil grades as plain strings and highlights the selected one with
 * YhAdapter.select.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;

import java.util.List;

/**
 * The oil grades of a channel-2 station (JiaYouYXCh2Activity); the chosen one is red.
 */
public class YhCh2Adapter extends BaseCompatAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first grade is highlighted before any choice is made.
     */
    private int selectedIndex = 0;

    public YhCh2Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinding every cell clears the highlight from the old cell and sets it on the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item);
        // A cell is highlighted when its layout position equals selectedIndex; each other cell
        // gets the normal style.
        YhAdapter.select((TextView) helper.getView(R.id.tv_item), helper.getLayoutPosition() == selectedIndex);
    }
}
