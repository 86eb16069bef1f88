/*
 * Binds GoodesBean product entries into list rows. Each constructor hands its layout and data to
 * BaseCompatAdapter and then runs init for the item animation. convert fills each row from its
 * item: sku name, wlPrice, discount and picture, and it also shows the iv_jingdong badge.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodesBean;

import java.util.List;

/*
 * 商品
 */

public class GooderAdapter extends BaseCompatAdapter<GoodesBean.JsonBean, BaseViewHolder> {


    public GooderAdapter(int layoutResId, List<GoodesBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public GooderAdapter(List<GoodesBean.JsonBean> data) {
        super(data);
        init();
    }

    public GooderAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodesBean.JsonBean item) {

        // Title comes from skuName and price from wlPrice. A discount of 5 gives "可折扣 5 元" in
        // tv_goods_discount and "可折扣5元" in tv_goods_xl.
        holder.setText(R.id.tv_goods_discount, "可折扣 " + item.getDiscount() + " 元")
                .setText(R.id.tv_goods_title,item.getSkuName())
                .setText(R.id.tv_goods_price,"￥"+item.getWlPrice())
                .setText(R.id.tv_goods_xl,"可折扣" + item.getDiscount() + "元");
             // The badge is set visible on every bind, so every row of this adapter shows it.
             holder.setVisible(R.id.iv_jingdong,true);
        // Shows gray_default while picUrl loads, then cross-fades over 300 ms.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }

    private void init() {
        // Scale-in from 0.8, replayed whenever a row reappears because isFirstOnly is false.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
