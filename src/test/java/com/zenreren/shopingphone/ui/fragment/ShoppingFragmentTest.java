package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.*;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.model.bean.shop.ShopClassifyBean.JsonBean.HotsBean;
import com.zenreren.shopingphone.server.StandInServer;
import com.zenreren.shopingphone.ui.activity.OldPagesActivity;
import com.zenreren.shopingphone.ui.activity.search.SearchAllActivity;
import com.zenreren.shopingphone.ui.fragment.shop.*;
import com.zenreren.shopingphone.ui.fragment.shop.child.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;

/** the older shopping home (hosted by OldPagesActivity: nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class ShoppingFragmentTest {

    private OldPagesActivity a;
    private ShoppingFragment shop;

    @Before
    public void open() {
        MallTab.login();
        a = Robolectric.buildActivity(OldPagesActivity.class).setup().get();
        shop = shown(a, ShoppingFragment.class);
    }

    private GridView categories() {
        ViewPager pager = shop.getView().findViewById(R.id.viewpagers);
        GridView grid = firstPage(pager);
        assertEquals(2, pager.getAdapter().getCount()); // 天猫, 京东, 拼多多 and 12 categories, 10 a page
        return grid;
    }

    /** A Tmall goods of the catalogue. */
    static boolean tmall(String id) {
        for (JsonElement e : StandInServer.shared().data.getAsJsonArray("tbItems")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("num_iid").getAsString().equals(id)) {
                return g.has("user_type") && g.get("user_type").getAsString().equals("1") || g.get("nick").getAsString().startsWith("天猫");
            }
        }
        return false;
    }

    @Test
    public void a11_headerHotGoodsAndCategoryPages() {
        List<HotsBean> hots = data(shop.getView().findViewById(R.id.rv_shops), 6);
        assertEquals("麻辣辣条大礼包", hots.get(0).getName()); // the best-selling coupon goods
        GridView grid = categories();
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals("女装", ((com.zenreren.shopingphone.model.Model) grid.getAdapter().getItem(3)).getName());
    }

    @Test
    public void a12_entriesSearchAndOrdersBehindLogin() {
        GridView grid = categories();
        grid.performItemClick(null, 1, 1);
        Intent jd = opens(a, ShoperActivity.class);
        assertEquals("京东", jd.getStringExtra("category"));
        grid.performItemClick(null, 3, 3);
        Intent other = opens(a, SuoerShopActivity.class);
        assertEquals("女装", other.getStringExtra("Name"));
        click(shop.getView().findViewById(R.id.iv_shop_type4));
        opens(a, ShopxianshiActivity.class);
        click(shop.getView().findViewById(R.id.rl_search_shopping));
        opens(a, SearchAllActivity.class);

        SharedPreferencesHelper.getInstance().saveData("Mobile", "");
        click(shop.getView().findViewById(R.id.al_shoppping_order));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("你还没有登录", org.robolectric.Shadows.shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void a13_platformTabsListTheirGoods() {
        TabLayout tabs = shop.getView().findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("天猫", tabs.getTabAt(1).getText().toString());
        ViewPager pager = shop.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        ItemsFragment tmall = shown(a, ItemsFragment.class);
        StandIn.waitFor(() -> tmall.getView() != null);
        List<CommoditiesBean> goods = data((RecyclerView) tmall.getView().findViewById(R.id.rv_shop), 10);
        for (CommoditiesBean g : goods) {
            assertTrue(tmall(g.id));
        }
    }
}
