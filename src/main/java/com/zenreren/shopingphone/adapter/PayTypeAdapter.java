/*
 * Shows one payment option per row: the amount with a yuan suffix, a memo line, and an icon loaded
 * by Glide. Every constructor calls init, which replays a scale-in animation whenever a row
 * appears.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends BaseCompatAdapter<PayTypeBean.JsonBean, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<PayTypeBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public PayTypeAdapter(List<PayTypeBean.JsonBean> data) {
        super(data);
        init();
    }

    public PayTypeAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean.JsonBean item) {
        helper
                .setText(R.id.tv_real_money, item.getAlimoney() + " 元")
                .setText(R.id.tv_give_money, item.getMemo());
        // getPic is joined to the shared image base URL, so it is expected to be a relative path,
        // unlike the pictures in the news and order adapters, which load as given.
        Glide.with(mContext)
                .load(Contant.URL_IMAGE + item.getPic())
                .into((ImageView) helper.getView(R.id.iv_pay_icon));
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
