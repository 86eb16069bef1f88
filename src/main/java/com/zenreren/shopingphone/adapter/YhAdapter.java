package com.zenreren.shopingphone.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.YouzhanBean;

import java.util.List;

/**
 * The oil grades of a channel-1 station (JiaYouYXActivity), one cell each; the chosen one is red.
 */
public class YhAdapter extends BaseCompatAdapter<YouzhanBean.JsonBean.GasOilpriceListBean, BaseViewHolder> {
    private int selectedIndex = -1;

    public YhAdapter(int layoutResId, List<YouzhanBean.JsonBean.GasOilpriceListBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, YouzhanBean.JsonBean.GasOilpriceListBean item) {
        helper.setText(R.id.tv_item, item.getOilName());
        select((TextView) helper.getView(R.id.tv_item), helper.getLayoutPosition() == selectedIndex);
    }

    /** Chosen cell: red with white text; the others: grey with dark text. */
    static void select(TextView view, boolean selected) {
        view.setBackgroundResource(selected ? R.drawable.bg_item_selected : R.drawable.bg_item_normal);
        view.setTextColor(selected ? Color.WHITE : Color.rgb(51, 51, 51));
    }
}
