/*
 * Binds GoodsshopBean commodity entries into rows whose category string drives a label and up to
 * three tags. convert checks whether the category is null or empty, lacks "/", or contains "/".
 * For each case it fills title, bracketed name, price and the "淘宝精品:" label and sets the
 * visibility of tv_bq1 to tv_bq3. Afterwards it loads the picture through Glide.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean;

import java.util.List;

public class GoodsersAdapter extends BaseCompatAdapter<GoodsshopBean.JsonBean.CommoditiesBean, BaseViewHolder> {


    public GoodsersAdapter(int layoutResId, List<GoodsshopBean.JsonBean.CommoditiesBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodsersAdapter(List<GoodsshopBean.JsonBean.CommoditiesBean> data) {
        super(data);
        init();
    }

    public GoodsersAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsshopBean.JsonBean.CommoditiesBean item) {
        //Category 类型
        if(item.getCategory()!=null&&item.getCategory().length()>0){
            String str = item.getCategory();
            if(str.contains("/")){
                // For example "X/Y/Z" becomes {"X","Y","Z"}: the label shows "淘宝精品:X" and the tags
                // X, Y and Z.
                String[] split = str.split("/");
                holder.setText(R.id.tv_goods_title, item.getName())
                        .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                        .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                        .setText(R.id.tv_goods_xl, "淘宝精品:" + split[0]);
                // Three or more parts fill and show the tags, and anything past the third is not
                // displayed. A two-part category such as "X/Y" sets only the label and does not
                // touch the tag visibility.
                if(split.length>2){
                    holder.setText(R.id.tv_bq1, split[0]).setText(R.id.tv_bq2, split[1]).setText(R.id.tv_bq3, split[2]);
                    holder.getView(R.id.tv_bq1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_bq2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_bq3).setVisibility(View.VISIBLE);
                }
            }else{
                // A category without a slash, e.g. "X", is shown whole as "淘宝精品:X" and the tags
                // are hidden.
                holder.setText(R.id.tv_goods_title, item.getName())
                        .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                        .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                        .setText(R.id.tv_goods_xl, "淘宝精品:" +str);
                holder.getView(R.id.tv_bq1).setVisibility(View.GONE);
                holder.getView(R.id.tv_bq2).setVisibility(View.GONE);
                holder.getView(R.id.tv_bq3).setVisibility(View.GONE);
            }
        }else{
            // When the category is null or empty, the label keeps only "淘宝精品:" and no tags show.
            holder.setText(R.id.tv_goods_title, item.getName())
                    .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                    .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                    .setText(R.id.tv_goods_xl, "淘宝精品:");
            holder.getView(R.id.tv_bq1).setVisibility(View.GONE);
            holder.getView(R.id.tv_bq2).setVisibility(View.GONE);
            holder.getView(R.id.tv_bq3).setVisibility(View.GONE);
        }


        // Runs after every branch: gray_default first, then pic faded in over 300 ms.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }


    private void init() {
        // Rows scale in from 80%, and the animation is not restricted to first appearance.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
