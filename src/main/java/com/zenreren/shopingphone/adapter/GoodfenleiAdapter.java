/*
 * Binds GoodsBean commodity entries into rows whose label and tags depend on the category string.
 * convert takes one of three branches: null or empty category, category without "/", or category
 * with "/". Each branch sets title, bracketed name, price and the "淘宝精品:" label, and shows or
 * hides the three tag views tv_bq1 to tv_bq3. The picture is then loaded the same way for every
 * item.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;

import java.util.List;

public class GoodfenleiAdapter extends BaseCompatAdapter<GoodsBean.JsonBean.CommoditiesBean, BaseViewHolder> {


    public GoodfenleiAdapter(int layoutResId, List<GoodsBean.JsonBean.CommoditiesBean> data) {
        super(layoutResId, data);
        init();
    }

    public GoodfenleiAdapter(List<GoodsBean.JsonBean.CommoditiesBean> data) {
        super(data);
        init();
    }

    public GoodfenleiAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsBean.JsonBean.CommoditiesBean item) {
        //Category 类型
        if(item.getCategory()!=null&&item.getCategory().length()>0){
            String str = item.getCategory();
            // Example: "A/B/C" splits into {"A","B","C"}, so the label reads "淘宝精品:A" and the tags
            // show A, B and C.
            if(str.contains("/")){
                String[] split = str.split("/");
                holder.setText(R.id.tv_goods_title, item.getName())
                        .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                        .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                        .setText(R.id.tv_goods_xl, "淘宝精品:" + split[0]);
                // Tags need at least three parts, and any parts past the third are not shown. With
                // exactly two, as in "A/B", only the label is set and the tag views are left as
                // they were.
                if(split.length>2){
                    holder.setText(R.id.tv_bq1, split[0]).setText(R.id.tv_bq2, split[1]).setText(R.id.tv_bq3, split[2]);
                    holder.getView(R.id.tv_bq1).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_bq2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_bq3).setVisibility(View.VISIBLE);
                }
            }else{
                // No slash: the whole category goes into the label, e.g. "A" gives "淘宝精品:A", and
                // all three tags are hidden.
                holder.setText(R.id.tv_goods_title, item.getName())
                        .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                        .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                        .setText(R.id.tv_goods_xl, "淘宝精品:" +str);
                holder.getView(R.id.tv_bq1).setVisibility(View.GONE);
                holder.getView(R.id.tv_bq2).setVisibility(View.GONE);
                holder.getView(R.id.tv_bq3).setVisibility(View.GONE);
            }
        }else{
            // Null or empty category: the label is just the prefix "淘宝精品:" and the tags are
            // hidden.
            holder.setText(R.id.tv_goods_title, item.getName())
                    .setText(R.id.tv_goods_neirong, "【" + item.getName() + "】")
                    .setText(R.id.tv_goods_price, "￥" + item.getMoney())
                    .setText(R.id.tv_goods_xl, "淘宝精品:");
            holder.getView(R.id.tv_bq1).setVisibility(View.GONE);
            holder.getView(R.id.tv_bq2).setVisibility(View.GONE);
            holder.getView(R.id.tv_bq3).setVisibility(View.GONE);
        }


        // Loaded after the text in every branch; gray_default shows until pic arrives, with a 300
        // ms cross-fade.
        Glide.with(mContext)
                .load(item.getPic())
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into((ImageView) holder.getView(R.id.iv_goods_icon));

    }


    private void init() {
        // Scale-in from 0.8, replayed each time a row comes into view.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }

}
