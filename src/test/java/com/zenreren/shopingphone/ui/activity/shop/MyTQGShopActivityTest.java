/*
 * Checks the time-slot flash sale screen for a logged-in user. It opens MyTQGShopActivity and
 * picks the second time tab. It then waits until the list holds exactly two goods that both start
 * at 12:00:00. Last, it checks the first item's title and discounted price, and that tapping the
 * first row starts the next screen with that item's goods_id.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shopqgBean.JsonBean.ResultsBean;
import com.zenreren.shopingphone.model.bean.shopqgBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-16: 淘抢购 by time slot (started by the host: nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class MyTQGShopActivityTest {

    @Test
    public void b16_timeSlotsListTheGoodsStartingThen() {
        MallTab.login();
        MyTQGShopActivity a = Robolectric.buildActivity(MyTQGShopActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        // The returned list is not used; the call only makes sure rows are present before the tab
        // is switched.
        data(rv, 1); // the first slot's goods came in
        click(a.findViewById(R.id.tv_team2)); // 12:00 - 15:59
        StandIn.waitFor(() -> {
            List<ResultsBean> g = data(rv, 1);
            // Both rows must carry the noon start time, so the condition stays false while the
            // list still shows the first slot's goods.
            return g.size() == 2 && g.get(0).start_time.equals("12:00:00") && g.get(1).start_time.equals("12:00:00");
        });
        ResultsBean mask = MallTab.<ResultsBean>data(rv, 2).get(0);
        assertEquals("补水保湿面膜20片", mask.title);
        assertEquals("35.40", mask.zk_final_price); // the flash price, below 59.00
        click(row(rv, 0).findViewById(R.id.ll_context));
        assertEquals("600130", next(a).getStringExtra("goods_id"));
    }
}
