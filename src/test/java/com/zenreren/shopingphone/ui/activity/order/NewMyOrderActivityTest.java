/*
 * Robolectric tests of the two order screens that host the rebate list and the mall list. The
 * class extends MineState, which gives login, table, row, next and after. rebate finds the hosted
 * MyOrderActivity fragment, and orders reads its MyOrderAdapter. The tests switch tabs, follow the
 * links to the retrieve-order and hint pages, filter rebate orders by platform and status, and
 * check that the team screen hosts the same lists under its own title.
 */
package com.zenreren.shopingphone.ui.activity.order;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.MyOrderAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** 我的订单 (the mine pages' order row) and 团队订单 (the partner centre's), hosting the order lists. */
public class NewMyOrderActivityTest extends MineState {

    /**
     * Returns null when the activity holds no MyOrderActivity fragment.
     */
    private MyOrderActivity rebate(androidx.fragment.app.FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderActivity) {
                return (MyOrderActivity) f;
            }
        }
        return null;
    }

    private MyOrderAdapter orders(MyOrderActivity list) {
        // Needs the fragment's view, so it only works once the host has been set up.
        return (MyOrderAdapter) ((RecyclerView) list.getView().findViewById(R.id.rv_my_order)).getAdapter();
    }

    @Test
    public void c21_theRebateTabFirstThenTheMallTab() {
        login("1");
        NewMyOrderActivity a = Robolectric.buildActivity(NewMyOrderActivity.class).setup().get();
        // The rebate tab is the one shown first.
        assertFalse(rebate(a).isHidden());
        a.findViewById(R.id.ll_sahngcehng).performClick();
        // after(600) runs before the wait on the hidden list; the switch is not checked right
        // after the click.
        after(600);
        StandIn.waitFor(() -> rebate(a).isHidden());
        // Once selected, the mall tab's label takes this colour.
        assertEquals(0xfff75a3a, ((TextView) a.findViewById(R.id.tv_shangcheng)).getCurrentTextColor());
        a.findViewById(R.id.ll_taoke).performClick();
        after(600);
        StandIn.waitFor(() -> !rebate(a).isHidden());
    }

    @Test
    public void c22_theRetrieveOrderAndHintPages_c24_theJdOrders() {
        login("1");
        NewMyOrderActivity a = Robolectric.buildActivity(NewMyOrderActivity.class).setup().get();
        a.findViewById(R.id.tv_dingdan).performClick();
        Intent back = next(a);
        assertEquals(ShopWebviewersActivity.class.getName(), back.getComponent().getClassName());
        // The retrieve-order page URL carries parentid 1000 and userid 1.
        assertTrue(back.getStringExtra("index").endsWith("record/backOrder.html?parentid=1000&userid=1"));
        a.findViewById(R.id.ll_tishikaung).performClick();
        assertTrue(next(a).getStringExtra("index").endsWith("record/tkOrder.html?userid=1"));
        // C-24: the JD orders page of the rebate list.
        rebate(a).getView().findViewById(R.id.ll_jingdonf).performClick();
        // The JD row of the rebate list opens the same tkOrder page as the hint box.
        assertTrue(next(a).getStringExtra("index").endsWith("record/tkOrder.html?userid=1"));
        a.findViewById(R.id.iv_yincangtishi).performClick();
        // The hide icon sets the hint box to GONE.
        assertEquals(View.GONE, a.findViewById(R.id.ll_tishikaung).getVisibility());
    }

    @Test
    public void c23_rebateOrdersByPlatformAndStatus() {
        // Adds a Tmall order (type "2") for user 1 to the rebate table before login, so the list
        // can see it.
        table("rebateOrders").add(row("orderId", "TM2", "userId", "1", "type", "2", "orderStatus", "3", "goodsTitle", "天猫 牙刷",
                "goodsPic", "https://img.example/x.jpg", "createTime", "1734000000000", "userCommission", "1.20"));
        login("1");
        NewMyOrderActivity a = Robolectric.buildActivity(NewMyOrderActivity.class).setup().get();
        MyOrderActivity list = rebate(a);
        // The adapter may not exist yet, hence the null check in the wait.
        StandIn.waitFor(() -> orders(list) != null && orders(list).getData().size() == 1);
        // The first load shows one order, not the added one, with status text 已结算.
        assertEquals("TB20241201001", orders(list).getData().get(0).orderId);
        assertEquals("已结算", orders(list).getData().get(0).orderStatus);
        list.getView().findViewById(R.id.ll_tianmao).performClick();
        StandIn.waitFor(() -> orders(list).getData().size() == 2);
        // With the Tmall filter the added order TM2 comes first of two.
        assertEquals("TM2", orders(list).getData().get(0).orderId);
        list.getView().findViewById(R.id.ll_daizhifu).performClick();
        StandIn.waitFor(() -> orders(list).getData().size() == 1);
        // The status filter narrows the Tmall list to the one order with status text 待结算.
        assertEquals("待结算", orders(list).getData().get(0).orderStatus);
        // Invalid Tmall orders: none, so the empty note shows.
        list.getView().findViewById(R.id.ll_daishouhuo).performClick();
        StandIn.waitFor(() -> list.getView().findViewById(R.id.tv_kong).getVisibility() == View.VISIBLE);
    }

    @Test
    public void c26_teamOrdersHostTheSameLists() {
        login("1");
        TeamMyOrderActivity a = Robolectric.buildActivity(TeamMyOrderActivity.class).setup().get();
        // The team screen sets its own title but holds its list the same way.
        assertEquals("团队订单", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        MyOrderActivity list = rebate(a);
        StandIn.waitFor(() -> orders(list) != null && orders(list).getData().size() == 1);
        a.findViewById(R.id.ll_sahngcehng).performClick();
        after(600);
        // The mall tab hides the rebate list here too.
        StandIn.waitFor(() -> list.isHidden());
    }
}
