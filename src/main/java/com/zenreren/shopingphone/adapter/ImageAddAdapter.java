/*
 * Binds rows of Modelers.JsonBean records, showing each one's URL, grade and picture. The edit
 * button opens ImageXiugaiActivity and hands over the record's fields as string extras in a
 * Bundle. The delete icon only passes the record to the registered UploadListener; removing it
 * from the list or the server is left to that listener. All three constructors go through init, so
 * each instance has the same replayed scale-in animation.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.ui.activity.ImageXiugaiActivity;

import java.util.List;

public class ImageAddAdapter extends BaseCompatAdapter<Modelers.JsonBean, BaseViewHolder> {
    /**
     * 用于将数据回调给调用页面
     */
    private UploadListener<Modelers.JsonBean> uploadListener;
    private EditText et_tbnumber;
    private CharSequence textctr;

    public ImageAddAdapter(int layoutResId, List<Modelers.JsonBean> data) {
        super(layoutResId, data);
        init();
    }


    public ImageAddAdapter(List<Modelers.JsonBean> data) {
        super(data);
        init();
    }


    public ImageAddAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }


    @Override
    protected void convert(BaseViewHolder helper, final Modelers.JsonBean item) {
        helper.setText(R.id.tv_urles, item.getUrl())
                .setText(R.id.tv_bumers, item.getGrade()+"");
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.img_default_movie)
                .into((ImageView) helper.getView(R.id.iv_order_icon));


        helper.getView(R.id.tv_xiugai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mbundle = new Bundle();
                // The record's id is stored under the key "photos"; the opened activity must read
                // it under that key.
                mbundle.putString("photos", item.getId());
                mbundle.putString("logo", item.getLogo());
                mbundle.putString("url", item.getUrl());
                // The grade travels as a string, so the receiving activity has to parse it if it
                // needs a number.
                mbundle.putString("grade", item.getGrade() + "");
                mbundle.putString("title", item.getTitle());
                Intent intent = new Intent(mContext, ImageXiugaiActivity.class);
                intent.putExtras(mbundle);
                ActivityUtils.startActivity(intent);
            }
        });

        helper.getView(R.id.iv_delite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If setUploadListener was never called, tapping delete has no effect.
                if (uploadListener != null) {
                    uploadListener.returnData(item);
                }
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        // isFirstOnly(false) replays the 0.8 scale-in animation on every rebind, not just the
        // first one.
        isFirstOnly(false);
    }


    /**
     * 设置回调监听
     */
    public void setUploadListener(UploadListener<Modelers.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }


    public interface UploadListener<T> {
        void returnData(T t);
    }
}
