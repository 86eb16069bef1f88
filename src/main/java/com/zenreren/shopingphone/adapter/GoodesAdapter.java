/*
 * Binds GoodsBean hot-item entries into list rows. The constructors forward to BaseCompatAdapter
 * and then call init to set the item animation. convert writes name, money and discount into the
 * row's text views and loads the item's picture.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;

import java.util.List;

public class GoodesAdapter extends BaseCompatAdapter<GoodsBean.JsonBean.HotsBean, BaseViewHolder> {


    public GoodesAdapter(int layoutResId, List<GoodsBean.JsonBean.HotsBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodesAdapter(List<GoodsBean.JsonBean.HotsBean> data) {
        super(data);
        init();
    }

    public GoodesAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.JsonBean.HotsBean item) {

        // Example: discount 3 and money 29.9 give "可折扣 3 元", "￥29.9" and "可折扣3元".
        holder.setText(R.id.tv_goods_discount, "可折扣 " + item.getDiscount() + " 元")
                .setText(R.id.tv_goods_title,item.getName())
                .setText(R.id.tv_goods_price,"￥"+item.getMoney())
                .setText(R.id.tv_goods_xl,"可折扣" + item.getDiscount() + "元");

        // gray_default stays until pic has loaded, then a 300 ms cross-fade.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }

    private void init() {
        // Rows scale in from 80%, and the animation is not limited to a row's first appearance.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
