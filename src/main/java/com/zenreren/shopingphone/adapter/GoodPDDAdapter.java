/*
 * Binds the Pinduoduo cells on the shop home page. Each cell shows the title, sales, price,
 * discount and a group price computed as the group price plus the quota. The two extra tag views
 * are hidden.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商城首页的拼多多商品：拼团价 = 团购价 + 限额
 */
public class GoodPDDAdapter extends BaseCompatAdapter<GoodPinDDBean.JsonBean, BaseViewHolder> {

    public GoodPDDAdapter(int layoutResId, List<GoodPinDDBean.JsonBean> data) {
        super(layoutResId, data);
        // Both constructors apply the same animation settings through init.
        init();
    }

    public GoodPDDAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodPinDDBean.JsonBean item) {
        // The group price and the quota are added as BigDecimal, so decimal sums stay exact: 0.1
        // plus 0.2 gives 0.3, not the 0.30000000000000004 that double addition gives.
        holder.setText(R.id.tv_goods_title, item.getSkuName())
                .setText(R.id.tv_goods_neirong, "销量：" + item.getSales())
                .setText(R.id.tv_goods_price, "￥" + item.getWlPrice())
                .setText(R.id.tv_goods_xl, "拼团价" + BigDecimal.valueOf(item.getMin_group_price()).add(BigDecimal.valueOf(item.getQuota())).doubleValue() + "元")
                .setText(R.id.tv_bq1, "可折扣" + item.getDiscount() + "元");
        // tv_bq2 and tv_bq3 are hidden on every bind, so only the first tag shows in this list.
        holder.getView(R.id.tv_bq2).setVisibility(View.GONE);
        holder.getView(R.id.tv_bq3).setVisibility(View.GONE);
        Glide.with(mContext).load(item.getPicUrl()).crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) holder.getView(R.id.iv_goods_icon));
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(.8f));
        // isFirstOnly(false) makes the scale-in animation replay whenever a cell re-enters the
        // screen.
        isFirstOnly(false);
    }
}
