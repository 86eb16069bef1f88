/*
 * Opens the older Taobao/Tmall category list for 美妆 and checks its title and its four goods. It
 * then sorts by price, checks that every row belongs to the category, and opens the first row's
 * detail. The open and price helpers are package-level statics that the JD and PDD list tests in
 * this package reuse.
 */
package com.zenreren.shopingphone.ui.fragment.shop.child;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopDtailsActivity;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-40: the older Taobao/Tmall category list, as the older shop homes open it (category, typeName). */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    /**
     * Builds any of these list activities with the two extras they read. typeName is empty and
     * category is the caller's value. setup runs the full lifecycle before the activity is
     * returned.
     */
    static <T extends android.app.Activity> T open(Class<T> type, String category) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        i.putExtra("category", category);
        i.putExtra("typeName", "");
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /**
     * The price shown after the coupon: money less discount. For example, money "99" and discount
     * "20" give 79.0. A non-numeric field throws NumberFormatException.
     */
    static double price(CommoditiesBean g) {
        return Double.parseDouble(g.getMoney()) - Double.parseDouble(g.getDiscount());
    }

    @Test
    public void b40_categoryListSortedByPriceOpensTheDetail() {
        MallTab.login();
        ShopActivity a = open(ShopActivity.class, "美妆");
        assertEquals("美妆", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.rv_shoping);
        assertEquals(4, data(rv, 4).size());
        click(a.findViewById(R.id.rl_price));
        // The list reloads after the click, so the test waits until the four rows ascend by that
        // computed price.
        StandIn.waitFor(() -> ascending(MallTab.<CommoditiesBean>data(rv, 4), ShopActivityTest::price));
        List<CommoditiesBean> goods = data(rv, 4);
        for (CommoditiesBean g : goods) {
            assertTrue(g.getCategory().startsWith("美妆"));
        }
        click(row(rv, 0));
        Intent detail = opens(a, ShopDtailsActivity.class);
        assertEquals(goods.get(0).id, detail.getStringExtra("goods_id"));
    }
}
