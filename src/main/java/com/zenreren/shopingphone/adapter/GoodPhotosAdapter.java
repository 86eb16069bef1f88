/*
 * Shows each photo url in its row through Glide.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;

import java.util.List;

/**
 * 商品图片列表: one photo url a row, shown in the row layout's iv_photo.
 */
public class GoodPhotosAdapter extends BaseCompatAdapter<String, BaseViewHolder> {

    public GoodPhotosAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    public GoodPhotosAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The grey placeholder fills the view until the url loads; the url is passed to Glide
        // unchanged.
        Glide.with(mContext).load(item).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
