/*
 * Lists goods entries with a title, a stock line, two formatted prices and the first picture, and
 * opens MyShopSearchdpActivity with the goods id on a tap. convert fills every view on each bind
 * and uses empty strings where the title, prices or picture list are null. A row reused for
 * another item therefore keeps none of the earlier values.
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

public class MYGoodsClassAdapter extends BaseCompatAdapter<MyGoodesBean.JsonBean, BaseViewHolder> {
    public MYGoodsClassAdapter(int layoutResId, List<MyGoodesBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public MYGoodsClassAdapter(List< MyGoodesBean.JsonBean> data) {
        super(data);
        init();
    }

    public MYGoodsClassAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyGoodesBean.JsonBean item) {
        // A null title is shown as "" instead of the text "null".
        String goodstext="";
        if(null!=item.getGoodstext()){
            goodstext=item.getGoodstext();
        }
        helper.setText(R.id.tv_goods_title, goodstext);
        // The stock value sits between fixed text, so a stock of 5 shows "库存:5份".
        helper.setText(R.id.tv_kucun, "库存:"+item.getStock()+"份");
        // The price views are cleared when the value is null, so recycled rows show no old
        // prices.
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
            // Only the first of the comma-separated URLs is loaded, so "x.jpg,y.jpg" loads
            // "x.jpg". An input of "," yields an empty array, and the URL then stays "". split
            // never returns null, so the null test never decides anything.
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
                // The id goes through string concatenation and is passed under the key goodsid.
                bundle.putString("goodsid",""+item.getId());
                intent.putExtras(bundle);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    /**
     * Rows scale in from 80% of full size, and the animation runs again whenever a row is rebound.
     */
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
