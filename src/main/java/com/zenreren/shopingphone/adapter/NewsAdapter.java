/*
 * Fills each news row with its title, its creation day in yyyy-MM-dd form and a picture loaded
 * through Glide with a placeholder. A tap on the row content opens the item's URL in the in-app
 * web view. Every constructor calls init, so rows scale in from 0.8 whenever they come into view.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.discover.NewsBean;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends BaseCompatAdapter<NewsBean.JsonBean, BaseViewHolder> {

    public NewsAdapter(int layoutResId, List<NewsBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public NewsAdapter(List<NewsBean.JsonBean> data) {
        super(data);
        init();
    }

    public NewsAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewsBean.JsonBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // createtime must parse as epoch milliseconds; the pattern drops the time of day, so two
        // items from the same day show the same text.
        long timeNow = Long.valueOf(item.getCreatetime());
        String data = simpleDateFormat.format(new Date(timeNow));
        helper
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_times, data);
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.img_default_movie)
                .into((ImageView) helper.getView(R.id.new_img));

        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is captured as final, so each row's listener opens that row's own URL,
                // always under the same page title.
                WebViewActivity.skip(mContext, item.getUrl(), "每日新闻");
            }
        });
    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
