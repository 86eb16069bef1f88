/*
 * Drives the mall tab's home page in Robolectric against the data StandIn serves. Before each
 * test, open logs in, builds the main activity on the mall tab, takes the shown ShopHomeFragment
 * and reads its first ten feed rows. head, tiles and tile find views inside the list's header, the
 * two-page tile pager and a tile by its label. The tests click those views and check the Intent
 * that gets started, the text shown or the rows loaded.
 */
package com.zenreren.shopingphone.ui.fragment.shop;

import static com.zenreren.shopingphone.ui.fragment.shop.MallTab.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.*;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.*;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.shop.*;
import com.zenreren.shopingphone.utils.VerticalTextview;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.util.*;

/** B-20 to B-29: the mall's home page ("精选") and its category tiles, in the mall tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopHomeFragmentTest {

    /**
     * open sets both fields again before every test, so no test sees the activity or fragment of
     * another.
     */
    private MainActivity a;
    private ShopHomeFragment home;

    @Before
    public void open() {
        // Login comes before the activity is built, so the page starts with the account already in
        // place.
        MallTab.login();
        a = MallTab.open();
        home = shown(a, ShopHomeFragment.class);
        RecyclerView rv = home.getView().findViewById(R.id.rv_shop);
        // Reading ten rows here means every test starts only after the feed's first page is in the
        // list.
        data(rv, 10);
    }

    /**
     * Scrolling to position 0 keeps the header row laid out, because findViewById only searches
     * views the list has attached. A test that has scrolled down the feed would otherwise get null
     * for any header view.
     */
    private <T extends View> T head(int id) {
        RecyclerView rv = home.getView().findViewById(R.id.rv_shop);
        rv.scrollToPosition(0);
        return lay(rv).findViewById(id);
    }

    /**
     * Waits until the header pager has both pages, then switches to the requested page without
     * animation. It then scans the pager's laid-out children for the tile list of that page. Page
     * 0 is the list with 10 tiles and page 1 the list with 8, so asking for page 1 returns the
     * list holding 8 items.
     */
    private RecyclerView tiles(int page) {
        ViewPager vp = head(R.id.vp_fragment);
        StandIn.waitFor(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == 2);
        vp.setCurrentItem(page, false);
        // The one-slot array lets the lambda hand back the match, since a lambda cannot assign a
        // local variable.
        Object[] rec = new Object[1];
        StandIn.waitFor(() -> {
            lay(vp);
            for (int i = 0; i < vp.getChildCount(); i++) {
                RecyclerView r = vp.getChildAt(i).findViewById(R.id.rec);
                // A ViewPager can keep a neighbouring page attached too, so the page is told apart
                // by its tile count rather than by its child index.
                if (r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == (page == 0 ? 10 : 8)) {
                    rec[0] = r;
                }
            }
            return rec[0] != null;
        });
        return (RecyclerView) rec[0];
    }

    /**
     * Checks every adapter position in turn and returns the clickable content view of the first
     * row whose tv_name equals the label. A missing label fails the test with that label in the
     * message.
     */
    private View tile(RecyclerView rec, String text) {
        for (int i = 0; i < rec.getAdapter().getItemCount(); i++) {
            View v = row(rec, i);
            if (((TextView) v.findViewById(R.id.tv_name)).getText().toString().equals(text)) {
                return v.findViewById(R.id.content);
            }
        }
        throw new AssertionError("no tile " + text);
    }

    @Test
    public void b20_bannerTilePagesAndMarqueeOfTheAgent() {
        // Waiting for the first tile page makes sure the header has been bound before the marquee
        // is read.
        tiles(0);
        TextView marquee = head(R.id.tv_scroll);
        StandIn.waitFor(() -> marquee.getText().toString().contains("新人专享：首单返利翻倍"));
        assertTrue(marquee.getText().toString().contains("每天10点"));
        assertEquals(8, tiles(1).getAdapter().getItemCount()); // 18 tiles: 10 + 8
    }

    @Test
    public void b21_endlessFeedOpensTheTaobaoDetail() {
        RecyclerView rv = home.getView().findViewById(R.id.rv_shop);
        List<HomeShoppingBean.JsonBean.MapDataBean> feed = data(rv, 10);
        assertEquals("麻辣辣条大礼包", feed.get(0).title); // the best seller first
        // This calls the load-more hook the way the list's adapter would at its end, so a second
        // page of ten brings the feed to 20 rows.
        home.onLoadMoreRequested();
        assertEquals(20, data(rv, 20).size());
        // Item 9 is the last row of the first page and item 10 the first row of the second, so
        // this checks that the sales order continues across the page boundary.
        assertTrue(Integer.parseInt(feed.get(9).volume) >= Integer.parseInt(feed.get(10).volume));
        // After the flash-sale tab is clicked, the next load must still add a third page, which
        // brings the feed to 30 rows.
        click(head(R.id.tv_team1)); // a flash-sale tab leaves the feed's pages in place
        home.onLoadMoreRequested();
        StandIn.waitFor(() -> true);
        assertEquals(30, data(rv, 0).size());
        // 79.90 less its coupon of 20 is 59.9 exactly, and the reward is that of 59.9 (10 % x ratio 0.5, rounded up).
        View nuts = row(rv, feed.indexOf(feed.stream().filter(g -> g.title.equals("每日坚果混合装30包")).findFirst().get()));
        assertEquals("￥59.9 奖￥3礼券", text(nuts, R.id.tv_goods_price) + " " + text(nuts, R.id.tv_kezhekou));

        // The row's ll_context is the clickable area. The detail screen gets the goods' item_id
        // and the serialized feed bean.
        click(row(rv, 0).findViewById(R.id.ll_context));
        Intent detail = opens(a, ShopTaobaoDetailActivity.class);
        assertEquals(feed.get(0).item_id, detail.getStringExtra("goods_id"));
        assertEquals(feed.get(0).title, ((HomeShoppingBean.JsonBean.MapDataBean) detail.getSerializableExtra("home_bean")).title);
    }

    @Test
    public void b22_earningsTickerNamesTheLatestRebatesAndOpensTheirGoods() {
        VerticalTextview ticker = head(R.id.tv_gundong);
        // Robolectric's ViewAnimator keeps its own shown child: the switcher writes each line into its second view.
        TextView line = (TextView) ticker.getChildAt(1);
        // The first line is written only after the ticker's data arrives, so the test waits until
        // the text is non-empty.
        StandIn.waitFor(() -> line.getText().length() > 0);
        // the newest rebate order of the agent's users comes first
        assertEquals("139****0000益智积木玩具儿童获得礼券￥6.80>>", line.getText().toString());
        for (int i = 0; i < 5; i++) { // each line opens the detail of the goods it names
            click(ticker);
            // Looks up the tbItems row whose num_iid equals the goods_id just sent to the detail
            // screen, then checks that the line shown names that row's title.
            String title = StoreState.row("tbItems", "num_iid", next(a).getStringExtra("goods_id")).get("title").getAsString();
            assertTrue(line.getText() + " " + title, line.getText().toString().contains(title));
            // Idling the main looper 5000 ms lets the scheduled ticker work run before the next
            // pass, so the pass can check a different line.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5000));
        }
    }

    @Test
    public void b22_aPageLeftBeforeItsAnswersIsLeftAlone() {
        // The page is added to the same child fragment manager that hosts the mall's own pages.
        androidx.fragment.app.FragmentManager mall = shown(a, MyShopsFragment.class).getChildFragmentManager();
        ShopHomeFragment page = new ShopHomeFragment();
        mall.beginTransaction().add(R.id.fl_container, page).commitNow(); // it asks for its ticker and tiles
        mall.beginTransaction().remove(page).commitNow(); // and is gone before they answer
        // The test has no assertion. It fails only if an answer that arrives after the removal
        // throws.
        StandIn.waitFor(() -> true);
    }

    @Test
    public void b23_flashSaleBuysOnlyInAStartedSession() {
        RecyclerView sale = head(R.id.rv_shoperhots);
        List<hotsaleBean.JsonBean.MapDataBean> now = data(sale, 3);
        // Maps the current hour to a session number: before 10 gives 3, 10 to 15 gives 4, 16 to 17
        // gives 5, 18 to 19 gives 6, and from 20 on gives 7. For example, 17:30 gives 5.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int session = hour < 10 ? 3 : hour < 16 ? 4 : hour < 18 ? 5 : hour < 20 ? 6 : 7;
        // the session running now is page `session` of the biggest coupons, 3 a page
        assertEquals(3, now.size());
        click(row(sale, 0).findViewById(R.id.ll_context));
        assertEquals(now.get(0).item_id, next(a).getStringExtra("goods_id"));

        // Session 7 is the last, so from 20:00 on there is no later session to try and this branch
        // is skipped.
        if (session < 7) {
            click(head(R.id.tv_team5));
            // Clicking tv_team5 sets the global flag Contant.QIANGGOU, which the row click then
            // reads.
            assertEquals("1", Contant.QIANGGOU);
            // The condition compares by reference, so it holds once the adapter holds a new list,
            // even one with the same contents.
            StandIn.waitFor(() -> MallTab.<hotsaleBean.JsonBean.MapDataBean>data(sale, 1) != now);
            click(row(sale, 0).findViewById(R.id.ll_context));
            assertEquals("还没到抢购时间，等等再来哦", ShadowToast.getTextOfLatestToast());
            assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void b24_hotSalesAreTheBestSellingCouponGoods() {
        List<ShoppingFiedBean.JsonBean.MapDataBean> hot = data(head(R.id.rv_shopertimehots), 10);
        for (int i = 0; i < hot.size(); i++) {
            assertTrue(hot.get(i).coupon_info.startsWith("满"));
            // For i equal to 0, the condition short-circuits, so only neighbouring pairs are
            // compared for non-increasing sales.
            assertTrue(i == 0 || Integer.parseInt(hot.get(i - 1).volume) >= Integer.parseInt(hot.get(i).volume));
        }
    }

    @Test
    public void b25_brandPicksRewardAsTheirDetail() {
        RecyclerView rv = head(R.id.rv_shoperpinpai);
        List<hotsaleBean.JsonBean.MapDataBean> brands = data(rv, 5);
        assertEquals("滋润不掉色口红套装", brands.get(0).title);
        // The currency sign is removed so the list's reward can be compared with the detail
        // screen's bare number.
        String reward = text(row(rv, 0), R.id.tv_kezhekou).replace("￥", "");
        click(row(rv, 0).findViewById(R.id.ll_context));
        // Builds the detail activity from the Intent that was actually started, so its screen can
        // be read.
        View detail = org.robolectric.Robolectric.buildActivity(ShopTaobaoDetailActivity.class, opens(a, ShopTaobaoDetailActivity.class))
                .setup().get().getWindow().getDecorView();
        // The shop name is the sign that the detail data has arrived. tv_jiang is read only after
        // it appears.
        StandIn.waitFor(() -> text(detail, R.id.tv_shopnames).length() > 0);
        assertEquals(reward, text(detail, R.id.tv_jiang).trim());
    }

    @Test
    public void b26_themeShortcuts() {
        click(head(R.id.iv_shizhuang));
        Intent list = opens(a, MyTBShopActivity.class);
        assertEquals("时装", list.getStringExtra("index"));
        click(head(R.id.iv_jd));
        opens(a, MyJDShopActivity.class);
        click(head(R.id.tv_gengduo));
        // The user id in this path matches the account that MallTab.login set up.
        assertTrue(next(a).getStringExtra("index").contains("specialSession/index.html?parentId=1000&userId=1"));
    }

    @Test
    public void b27_tilesRouteToTheLists() {
        RecyclerView page = tiles(0);
        click(tile(page, "京东"));
        opens(a, MyJDShopActivity.class);
        click(tile(page, "9.9包邮"));
        Intent baoyou = opens(a, MyTBShopActivity.class);
        // The 9.9包邮 tile opens the same list as the 时装 shortcut, but sends no index extra.
        assertNull(baoyou.getStringExtra("index"));
        click(tile(page, "品牌专区"));
        opens(a, ShopWebviewersActivity.class);
    }

    @Test
    public void b28_mogujieAsksForTheAuthorisationFirst() {
        click(tile(tiles(1), "蘑菇街"));
        Intent web = opens(a, SanfangWebviewActivity.class);
        assertTrue(web.getStringExtra("index").endsWith("mogujie/authorize?userId=1"));
    }

    @Test
    public void b29_kaolaAndSuningOpenTheUsersMallPage() {
        RecyclerView page = tiles(1);
        click(tile(page, "考拉海购"));
        Intent web = next(a);
        assertEquals("https://m-kaola.example/?unionId=1000_1", web.getStringExtra("index"));
        assertEquals("考拉海购", web.getStringExtra("indexes"));
        click(tile(page, "苏宁易购"));
        assertEquals("https://m-suning.example/?unionId=1000_1", next(a).getStringExtra("index"));
        // a tile answered after its page has gone opens nothing
        tile(page, "考拉海购").performClick();
        // Removing ItemFragment2 after the click means the tile's answer arrives after its page
        // has gone.
        home.getChildFragmentManager().beginTransaction().remove(find(home.getChildFragmentManager(), ItemFragment2.class)).commitNow();
        StandIn.waitFor(() -> true);
        assertNull(org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }
}
