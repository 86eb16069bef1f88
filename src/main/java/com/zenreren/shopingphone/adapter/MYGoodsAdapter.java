/*
 * Lists goods entries with a title, two prices and the first picture, and opens
 * MyShopSearchdpActivity with the goods id on a tap. convert puts empty strings in place of a null
 * title, null prices and a null picture list. That way every view is written on each bind, and
 * recycled rows do not show an earlier item's data.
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
import com.zenreren.shopingphone.model.bean.MyGoodesBean;
import com.zenreren.shopingphone.ui.activity.MyShopSearchdpActivity;
import com.zenreren.shopingphone.utils.CommonUtil;

import java.util.List;

public class MYGoodsAdapter extends BaseCompatAdapter<MyGoodesBean.JsonBean, BaseViewHolder> {
    public MYGoodsAdapter(int layoutResId, List<MyGoodesBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public MYGoodsAdapter(List< MyGoodesBean.JsonBean> data) {
        super(data);
        init();
    }

    public MYGoodsAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyGoodesBean.JsonBean item) {
        // A null title becomes "" rather than the text "null".
        String goodstext="";
        if(null!=item.getGoodstext()){
            goodstext=item.getGoodstext();
        }
        helper.setText(R.id.tv_goods_title, goodstext);
        // Price views are cleared when a value is null, so a recycled row does not keep the
        // price text of an earlier item.
        if(null!=item.getDerate()){
            helper.setText(R.id.tv_goods_price_gift, CommonUtil.formatPrice(item.getDerate()));
        }else{
            helper.setText(R.id.tv_goods_price_gift, "");
        }
        if(null!=item.getPrice()){
            helper.setText(R.id.tv_goods_price_money, CommonUtil.formatPrice(item.getPrice()));
        }else{
            helper.setText(R.id.tv_goods_price_money, "");
        }
        String imgurl="";
        if(null!=item.getShowpic()){
            // showpic holds comma-separated URLs and only the first is shown, so "a.jpg,b.jpg"
            // gives "a.jpg". A value of "," splits to an empty array and leaves imgurl as "".
            // split never returns null, so only the length test matters.
            String[] imgurls= item.getShowpic().split(",");
            if(null!=imgurls&&imgurls.length>0){
                imgurl= imgurls[0];
            }
        }
        Glide.with(mContext).load(imgurl)
                .crossFade(300)
                .placeholder(R.drawable.newyear)
                .into(((ImageView)helper.getView(R.id.iv_goods_icon)));
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyShopSearchdpActivity.class);
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation and sent under the key goodsid.
                bundle.putString("goodsid",""+item.getId());
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    /**
     * Rows scale in from 80% size and replay the animation on every rebind, because isFirstOnly is
     * false.
     */
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
