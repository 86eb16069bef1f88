/*
 * Binds one subscriber row, prefixing each value with its label.
 */
package com.zenreren.shopingphone.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.ScaleInAnimation;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.UserGuanliBean;

import java.util.List;

/**
 * Rows of the steward's subscribers (NewUserManageActivity): name, account, password and the two
 * balances.
 */
public class UserManageAdapter extends BaseCompatAdapter<UserGuanliBean.JsonBean.UsersBean, BaseViewHolder> {

    public UserManageAdapter(int layoutResId, List<UserGuanliBean.JsonBean.UsersBean> data) {
        super(layoutResId, data);
        // Only the scale-in animation is set; isFirstOnly is left at the library's default.
        openLoadAnimation(new ScaleInAnimation(0.8f));
    }

    public UserManageAdapter(int layoutResId) {
        // The one-argument form delegates with null data, so both constructors share the same
        // animation setup.
        this(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGuanliBean.JsonBean.UsersBean item) {
        // The password is shown as it is stored, beside the account; the balance is read through
        // getBlance and the shopping balance through getShopblance.
        helper.setText(R.id.tv_usernames, item.getUsername())
                .setText(R.id.tv_zhanghu, "账户：" + item.getMobile())
                .setText(R.id.tv_pwasd, "密码：" + item.getPassword())
                .setText(R.id.tv_gouwu, "余额：" + item.getBlance())
                .setText(R.id.tv_shangji, "购物余额：" + item.getShopblance());
    }
}
