/*
 * Binds a Taobao selection row with its price after coupon, using FiedShopperAdapter's static
 * helpers for the coupon amount, subtraction, formatting, image and launch. A tap sends users with
 * no stored Mobile to login, and others to the goods detail with the id and the row bean.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

/**
 * 淘精选列表：一行一件，券后价与领券
 */
public class FiedShopJXAdapter extends BaseCompatAdapter<ShoppingFiedBean.JsonBean.MapDataBean, BaseViewHolder> {

    public FiedShopJXAdapter(int layoutResId, List<ShoppingFiedBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        // Both constructors set the same load animation.
        init();
    }

    public FiedShopJXAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingFiedBean.JsonBean.MapDataBean item) {
        // Example: coupon "满30元减5元" and price "39.9" give quan 5 and the label 券后￥34.9.
        double quan = FiedShopperAdapter.quan(item.coupon_info);
        NumberFormat nf = FiedShopperAdapter.format();
        // The coupon text and 领券购买 appear only when quan finds an amount after 减; otherwise the
        // coupon field is blank and the button reads 立即购买.
        helper.setText(R.id.tv_goods_title, item.title + "")
                .setText(R.id.tv_goods_price, "券后￥" + nf.format(FiedShopperAdapter.afterCoupon(item.zk_final_price, quan)))
                .setText(R.id.tv_yuanjia, "￥" + item.zk_final_price)
                .setText(R.id.tv_xiaoliang, "月销" + item.volume)
                .setText(R.id.tv_lingquan, quan > 0 ? item.coupon_info : "")
                .setText(R.id.tv_qianggou, quan > 0 ? "领券购买" : "立即购买");
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setStrikeThruText(true);
        // Loads pict_url into iv_goods_icon, adding "http:" when the address lacks it.
        FiedShopperAdapter.image(helper, item.pict_url);
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored Mobile means not logged in, so login opens instead of the
                // detail.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    FiedShopperAdapter.open(mContext, new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", item.num_iid);
                    // The whole row bean goes along as a Serializable, besides the id.
                    bundle.putSerializable("fied_bean", item);
                    intent.putExtras(bundle);
                    FiedShopperAdapter.open(mContext, intent);
                }
            }
        });
    }

    private void init() {
        // Rows scale in from 80%, on every appearance and not only the first.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
