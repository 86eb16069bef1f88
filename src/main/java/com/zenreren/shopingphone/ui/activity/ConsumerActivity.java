/*
 * Looks up one subscriber by phone number. query posts the admin id, page 1 and the typed number
 * as username to wapadmin/selectSubscriber through AdminHttp. It then scans the returned users for
 * an exact mobile match and shows that user's name, mobile, balance and shopping balance in a
 * dialog.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费者查询: the steward looks a subscriber up by phone number and sees its balances.
 */
public class ConsumerActivity extends BaseCompatActivity {

    ImageView tou;
    RelativeLayout alorcode;
    EditText etmobiles;
    LinearLayout llxiaofei;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        llxiaofei.setOnClickListener(v -> query());
    }

    private void query() {
        String mobile = etmobiles.getText().toString().trim();
        // The input is trimmed first, so only spaces counts as empty and nothing is sent.
        if (XEmptyUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        // Only the first page of results is requested, so the match has to be among the users on
        // that page.
        params.put("curPage", "1");
        params.put("username", mobile);
        AdminHttp.post("wapadmin/selectSubscriber", params, UserInfoers.class, bean -> {
            // Any code other than 2000 shows the server's message from data.
            if (bean.getErrorCode() != 2000) {
                ToastUtils.showToast(bean.getData());
                return;
            }
            UserInfoers.JsonBean.UsersBean found = null;
            if (bean.getJson() != null && bean.getJson().getUsers() != null) {
                // Only an exact mobile match counts; if several users match, the last one in the
                // list is kept.
                for (UserInfoers.JsonBean.UsersBean u : bean.getJson().getUsers()) {
                    if (mobile.equals(u.getMobile())) {
                        found = u;
                    }
                }
            }
            // A missing json body, a missing users list and no exact match all end here with the
            // same toast.
            if (found == null) {
                ToastUtils.showToast("未找到该用户");
                return;
            }
            new AlertDialog.Builder(this).setTitle(found.getUsername())
                    .setMessage("手机号：" + found.getMobile() + "\n余额：" + found.getBlance() + "元\n购物余额："
                            + found.getShopblance() + "元")
                    .setPositiveButton("确定", null).show();
        });
    }
}
