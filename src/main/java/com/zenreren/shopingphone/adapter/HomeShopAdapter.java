/*
 * Binds one home-screen category: its name and either an animated or a static picture, chosen by
 * the picture address. Taps do no navigation here. They hand the whole category object to a
 * listener that the screen registers through setUploadListener, and without a listener a tap does
 * nothing.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.HomeShopBean;

import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 主页分类
 */

public class HomeShopAdapter extends BaseCompatAdapter<HomeShopBean.JsonBean.ClassifyBean, BaseViewHolder> {
    public HomeShopAdapter(int layoutResId, List<HomeShopBean.JsonBean.ClassifyBean> data) {
        super(layoutResId, data);
        init();
    }

    public HomeShopAdapter(List<HomeShopBean.JsonBean.ClassifyBean> data) {
        super(data);
        init();
    }

    public HomeShopAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    HashMap<String, String> sres;


    @Override
    protected void convert(BaseViewHolder helper, final HomeShopBean.JsonBean.ClassifyBean item) {
        GifImageView iv_photo = (GifImageView) helper.getView(R.id.gif_photo);
        ImageView img_iv_photo = (ImageView) helper.getView(R.id.img);
        helper.setText(R.id.tv_name, item.text);
        // Any occurrence of "gif" in the address counts, so "a.gif" takes the animated branch and
        // "b.png" the static one. Both branches set the visibility of both views because a
        // recycled row may hold the other kind.
        if (item.pic.indexOf("gif") != -1) {
            iv_photo.setVisibility(View.VISIBLE);
            img_iv_photo.setVisibility(View.GONE);

            // asGif decodes the animation, and DiskCacheStrategy.SOURCE caches the original
            // downloaded data rather than resized frames.
            Glide.with(mContext).load(item.pic).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_photo);
        } else {
            iv_photo.setVisibility(View.GONE);
            img_iv_photo.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.pic+ "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.img));

        }
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so a listener set after binding still receives
                // taps.
                if (uploadListener != null) {
                    uploadListener.returnData(item);
                }
            }
        });

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    /**
     * Receives the tapped category. Despite the parameter name, it carries the item itself, not a
     * position.
     */
    public interface UploadListener<T> {
        void returnData(T position);
    }

    // 声明接口对象
    private UploadListener<HomeShopBean.JsonBean.ClassifyBean> uploadListener;

    // set方法,在ACTIVITY中设置监听器
    public void setUploadListener(UploadListener<HomeShopBean.JsonBean.ClassifyBean> uploadListener) {
        this.uploadListener = uploadListener;
    }
}
