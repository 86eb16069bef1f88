/*
 * Loads StickActivity's category and goods lists, checks the goods of the first category, then
 * taps the third category and checks that its goods replace the list.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.model.bean.MyGoodesBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickActivityTest {

    @SuppressWarnings("unchecked")
    private static List<String> ids(StickActivity a) {
        List<String> ids = new ArrayList<>();
        // The goods recycler holds a BaseQuickAdapter of MyGoodesBean.JsonBean; the unchecked cast
        // reads its data, and the ids keep list order.
        for (MyGoodesBean.JsonBean g : ((BaseQuickAdapter<MyGoodesBean.JsonBean, ?>) a.rv_shoping.getAdapter()).getData()) {
            ids.add(g.getId());
        }
        return ids;
    }

    @Test
    public void d2_34_d2_35_categoriesAndTheGoodsOfTheChosenOne() {
        StandIn.start();
        StickActivity a = Robolectric.buildActivity(StickActivity.class).setup().get();
        // Both lists load asynchronously, so the wait needs the category adapter set and at least
        // one goods entry.
        StandIn.waitFor(() -> a.rv_shops.getAdapter() != null && ids(a).size() > 0);
        assertEquals(3, a.rv_shops.getAdapter().getItemCount());
        assertEquals(List.of("101", "102", "103", "112"), ids(a));
        StoreViews.row(a.rv_shops, 2).findViewById(R.id.ll_item).performClick();
        StandIn.waitFor(() -> ids(a).contains("108"));
        // The list is replaced, not appended to: after the tap it holds only 108 to 111.
        assertEquals(List.of("108", "109", "110", "111"), ids(a));
    }
}
