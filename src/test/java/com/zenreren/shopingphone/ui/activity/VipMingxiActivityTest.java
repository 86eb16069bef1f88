/*
 * Seeds two store orders for user 2 and checks that VipMingxiActivity lists them newest first with
 * their status text, and that tapping a row opens OrderDetailActivity with that order.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.model.bean.StoreOrderBean;
import com.zenreren.shopingphone.server.StoreState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipMingxiActivityTest {

    @Test
    public void d2_40_myOrdersNewestFirstEachOpeningItsDetail() {
        StandIn.start();
        // The list is built for the id under "UserId", which owns both seeded orders.
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
        StoreState.addOrder("4001", "2", 1041, true, "29.90", "10.00");
        // Order 4002 is added last with its flag false, so it must be row 0 with the unpaid text;
        // 4001, flag true, follows as row 1.
        StoreState.addOrder("4002", "2", 1101, false, "88.00", "30.00");
        VipMingxiActivity a = Robolectric.buildActivity(VipMingxiActivity.class).setup().get();
        // The wait asks for at least two rows, so extra rows do not hold it up.
        StandIn.waitFor(() -> a.rv_shop.getAdapter().getItemCount() >= 2);
        assertEquals("未支付", ((TextView) StoreViews.row(a.rv_shop, 0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("未发货", ((TextView) StoreViews.row(a.rv_shop, 1).findViewById(R.id.tv_status)).getText().toString());
        StoreViews.row(a.rv_shop, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen gets the whole order as the serializable "order" extra, its goods
        // included.
        StoreOrderBean.OrderBean order = (StoreOrderBean.OrderBean) next.getSerializableExtra("order");
        assertEquals("4002", order.id);
        assertEquals("绿茶 250g", order.selfShopGoods.goodstext);
    }
}
