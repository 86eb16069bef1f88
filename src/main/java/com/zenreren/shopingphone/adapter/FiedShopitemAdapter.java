/*
 * Shows a category's sub-categories with name and picture. A tap opens the search screen for that
 * name.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.FiedShopitemBean;
import com.zenreren.shopingphone.ui.activity.search.MySearchShopActivity;

import java.util.List;

/**
 * 分类页的子分类：点一个子分类就在淘宝里搜它
 */
public class FiedShopitemAdapter extends BaseCompatAdapter<FiedShopitemBean.JsonBean, BaseViewHolder> {

    public FiedShopitemAdapter(int layoutResId, List<FiedShopitemBean.JsonBean> data) {
        super(layoutResId, data);
        // Rows scale in from 80% on every appearance, not only the first.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FiedShopitemBean.JsonBean item) {
        helper.setText(R.id.tv_name, item.text);
        // Fades the picture in over 300 ms, with a grey placeholder until it loads.
        Glide.with(mContext).load(item.pic + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_photo));
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No login check here; the search screen opens for any user.
                Intent intent = new Intent(mContext, MySearchShopActivity.class);
                intent.putExtra("Name", item.text);
                // Name carries the search text; type is passed as 0 for the search screen to read.
                intent.putExtra("type", 0);
                // open adds FLAG_ACTIVITY_NEW_TASK when mContext is not an Activity.
                FiedShopperAdapter.open(mContext, intent);
            }
        });
    }
}
