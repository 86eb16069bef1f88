/*
 * Steward home page. Each button in BUTTONS opens the screen at the same index of screens. The
 * deploy-settings button logs in again with the mobile and password the login page passed, then
 * opens InfoDeployActivity with the first admin record of the answer as "something".
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;
import com.zenreren.shopingphone.ui.activity.order.NewUserManageActivity;
import com.zenreren.shopingphone.ui.activity.order.SogoRechargeActivity;
import com.zenreren.shopingphone.ui.activity.order.UserManageActivity;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 管家: what the steward login opens, one button for each steward screen that no other screen opens.
 * The deploy settings get the admin ("something") as the login, sent again, answers it now: what was saved
 * last. The others read the stored admin.
 */
public class StewardHomeActivity extends BaseCompatActivity {

    /**
     * Order matters: entry i opens screens[i], and both lists hold 18 entries, so a new button
     * needs its intent at the same position.
     */
    private static final int[] BUTTONS = {R.id.btn_lianxiwomen, R.id.btn_guanggaowei,
            R.id.btn_lunbotu, R.id.btn_bagongge, R.id.btn_qitarukou, R.id.btn_chongzhizhongxin,
            R.id.btn_yonghuguanli, R.id.btn_xinyonghuguanli, R.id.btn_zhanghuchongzhi, R.id.btn_xiaofeizhe,
            R.id.btn_bangdingdianpu, R.id.btn_chongzhika, R.id.btn_kahaozhuanyi, R.id.btn_huadan, R.id.btn_fensi,
            R.id.btn_youhui, R.id.btn_xiangqing, R.id.btn_tishi};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_steward_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, findViewById(R.id.tou));
        findViewById(R.id.order_back).setOnClickListener(v -> finish());
        Intent[] screens = {
                new Intent(this, ContactWeActivity.class),
                new Intent(this, CarouseActivityActivity.class),
                new Intent(this, CarouselActivity.class),
                new Intent(this, EightUploadActivity.class),
                new Intent(this, EightqitaActivity.class),
                new Intent(this, RechargeCentreActivity.class),
                new Intent(this, UserManageActivity.class),
                new Intent(this, NewUserManageActivity.class).putExtra("user_id", AdminHttp.adminId()),
                new Intent(this, SogoRechargeActivity.class),
                new Intent(this, ConsumerActivity.class),
                new Intent(this, MarqueeTextActivity.class),
                new Intent(this, RechargeableCardActivity.class),
                new Intent(this, CardidTransferActivity.class),
                new Intent(this, OrderInquiryActivity.class),
                new Intent(this, UserDetailActivity.class),
                new Intent(this, AboutDiscountActivity.class),
                new Intent(this, AboutParticularsActivity.class),
                new Intent(this, OrderTishiActivity.class)};
        // Built once from the extras and reused on each tap of the deploy-settings button.
        Map<String, String> login = new HashMap<>();
        login.put("mobile", getIntent().getStringExtra("mobile"));
        login.put("password", getIntent().getStringExtra("password"));
        findViewById(R.id.btn_xinxipeizhi).setOnClickListener(v -> AdminHttp.post("wapadmin/login", login, Logdwenglu.class, bean -> {
            // A failed login shows the server's message and opens nothing.
            if (bean.getErrorCode() != 2000) {
                ToastUtils.showToast(bean.getData());
                return;
            }
            // Each tap fetches the record again, so the deploy page gets what the server returns
            // at that tap.
            startActivity(new Intent(this, InfoDeployActivity.class).putExtra("something", bean.getJson().getUsers().get(0)));
        }));
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied into a local so each lambda keeps its own intent; the same Intent object is
            // started on every tap.
            Intent screen = screens[i];
            findViewById(BUTTONS[i]).setOnClickListener(v -> startActivity(screen));
        }
    }
}
