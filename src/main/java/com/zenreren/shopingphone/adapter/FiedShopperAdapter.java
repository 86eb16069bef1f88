/*
 * Binds Taobao goods rows and holds the static helpers the other Fied adapters call for coupon,
 * numbers, formatting, image and launch. Each row shows the price after coupon from quan and
 * afterCoupon, the coupon and a reward from the commission rate and share ratio, with these
 * amounts printed through format(). A tap opens login when no Mobile is stored, or else the goods
 * detail with its id and the whole row bean.
 */
package com.zenreren.shopingphone.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.util.List;

/**
 * 淘宝商品列表（分类页、搜索页、淘宝专场）
 */
public class FiedShopperAdapter extends BaseCompatAdapter<ShoppingFiedBean.JsonBean.MapDataBean, BaseViewHolder> {

    public FiedShopperAdapter(int layoutResId, List<ShoppingFiedBean.JsonBean.MapDataBean> data) {
        super(layoutResId, data);
        init();
    }

    public FiedShopperAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    /** The coupon amount of "满100元减20元" is 20; no coupon is 0. */
    public static double quan(String couponInfo) {
        // No 减 means no coupon and gives 0. The text after the first 减, with 元 removed, must be a
        // number, or Double.valueOf throws NumberFormatException.
        if (couponInfo == null || couponInfo.indexOf("减") == -1) {
            return 0;
        }
        String s = couponInfo.substring(couponInfo.indexOf("减") + 1).replace("元", "");
        return Double.valueOf(s);
    }

    static double num(String s) {
        // Null or empty text counts as 0, so missing prices and counts do not throw; other
        // non-numeric text still does.
        return s == null || s.length() == 0 ? 0 : Double.valueOf(s);
    }

    static double afterCoupon(String price, double quan) {
        // Parses the price with num first, so a missing price gives 0 minus the coupon.
        return afterCoupon(num(price), quan);
    }

    /** The price after the coupon, the exact difference: 79.90 - 20 is 59.9. Every page that takes a coupon off uses it. */
    public static double afterCoupon(double price, double quan) {
        // BigDecimal.valueOf takes each double's shortest decimal form, so the subtraction adds no
        // binary tail of its own.
        return BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(quan)).doubleValue();
    }

    /**
     * At most two decimals, rounded up, of the amount a double stands for: a product such as
     * 1 % x 0.5 x 70, the double 0.35000000000000003, shows as 0.35 and not 0.36.
     */
    public static NumberFormat format() {
        // Commas group thousands and at most two decimals are kept, with trailing zeros dropped:
        // 1234.5 shows as 1,234.5.
        NumberFormat nf = new DecimalFormat("#,##0.##") {
            @Override
            public StringBuffer format(double number, StringBuffer result, FieldPosition field) {
                if (Double.isNaN(number) || Double.isInfinite(number)) {
                    return super.format(number, result, field);
                }
                // Cuts to ten decimals with HALF_UP before the UP rounding, so a tiny binary tail
                // cannot push the second decimal up. NaN and infinity skip this, because
                // BigDecimal.valueOf throws on them.
                return super.format(BigDecimal.valueOf(number).setScale(10, RoundingMode.HALF_UP), result, field);
            }
        };
        // Any real digit past the second decimal rounds up: 2.991 shows as 3.
        nf.setRoundingMode(RoundingMode.UP);
        return nf;
    }

    /** Starts a screen from a row; a row inflated with the application context starts it as a new task. */
    static void open(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static void image(BaseViewHolder helper, String url) {
        // A null address becomes an empty string. The image loads with the row's own context, so
        // static callers need no adapter state.
        String u = url == null ? "" : url.indexOf("http") != -1 ? url : "http:" + url;
        Glide.with(helper.itemView.getContext()).load(u).crossFade(300).placeholder(R.mipmap.gray_default).into((ImageView) helper.getView(R.id.iv_goods_icon));
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShoppingFiedBean.JsonBean.MapDataBean item) {
        // Example: price "39.9" and coupon 5 give a total of 34.9. With commission_rate "10" and
        // ratio "0.5" the reward is 0.1 x 0.5 x 34.9 = 1.745, shown as 奖￥1.75. A missing rate or
        // ratio makes it 0.
        double quan = quan(item.coupon_info);
        // 券后价 = 折扣价 - 券；奖励 = 券后价 × 佣金比例(%) × 分成比例
        double total = afterCoupon(item.zk_final_price, quan);
        NumberFormat nf = format();
        helper.getView(R.id.ll_dianou).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_goods_title, item.title + "")
                .setText(R.id.tv_dianou, item.category_name == null ? "" : item.category_name)
                .setText(R.id.tv_xiaoliang, "月销" + item.volume)
                .setText(R.id.tv_user, "淘宝价: ")
                .setText(R.id.tv_yuanjia, item.zk_final_price + "")
                .setText(R.id.tv_goods_price, "￥" + nf.format(total))
                .setText(R.id.tv_lingquan, quan > 0 ? "送券￥" + nf.format(quan) : "")
                .setText(R.id.tv_kezhekou, "奖￥" + nf.format(num(item.commission_rate) / 100 * num(item.ratio) * total) + mContext.getString(R.string.gift_coupon));
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setStrikeThruText(true);
        image(helper, item.pict_url);
        ((ImageView) helper.getView(R.id.iv_logos)).setImageResource(R.drawable.taobao);
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored Mobile means not logged in, so login opens instead of the
                // detail.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    open(mContext, new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_id", item.num_iid);
                    // The detail gets the row bean as a Serializable as well as the id.
                    bundle.putSerializable("fied_bean", item);
                    intent.putExtras(bundle);
                    open(mContext, intent);
                }
            }
        });
    }

    private void init() {
        // Rows scale in from 80% each time they appear, because isFirstOnly is false.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
