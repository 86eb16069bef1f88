/*
 * Binds one brand product card: title, brand or shop name, struck-through original price, number
 * of buyers, after-coupon price, coupon amount and a reward figure. The numeric string fields are
 * parsed on each bind, so a non-numeric value throws NumberFormatException. A tap checks the
 * stored "Mobile" value and opens either the login screen or the detail screen with item_id and
 * the whole item.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.graphics.Paint;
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
import com.zenreren.shopingphone.model.bean.hotsaleBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 品牌好货
 */

public class HotsalePinpaiAdapter extends BaseCompatAdapter<hotsaleBean.JsonBean.MapDataBean, BaseViewHolder> {
    public HotsalePinpaiAdapter(int layoutResId, List<hotsaleBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        init();
    }

    public HotsalePinpaiAdapter(List<hotsaleBean.JsonBean.MapDataBean> data) {
        super(data);
        init();
    }

    public HotsalePinpaiAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final hotsaleBean.JsonBean.MapDataBean item) {
        final double commission_rate = Double.valueOf(item.commission_rate);
        final double ratio= Double.valueOf(item.ratio);
        // fried_price is the parsed zk_final_price, but the original-price label shows the raw
        // string instead.
        final double fried_price= Double.valueOf(item.zk_final_price);
        final double fanli= Double.valueOf(item.coupon_amount);
        // The final price and coupon are passed as numbers that were already parsed.
        final double total= FiedShopperAdapter.afterCoupon(fried_price, fanli);
        final NumberFormat nf = FiedShopperAdapter.format();
        final TextView mTv = (TextView) helper.getView(R.id.tv_yuanjia);
        // Here the reward divides commission_rate by 10000. With commission_rate 2000, ratio 0.5
        // and a total of 49.9, it is 0.2 × 0.5 × 49.9 = 4.99 before formatting. The coupon label
        // shows coupon_amount exactly as received.
        helper.setText(R.id.tv_goods_xl, item.title + "").setText(R.id.tv_pinpai, item.nick).setText(R.id.tv_yuanjia, item.zk_final_price + "").setText(R.id.tv_xiaoliang, item.volume + "人已买").setText(R.id.tv_goods_price, "￥" + nf.format(total)).setText(R.id.tv_lingquan, "可领券￥" + item.coupon_amount).setText(R.id.tv_kezhekou, "奖￥"+nf.format((commission_rate/10000)*ratio*total)+mContext.getString(R.string.gift_coupon));
        mTv.getPaint().setFlags(mTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        if (item.pict_url.indexOf("http") != -1) {
            Glide.with(mContext).load(item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        } else {
            Glide.with(mContext).load("http:" + item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        }
        //淘宝版本
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", item.item_id);
                    // The item is stored under "hots_bean", a key distinct from the ones the other
                    // product lists use.
                    bundle.putSerializable("hots_bean", item);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    private void init() {
        // Rows scale in from 0.8 of their size each time they enter the view.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
