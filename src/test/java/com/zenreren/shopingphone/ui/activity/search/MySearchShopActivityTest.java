/*
 * Tests the search results screen for Taobao, Tmall, JD and PDD keywords, which open() starts with
 * the "Name" and "type" extras. shown() reads the current content fragment's RecyclerView adapter
 * data, so the same helper serves every platform. It is generic in the bean type, so each test
 * picks the bean of the platform it opened. Sort, platform and coupon-only switches are clicked
 * through SearchAllActivityTest.click, and shown() is called again to read the replaced list.
 */
package com.zenreren.shopingphone.ui.activity.search;

import static com.zenreren.shopingphone.ui.activity.search.SearchAllActivityTest.click;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.*;
import com.zenreren.shopingphone.model.bean.*;
import com.zenreren.shopingphone.model.bean.PinduoduoBean.JsonBean.GoodsListBean;
import com.zenreren.shopingphone.model.bean.ShopingJDBean.JsonBean.JdBean;
import com.zenreren.shopingphone.model.bean.ShoppingFiedBean.JsonBean.MapDataBean;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.fragment.search.ShopTaobaoFragment;
import com.zenreren.shopingphone.ui.fragment.shop.MallTab;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import java.util.List;

/** B-04 to B-07: the search results, opened by SearchAllActivity with Name and type. */
@RunWith(RobolectricTestRunner.class)
public class MySearchShopActivityTest {

