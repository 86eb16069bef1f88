/*
 * Renders one payment or redemption record per row. It picks a type label, a status text, an icon,
 * two text colors and a status background from the record's type and success flag, then shows the
 * pay time relative to today. Type 1 is a card redemption, type 2 is an online renewal judged by
 * the boolean status, and every other type is a renewal judged by whether alistatus equals "2".
 * Each branch sets the icon, both colors and the status background, so a recycled row never keeps
 * the style of an earlier record. Unlike the other adapters here, it sets no load animation.
 */
package com.zenreren.shopingphone.adapter;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.TimeUtils;
import com.zenreren.shopingphone.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends BaseCompatAdapter<RecordEntity.JsonBean, BaseViewHolder> {

    public RecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    public RecordAdapter(int layoutResId, List<RecordEntity.JsonBean> data) {
        super(layoutResId, data);
    }

    public RecordAdapter(List<RecordEntity.JsonBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordEntity.JsonBean item) {

        // Every record sets its price text here; the color of that text is chosen in the branches
        // below.
        helper.setText(R.id.tv_record_price, item.getMoney() + "元");

        ImageView ivIcon = helper.getView(R.id.tv_record_icon);
        TextView tvType = helper.getView(R.id.tv_record_type);
        TextView tvData = helper.getView(R.id.tv_record_data);
        TextView tvState = helper.getView(R.id.tv_record_state);
        TextView tvPrice = helper.getView(R.id.tv_record_price);
        // 兑换码兑换 充值话费
        Log.e("TOny", "type==" + item.getType());
        // Within type 1, cardtype changes only the icon; success or failure decides the label, the
        // status text, the colors and the background.
        if (item.getType() == 1) {
            if (item.isStatus()) {
                if (item.getCardtype() == 1) {
                    tvType.setText(mContext.getString(R.string.gift_duihuanma));
                    tvState.setText("兑换成功");
                    ivIcon.setImageResource(R.drawable.onlinepay_record_card);
                    tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state));
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state4));
                    tvState.setBackgroundResource(R.drawable.zf_state_bg);
                } else {

                    tvType.setText(mContext.getString(R.string.gift_duihuanma));
                    tvState.setText("兑换成功");
                    ivIcon.setImageResource(R.drawable.onlinepay_record_gouwuka);
                    tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state));
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state4));
                    tvState.setBackgroundResource(R.drawable.zf_state_bg);
                }

            } else {
                if (item.getCardtype() == 1) {
                    tvType.setText("购物卡兑换");
                    tvState.setText("兑换失败");
                    ivIcon.setImageResource(R.drawable.onlinepay_record_nogouwuka);
                    tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                    tvState.setBackgroundResource(R.drawable.zf_state_bg2);
                } else {

                    tvType.setText("购物卡兑换");
                    tvState.setText("兑换失败");
                    ivIcon.setImageResource(R.drawable.onlinepay_record_card01);
                    tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                    tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                    tvState.setBackgroundResource(R.drawable.zf_state_bg2);
                }

            }
        } else if (item.getType() == 2) { // 空中充值 在线续订
            tvType.setText("在线续订");
            if (item.isStatus()) {
                tvState.setText("续订成功");
                ivIcon.setImageResource(R.drawable.onlinepay_record_airrecharge);
                tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state4));
                tvState.setBackgroundResource(R.drawable.zf_state_bg);
            } else {
                tvState.setText("续订失败");
                ivIcon.setImageResource(R.drawable.onlinepay_record_airrecharge01);
                tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                tvState.setBackgroundResource(R.drawable.zf_state_bg2);
            }

        } else {

            tvType.setText("在线续订");
            // Success here means alistatus is exactly "2"; equals is called on alistatus itself,
            // so this branch needs it to be non-null.
            if (item.getAlistatus().equals("2")) {
                tvState.setText("续订成功");
                ivIcon.setImageResource(R.drawable.onlinepay_record_phone);
                tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state4));
                tvState.setBackgroundResource(R.drawable.zf_state_bg);
            } else {
                tvState.setText("续订失败");
                ivIcon.setImageResource(R.drawable.onlinepay_record_phone01);
                tvState.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                tvPrice.setTextColor(mContext.getResources().getColor(R.color.pay_state2));
                tvState.setBackgroundResource(R.drawable.zf_state_bg2);
            }

        }
        // 去掉 /Date( )/ 包装，取出时间戳
        String dates = item.getPaytime() + "";
        dates = dates.replace("/Date(", "");
        dates = dates.replace(")/", "");
        // Any other text left in the string, such as an offset in "/Date(1500000000000+0800)/",
        // makes parseLong throw NumberFormatException.
        Date date = new Date(Long.parseLong(dates));
        SimpleDateFormat simpleDateFormat_new = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // TimeUtils takes a formatted string, so the date is formatted before each check;
            // today and yesterday show a word prefix plus HH:mm, and older records show the full
            // timestamp.
            if (TimeUtils.IsToday(simpleDateFormat_new.format(date))) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                tvData.setText("今天" + simpleDateFormat.format(date));
            } else if (TimeUtils.IsYesterday(simpleDateFormat_new.format(date))) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                tvData.setText("昨天" + simpleDateFormat.format(date));
            } else {
                tvData.setText(simpleDateFormat_new.format(date));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtils.e("time:" + dates);

    }


}
