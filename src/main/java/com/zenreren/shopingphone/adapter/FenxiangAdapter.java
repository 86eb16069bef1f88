package com.zenreren.shopingphone.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.FenxaingBean;

/**
 * Rows of fans / team members (rebate/subPer): avatar, name (sent URL-encoded), mobile, join time.
 * Its row layouts (item_we_teams, item_user_fenx) carry the ids civ_head, tv_name, tv_phone, tv_time.
 */
public class FenxiangAdapter extends BaseCompatAdapter<FenxaingBean.JsonBean.SubListBean, BaseViewHolder> {

    public FenxiangAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenxaingBean.JsonBean.SubListBean item) {
        helper.setText(R.id.tv_name, item.username == null ? "" : Uri.decode(item.username))
                .setText(R.id.tv_phone, item.mobile == null ? "" : item.mobile)
                .setText(R.id.tv_time, item.createtime == null ? "" : item.createtime);
        Glide.with(mContext).load(item.pic).placeholder(R.drawable.indivicenter_default_portrait)
                .error(R.drawable.indivicenter_default_portrait).into((ImageView) helper.getView(R.id.civ_head));
    }
}
