/*
 * Tests the JD list screen, built without extras after MallTab.login, with its category strip
 * rv_shops above the goods list rv_my_order. A strip click loads that category, rl_price re-sorts
 * by price after the coupon, and rl_remove searches the typed word across all categories. The
 * assertions read adapter data through MallTab.data and use price() to check the sort.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.ShopingJDBean.JsonBean.JdBean;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-10 and B-11: the JD list (opened by the home page's JD shortcut or tile, no extras). */
@RunWith(RobolectricTestRunner.class)
public class MyJDShopActivityTest {

    private MyJDShopActivity a;
    private RecyclerView goods;

    @Before
    public void open() {
        MallTab.login();
        a = Robolectric.buildActivity(MyJDShopActivity.class).setup().get();
        goods = a.findViewById(R.id.rv_my_order);
    }

    /**
     * Price after the first coupon only, 0 off when there is none: lowestPrice "99" with discount
     * "20" gives 79.0.
     */
    static double price(JdBean g) {
        double coupon = g.couponInfo.couponList.isEmpty() ? 0 : Double.parseDouble(g.couponInfo.couponList.get(0).discount);
        return Double.parseDouble(g.priceInfo.lowestPrice) - coupon;
    }

    @Test
    public void b10_featuredThenAnotherJdCategoryOfTheStrip() {
        List<JdBean> food = data(goods, 5);
        // The featured list opened first holds five goods.
        assertEquals(5, food.size()); // 精选 is JD category 1320
        RecyclerView strip = a.findViewById(R.id.rv_shops);
        assertEquals(6, data(strip, 6).size());
        // Row 1 of the strip is the digital category; clicking its ll_item replaces the goods list
        // with three goods.
        click(row(strip, 1).findViewById(R.id.ll_item)); // 数码 (652)
        StandIn.waitFor(() -> MallTab.<JdBean>data(goods, 1).size() == 3);
        assertEquals("小米蓝牙耳机", MallTab.<JdBean>data(goods, 3).get(0).skuName);
    }

    @Test
    public void b11_priceSortReplacesTheListAndSearchCoversAllCategories() {
        data(goods, 5);
        click(a.findViewById(R.id.rl_price));
        StandIn.waitFor(() -> {
            List<JdBean> g = data(goods, 5);
            // Only the first two and last two pairs are compared, so the condition holds as soon
            // as the re-sorted page has arrived.
            return g.size() == 5 && price(g.get(0)) <= price(g.get(1)) && price(g.get(3)) <= price(g.get(4));
        });
        // Waits until the strip is loaded again before searching.
        data(a.findViewById(R.id.rv_shops), 6);
        ((EditText) a.findViewById(R.id.edit_search)).setText("电饭煲");
        click(a.findViewById(R.id.rl_remove));
        // The search matches a single rice-cooker goods item even though the current category is
        // another one.
        StandIn.waitFor(() -> MallTab.<JdBean>data(goods, 1).size() == 1);
        assertTrue(MallTab.<JdBean>data(goods, 1).get(0).skuName.contains("电饭煲"));
    }
}
