/*
 * Binds one JD goods row. It takes the lowest price, subtracts the coupon chosen by quan, and
 * derives a reward from the commission share. The shop name and picture are read from nested
 * objects that may be null. A tap sends a user with no stored mobile number to login; otherwise it
 * opens the JD detail page with both the skuId and the whole serialized item.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopJDDtailsActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 京东商品列表
 */
public class FiedShoppesJDAdapter extends BaseCompatAdapter<ShopingJDBean.JsonBean.JdBean, BaseViewHolder> {

    public FiedShoppesJDAdapter(int layoutResId, List<ShopingJDBean.JsonBean.JdBean> data) {
        super(layoutResId, data);
        init();
    }

    public FiedShoppesJDAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    /** The best coupon's discount (the first one when none is marked best), 0 without coupons. */
    public static double quan(ShopingJDBean.JsonBean.JdBean item) {
        // A null coupon holder, a null list or an empty list all count as no coupon, which keeps
        // total equal to the lowest price.
        if (item.couponInfo == null || item.couponInfo.couponList == null || item.couponInfo.couponList.isEmpty()) {
            return 0;
        }
        for (ShopingJDBean.JsonBean.JdBean.CouponInfoBean.CouponListBean c : item.couponInfo.couponList) {
            // The first coupon marked "1" wins even if later ones are also marked. Calling equals
            // on the literal also copes with a null isBest. With coupons {"0", 10} and {"1", 20},
            // the result is 20.
            if ("1".equals(c.isBest)) {
                return FiedShopperAdapter.num(c.discount);
            }
        }
        // When no coupon is marked best, the first one in the list is used.
        return FiedShopperAdapter.num(item.couponInfo.couponList.get(0).discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopingJDBean.JsonBean.JdBean item) {
        // A missing priceInfo is passed to num as null instead of being dereferenced.
        double yuanjia = FiedShopperAdapter.num(item.priceInfo == null ? null : item.priceInfo.lowestPrice);
        double quan = quan(item);
        // With a lowest price of 100 and a 20 coupon, the shown price is ￥80.
        double total = yuanjia - quan;
        // commissionShare is read as a percent; the tv_kezhekou text divides it by 100 before
        // multiplying by ratio and total. For example, a share of 20, a ratio of 0.5 and a total
        // of 80 give 0.2 × 0.5 × 80 = 8.
        double share = FiedShopperAdapter.num(item.commissionInfo == null ? null : item.commissionInfo.commissionShare);
        NumberFormat nf = FiedShopperAdapter.format();
        helper.getView(R.id.ll_dianou).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_goods_title, item.skuName + "")
                .setText(R.id.tv_dianou, item.shopInfo == null ? "" : item.shopInfo.shopName)
                .setText(R.id.tv_xiaoliang, "月销" + item.inOrderCount30Days)
                .setText(R.id.tv_user, "京东价: ")
                .setText(R.id.tv_yuanjia, nf.format(yuanjia))
                .setText(R.id.tv_goods_price, "￥" + nf.format(total))
                .setText(R.id.tv_lingquan, quan > 0 ? "送券￥" + nf.format(quan) : "")
                .setText(R.id.tv_kezhekou, "奖￥" + nf.format(share / 100 * FiedShopperAdapter.num(item.ratio) * total) + mContext.getString(R.string.gift_coupon));
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setStrikeThruText(true);
        // Only the first image url is used, and an empty string stands in when there are no
        // images.
        FiedShopperAdapter.image(helper, item.imageInfo == null || item.imageInfo.imageList == null || item.imageInfo.imageList.isEmpty()
                ? "" : item.imageInfo.imageList.get(0).url);
        ((ImageView) helper.getView(R.id.iv_logos)).setImageResource(R.drawable.jingdonges);
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored "Mobile" is treated as logged out.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    FiedShopperAdapter.open(mContext, new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopJDDtailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The skuId travels as "goods_id", and the whole item as the serializable
                    // "mbean", so the detail page can show data without fetching it again.
                    bundle.putString("goods_id", item.skuId);
                    bundle.putSerializable("mbean", item);
                    intent.putExtras(bundle);
                    FiedShopperAdapter.open(mContext, intent);
                }
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        // isFirstOnly(false) replays the scale-in animation each time a row comes back into view.
        isFirstOnly(false);
    }
}
