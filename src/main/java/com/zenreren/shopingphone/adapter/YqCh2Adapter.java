package com.zenreren.shopingphone.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;

import java.util.List;

/**
 * The guns of the chosen channel-2 grade (JiaYouYXCh2Activity), shown as "n号"; the chosen one is red.
 */
public class YqCh2Adapter extends BaseCompatAdapter<String, BaseViewHolder> {
    private int selectedIndex = -1;

    public YqCh2Adapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item, item + "号");
        YhAdapter.select((TextView) helper.getView(R.id.tv_item), helper.getLayoutPosition() == selectedIndex);
    }
}
