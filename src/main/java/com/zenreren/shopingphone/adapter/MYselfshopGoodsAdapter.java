/*
 * Lists the user's own shop goods with a title, a member price and a picture. A tapped item is
 * handed to a listener set through setUploadListener instead of this class starting a screen
 * itself. The listener field is read at tap time, so it can be set after the list is shown.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.MyshopStoreBean;

import java.util.List;

public class MYselfshopGoodsAdapter extends BaseCompatAdapter<MyshopStoreBean.JsonBean.SelfShopGoodsBean, BaseViewHolder> {

   private UploadListener<MyshopStoreBean.JsonBean.SelfShopGoodsBean> uploadListener;
    public MYselfshopGoodsAdapter(int layoutResId, List<MyshopStoreBean.JsonBean.SelfShopGoodsBean> data) {
        super(layoutResId, data);
        init();
    }

    public MYselfshopGoodsAdapter(List< MyshopStoreBean.JsonBean.SelfShopGoodsBean> data) {
        super(data);
        init();
    }

    public MYselfshopGoodsAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyshopStoreBean.JsonBean.SelfShopGoodsBean item) {
        // A null title becomes "" so the view does not show "null".
        String goodstext="";
        if(null!=item.getGoodstext()){
            goodstext=item.getGoodstext();
        }
        helper.setText(R.id.tv_goods_title, ""+goodstext);
        // The member price is shown in its plain string form, without the CommonUtil.formatPrice
        // step used by the other goods lists.
        helper.setText(R.id.tv_goods_price, ""+item.getmemberprice());

        Glide.with(mContext).load(item.getShowpic())
                .crossFade(300)
                .placeholder(R.mipmap.img_default_movie)
                .into(((ImageView)helper.getView(R.id.iv_goods_icon)));
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // With no listener set, a tap does nothing.
                  if(uploadListener!=null){
                      uploadListener.returnData(item);
                  }

            }
        });

    }
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public void setUploadListener(UploadListener<MyshopStoreBean.JsonBean.SelfShopGoodsBean> uploadListener) {
        this.uploadListener = uploadListener;
    }
    /**
     * Callback that receives the bean of the tapped row; the field's type fixes T to
     * SelfShopGoodsBean.
     */
    public interface UploadListener<T> {

        void returnData(T t);

    }
}
