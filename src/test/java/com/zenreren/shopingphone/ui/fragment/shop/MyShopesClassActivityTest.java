/*
 * Opens the store list screen directly with each class_type the store tab's shortcuts send (0, 1
 * and 2). It checks the title, whether the category strip shows, and the goods ids loaded. The ids
 * come from the adapter data in order, so each list checks both membership and order. The
 * all-goods case also taps a category and expects the list to be replaced by that category's
 * goods.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyShopesClassActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** As the store tab's shortcuts open it. */
    private static MyShopesClassActivity open(int classType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopesClassActivity.class).putExtra("class_type", classType);
        MyShopesClassActivity a = Robolectric.buildActivity(MyShopesClassActivity.class, intent).setup().get();
        // Waits for the first goods to reach the adapter, so callers can read ids immediately.
        StandIn.waitFor(() -> a.rv_shoping.getAdapter().getItemCount() > 0);
        return a;
    }

    @SuppressWarnings("unchecked")
    private static List<String> ids(MyShopesClassActivity a) {
        List<String> ids = new ArrayList<>();
        for (MyGoodesBean.JsonBean g : ((BaseQuickAdapter<MyGoodesBean.JsonBean, ?>) a.rv_shoping.getAdapter()).getData()) {
            ids.add(g.getId());
        }
        return ids;
    }

    @Test
    public void b35_todaysNewAndTheFreeGrab() {
        MyShopesClassActivity today = open(0);
        assertEquals("今日新品", today.tv_title.getText().toString());
        // Today's-new has no category strip.
        assertEquals(View.GONE, today.ll_items.getVisibility());
        assertEquals(List.of("101", "104", "108"), ids(today));
        MyShopesClassActivity free = open(1);
        assertEquals("0元抢购", free.tv_title.getText().toString());
        assertEquals(List.of("103", "106", "111"), ids(free));
    }

    @Test
    public void b36_allGoodsByTheChosenCategory() {
        MyShopesClassActivity a = open(2);
        assertEquals("全部商品", a.tv_title.getText().toString());
        assertEquals(List.of("101", "102", "103", "112"), ids(a));
        // Row 1 is the second category; the tap goes to its ll_item child.
        View home = StoreViews.row(a.rv_shops, 1);
        home.findViewById(R.id.ll_item).performClick();
        // The old list stays until the new category's goods arrive, so the test waits on 104
        // appearing.
        StandIn.waitFor(() -> ids(a).contains("104"));
        assertEquals(List.of("104", "105", "106", "107"), ids(a));
        // E-26: the chosen category is the highlighted one.
        assertEquals(View.VISIBLE, StoreViews.row(a.rv_shops, 1).findViewById(R.id.tv_goods).getVisibility());
        assertEquals(View.GONE, StoreViews.row(a.rv_shops, 0).findViewById(R.id.tv_goods).getVisibility());
    }
}
