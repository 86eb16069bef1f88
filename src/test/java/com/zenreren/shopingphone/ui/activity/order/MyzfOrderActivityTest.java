/*
 * Robolectric tests of the store order list, a fragment hosted by NewMyOrderActivity when it is
 * started with type "2". Each test runs StandIn.start and saves user id "2". storeOrders finds the
 * fragment among the host's fragments, and rows reads the adapter's data. One test filters by
 * status and opens an order's page with the order as extra "remen"; the other checks the empty
 * note for a status with no orders.
 */
package com.zenreren.shopingphone.ui.activity.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.model.bean.shop.MyOrderZfBean;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.MyShopddZFActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyzfOrderActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        // Saved before any screen is built, so the list loads for user "2".
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
    }

    /** The store orders, as the host shows them for type "2" (VipShopFragment, OrderSuccessActivity). */
    private static MyzfOrderActivity storeOrders() {
        // Type "2" is the value that makes the host show the store orders.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMyOrderActivity.class).putExtra("type", "2");
        NewMyOrderActivity host = Robolectric.buildActivity(NewMyOrderActivity.class, intent).setup().get();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyzfOrderActivity) {
                return (MyzfOrderActivity) f;
            }
        }
        // Null when the host holds no such fragment; a test then fails on its first use.
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<MyOrderZfBean.JsonBean> rows(MyzfOrderActivity f) {
        // The adapter on rvMyOrder must be a BaseQuickAdapter, or this cast fails.
        return ((BaseQuickAdapter<MyOrderZfBean.JsonBean, ?>) f.rvMyOrder.getAdapter()).getData();
    }

    @Test
    public void c25_ordersByStatusEachOpeningItsPage() {
        StoreState.addOrder("4201", "2", 1091, true, "35.00", "10.00");
        StoreState.addOrder("4202", "2", 1111, false, "0.00", "25.00");
        MyzfOrderActivity f = storeOrders();
        StandIn.waitFor(() -> rows(f).size() >= 2);
        // 4202, added second, is listed first.
        assertEquals("4202", rows(f).get(0).getId());

        f.ll_daizhifu.performClick();
        // After the unpaid filter, every row has status "1".
        StandIn.waitFor(() -> rows(f).stream().allMatch(o -> "1".equals(o.getStatus()))); // unpaid only
        StoreViews.row(f.rvMyOrder, 0).findViewById(R.id.ll_content).performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(MyShopddZFActivity.class.getName(), next.getComponent().getClassName());
        // The order is passed whole as the serializable extra "remen".
        assertEquals("4202", ((MyOrderZfBean.JsonBean) next.getSerializableExtra("remen")).getId());
    }

    @Test
    public void c25_aStatusWithoutOrdersSaysSo() {
        MyzfOrderActivity f = storeOrders();
        // A wait whose condition holds at once, before switching to the completed filter.
        StandIn.waitFor(() -> true);
        f.ll_wancheng.performClick();
        // With no completed orders the list stays empty and tv_kong shows.
        StandIn.waitFor(() -> f.tv_kong.getVisibility() == View.VISIBLE);
    }
}
