/*
 * Renders each order detail entry as one row showing the item's name, its commission as a yuan
 * amount and its picture loaded by Glide. Rows appear once data is supplied to the adapter.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.shopingphone.R;
import com.youth.xframe.utils.XEmptyUtils;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderDetailsEntity.InfoBean,ViewHolder> {
    public OrderDetailsAdapter(Activity context) {
        // Passing null as the data list leaves the adapter empty until entries are set.
        super(R.layout.item_tx_order_rc, null);

    }

    @Override
    protected void convert(ViewHolder helper, OrderDetailsEntity.InfoBean item) {
        // An empty commission shows ¥0.00. Otherwise the raw string is only prefixed, so "12.5"
        // displays as ¥12.5 without rounding.
        String money = XEmptyUtils.isEmpty(item.getCommission()) ? "¥0.00" : "¥"+item.getCommission();

        // Concatenating with "" turns a null name into the text "null".
        helper.setText(R.id.tv_order_title,  ""+item.getName())
                .setText(R.id.tv_order_discount, money);

        ImageView iconImg = helper.getView(R.id.iv_order_icon);
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade()
                .into(iconImg);
    }


}
