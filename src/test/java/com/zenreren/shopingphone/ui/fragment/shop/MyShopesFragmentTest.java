/*
 * Tests the store tab (MyShopesFragment, tab 2 of MainActivity): its banners, the paged goods
 * grid, the shortcut buttons and the points pages. setUp stores a mobile and a user id, so the tab
 * behaves as logged in. storeTab returns only after the goods grid has items. Intents are read
 * from the application's shadow, and each read removes the next started one. Tests therefore call
 * next() to drop intents started earlier before the click they check.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.MyShopSearchdpActivity;
import com.zenreren.shopingphone.ui.activity.VipMingxiActivity;
import com.zenreren.shopingphone.ui.activity.jifen.JifenCenterActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyShopesFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
    }

    /** Tab 2 of the main screen, as a tap on 惠权益 shows it. */
    static MyShopesFragment storeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_menu_2).performClick();
        // find is rechecked because the fragment may not exist yet; the wait also requires grid
        // items, so callers can read the grid at once.
        StandIn.waitFor(() -> find(main) != null && find(main).rv_shoping.getAdapter().getItemCount() > 0);
        return find(main);
    }

    private static MyShopesFragment find(MainActivity main) {
        // Only the activity's top-level fragments are searched; a MyShopesFragment inside a child
        // manager is not found.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyShopesFragment) {
                return (MyShopesFragment) f;
            }
        }
        return null;
    }

    private static Intent next() {
        // Returns null when nothing was started; Robolectric removes the intent it returns, so
        // each call sees the following one.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void b31_theStoreBannersOpenTheirPages() {
        MyShopesFragment f = storeTab();
        // The banner's first child is taken as its RecyclerView of pages.
        RecyclerView pages = (RecyclerView) f.banner.getChildAt(0);
        StandIn.waitFor(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getItemCount()); // the active adtype-10 banners only
        // Clicks the second page; it must open a web page titled with that banner's name.
        StoreViews.row(pages, 1).performClick();
        Intent page = next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("特惠洗车", page.getStringExtra(WebViewActivity.TITLE));
    }

    @Test
    public void b32_theGoodsGridPagesByTenAndOpensAGoods() {
        MyShopesFragment f = storeTab();
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) f.rv_shoping.getAdapter();
        // The first request fills one page of ten goods.
        assertEquals(10, grid.getData().size());
        // Reaching row 10 goes past the loaded page, which loads more until the grid holds every
        // storeGoods row.
        StoreViews.row(f.rv_shoping, 10);
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) f.rv_shoping.getAdapter()).getData().size() == StoreState.rows("storeGoods").size());
        // Drops any intent started so far, so the next read is the goods click.
        next();
        StoreViews.row(f.rv_shoping, 0).findViewById(R.id.ll_context).performClick();
        Intent goods = next();
        assertEquals(MyShopSearchdpActivity.class.getName(), goods.getComponent().getClassName());
        // The first goods, id 101, is passed as the goodsid extra.
        assertEquals("101", goods.getStringExtra("goodsid"));
    }

    @Test
    public void b33_theShortcuts() {
        MyShopesFragment f = storeTab();
        next();
        // Button order matches class_type: index i must send class_type i, and -1 means the extra
        // is missing.
        int[] buttons = {R.id.btn_today_new, R.id.btn_free_buy, R.id.btn_all_class};
        for (int i = 0; i < buttons.length; i++) {
            f.getView().findViewById(buttons[i]).performClick();
            Intent list = next();
            assertEquals(MyShopesClassActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(i, list.getIntExtra("class_type", -1));
        }
        f.btn_record.performClick();
        assertEquals(VipMingxiActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void b34_thePointsPagesCarryTheUsersBalanceAndAskAGuestToLogIn() {
        MyShopesFragment f = storeTab();
        next();
        // The click repeats inside the wait because the URL carries the balance only once the
        // user's data has loaded; each try reads one intent.
        StandIn.waitFor(() -> {
            f.layout_jifen_center.performClick();
            Intent page = next();
            return page != null && page.getStringExtra("URL").contains("money=" + StoreState.user("1").get("money").getAsString());
        });
        f.layout_jifen_lottery.performClick();
        Intent lottery = next();
        assertEquals(JifenCenterActivity.class.getName(), lottery.getComponent().getClassName());
        assertTrue(lottery.getStringExtra("URL").contains("gash5/gift.html?parentId=1000&userId=1&userName=测试用户"));
        // An empty mobile makes the next tap a guest's tap.
        SharedPreferencesHelper.getInstance().saveData("Mobile", "");
        f.layout_jifen_center.performClick();
        assertEquals(LoginActivty.class.getName(), next().getComponent().getClassName());
    }
}
