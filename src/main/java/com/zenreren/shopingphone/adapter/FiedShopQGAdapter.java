/*
 * Binds a Taobao flash-sale row with flash price, struck-through original price, sold count and
 * limit, using FiedShopperAdapter's helpers. A tap opens login when no Mobile is stored, or else
 * the goods detail with only the goods id.
 */
package com.zenreren.shopingphone.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.shopqgBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import java.util.List;

/**
 * 淘抢购列表：抢购价、原价、已抢件数
 */
public class FiedShopQGAdapter extends BaseCompatAdapter<shopqgBean.JsonBean.ResultsBean, BaseViewHolder> {

    public FiedShopQGAdapter(int layoutResId, List<shopqgBean.JsonBean.ResultsBean> data) {
        super(layoutResId, data);
        init();
    }

    public FiedShopQGAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(BaseViewHolder helper, final shopqgBean.JsonBean.ResultsBean item) {
        // A row is sold out when the sold count reaches the limit: 50 of 200 shows 马上抢 and 200 of
        // 200 shows 已抢完. Because num counts missing values as 0, a row with both missing also
        // reads as sold out.
        boolean out = FiedShopperAdapter.num(item.sold_num) >= FiedShopperAdapter.num(item.total_amount);
        // The prices and counts are shown as received, with no formatting.
        helper.setText(R.id.tv_goods_title, item.title + "")
                .setText(R.id.tv_goods_price, "抢购价￥" + item.zk_final_price)
                .setText(R.id.tv_yuanjia, "￥" + item.reserve_price)
                .setText(R.id.tv_xiaoliang, "已抢" + item.sold_num + "件")
                .setText(R.id.tv_lingquan, "限量" + item.total_amount + "件")
                .setText(R.id.tv_qianggou, out ? "已抢完" : "马上抢");
        ((TextView) helper.getView(R.id.tv_yuanjia)).getPaint().setStrikeThruText(true);
        // pic_url gets "http:" in front when it lacks it.
        FiedShopperAdapter.image(helper, item.pic_url);
        helper.getView(R.id.ll_context).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored Mobile sends the tap to login.
                if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                    FiedShopperAdapter.open(mContext, new Intent(mContext, LoginActivty.class));
                } else {
                    Intent intent = new Intent(mContext, ShopTaobaoDetailActivity.class);
                    // Only the goods id is passed here; the other goods lists also pass the row
                    // bean.
                    intent.putExtra("goods_id", item.num_iid);
                    FiedShopperAdapter.open(mContext, intent);
                }
            }
        });
    }

    private void init() {
        // Rows scale in from 80% each time they appear.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }
}
