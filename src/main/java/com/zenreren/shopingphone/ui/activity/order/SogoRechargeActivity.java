/*
 * Reuses UserManageActivity's paged, searchable subscriber list and changes only the title and
 * what a row tap does.
 */
package com.zenreren.shopingphone.ui.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.ui.activity.RechargeZhanghuActivity;
import com.zenreren.shopingphone.ui.activity.SogoAmendActivity;

/**
 * 账户充值: the subscribers listed as UserManageActivity does; a row offers recharging its account
 * or changing its rate and line.
 */
public class SogoRechargeActivity extends UserManageActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs the parent's setup first, so the list, paging and refresh are wired before the
        // title changes.
        super.initView(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("账户充值");
    }

    @Override
    protected void onRowClick(UserInfoers.JsonBean.UsersBean user) {
        // Choice 0 opens recharge with the user's mobile; choice 1 opens the amend screen with the
        // whole user object.
        new AlertDialog.Builder(this).setTitle(user.getUsername())
                .setItems(new String[]{"充值", "修改费率/线路"}, (d, which) -> startActivity(which == 0
                        ? new Intent(this, RechargeZhanghuActivity.class).putExtra("mobile", user.getMobile())
                        : new Intent(this, SogoAmendActivity.class).putExtra("user", user)))
                .show();
    }
}
