/*
 * Binds one product of a hot-activity grid: its picture, its end price and a tap handler. A price
 * that parses to zero hides the price label, and a logged-in tap on such an item opens nothing. A
 * tap first checks the stored "Mobile" value; when it is empty, the login screen opens instead of
 * the detail screen. Each constructor calls init, so the scale-in animation is set up however the
 * adapter is built.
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
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.HaohuozcBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.util.List;

/**
 * 参加热门活动的商品列表
 */

public class GoodshopesAdapter extends BaseCompatAdapter<HaohuozcBean.DataBean.ItemDataBean, BaseViewHolder> {
    public GoodshopesAdapter(int layoutResId, List<HaohuozcBean.DataBean.ItemDataBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodshopesAdapter(List<HaohuozcBean.DataBean.ItemDataBean> data) {
        super(data);
        init();
    }

    public GoodshopesAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, HaohuozcBean.DataBean.ItemDataBean item) {
        Glide.with(mContext).load(item.itempic + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_photo));
        // itemendprice is a string that is parsed on every bind, and a non-numeric value makes
        // Double.valueOf throw NumberFormatException. Both branches set the visibility because
        // rows are recycled, and a label hidden for one item would otherwise stay hidden for the
        // next.
        if (Double.valueOf(item.itemendprice) == 0) {
            helper.getView(R.id.tv_money).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_money).setVisibility(View.VISIBLE);
        }
        // The text is set even when the label is hidden, for example "￥0".
        helper.setText(R.id.tv_money, "￥" + item.itemendprice);
        helper.getView(R.id.rl_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    // Only a positive price leads to the detail screen, which gets the item id
                    // under "goods_id".
                    if (Double.valueOf(item.itemendprice) > 0) {
                        Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_id", item.itemid);
                        intent.putExtras(bundle);
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });

    }

    private void init() {
        // Items scale in from 0.8 of their size. isFirstOnly(false) replays the animation each
        // time a row comes back into view, not only the first time it appears.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
