/*
 * Tests the mall tab (tab 4 of MainActivity) through the MallTab helpers. It covers the category
 * strip, the popup grid of more categories, the shortcut row and a category page with
 * subcategories and price sorting. Before each test a user logs in, the tab opens and the visible
 * MyShopsFragment is found. Picking a category swaps mall.mContentFrag to a ShopFiedFragment and
 * records the choice in Contant.FENLEI and Contant.FIED. The first strip entry switches back to
 * mall.phoneFragment.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.*;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean.JsonBean.MapDataBean;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.*;
import com.zenreren.shopingphone.ui.activity.search.*;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.util.List;

/** B-18, B-19 and B-30: the mall tab (MainActivity tab 4), its category strip and a category page. */
@RunWith(RobolectricTestRunner.class)
public class MyShopsFragmentTest {

    private MainActivity a;
    private MyShopsFragment mall;

    @Before
    public void open() {
        MallTab.login();
        a = MallTab.open();
        mall = shown(a, MyShopsFragment.class);
    }

    /**
     * Waits for at least 13 categories and checks that the first is the featured entry, so callers
     * can use rows 0 to 12.
     */
    private RecyclerView strip() {
        RecyclerView rv = mall.getView().findViewById(R.id.rv_shops);
        List<FeileiBean.JsonBean> cats = data(rv, 13);
        assertEquals("精选", cats.get(0).getText());
        return rv;
    }

    @Test
    public void b18_categoryOfTheStripShowsItsPageAndFeaturedGoesHome() {
        RecyclerView rv = strip();
        click(row(rv, 5).findViewById(R.id.ll_item)); // 女装
        assertEquals("女装", Contant.FENLEI);
        // Contant.FIED holds the picked category's id, 105 for row 5.
        assertEquals("105", Contant.FIED);
        assertEquals(View.VISIBLE, row(rv, 5).findViewById(R.id.tv_goods).getVisibility()); // the chosen one is marked
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.tv_goods).getVisibility());
        assertTrue(mall.mContentFrag instanceof ShopFiedFragment);
        assertEquals(View.VISIBLE, mall.getView().findViewById(R.id.iv_beijingtues).getVisibility());
        RecyclerView goods = mall.mContentFrag.getView().findViewById(R.id.rv_shop);
        List<MapDataBean> list = data(goods, 4);
        for (MapDataBean g : list) {
            assertEquals("女装", g.category_name);
            assertTrue(g.coupon_info.startsWith("满")); // the category pages list coupon goods only
        }

        click(row(rv, 0).findViewById(R.id.ll_item));
        // Reference equality: the featured entry must restore the same phoneFragment instance, not
        // a new one.
        assertTrue(mall.mContentFrag == mall.phoneFragment);
        assertTrue(mall.phoneFragment.isVisible());
    }

    @Test
    public void b18_popupGridListsTheOtherCategoriesAndPicks() throws Exception {
        strip();
        click(mall.getView().findViewById(R.id.txt_edit));
        // mPopWindow is private, so reflection reads it to reach the popup's grid.
        java.lang.reflect.Field field = MyShopsFragment.class.getDeclaredField("mPopWindow");
        field.setAccessible(true);
        android.widget.PopupWindow popup = (android.widget.PopupWindow) field.get(mall);
        RecyclerView grid = popup.getContentView().findViewById(R.id.rv_items);
        List<FeileiBean.JsonBean> cats = data(grid, 12);
        // data only waits for at least 12, so this equality also rules out extra entries.
        assertEquals(12, cats.size());
        assertEquals("女包", cats.get(0).getText());
        click(row(grid, 11).findViewById(R.id.ll_item)); // 零食
        assertEquals("零食", Contant.FENLEI);
        // Picking from the grid must also dismiss the popup.
        assertTrue(!popup.isShowing());
        assertTrue(mall.mContentFrag instanceof ShopFiedFragment);
    }

    @Test
    public void b19_shortcutsOpenSearchRedEnvelopeGuideAndService() {
        click(mall.getView().findViewById(R.id.rl_search_shopping));
        opens(a, SearchAllActivity.class);
        click(mall.getView().findViewById(R.id.ll_hongbao));
        opens(a, SeedingActivity.class);
        click(mall.getView().findViewById(R.id.al_shoppping_order));
        opens(a, SharePoliteActivity.class);
        click(mall.getView().findViewById(R.id.al_shoppping_kefu));
        // The service shortcut starts a view intent with an mqqwpa URI instead of a screen in this
        // app.
        Intent qq = next(a);
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        assertEquals("mqqwpa", qq.getData().getScheme());
    }

    @Test
    public void b19_aGuestIsSentToLogin() {
        // An empty mobile counts as a guest even though open logged a user in.
        SharedPreferencesHelper.getInstance().saveData("Mobile", "");
        click(mall.getView().findViewById(R.id.rl_search_shopping));
        opens(a, LoginActivty.class);
    }


    @Test
    public void b30_categoryPageSubcategoriesAndPriceSort() {
        click(row(strip(), 5).findViewById(R.id.ll_item)); // 女装
        ShopFiedFragment page = (ShopFiedFragment) mall.mContentFrag;
        // The subcategory list sits inside the goods list's layout, so the goods list is laid out
        // first to attach it.
        RecyclerView subs = MallTab.lay(page.getView().findViewById(R.id.rv_shop)).findViewById(R.id.rv_shoper);
        List<FiedShopitemBean.JsonBean> list = data(subs, 4);
        assertEquals("连衣裙", list.get(0).text);

        RecyclerView goods = page.getView().findViewById(R.id.rv_shop);
        data(goods, 4);
        // The price control is attached only after the goods list is laid out.
        click(MallTab.lay(goods).findViewById(R.id.rl_price));
        // Sorting is checked on MallTab.price, the net price: zk_final_price 89 with coupon
        // 满80元减20元 strips to 20 and gives 69.
        StandIn.waitFor(() -> ascending(MallTab.<MapDataBean>data(goods, 4), MallTab::price));

        click(row(subs, 0).findViewById(R.id.content));
        Intent search = opens(a, MySearchShopActivity.class);
        assertEquals("连衣裙", search.getStringExtra("Name"));
        // A subcategory tap opens search with its name and type 0.
        assertEquals(0, search.getIntExtra("type", -1));
    }
}
