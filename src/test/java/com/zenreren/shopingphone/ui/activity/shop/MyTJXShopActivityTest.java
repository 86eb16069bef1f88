/*
 * Tests the 淘精选 screen, built without extras, whose keyword tabs each reload the same rv_my_order
 * list. It logs in through MallTab.login, checks the seven goods of the first tab, then clicks the
 * tv_team4 tab and waits for its three goods.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean.JsonBean.MapDataBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

/** B-15: 淘精选, opened by its home-page tile (no extras): five keyword tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyTJXShopActivityTest {

    @Test
    public void b15_keywordTabsListTheirGoods() {
        MallTab.login();
        MyTJXShopActivity a = Robolectric.buildActivity(MyTJXShopActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        // The first tab, 福利多, lists seven goods when the screen opens.
        assertEquals(7, data(rv, 7).size()); // 福利多
        click(a.findViewById(R.id.tv_team4)); // 有好货
        // Waits for the count to change to three, since the old tab's seven goods stay until the
        // new page arrives.
        StandIn.waitFor(() -> MallTab.<MapDataBean>data(rv, 1).size() == 3);
        assertEquals("蓝牙耳机无线入耳式降噪", MallTab.<MapDataBean>data(rv, 3).get(0).title);
    }
}
