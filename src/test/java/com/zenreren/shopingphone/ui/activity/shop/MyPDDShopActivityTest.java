/*
 * Tests the PDD list screen, which starts on snacks, loads a category picked from the strip as a
 * keyword, and sorts by price after the coupon. A user without PDD authorisation is sent instead
 * to WebViewActivity with the authorisation page. price() does the after-coupon arithmetic the
 * sort check relies on.
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.PinduoduoBean.JsonBean.GoodsListBean;
import com.zenreren.shopingphone.model.bean.PinduoduoBean;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import com.zenreren.shopingphone.view.webview.WebViewActivity;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-12 and B-13: the PDD list (opened by the home page's PDD shortcut or tile, no extras). */
@RunWith(RobolectricTestRunner.class)
public class MyPDDShopActivityTest {

    @Before
    public void login() {
        MallTab.login();
    }

    /**
     * min_group_price minus coupon_discount, both parsed as doubles: "29.90" minus "5" gives 24.9.
     * Both fields must hold numbers.
     */
    static double price(GoodsListBean g) {
        return Double.parseDouble(g.min_group_price) - Double.parseDouble(g.coupon_discount);
    }

    @Test
    public void b12_snacksFirstThenACategoryAsKeywordSortedByPrice() {
        MyPDDShopActivity a = Robolectric.buildActivity(MyPDDShopActivity.class).setup().get();
        // The screen title is fixed, since no extras are passed.
        assertEquals("拼多多精选", ((TextView) a.findViewById(R.id.tv_titles)).getText().toString());
        RecyclerView goods = a.findViewById(R.id.rv_my_order);
        assertEquals(4, data(goods, 4).size()); // 零食
        RecyclerView strip = a.findViewById(R.id.rv_shops);
        // Strip row 5 is the women's clothing category.
        click(row(strip, 5).findViewById(R.id.ll_item)); // 女装
        // Passes once the list shows women's goods first, or once it holds exactly two goods.
        StandIn.waitFor(() -> MallTab.<GoodsListBean>data(goods, 1).get(0).goods_name.contains("女")
                || MallTab.<GoodsListBean>data(goods, 1).size() == 2);
        click(a.findViewById(R.id.rl_price));
        StandIn.waitFor(() -> {
            List<GoodsListBean> g = data(goods, 1);
            // The two goods must be in ascending after-coupon price before the first one is
            // checked by name.
            return g.size() == 2 && price(g.get(0)) <= price(g.get(1));
        });
        assertEquals("宽松卫衣女", MallTab.<GoodsListBean>data(goods, 2).get(0).goods_name);
    }

    @Test
    public void b13_aUserWithoutPddAuthorisationGetsTheAuthorisationPage() {
        // User id "2" is the user that has no PDD authorisation.
        SharedPreferencesHelper.getInstance().saveData("UserId", "2");
        MyPDDShopActivity a = Robolectric.buildActivity(MyPDDShopActivity.class).setup().get();
        Intent web = opens(a, WebViewActivity.class);
        // The authorisation page is titled with the PDD platform name and its URL carries the user
        // id.
        assertEquals("拼多多", web.getStringExtra("webview_title"));
        assertEquals("https://api.example/SbdVoip/pdd/authorize?userId=2", web.getStringExtra("webview_url"));
    }
}
