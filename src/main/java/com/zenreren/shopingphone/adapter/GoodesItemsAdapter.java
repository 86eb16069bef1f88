/*
 * Shows FeileiBean category entries as rows with an icon and a title, and reports row clicks
 * through UploadListener. Unlike the other category adapters it keeps no selection state and has a
 * single constructor, so callers must give the layout and data when creating it. convert picks the
 * icon source by the entry's text, then sets the title and the click handler.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.FeileiBean;

import java.util.List;

public class GoodesItemsAdapter extends BaseCompatAdapter<FeileiBean.JsonBean, BaseViewHolder> {
    private TextView tv_goods_title ;
    private TextView tv_goods ;

    public GoodesItemsAdapter(int layoutResId, List<FeileiBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }


    @Override
    protected void convert(BaseViewHolder holder,FeileiBean.JsonBean item) {
        // The entry titled 精选 gets no picture address from the item; its image view is given the
        // shouye_jingxuan drawable as its placeholder.
        if(item.getText().equals("精选")){
            Glide.with(mContext)
                    .load("")
                    .crossFade(300)
                    .placeholder(R.drawable.shouye_jingxuan)
                    .into((ImageView) holder.getView(R.id.iv_titles));
        }else{
            // Every other entry loads its pic, with the default portrait drawable shown until it
            // arrives; the empty-string concatenation passes load a String.
            Glide.with(mContext)
                    .load(""+item.getPic())
                    .crossFade(300)
                    .placeholder(R.drawable.indivicenter_default_portrait)
                    .into((ImageView) holder.getView(R.id.iv_titles));
        }

        holder.setText(R.id.tv_goods_title,item.getText());
        tv_goods_title = holder.getView(R.id.tv_goods_title);
        tv_goods = holder.getView(R.id.tv_goods);
        // A click passes this row's item to the listener if one has been set.
        holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (uploadListener != null) uploadListener.returnData(item);
            }
        });

    }

    private void init() {
        // Items scale in from 80% size on every appearance, since isFirstOnly is false.
        openLoadAnimation(new ScaleInAnimation(.8f));
        isFirstOnly(false);
    }
    private UploadListener<FeileiBean.JsonBean> uploadListener;
    public void setUploadListener(UploadListener<FeileiBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }
    public interface UploadListener<T> {
        void returnData(T t);
    }
}
