/*
 * Binds GoodPinDDBean product entries into list rows. convert computes a group price as
 * min_group_price plus quota and fills the discount, sku name, sales, wlPrice and group-price
 * texts. It then strikes through the price view and loads the item's picture. The constructors
 * forward to BaseCompatAdapter and then call init for the item animation.
 */
package com.zenreren.shopingphone.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;

import java.math.BigDecimal;
import java.util.List;

/*
 * 商品拼多多
 */

public class GoodpdderAdapter extends BaseCompatAdapter<GoodPinDDBean.JsonBean, BaseViewHolder> {


    public GoodpdderAdapter(int layoutResId, List<GoodPinDDBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodpdderAdapter(List<GoodPinDDBean.JsonBean> data) {
        super(data);
        init();
    }

    public GoodpdderAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodPinDDBean.JsonBean item) {

        // Stays 0 if the sum below throws, and the label then reads "拼团价0.0元".
        double money = 0;
        try {
            // When the getters give doubles, BigDecimal.valueOf adds them as decimals, so 0.1 +
            // 0.2 yields 0.3 rather than the double result 0.30000000000000004.
            money=  BigDecimal.valueOf(item.getMin_group_price()).add(BigDecimal.valueOf(item.getQuota())).doubleValue() ;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: min_group_price 9.9 and quota 2 give "拼团价11.9元"; wlPrice and sales appear as
        // "￥…" and "销量：…".
        holder.setText(R.id.tv_goods_discount, "可折扣 " + item.getDiscount() + " 元")
                .setText(R.id.tv_goods_title,item.getSkuName())
                .setText(R.id.tv_xiaolaing,"销量："+item.getSales())
                .setText(R.id.tv_goods_price,"￥"+item.getWlPrice())
                .setText(R.id.tv_goods_xl,"拼团价"+money + "元");
        // The strike-through flag is added to the paint flags of this view, so wlPrice reads as
        // the old price.
        TextView textView = (TextView) holder.getView(R.id.tv_goods_price);
        // OR-ing keeps the paint's other flags, and applying the flag again to a recycled row
        // changes nothing.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Shows gray_default until picUrl loads, then a 300 ms cross-fade.
        Glide.with(mContext)
                .load(item.getPicUrl())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(.8f));
        // Rows scale in from 80% and replay the animation on every appearance.
        isFirstOnly(false);
    }

}
