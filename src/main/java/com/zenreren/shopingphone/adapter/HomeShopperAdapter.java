/*
 * Binds one home product card: title, original price, monthly sales, shop name, after-coupon
 * price, coupon amount and a reward figure. The item's string fields are parsed as numbers on each
 * bind, so a value that isn't numeric throws NumberFormatException. Picture addresses without
 * "http" get an "http:" prefix. A tap checks the stored "Mobile" value and opens either the login
 * screen or the detail screen with the item attached.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.HomeShoppingBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

/**
 * 主页商品列表
 */

public class HomeShopperAdapter extends BaseCompatAdapter<HomeShoppingBean.JsonBean.MapDataBean, BaseViewHolder> {
    public HomeShopperAdapter(int layoutResId, List<HomeShoppingBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        init();
    }

    public HomeShopperAdapter(List<HomeShoppingBean.JsonBean.MapDataBean> data) {
        super(data);
        init();
    }

    public HomeShopperAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeShoppingBean.JsonBean.MapDataBean item) {
        // commission_rate and ratio only feed the reward text. coupon_amount is the amount taken
        // off the final price.
        final double commission_rate = Double.valueOf(item.commission_rate);
        final double ratio= Double.valueOf(item.ratio);
        final double fried_price= Double.valueOf(item.zk_final_price);
        final double fanli= Double.valueOf(item.coupon_amount);
        // The shown price is the final price minus the coupon, the exact difference: 59.9 − 10 = 49.9.
        final double total= FiedShopperAdapter.afterCoupon(item.zk_final_price, fanli);
        // The same formatter is used for the price and the reward.
        final NumberFormat nf = FiedShopperAdapter.format();
        final TextView mTv = (TextView) helper.getView(R.id.tv_yuanjia);
        // This is set on every bind, so a recycled row always shows the shop line.
        helper.getView(R.id.ll_dianou).setVisibility(View.VISIBLE);
        // The reward is (commission_rate / 100) × ratio × after-coupon price. With commission_rate
        // 20, ratio 0.5 and a total of 49.9, it is 0.2 × 0.5 × 49.9 = 4.99 before formatting.
        helper.setText(R.id.tv_goods_title, item.title + "").setText(R.id.tv_yuanjia, item.zk_final_price + "").setText(R.id.tv_xiaoliang, "月销" + item.volume).setText(R.id.tv_dianou, item.nick + "").setText(R.id.tv_user, "淘宝价: ").setText(R.id.tv_goods_price, "￥" + nf.format(total)).setText(R.id.tv_lingquan, "送券￥" + item.coupon_amount).setText(R.id.tv_kezhekou, "奖￥"+nf.format((commission_rate/100)*ratio*total)+mContext.getString(R.string.gift_coupon));
        if (item.pict_url.indexOf("http") != -1) {
            Glide.with(mContext).load(item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        } else {
            Glide.with(mContext).load("http:" + item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        }
        Glide.with(mContext).load("" + "").crossFade(300).placeholder(R.drawable.taobao).into((ImageView) helper.getView(R.id.iv_logos));
        //淘宝版本
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the id under "goods_id" and the whole item under
                    // "home_bean", so the item type must be Serializable.
                    bundle.putString("goods_id", item.item_id);
                    bundle.putSerializable("home_bean", item);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }


}
