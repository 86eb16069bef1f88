/*
 * Binds each payment-order record to a list row: it formats the creation time, shows the goods
 * text, image, derate amount, cash amount and a paid or unpaid label, and passes the item to a
 * listener when the row content is tapped. Every constructor calls init, so rows scale in from 0.8
 * each time they appear, not only the first time. The listener lives in a field set through
 * setUploadListener, and each click handler reads that field when the tap happens.
 */
package com.zenreren.shopingphone.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shop.MyOrderZfBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyzfOrderAdapter extends BaseCompatAdapter<MyOrderZfBean.JsonBean, BaseViewHolder> {

    /**
     * Read when a tap happens, not when the row is bound, so a listener set after binding still
     * receives taps; while it is null, taps do nothing.
     */
    private UploadListener<MyOrderZfBean.JsonBean> uploadListener;
    private EditText et_tbnumber;
    private CharSequence textctr;

    public MyzfOrderAdapter(int layoutResId, List<MyOrderZfBean.JsonBean> data) {
        super(layoutResId, data);
        init();
    }

    public MyzfOrderAdapter(List<MyOrderZfBean.JsonBean> data) {
        super(data);
        init();
    }

    public MyzfOrderAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderZfBean.JsonBean item) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // createtime must be a string of epoch milliseconds; a non-numeric value throws
        // NumberFormatException and the row is not bound.
        long timeNow = Long.valueOf(item.getCreatetime());
        String data = simpleDateFormat.format(new Date(timeNow));

        double auquan = Double.parseDouble(item.getDerate());
        double xianjin = Double.parseDouble(item.getCash());

        // With ##.## a value keeps at most two decimals and drops trailing zeros, so 12.5 shows as
        // "12.5", 3.456 as "3.46" and 10.0 as "10".
        DecimalFormat df=new DecimalFormat("##.##");         //最多保留两位小数
        df.format(auquan+xianjin);

        helper.setText(R.id.tv_order_title, "" + item.getSelfShopGoods().getGoodstext())
                .setText(R.id.tv_tbmoney, "" + df.format(xianjin))
                .setText(R.id.tv_order_price, item.getDerate() + "元")
                .setText(R.id.tv_sfmoney, "" + item.getCash())
                .setText(R.id.tv_order_data, data);
        String status = item.getStatus();
        // Only the exact string "2" counts as paid; null or any other code gets the unpaid label,
        // which also replaces text left on a recycled row.
        if (status != null && status.equals("2")) {
            // 支付状态
            helper.setText(R.id.tv_zhuangtai, "已支付");
        } else {
            helper.setText(R.id.tv_zhuangtai, "待支付");
        }

        Glide.with(mContext)
                .load(item.getSelfShopGoods().getShowpic())
                .crossFade(300)
                .placeholder(R.drawable.dingdan_icon)
                .into((ImageView) helper.getView(R.id.iv_order_icon));

        helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadListener != null) {
                    uploadListener.returnData(item);
                }
            }
        });

    }

    private void init() {
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    public void setUploadListener(UploadListener<MyOrderZfBean.JsonBean> uploadListener) {
        this.uploadListener = uploadListener;
    }

    /**
     * Callback that receives the bound item when its row content is tapped.
     */
    public interface UploadListener<T> {
        void returnData(T data);
    }
}
