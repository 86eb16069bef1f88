/*
 * Binds GoodsBean commodity entries into list rows. Each constructor passes layout and data to
 * BaseCompatAdapter and calls init. convert fills discount, name, money and picture for each row.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;

import java.util.List;

public class GoodsAdapter extends BaseCompatAdapter<GoodsBean.JsonBean.CommoditiesBean, BaseViewHolder> {


    public GoodsAdapter(int layoutResId, List<GoodsBean.JsonBean.CommoditiesBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodsAdapter(List<GoodsBean.JsonBean.CommoditiesBean> data) {
        super(data);
        init();
    }

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.JsonBean.CommoditiesBean item) {

        // A discount of 5 shows as "可折扣 5 元" and as "可折扣5元"; money is prefixed with "￥".
        holder.setText(R.id.tv_goods_discount, "可折扣 " + item.getDiscount() + " 元")
                .setText(R.id.tv_goods_title,item.getName())
                .setText(R.id.tv_goods_price,"￥"+item.getMoney())
                .setText(R.id.tv_goods_xl,"可折扣" + item.getDiscount() + "元");

        // The gray_default placeholder is shown until pic arrives, then faded out over 300 ms.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }

    private void init() {
        // The scale-in from 0.8 runs every time a row appears, not just once.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
