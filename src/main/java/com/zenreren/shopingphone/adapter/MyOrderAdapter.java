/*
 * Binds order records: title, order number, formatted commission, status and creation date. It
 * loads the product picture with a placeholder chosen by the shared Contant.JDTYPE value. Rows
 * have no click handling.
 */
package com.zenreren.shopingphone.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.TaokeOrdersBean;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderAdapter extends BaseCompatAdapter<TaokeOrdersBean.JsonBean, BaseViewHolder> {
    private EditText et_tbnumber;
    public MyOrderAdapter(int layoutResId, List<TaokeOrdersBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public MyOrderAdapter(List<TaokeOrdersBean.JsonBean> data) {
        super(data);
        init();
    }

    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final TaokeOrdersBean.JsonBean item) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long valueTime = 0;
        // createTime is used directly as milliseconds since the epoch, with no scaling. A
        // non-numeric string throws NumberFormatException.
        valueTime = Long.valueOf(item.createTime);
        Date firsttime = new Date(valueTime);
        String valtime = simpleDateFormat.format(firsttime);
        NumberFormat nf = FiedShopperAdapter.format();//为了格式化返回的值只取两位小数
        // A null userCommission makes Double.valueOf throw NullPointerException, and a non-numeric
        // one throws NumberFormatException.
        double ct = Double.valueOf(item.userCommission);
        // Status is shown as the raw string, and concatenation turns any null field into the text
        // "null".
        helper.setText(R.id.tv_order_title, "" + item.goodsTitle)
                .setText(R.id.tv_order_id, "订单号 " + item.orderId)
                .setText(R.id.tv_tbmoney, "" + nf.format(ct))
                .setText(R.id.tv_sfmoney, "" + item.orderStatus)
                .setText(R.id.tv_order_data, "" + valtime);
        String imgurl;
        if (null != item.goodsPic && item.goodsPic.indexOf("http") != -1) {
            imgurl = item.goodsPic;
        } else {
            imgurl = "http:" + item.goodsPic;
        }
        // Only the placeholder differs between the two branches: "2" selects the jingdonges
        // drawable and any other value selects newyear. The static value is read on each bind, so
        // a change affects rows bound afterwards.
        if (Contant.JDTYPE.equals("2")) {
            Glide.with(mContext).load(imgurl)
                    .crossFade(300)
                    .placeholder(R.drawable.jingdonges)
                    .into(((ImageView) helper.getView(R.id.iv_order_icon)));
        } else {
            Glide.with(mContext).load(imgurl)
                    .crossFade(300)
                    .placeholder(R.drawable.newyear)
                    .into(((ImageView) helper.getView(R.id.iv_order_icon)));
        }

    }

    /**
     * Rows scale in from 80% size and animate again on every rebind, not only the first time.
     */
    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    private void initcata() {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            textctr = clip.getItemAt(0).getText().toString();
        }
    }

    private CharSequence textctr;
}
