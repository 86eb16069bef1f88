/*
 * Shows topic entries with a name, an activity period, a description and a banner image, and opens
 * JingxuanActivity for the tapped topic. convert turns the start and end times into day-level
 * dates and prefixes the image path with a fixed image host. On a tap it passes on both the id and
 * that full image URL.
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
import com.zenreren.shopingphone.model.bean.JingxuanZhuanchangBean;
import com.zenreren.shopingphone.ui.activity.shop.JingxuanActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JingxuanZhuanchangAdapter extends BaseCompatAdapter<JingxuanZhuanchangBean.DataBean, BaseViewHolder> {
    public JingxuanZhuanchangAdapter(int layoutResId, List<JingxuanZhuanchangBean.DataBean> data) {
        super(layoutResId, data);
        init();
    }

    public JingxuanZhuanchangAdapter(List< JingxuanZhuanchangBean.DataBean> data) {
        super(data);
        init();
    }

    public JingxuanZhuanchangAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final JingxuanZhuanchangBean.DataBean  item) {

        // The pattern joins year, month and day with the Chinese year, month and day characters
        // and formats in the device's default time zone. A new formatter is built on each bind.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        long lt = Long.valueOf(item.activity_start_time);
        // The times are seconds since the epoch, so they are multiplied by 1000 to get the
        // milliseconds Date expects. A value of 86400 gives one day after the epoch, and a
        // non-numeric string throws NumberFormatException.
        Date date = new Date(lt*1000);
        String  start_time= sdf.format(date);

        long et = Long.valueOf(item.activity_end_time);
        Date etdate = new Date(et*1000);
        String  etstart_time= sdf.format(etdate);
        helper.setText(R.id.tv_titles,""+item.name)
                .setText(R.id.tv_times,"活动时间"+start_time+"-"+etstart_time)
                .setText(R.id.tv_contexts,""+item.content);
        Glide.with(mContext).load("http://img.haodanku.com/"+item.image)
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into(((ImageView)helper.getView(R.id.iv_beijings)));
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, JingxuanActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("index",item.id);
                // The same prefixed URL used for the banner is passed on, so the next screen gets
                // a full address rather than the bare path.
                bundle.putString("photos","http://img.haodanku.com/"+item.image);
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
