/*
 * Checks the earnings screen and the message screen it leads to, using data tables from MineState.
 * It covers today's count and amount from the rebate orders, the settled total, the withdrawable
 * balance and the withdraw web page. It also covers two message tabs: one lists the team's orders
 * as earnings messages, newest first, and the other lists notices and the user's withdrawals.
 * Tests add rows with table(...).add(row(...)) before login and build.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.ShouyiXiaoxiAdapter;
import com.zenreren.shopingphone.adapter.XiTongXiaoxiAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.fragment.ShouYiXiaoXiFragment;
import com.zenreren.shopingphone.ui.fragment.XiTongXiaoXiFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我的收益 (MyNewFragment's earnings row) and its 消息中心. */
public class MyearningsActivityTest extends MineState {

    private MyearningsActivity a;

    /**
     * Reads a TextView of the current earnings screen, so a must be built first.
     */
    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void d1_70_todayAndTheMonthFromTheOrders() {
        // All three orders are stamped with the current time, so they fall within today and this
        // month.
        long now = System.currentTimeMillis();
        table("rebateOrders").add(row("orderId", "T1", "userId", "1", "type", "1", "orderStatus", "1", "createTime", String.valueOf(now), "userCommission", "3.00"));
        table("rebateOrders").add(row("orderId", "T2", "userId", "1", "type", "3", "orderStatus", "3", "createTime", String.valueOf(now), "userCommission", "1.50"));
        // T3 has orderStatus 4 and is expected to be left out. That leaves two orders counted, and
        // 3.00 + 1.50 = 4.50 for both today and the month.
        table("rebateOrders").add(row("orderId", "T3", "userId", "1", "type", "1", "orderStatus", "4", "createTime", String.valueOf(now), "userCommission", "9.00"));
        login("1");
        a = Robolectric.buildActivity(MyearningsActivity.class).setup().get();
        StandIn.waitFor(() -> text(R.id.tv_fukuan).equals("2"));
        assertEquals("4.50", text(R.id.tv_yugujl));
        assertEquals("4.50", text(R.id.tv_card_money));
    }

    @Test
    public void d1_71_totalSettledAnd_d1_72_withdrawable() {
        login("1");
        a = Robolectric.buildActivity(MyearningsActivity.class).setup().get();
        // Settled seed order: 8.50; the profit left to withdraw: 80.00.
        StandIn.waitFor(() -> text(R.id.tv_leiji).equals("累计结算收益： ¥ 8.50") && text(R.id.tv_yue).equals(" ¥ 80.00"));
        // The withdrawable amount is also kept in the global Contant.JF_STRING.
        assertEquals("80.00", Contant.JF_STRING);
    }

    @Test
    public void d1_73_withdrawPageAndMessages() {
        login("1");
        a = Robolectric.buildActivity(MyearningsActivity.class).setup().get();
        a.findViewById(R.id.ll_tixian).performClick();
        Intent web = next(a);
        assertEquals(ShopWebviewersActivity.class.getName(), web.getComponent().getClassName());
        // The withdraw page URL carries the parent id, the mobile and the user id.
        assertTrue(web.getStringExtra("index").endsWith("record/integral.html?parentid=1000&mobile=13800000000&userid=1"));
        a.findViewById(R.id.ll_head_icon).performClick();
        // The head icon opens the message screen.
        assertEquals(SeedingActivity.class.getName(), opened(a));
    }

    /**
     * Returns the adapter of the rv_shop list in the first fragment of the given class. It returns
     * null while no such fragment is attached, which the waits below rely on.
     */
    private BaseQuickAdapter<?, ?> list(SeedingActivity m, Class<? extends Fragment> page) {
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (BaseQuickAdapter<?, ?>) ((RecyclerView) f.getView().findViewById(R.id.rv_shop)).getAdapter();
            }
        }
        return null;
    }

    @Test
    public void d2_17_a25_theTeamsOrdersAreEarningsMessagesNewestFirst() {
        login("1");
        SeedingActivity m = Robolectric.buildActivity(SeedingActivity.class).setup().get();
        assertEquals("系统消息", ((TabLayout) m.findViewById(R.id.tl_tabs)).getTabAt(1).getText().toString());
        // Waits for at least two rows, then requires exactly two.
        StandIn.waitFor(() -> list(m, ShouYiXiaoXiFragment.class) != null && list(m, ShouYiXiaoXiFragment.class).getData().size() >= 2);
        ShouyiXiaoxiAdapter earn = (ShouyiXiaoxiAdapter) list(m, ShouYiXiaoXiFragment.class);
        // 李四's two orders; the user's share is a fifth of each commission.
        assertEquals(2, earn.getData().size());
        assertEquals("TB20241208005", earn.getData().get(0).tradeId);
        // The first row is the newest order and is still waiting for settlement.
        assertEquals("1.36", earn.getData().get(0).userCommission);
        assertEquals("待结算", earn.getData().get(0).orderpingtaizt);
    }

    @Test
    public void a26_noticesAndTheUsersOwnWithdrawalsAreSystemMessages() {
        // A withdrawal row for user 1. It is expected first among the system messages, with its
        // amount and status in the text.
        table("withdrawals").add(row("userid", "1", "money", "20.00", "createtime", "2026-01-02 10:00:00", "status", "处理中"));
        login("1");
        SeedingActivity m = Robolectric.buildActivity(SeedingActivity.class).setup().get();
        StandIn.waitFor(() -> list(m, XiTongXiaoXiFragment.class) != null && list(m, XiTongXiaoXiFragment.class).getData().size() >= 3);
        XiTongXiaoxiAdapter news = (XiTongXiaoxiAdapter) list(m, XiTongXiaoXiFragment.class);
        assertEquals("提现通知", news.getData().get(0).title);
        assertEquals("您申请提现20.00元，状态：处理中", news.getData().get(0).message);
        assertEquals("新手福利", news.getData().get(1).title);
        m.findViewById(R.id.iv_kefu).performClick();
        // The service icon closes the message screen.
        assertTrue(m.isFinishing());
    }
}
