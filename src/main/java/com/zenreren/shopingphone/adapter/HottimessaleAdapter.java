/*
 * Binds each hot-sale product row and reports taps on logged-in rows to the page that owns the
 * list. For each item it works out the after-coupon price with the helper in FiedShopperAdapter,
 * strikes through the listed price, and loads the product picture with Glide. A tap on the row
 * reads the stored "Mobile" value. If that value is empty, the login screen opens; otherwise the
 * item goes to the UploadListener, which the page must register through setUploadListener. All
 * three constructors go through init, so every instance gets the same load animation.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.hotsaleBean;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.text.NumberFormat;
import java.util.List;

public class HottimessaleAdapter extends BaseCompatAdapter<hotsaleBean.JsonBean.MapDataBean, BaseViewHolder> {
    /**
     * 用于将数据回调给调用页面
     */
    private UploadListener<hotsaleBean.JsonBean.MapDataBean> uploadListener;

    public HottimessaleAdapter(int layoutResId, List<hotsaleBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        init();
    }


    public HottimessaleAdapter(List<hotsaleBean.JsonBean.MapDataBean> data) {
        super(data);
        init();
    }


    public HottimessaleAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }


    @Override
    protected void convert(BaseViewHolder helper, final hotsaleBean.JsonBean.MapDataBean item) {

        TextView tv_qiangogu = helper.getView(R.id.tv_qiangogu);
        Double coupon_rate = Double.valueOf(item.commission_rate);//商品优惠券比例
        Double coupon_money = Double.valueOf(item.ratio);//商品优惠券比例
        Double coupon_priece = Double.valueOf(item.zk_final_price);//商品原价
        // Each field is parsed with Double.valueOf, which throws on a null or non-numeric string.
        // The displayed price is the result of FiedShopperAdapter.afterCoupon on zk_final_price
        // and coupon_amount, formatted with the shared NumberFormat.
        Double tmall_price = Double.valueOf(FiedShopperAdapter.afterCoupon(coupon_priece, Double.valueOf(item.coupon_amount)));//商品券后价
        final NumberFormat nf = FiedShopperAdapter.format();


        TextView tv_goods_xl = helper.getView(R.id.tv_goods_xl);
        // When Contant.QIANGGOU equals "1", the button gets the alternate text and background and
        // the sold-count view is hidden; otherwise the layout's defaults stay.
        if (Contant.QIANGGOU.equals("1")) {
            tv_qiangogu.setText("未开启");
            tv_qiangogu.setBackgroundResource(R.drawable.shouye_yiqiangwan);
            helper.getView(R.id.tv_goods_ys).setVisibility(View.GONE);

        }
        helper.setText(R.id.tv_goods_title, "          " + item.title)
                .setText(R.id.tv_goods_xl, "" + item.zk_final_price)
                .setText(R.id.tv_goods_ys, "已抢" + item.volume)
                .setText(R.id.tv_goods_price, "￥" + nf.format(tmall_price));//抢购价

        // OR-ing the strike-through flag onto the current flags keeps the paint's other flags,
        // such as anti-aliasing.
        tv_goods_xl.getPaint().setFlags(tv_goods_xl.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //删除线

        if (item.pict_url.indexOf("http") != -1) {
            Glide.with(mContext)
                    .load(item.pict_url)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into((ImageView) helper.getView(R.id.iv_goods_icon));
        } else {
            Glide.with(mContext)
                    .load("http:" + item.pict_url)
                    .crossFade(300)
                    .placeholder(R.mipmap.gray_default)
                    .into((ImageView) helper.getView(R.id.iv_goods_icon));
        }

        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read at tap time, not bind time, so a user who logs in later
                // can use rows that are already bound.
                String Mobile = SharedPreferencesHelper.getInstance().getData("Mobile", "");
                if (XEmptyUtils.isEmpty(Mobile)) {
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    // With no listener registered, a logged-in tap does nothing.
                    if (uploadListener != null) {
                        uploadListener.returnData(item);
                    }
                }
            }
        });
    }

    private void init() {
        // isFirstOnly(false) replays the 0.8 scale-in animation every time a row is bound again
        // while scrolling, not only on its first appearance.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }


    /**
     * 设置回调监听
     */
    public void setUploadListener(UploadListener<hotsaleBean.JsonBean.MapDataBean> uploadListener) {
        this.uploadListener = uploadListener;
    }


    public interface UploadListener<T> {
        void returnData(T t);
    }
}