    /**
     * Stores the mobile and user id the screens read as the logged-in user.
     */
    @Before
    public void login() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
    }

    /**
     * type picks the platform: the tests use 0 for Taobao, 1 for Tmall, 2 for JD and 3 for PDD.
     */
    static MySearchShopActivity open(String name, int type) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MySearchShopActivity.class);
        i.putExtra("Name", name);
        i.putExtra("type", type);
        return Robolectric.buildActivity(MySearchShopActivity.class, i).setup().get();
    }

    /** The goods of the shown platform's list, once a page has come. */
    @SuppressWarnings("unchecked")
    static <T> List<T> shown(MySearchShopActivity a) {
        // One-element array so the lambda, which can only capture effectively final locals, can
        // hand the list back.
        List<T>[] data = new List[1];
        StandIn.waitFor(() -> {
            // The fragment's view, the RecyclerView and its adapter may not exist yet on an early
            // check, so each is tested for null before use.
            View v = a.mContentFrag.getView();
            RecyclerView rv = v == null ? null : v.findViewById(R.id.rv_shop);
            data[0] = rv == null || rv.getAdapter() == null ? null : ((BaseQuickAdapter<T, ?>) rv.getAdapter()).getData();
            // An empty list counts as not loaded yet, so a search that truly returns nothing never
            // satisfies this condition.
            return data[0] != null && !data[0].isEmpty();
        });
        return data[0];
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void b04_taobaoGoodsOfTheKeywordBestSellersFirst() {
        MySearchShopActivity a = open("女装", 0);
        List<MapDataBean> goods = shown(a);
        assertEquals(4, goods.size());
        // a row shows the price after the coupon and the reward: rate 20 % x ratio 0.5 x (39.90 - 10)
        View row = com.zenreren.shopingphone.ui.fragment.shop.MallTab.row((RecyclerView) a.mContentFrag.getView().findViewById(R.id.rv_shop), 0);
        assertEquals("纯棉短袖T恤女宽松百搭", text(row, R.id.tv_goods_title));
        assertEquals("￥29.9", text(row, R.id.tv_goods_price));
        assertEquals("送券￥10", text(row, R.id.tv_lingquan));
        assertEquals("奖￥2.99礼券", text(row, R.id.tv_kezhekou));
        for (int i = 0; i < goods.size(); i++) {
            assertEquals("女装", goods.get(i).category_name);
            // Sold volumes must not increase down the list; equal volumes are allowed.
            assertTrue(i == 0 || Integer.parseInt(goods.get(i - 1).volume) >= Integer.parseInt(goods.get(i).volume));
        }
    }

    @Test
    public void c01_aRowOpensTheDetailWithTheRowsExactPriceAfterTheCouponAndReward() {
        com.google.gson.JsonObject cup = new com.google.gson.JsonObject();
        // Adds a goods item to the server's "tbItems" before the search, so the "男" search lists
        // it beside the existing cap.
        for (String[] kv : new String[][]{{"num_iid", "600100200399"}, {"title", "男士保温杯"}, {"zk_final_price", "70.00"}, {"volume", "1"}, {"max_commission_rate", "1"}}) {
            cup.addProperty(kv[0], kv[1]);
        }
        com.zenreren.shopingphone.server.StandInServer.shared().data.getAsJsonArray("tbItems").add(cup);
        MySearchShopActivity a = open("男", 0);
        List<MapDataBean> goods = shown(a);
        RecyclerView rv = a.mContentFrag.getView().findViewById(R.id.rv_shop);
        // findFirst().get() throws NoSuchElementException if the title is missing, failing the
        // test at this line.
        int cupRow = goods.indexOf(goods.stream().filter(g -> g.title.equals("男士保温杯")).findFirst().get());
        // 1 % x ratio 0.5 x 70 is the double 0.35000000000000003: the reward is 0.35, not a cent more
        assertEquals("奖￥0.35礼券", text(MallTab.row(rv, cupRow), R.id.tv_kezhekou));
        int cap = goods.indexOf(goods.stream().filter(g -> g.title.equals("棒球帽男女同款遮阳")).findFirst().get());
        MallTab.click(MallTab.row(rv, cap).findViewById(R.id.ll_context));
        // The intent the row click started is what builds the detail screen, so the detail sees
        // the row's own extras.
        View detail = Robolectric.buildActivity(ShopTaobaoDetailActivity.class, MallTab.opens(a, ShopTaobaoDetailActivity.class)).setup().get().getWindow().getDecorView();
        StandIn.waitFor(() -> text(detail, R.id.tv_shopnames).length() > 0);
        // 8.80 - 2 is 6.8, and the reward 25 % x ratio 0.5 x 6.8 is 0.85, as the row shows
        assertEquals("￥6.8 ￥6.8 奖0.85礼券", text(detail, R.id.price) + " " + text(detail, R.id.tv_duihuangou) + text(detail, R.id.tv_jiang));
    }

    @Test
    public void b05_jdGoodsOfTheKeyword() {
        // type 2 reads JD beans; the earphone's first coupon discount is kept as the string "20".
        List<JdBean> goods = shown(open("耳机", 2));
        assertEquals(1, goods.size());
        assertEquals("小米蓝牙耳机", goods.get(0).skuName);
        assertEquals("20", goods.get(0).couponInfo.couponList.get(0).discount);
    }

    @Test
    public void b06_pddGoodsOfTheKeywordMostSoldFirst() {
        List<GoodsListBean> goods = shown(open("零食", 3));
        assertEquals(4, goods.size());
        for (int i = 1; i < goods.size(); i++) {
            // Compares parsed counts, not strings, so "6.6万+" (66000) ranks above "9999".
            assertTrue(sold(goods.get(i - 1).sales_tip) >= sold(goods.get(i).sales_tip));
        }
    }

    /** "6.6万+" sold is 66000. */
    static double sold(String tip) {
        // The part before 万 is multiplied by 10000; a tip without 万 goes straight to
        // Double.parseDouble.
        return tip.contains("万") ? Double.parseDouble(tip.substring(0, tip.indexOf('万'))) * 10000 : Double.parseDouble(tip);
    }

    @Test
    public void b07_priceSortGoesByThePriceAfterTheCoupon() {
        MySearchShopActivity a = open("女装", 0);
        shown(a);
        click(a.findViewById(R.id.rl_price));
        // Checks order by MallTab::price, the price after the coupon.
        assertTrue(MallTab.ascending(MySearchShopActivityTest.<MapDataBean>shown(a), MallTab::price));
    }

    @Test
    public void b07_switchingPlatformSearchesTheSameWordThere() {
        MySearchShopActivity a = open("耳机", 0);
        List<MapDataBean> tb = shown(a);
        assertEquals("蓝牙耳机无线入耳式降噪", tb.get(0).title);
        // The keyword stays "耳机" after the switch; only the platform and bean type change.
        click(a.findViewById(R.id.ll_jingdong));
        List<JdBean> jd = shown(a);
        assertEquals("小米蓝牙耳机", jd.get(0).skuName);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_jingdong1).getVisibility());
    }

    @Test
    public void b07_couponOnlyFallsBackWhenNothingHasACoupon() {
        MySearchShopActivity a = open("休闲裤", 0); // its only goods has no coupon
        shown(a);
        click(a.findViewById(R.id.iv_youhuiquan));
        // getflage() returns the coupon-only flag as a string, "true" once the switch is on.
        assertEquals("true", a.getflage());
        List<MapDataBean> goods = shown(a);
        assertEquals("休闲裤男直筒宽松", goods.get(0).title);
        // With no goods carrying a coupon, the list falls back to goods with an empty coupon_info
        // rather than showing nothing.
        assertEquals("", goods.get(0).coupon_info);
        assertTrue(a.mContentFrag instanceof ShopTaobaoFragment);
    }

    @Test
    public void b07_tmallIsSearchedOnTheTaobaoTab() {
        // type 1 (Tmall) is served by the Taobao tab, whose marker tv_taobao1 must be visible.
        MySearchShopActivity a = open("口红", 1);
        List<MapDataBean> goods = shown(a);
        assertEquals("滋润不掉色口红套装", goods.get(0).title);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_taobao1).getVisibility());
    }
}
