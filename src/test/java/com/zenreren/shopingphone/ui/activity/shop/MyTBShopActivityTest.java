/*
 * Tests the themed Taobao lists, whose "index" extra picks the title, the search word and whether
 * the category strip shows. open() leaves the extra out when given null, which gives the 9.9
 * free-shipping list. The hot-sales test sorts by price after paging, then loads pages until every
 * item in the server's "tbItems" with a positive coupon is listed. It checks that the list is
 * ascending and has no repeated num_iid.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonElement;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean.JsonBean.MapDataBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean;
import com.zenreren.shopingphone.server.StandInServer;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.*;

/** B-14: the themed Taobao lists, opened with the index extra of the home page's shortcuts and tiles. */
@RunWith(RobolectricTestRunner.class)
public class MyTBShopActivityTest {

    @Before
    public void login() {
        MallTab.login();
    }

    static MyTBShopActivity open(String index) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyTBShopActivity.class);
        // A null index leaves the extra out entirely instead of adding a null value.
        if (index != null) {
            i.putExtra("index", index);
        }
        return Robolectric.buildActivity(MyTBShopActivity.class, i).setup().get();
    }

    @Test
    public void b14_themeListsQueryTheirWord() {
        MyTBShopActivity a = open("母婴");
        assertEquals("母婴玩具", ((TextView) a.findViewById(R.id.tv_titles)).getText().toString());
        List<MapDataBean> goods = data(a.findViewById(R.id.rv_my_order), 3);
        for (MapDataBean g : goods) {
            // Every listed goods must belong to the theme's category, not merely match its title.
            assertEquals("母婴", g.category_name);
        }
    }

    @Test
    public void b14_aRowShowsTheExactPriceAfterItsCouponAndItsReward() {
        RecyclerView rv = open("好货").findViewById(R.id.rv_my_order);
        List<MapDataBean> goods = data(rv, 1);
        View nuts = MallTab.row(rv, goods.indexOf(goods.stream().filter(g -> g.title.equals("每日坚果混合装30包")).findFirst().get()));
        // The row's price is after its coupon, and its reward is shown as "3" rather than "3.00".
        assertEquals("￥59.9 奖￥3礼券", MallTab.text(nuts, R.id.tv_goods_price) + " " + MallTab.text(nuts, R.id.tv_kezhekou));
    }

    @Test
    public void b14_withoutIndexIsTheTenYuanFreeShippingList() {
        MyTBShopActivity a = open(null);
        assertEquals("9.9包邮", ((TextView) a.findViewById(R.id.tv_titles)).getText().toString());
        for (MapDataBean g : MallTab.<MapDataBean>data(a.findViewById(R.id.rv_my_order), 3)) {
            // Ten yuan is the bound, so a 9.90 price passes and 10.01 fails.
            assertTrue(Double.parseDouble(g.zk_final_price) <= 10);
        }
    }

    @Test
    public void b14_hotSalesHideTheStripAndPageOnAfterASort() {
        MyTBShopActivity a = open("热销");
        // Hot sales hide the category strip and show the iv_rexiao banner instead.
        assertEquals(View.GONE, a.findViewById(R.id.rv_shops).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_rexiao).getVisibility());
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        data(rv, 10);
        // Loads a second page before sorting, so the sort must replace the list rather than add to
        // it.
        a.onLoadMoreRequested();
        data(rv, 20);
        click(a.findViewById(R.id.rl_price));
        StandIn.waitFor(() -> MallTab.<MapDataBean>data(rv, 10).get(0).title.contains("棒球帽")); // 8.8 - 2
        // paging starts again from page 2 of the new order: in the end every coupon goods is listed once
        int coupons = 0;
        for (JsonElement e : StandInServer.shared().data.getAsJsonArray("tbItems")) {
            // Counts the server items with a positive "youhuiquan"; after the sort only these are
            // expected in the list.
            coupons += Double.parseDouble(e.getAsJsonObject().get("youhuiquan").getAsString()) > 0 ? 1 : 0;
        }
        // Requests more pages until the list is as long as that count; each round waits for the
        // list to grow.
        while (MallTab.<MapDataBean>data(rv, 1).size() < coupons) {
            int had = MallTab.<MapDataBean>data(rv, 1).size();
            a.onLoadMoreRequested();
            StandIn.waitFor(() -> MallTab.<MapDataBean>data(rv, 1).size() > had);
        }
        List<MapDataBean> goods = data(rv, coupons);
        assertEquals(coupons, goods.size());
        Set<String> ids = new HashSet<>();
        assertTrue(ascending(goods, MallTab::price));
        for (MapDataBean g : goods) {
            // HashSet.add returns false on a repeated num_iid, so any goods listed twice across
            // pages fails here.
            assertTrue(ids.add(g.num_iid));
        }
    }
}
