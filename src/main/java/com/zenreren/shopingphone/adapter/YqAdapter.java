/*
 * Lists the guns of the chosen grade as "n号" cells and highlights the chosen one with
 * YhAdapter.select.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.YouzhanBean;

import java.util.List;

/**
 * The guns of the chosen grade (JiaYouYXActivity), shown as "n号"; the chosen one is red.
 */
public class YqAdapter extends BaseCompatAdapter<YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean, BaseViewHolder> {
    /**
     * −1 matches no layout position, so no gun is highlighted until one is chosen.
     */
    private int selectedIndex = -1;

    public YqAdapter(int layoutResId, List<YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // All cells are rebound so that only the newly chosen gun is styled as selected.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, YouzhanBean.JsonBean.GasOilpriceListBean.GunNosBean item) {
        // Gun 3, for example, is shown as "3号".
        helper.setText(R.id.tv_item, item.getGunNo() + "号");
        // A cell is red when its layout position equals selectedIndex; all others get the normal
        // style.
        YhAdapter.select((TextView) helper.getView(R.id.tv_item), helper.getLayoutPosition() == selectedIndex);
    }
}
