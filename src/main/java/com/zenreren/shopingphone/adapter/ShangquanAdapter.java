/*
 * Binds each shop in a business-district list to a row with its name, business hours, distance,
 * discount text and logo. Tapping the row opens the shop introduction screen for that shop. The
 * whole item travels as a Serializable extra under the key remen. Binding runs inside a try block,
 * so any exception is printed and the rest of that row's binding is skipped. init adds a scale-in
 * animation that replays each time a row appears.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShangquanBean;
import com.zenreren.shopingphone.ui.activity.ShopIntroActivity;

import java.util.List;

public class ShangquanAdapter extends BaseCompatAdapter<ShangquanBean.JsonBean, BaseViewHolder> {

    public ShangquanAdapter(int layoutResId, List<ShangquanBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public ShangquanAdapter(List<ShangquanBean.JsonBean> data) {
        super(data);
        init();
    }

    public ShangquanAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShangquanBean.JsonBean item) {
        try {
            helper
                    .setText(R.id.tv_names, item.getSotrename())
                    .setText(R.id.tv_timers, item.getBusintime() + "")
                    .setText(R.id.tv_time, item.getDistance() + "")
                    .setText(R.id.tv_content, item.getDiscount());
            Glide.with(mContext)
                    .load(item.getLogo())
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into((ImageView) helper.getView(R.id.iv_titles));


            helper.getView(R.id.ll_shangquan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, ShopIntroActivity.class);
                    Bundle bundle = new Bundle();
                    // The intro screen gets the whole item rather than an id, so its class has to
                    // implement Serializable for this call to compile.
                    bundle.putSerializable("remen", item);
                    intent.putExtras(bundle);

                    ActivityUtils.startActivity(intent);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
