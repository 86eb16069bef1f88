/*
 * Binds GoodsshopBean commodity entries into list rows. Every constructor passes its layout and
 * data to BaseCompatAdapter and then calls init. The base calls convert for each row it binds,
 * which fills the discount, title, price and picture from that row's item; nothing is kept between
 * rows.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;

import java.util.List;

public class GoodSuppersAdapter extends BaseCompatAdapter<GoodsshopBean.JsonBean.CommoditiesBean, BaseViewHolder> {


    public GoodSuppersAdapter(int layoutResId, List<GoodsshopBean.JsonBean.CommoditiesBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodSuppersAdapter(List<GoodsshopBean.JsonBean.CommoditiesBean> data) {
        super(data);
        init();
    }

    public GoodSuppersAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsshopBean.JsonBean.CommoditiesBean item) {

        // The discount appears twice with different spacing: a discount of 5 reads "可折扣 5 元" in
        // tv_goods_discount and "可折扣5元" in tv_goods_xl. The price gets a "￥" prefix.
        holder.setText(R.id.tv_goods_discount, "可折扣 " + item.getDiscount() + " 元")
                .setText(R.id.tv_goods_title,item.getName())
                .setText(R.id.tv_goods_price,"￥"+item.getMoney())
                .setText(R.id.tv_goods_xl,"可折扣" + item.getDiscount() + "元");

        // Glide shows gray_default until the picture arrives, then fades it in over 300 ms.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }

    private void init() {
        // Rows scale in from 80% size. With isFirstOnly(false) the animation replays each time a
        // row comes into view, not only the first time.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
