/*
 * Binds one Pinduoduo goods row: it converts the group price and coupon from fen to yuan, shows
 * the price after the coupon and a reward based on that price, and loads the thumbnail. Number
 * formatting, image loading, activity launching and number parsing all go through the static
 * helpers of FiedShopperAdapter. A tap on the row opens login when no mobile number is stored, and
 * otherwise opens the detail page for the item's goods_id.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.PinduoduoBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopPDDtailsActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 拼多多商品列表（价格以分计）
 */
public class FiedShopperPDDAdapter extends BaseCompatAdapter<PinduoduoBean.JsonBean.GoodsListBean, BaseViewHolder> {

    public FiedShopperPDDAdapter(int layoutResId, List<PinduoduoBean.JsonBean.GoodsListBean> data) {
        super(layoutResId, data);
        // Both constructors share init, so rows animate the same way whichever one is used.
        init();
    }

    public FiedShopperPDDAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final PinduoduoBean.JsonBean.GoodsListBean item) {
        // Both amounts arrive in fen and are divided by 100. total is the price after the coupon,
        // so a group price of 19.9 yuan less a 5 yuan coupon shows ￥14.9.
        double yuanjia = FiedShopperAdapter.num(item.min_group_price) / 100;
        double quan = FiedShopperAdapter.num(item.coupon_discount) / 100;
        double total = yuanjia - quan;
        NumberFormat nf = FiedShopperAdapter.format();
        helper.getView(R.id.ll_dianou).setVisibility(View.VISIBLE);
        // The reward line takes promotion_rate over 1000, times ratio, times the after-coupon
        // total. For example, a rate of 200, a ratio of 0.5 and a total of 14.9 give 0.2 × 0.5 ×
        // 14.9.
        helper.setText(R.id.tv_goods_title, item.goods_name + "")
                .setText(R.id.tv_dianou, item.mall_name == null ? "" : item.mall_name)
                .setText(R.id.tv_xiaoliang, "已拼" + item.sales_tip)
                .setText(R.id.tv_user, "拼团价: ")
                .setText(R.id.tv_yuanjia, nf.format(yuanjia))
                .setText(R.id.tv_goods_price, "￥" + nf.format(total))
                .setText(R.id.tv_lingquan, quan > 0 ? "送券￥" + nf.format(quan) : "")
                .setText(R.id.tv_kezhekou, "奖￥" + nf.format(FiedShopperAdapter.num(item.promotion_rate) / 1000 * FiedShopperAdapter.num(item.ratio) * total) + mContext.getString(R.string.gift_coupon));
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setStrikeThruText(true);
        // The shared image helper fills the row's picture from the thumbnail url.
        FiedShopperAdapter.image(helper, item.goods_thumbnail_url);
        ((ImageView) helper.getView(R.id.iv_logos)).setImageResource(R.drawable.pinduoduo_logo);
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored "Mobile" that is empty means nobody is logged in, so the tap goes to
                // login instead of the detail page.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    FiedShopperAdapter.open(mContext, new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopPDDtailsActivity.class);
                    // The detail page is told only the goods_id and has to fetch everything else
                    // itself.
                    intent.putExtra("goods_id", item.goods_id);
                    FiedShopperAdapter.open(mContext, intent);
                }
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        // With isFirstOnly(false), the scale-in animation plays every time a row scrolls into
        // view, not only on its first appearance.
        isFirstOnly(false);
    }
}
