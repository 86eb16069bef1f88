/*
 * Binds user account rows for a management list: name, password, parent id, account balance and
 * shopping balance as text, plus an avatar with a default avatar placeholder. The class also holds
 * a helper that copies the text of the first clipboard item into textctr. Every constructor runs
 * init for the scale-in animation.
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
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;

import java.util.List;

public class SogoManageAdapter extends BaseCompatAdapter<UserInfoers.JsonBean.UsersBean, BaseViewHolder> {
    private CharSequence textctr;//粘贴
    private EditText et_tbnumber;//淘宝订单号

    public SogoManageAdapter(int layoutResId, List<UserInfoers.JsonBean.UsersBean> data) {
        super(layoutResId, data);
        init();
    }


    public SogoManageAdapter(List<UserInfoers.JsonBean.UsersBean> data) {
        super(data);
        init();
    }

    public SogoManageAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserInfoers.JsonBean.UsersBean item) {
        // The balances are turned into strings with + "", and the password is shown with a
        // trailing space.
        helper.setText(R.id.tv_names,(item.getUsername()))
                .setText(R.id.tv_pwasd,(item.getPassword()+" "))
                .setText(R.id.tv_shangji,(item.getParentid()))
                .setText(R.id.zhanghuyue,(item.getBlance()+""))
                .setText(R.id.gouwuyue,(item.getShopblance()+""))
        ;
        // The default avatar stays in place until the picture loads.
        Glide.with(mContext).load(item.getPic())
                .crossFade(300)
                .placeholder(R.drawable.housekeeper_shanghuguanli_touxiang)
                .into((ImageView) helper.getView(R.id.iv_order_icon));

    }

    private void init() {
        // Rows grow in from 80% scale each time they appear.
        openLoadAnimation(new ScaleInAnimation(0.8f));
        isFirstOnly(false);
    }

    //初始化数据
    private void initcata() {
        //得到系统剪切板服务
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //得到剪切板内容
        ClipData clipData = clipboard.getPrimaryClip();
        // With no clip, or a clip without items, textctr keeps its previous value.
        if (clipData != null && clipData.getItemCount() > 0) {
            ClipData.Item item = clipData.getItemAt(0);
            // Only the first clip item is read; any later items are ignored.
            textctr = item.getText().toString();
        }
    }
}
