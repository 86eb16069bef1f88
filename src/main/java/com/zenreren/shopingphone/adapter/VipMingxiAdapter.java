/*
 * Binds store order rows: the goods title, the first picture, a price line of coupons plus cash,
 * and a status word chosen from the payment and delivery codes. A row whose order has no
 * selfShopGoods is blanked and shows the default image. That also clears any values left over from
 * a recycled row.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.StoreOrderBean;

import java.text.DecimalFormat;
import java.util.List;

public class VipMingxiAdapter extends BaseCompatAdapter<StoreOrderBean.OrderBean, BaseViewHolder> {

    public VipMingxiAdapter(int layoutResId, List<StoreOrderBean.OrderBean> data) {
        super(layoutResId, data);
        init();
    }


    public VipMingxiAdapter(List<StoreOrderBean.OrderBean> data) {
        super(data);
        init();
    }

    public VipMingxiAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StoreOrderBean.OrderBean item) {
        if (item.selfShopGoods != null) {
            String showpic = "";
            if (item.selfShopGoods.showpic != null){
                // showpic holds comma-separated image addresses and only the first is shown, so
                // "a.jpg,b.jpg" loads "a.jpg"; an empty string splits to one empty entry.
                String[] split = item.selfShopGoods.showpic.split(",");
                if (split != null && split.length > 0){
                    showpic = split[0];
                }
            }
            helper.setText(R.id.tv_goods_title,( "" + item.selfShopGoods.goodstext ));
            Glide.with(mContext).load(showpic)
                    .crossFade(300)
                    .placeholder(R.drawable.newyear)
                    .into((ImageView) helper.getView(R.id.iv_goods_icon));
            // Always prints at least one integer digit and exactly two decimals, so 12.5 becomes
            // "12.50" and 0 becomes "0.00".
            DecimalFormat format = new DecimalFormat("######0.00");
            int counts = item.number;
            if (item.selfShopSkuGoods != null){
                double prices = item.selfShopSkuGoods.price;
                // The cash total is unit price times quantity, for example 19.9 × 3 = 59.7 shown
                // as "59.70"; derate is shown per unit and is not multiplied.
                double total = prices*counts;
                helper.setText(R.id.tv_goods_price,(String.format("%s%s + %s元", Double.valueOf(item.selfShopSkuGoods.derate), mContext.getString(R.string.liquan), format.format(total))));
            } else {
                helper.setText(R.id.tv_goods_price, "");
            }
            // Status 1 leads to the delivery check, where 0 shows 未发货 and any other value shows
            // 已发货; every other status shows 未支付.
            if (1 == item.status){
                if (0 == item.deliverystatus){
                    helper.setText(R.id.tv_status,"未发货");
                }else {
                    helper.setText(R.id.tv_status,"已发货");
                }
            }else {
                helper.setText(R.id.tv_status,"未支付");
            }
        } else {
            helper.setText(R.id.tv_goods_title,("" ));
            helper.setText(R.id.tv_goods_price, "");
            helper.setText(R.id.tv_status, "");
            // Cancels any pending Glide load on this recycled view before the default image is
            // set, so a late result cannot replace it.
            Glide.clear((ImageView) helper.getView(R.id.iv_goods_icon));
            ((ImageView) helper.getView(R.id.iv_goods_icon)).setImageResource(R.drawable.newyear);
        }
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
