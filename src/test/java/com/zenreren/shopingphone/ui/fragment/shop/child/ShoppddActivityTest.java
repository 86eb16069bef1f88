/*
 * Opens the older PDD list for category 拼多多 and checks that its first page holds 20 goods. It then
 * sorts by sales and waits until the first row reads 10万+. Last, it checks that the leading goods
 * have a positive group price.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.GoodPinDDBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.List;

/** B-42: the older PDD list (category 拼多多), 20 a page, sorted by sales. */
@RunWith(RobolectricTestRunner.class)
public class ShoppddActivityTest {

    @Test
    public void b42_pddListMostSoldFirst() {
        MallTab.login();
        ShoppddActivity a = ShopActivityTest.open(ShoppddActivity.class, "拼多多");
        RecyclerView rv = a.findViewById(R.id.rv_shoping);
        assertEquals(20, data(rv, 20).size());
        // layout_xl is the sales sort. The list is reloaded, so the test waits for the leading row
        // to change.
        click(a.findViewById(R.id.layout_xl));
        StandIn.waitFor(() -> MallTab.<GoodPinDDBean.JsonBean>data(rv, 1).get(0).getSales().equals("10万+"));
        List<GoodPinDDBean.JsonBean> goods = data(rv, 20);
        assertTrue(goods.get(0).getMin_group_price() > 0);
    }
}
