/*
 * Shows each shop category as a single image, using a placeholder while it loads. The address is
 * the item's pic value appended to Contant.URL_IMAGE. No text or click handling is bound here, and
 * every constructor calls init to set up the scale-in animation.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.ShopTypeBean;

import java.util.List;

public class ShopTypeAdapter extends BaseCompatAdapter<ShopTypeBean.InfoBean, BaseViewHolder> {

    public ShopTypeAdapter(int layoutResId, List<ShopTypeBean.InfoBean> data) {
        super(layoutResId, data);
        init();
    }


    public ShopTypeAdapter(List<ShopTypeBean.InfoBean> data) {
        super(data);
        init();
    }

    public ShopTypeAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopTypeBean.InfoBean item) {

        // Plain concatenation: pic is taken as a path relative to the image base, and the two
        // strings must join into a full address.
        Glide.with(mContext).load(Contant.URL_IMAGE + item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.img_default_movie)
                .into((ImageView) helper.getView(R.id.iv_shop_type));

    }

    private void init() {
        // Rows grow in from 80% scale each time they appear, not only the first time.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
