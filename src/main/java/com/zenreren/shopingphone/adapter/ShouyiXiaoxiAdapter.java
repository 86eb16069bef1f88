/*
 * Renders earnings notifications. Each row gets a sentence built from the URL-decoded fan name,
 * the formatted creation time and the commission, plus the platform, price, platform status and
 * order id, and a product image. The creation time is treated as epoch milliseconds and shown in
 * the device's default time zone.
 */
package com.zenreren.shopingphone.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShouyiBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShouyiXiaoxiAdapter extends BaseCompatAdapter<ShouyiBean.JsonBean, BaseViewHolder> {

    public ShouyiXiaoxiAdapter(int layoutResId, List<ShouyiBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }


    public ShouyiXiaoxiAdapter(List<ShouyiBean.JsonBean> data) {
        super(data);
        init();
    }

    public ShouyiXiaoxiAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShouyiBean.JsonBean item) {
        String name = "";
        URLDecoder urlDecoder = null; // static decode only: the constructor is private on Java 17
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The value goes into Date as milliseconds since the epoch, so 0 would show as the epoch
        // start in local time.
        long tizhao=new Long(item.createTime);
        String created = sdf.format(new Date(tizhao));

        // With a null userName the name stays empty; URL decoding turns "a%20b" or "a+b" into "a
        // b".
        if (item.userName != null) {
            try {
                name = URLDecoder.decode(item.userName, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // The commission sentence puts the gift_coupon string in front of the amount, for example
        // "￥1.5" after it.
        helper.setText(R.id.tv_goods_title,"您的粉丝【"+ name+ "】 在"+ created+"推广成功，获得"+ mContext.getString(R.string.gift_coupon)+ "￥"+ item.userCommission+
        "，预计结算时间：收货后次月26日结算")
                .setText(R.id.tv_yuanjia,(item.orderpingtai))
                .setText(R.id.tv_jine,("￥"+item.price))
                .setText(R.id.tv_fanyong,(item.orderpingtaizt))
                .setText(R.id.dingdanhao,(item.tradeId)+"");
        // Addresses that contain "http" anywhere load unchanged; others, such as the
        // protocol-relative "//host/p.jpg", get "http:" put in front.
        if (item.pictUrl != null && item.pictUrl.indexOf("http") != -1 ){
            Glide.with(mContext).load(item.pictUrl)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into((ImageView) helper.getView(R.id.civ_head));
        }else {
            Glide.with(mContext).load("http:"+item.pictUrl)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into((ImageView) helper.getView(R.id.civ_head));
        }

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

}
