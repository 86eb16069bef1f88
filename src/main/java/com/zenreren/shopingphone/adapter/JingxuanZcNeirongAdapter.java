/*
 * Binds picked goods entries into cards showing short title, coupon amount, final price, monthly
 * sales and original price, and loads each picture with Glide. convert runs for every row, works
 * out a rebate figure from the commission rate and final price, and routes a tap either to the
 * login screen or to the goods detail screen. Every constructor calls init, so the scale-in
 * animation applies whichever one is used.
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
import com.zenreren.shopingphone.model.bean.JingxuanNeirongBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

public class JingxuanZcNeirongAdapter extends BaseCompatAdapter<JingxuanNeirongBean.DataBean, BaseViewHolder> {
    public JingxuanZcNeirongAdapter(int layoutResId, List<JingxuanNeirongBean.DataBean> data) {
        super(layoutResId, data);
        init();
    }

    public JingxuanZcNeirongAdapter(List< JingxuanNeirongBean.DataBean> data) {
        super(data);
        init();
    }

    public JingxuanZcNeirongAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final JingxuanNeirongBean.DataBean  item) {


        // tkrates is read as a percentage of the final price: tkrates "20" and itemendprice "50"
        // give 20/100*50 = 10.0. A non-numeric string makes Double.valueOf throw
        // NumberFormatException out of convert.
        double yongjinv= Double.valueOf(item.tkrates)/100*Double.valueOf(item.itemendprice);
        NumberFormat nf = FiedShopperAdapter.format();



       // The rebate view is set GONE for every row, so the text given to it below is not seen.
       helper.getView(R.id.tv_fanxian).setVisibility(View.GONE);

        helper.setText(R.id.tv_titles,""+item.itemshorttitle)
                .setText(R.id.tv_fanxian,"约返"+nf.format(yongjinv)+mContext.getString(R.string.gift_coupon))
                .setText(R.id.tv_quan,"券"+item.couponmoney)
                .setText(R.id.tv_monery,""+item.itemendprice)
                .setText(R.id.tv_xiaoliang,"月销"+item.itemsale)
                .setText(R.id.tv_yuanjia,"原价"+item.itemprice);


        Glide.with(mContext).load(""+item.itempic)
                .crossFade(300)
                .placeholder(R.mipmap.gray_default)
                .into(((ImageView)helper.getView(R.id.iv_beijings)));
        // Login state is read when the row is tapped, not when it is bound, so logging in after
        // the list is drawn takes effect without a rebind.
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if(XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile",""))){
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                }else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Only itemid is passed on, under the key goods_id.
                    bundle.putString("goods_id",item.itemid);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });

    }

    /**
     * Rows scale in from 80% size. With isFirstOnly(false) the animation replays each time a row
     * is bound again, not only the first time it appears.
     */
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
