/*
 * Binds one best-seller card with a rank badge for the first three positions. The coupon value is
 * cut out of the coupon_info text and subtracted from the final price, and the original price is
 * shown struck through. A tap checks the stored "Mobile" value and opens either the login screen
 * or the detail screen, passing num_iid and the whole item.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

/**
 * 热销
 */

public class HotsaleAdapter extends BaseCompatAdapter<ShoppingFiedBean.JsonBean.MapDataBean, BaseViewHolder> {
    public HotsaleAdapter(int layoutResId, List<ShoppingFiedBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        init();
    }

    public HotsaleAdapter(List<ShoppingFiedBean.JsonBean.MapDataBean> data) {
        super(data);
        init();
    }

    public HotsaleAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingFiedBean.JsonBean.MapDataBean item) {
        // This is the default when there is no coupon text, so the shown price is the final price
        // minus 0.
        String youhuiquan = "0";
        if (item.coupon_info != null && item.coupon_info.length() > 0) {
            // Takes what follows "减" and then drops the last character: "满100元减20元" becomes "20元",
            // then "20". Without "减", indexOf returns -1, so the cut starts at 0 and only the last
            // character is dropped. The remainder must still parse in the Double.valueOf below, or
            // it throws NumberFormatException.
            youhuiquan = item.coupon_info.substring(item.coupon_info.indexOf("减") + 1);
            youhuiquan = youhuiquan.substring(0, youhuiquan.length() - 1);
        }
        final double fried_price = Double.valueOf(item.zk_final_price);
        final double fanli = Double.valueOf(youhuiquan);
        final double total = FiedShopperAdapter.afterCoupon(fried_price, fanli);
        final NumberFormat nf = FiedShopperAdapter.format();
        final TextView mTv = (TextView) helper.getView(R.id.tv_yuanjia);
        final ImageView tv_img = (ImageView) helper.getView(R.id.tv_paixu);
        helper.setText(R.id.tv_goods_xl, item.title + "").setText(R.id.tv_yuanjia, item.zk_final_price + "").setText(R.id.tv_xiaoliang, item.volume + "人已买").setText(R.id.tv_goods_price, "￥" + nf.format(total)).setText(R.id.tv_jinrichengjiao, "今日成交" + item.volume);
        // Strike-through is added to the paint flags, so flags such as anti-aliasing stay.
        mTv.getPaint().setFlags(mTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // 前三名显示排名图标
        tv_img.setVisibility(View.VISIBLE);
        // getPosition is the row's position at bind time. Positions 0, 1 and 2 get badges no1 to
        // no3, and later rows hide the badge. Setting it visible just before this undoes the
        // hiding when a row is reused at a top position.
        if (helper.getPosition() == 0) {
            tv_img.setImageResource(R.drawable.no1);
        } else if (helper.getPosition() == 1) {
            tv_img.setImageResource(R.drawable.no2);
        } else if (helper.getPosition() == 2) {
            tv_img.setImageResource(R.drawable.no3);
        } else {
            tv_img.setVisibility(View.GONE);
        }
        // Addresses lacking "http" are treated as protocol-relative and get an "http:" prefix;
        // others are loaded as given.
        if (item.pict_url.indexOf("http") != -1) {
            Glide.with(mContext).load(item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        } else {
            Glide.with(mContext).load("http:" + item.pict_url + "").crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
        }
        //淘宝版本
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    ActivityUtils.startActivity(new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // Here the id comes from num_iid, and the item goes under "fied_bean", a key
                    // distinct from the ones the other product lists use.
                    bundle.putString("goods_id", item.num_iid);
                    bundle.putSerializable("fied_bean", item);
                    intent.putExtras(bundle);
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    private void init() {
        // This is the same scale-in animation as the other adapters, replayed whenever a row
        // scrolls back in.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }


}
