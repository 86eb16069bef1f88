/*
 * Binds the horizontal hot-goods cells with a name, a yuan-prefixed price and a picture that
 * cross-fades in.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.ShopClassifyBean;

import java.util.List;

/**
 * 商城首页热门商品（横向）
 */
public class GoodHotsAdapter extends BaseCompatAdapter<ShopClassifyBean.JsonBean.HotsBean, BaseViewHolder> {

    public GoodHotsAdapter(int layoutResId, List<ShopClassifyBean.JsonBean.HotsBean> data) {
        super(layoutResId, data);
        openLoadAnimation(new ScaleInAnimation(0.8f));
        // The 0.8 scale-in animation plays again whenever a cell re-enters the screen, not just
        // the first time.
        isFirstOnly(false);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopClassifyBean.JsonBean.HotsBean item) {
        helper.setText(R.id.tv_goods_title, item.getName()).setText(R.id.tv_goods_price, "￥" + item.getMoney());
        // The picture cross-fades over 300 ms, and the grey placeholder shows until it loads.
        Glide.with(mContext).load(item.getPic() + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
    }
}
