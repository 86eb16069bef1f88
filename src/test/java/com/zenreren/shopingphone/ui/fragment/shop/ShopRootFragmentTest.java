/*
 * Runs the older shop home that OldPagesActivity hosts when the page extra is "root". Before each
 * test, open logs in, builds the activity, waits for the shown ShopFragment to have a view and
 * keeps its rv_shop list. The tests then read the goods feed and the header items, click them, and
 * check the rows or the Intent started.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.GridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.shop.*;
import com.zenreren.shopingphone.model.bean.shop.GoodsshopBean.JsonBean.CommoditiesBean;
import com.zenreren.shopingphone.model.bean.shop.ShopClassifyBean.JsonBean.HotsBean;
import com.zenreren.shopingphone.ui.activity.OldPagesActivity;
import com.zenreren.shopingphone.ui.activity.ShopTypeActivity;
import com.zenreren.shopingphone.ui.activity.search.SearchActivity;
import com.zenreren.shopingphone.ui.fragment.shop.child.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-37 to B-39: the older shop home (ShopRootFragment with ShopFragment), hosted by OldPagesActivity page=root. */
@RunWith(RobolectricTestRunner.class)
public class ShopRootFragmentTest {

    private OldPagesActivity a;
    private ShopFragment home;
    private RecyclerView rv;

    @Before
    public void open() {
        MallTab.login();
        a = Robolectric.buildActivity(OldPagesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldPagesActivity.class).putExtra("page", "root")).setup().get();
        home = shown(a, ShopFragment.class);
        // The view is read only once it exists, so the list lookup below does not hit a null view.
        StandIn.waitFor(() -> home.getView() != null);
        rv = home.getView().findViewById(R.id.rv_shop);
    }

    @Test
    public void b37_bannerCategoriesNoticesHotItemsAndTaobaoGoods() {
        List<CommoditiesBean> goods = data(rv, 10);
        assertEquals(10, goods.size());
        // The hot items sit in the header row, so the test forces a layout before it searches
        // rv_shops for them.
        List<HotsBean> hots = data(lay(rv).findViewById(R.id.rv_shops), 6);
        assertEquals("600134", hots.get(0).getId());
        ViewPager pages = lay(rv).findViewById(R.id.viewpagers);
        assertEquals(2, pages.getAdapter().getCount());
        // A direct load-more request appends a second page of ten, which brings the feed to 20.
        home.onLoadMoreRequested();
        assertEquals(20, data(rv, 20).size());
    }

    @Test
    public void b38_pddTabListsPddGoodsTwentyAPage() {
        // The first Taobao page is loaded and laid out before the switch, so the wait below sees
        // the tab change rather than the first load.
        data(rv, 10);
        lay(rv);
        click(home.getView().findViewById(R.id.ll_pindd));
        // The same list held CommoditiesBean rows before, so checking the first row's type tells
        // when the PDD rows have replaced them.
        StandIn.waitFor(() -> rv.getAdapter().getItemCount() > 0 && MallTab.data(rv, 1).get(0) instanceof GoodPinDDBean.JsonBean);
        List<GoodPinDDBean.JsonBean> pdd = data(rv, 20);
        assertEquals(20, pdd.size());
        // The rows show: the list lays them out, not only holds them.
        assertTrue(lay(rv).getChildCount() > 0);
    }

    @Test
    public void b39_searchMoreTypesAndCategories() {
        List<CommoditiesBean> goods = data(rv, 10);
        click(home.getView().findViewById(R.id.rl_search_shopping));
        Intent search = opens(a, SearchActivity.class);
        // The search screen receives the whole goods bean, and its first commodity is the first
        // row of the feed.
        assertEquals(goods.get(0).getId(), ((GoodsshopBean) search.getSerializableExtra("data")).getJson().getCommodities().get(0).getId());

        click(lay(rv).findViewById(R.id.iv_more_type));
        opens(a, ShopTypeActivity.class);
        click(lay(rv).findViewById(R.id.iv_jingdong));
        assertEquals("京东", next(a).getStringExtra("category"));

        ViewPager pages = lay(rv).findViewById(R.id.viewpagers);
        GridView first = firstPage(pages);
        // In the first grid page, position 3 opens the Taobao/Tmall list for 女装 and position 1
        // opens the JD list.
        first.performItemClick(null, 3, 3);
        Intent category = opens(a, ShopActivity.class);
        assertEquals("女装", category.getStringExtra("category"));
        first.performItemClick(null, 1, 1);
        opens(a, ShoperActivity.class);
        assertTrue(a.findViewById(R.id.fl_container) != null);
    }
}
