/*
 * Robolectric tests of the Taobao goods detail opened with a goods_id. detail waits until the shop
 * name is filled, and web reads the URL of the next WebViewActivity. The tests cover the price
 * after coupon, the reward, the coupon row shown or hidden, and the refusal without an id. They
 * also cover collecting with apiPro "0" and undoing it, the coupon buy that needs a stored Taobao
 * authorisation first, and the direct item and shop links.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.server.StandInServer;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

/** C-01 to C-04: the Taobao goods detail, as the goods lists open it (extra goods_id). */
@RunWith(RobolectricTestRunner.class)
public class ShopTaobaoDetailActivityTest {

    static ShopTaobaoDetailActivity detail(String goodsId) {
        ShopTaobaoDetailActivity a = open(ShopTaobaoDetailActivity.class, "goods_id", goodsId);
        // The shop name is the field waited on; the other texts are read straight after.
        waitFor(() -> text(a, R.id.tv_shopnames).length() > 0);
        return a;
    }

    static String web() {
        return next(WebViewActivity.class).getStringExtra(WebViewActivity.URL);
    }

    @Test
    public void c01_pricesCouponRewardShopAndPhotos() {
        user("1");
        // Price trace: 59.90 minus the 10 coupon is 49.90, shown as ￥49.9.
        ShopTaobaoDetailActivity a = detail("600100200301"); // 59.90, coupon 10, rate 20 %
        assertEquals("夏季纯棉短袖T恤男宽松半袖", text(a, R.id.tv_gd_tite));
        assertEquals("￥49.9", text(a, R.id.price));
        // Unlike the price, the reward has no ￥ sign and one leading space; the match is exact.
        assertEquals(" 奖4.99礼券", text(a, R.id.tv_jiang)); // 20 % x agent ratio 0.5 x 49.90
        assertEquals("棉语旗舰店", text(a, R.id.tv_shopnames));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_youhui).getVisibility());
        waitFor(() -> count(a.findViewById(R.id.rv_shop)) == 2);
    }

    @Test
    public void c01_noCouponHidesTheCouponRowAndNoIdIsRefused() {
        user("1");
        ShopTaobaoDetailActivity a = detail("600100200305");
        assertEquals("￥39.9", text(a, R.id.price));
        // An item with no coupon has its coupon row GONE.
        assertEquals(View.GONE, a.findViewById(R.id.ll_youhui).getVisibility());
        // Opened with no extras at all, the screen is already finishing after setup, and the toast
        // reports the parameter error.
        assertTrue(open(ShopTaobaoDetailActivity.class).isFinishing());
        assertEquals("参数错误", toast());
    }

    @Test
    public void c02_collectIsKeptForTheNextOpenAndUndone() throws Exception {
        user("1");
        forget("collects", "uId", "1", "comId", "600100200302");
        ShopTaobaoDetailActivity a = detail("600100200302");
        a.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("已收藏"));
        // apiPro "0" marks a Taobao collect.
        assertNotNull(stored("collects", "uId", "1", "comId", "600100200302", "apiPro", "0"));
        ShopTaobaoDetailActivity again = detail("600100200302");
        waitFor(() -> text(again, R.id.tv_shoucang).equals("已收藏"));
        again.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(again, R.id.tv_shoucang).equals("收藏"));
        // The second click on a collected item deletes the stored record.
        assertNull(stored("collects", "uId", "1", "comId", "600100200302"));
    }

    @Test
    public void c03_couponBuyAuthorisesTaobaoFirstThenOpensTheCouponLink() throws Exception {
        user("1");
        // Removing user 1's authorisation makes the first click go to the authorisation page
        // instead of the coupon.
        forget("tbAuthorizations", "userId", "1");
        detail("600100200303").findViewById(R.id.tv_duihuan).performClick();
        String auth = web();
        assertTrue(auth, auth.endsWith("taobao/authorizePage?userId=1"));
        // the user confirms on that page
        URL page = new URL(StandInServer.shared().baseUrl() + auth.substring(auth.indexOf("/SbdVoip/")));
        assertEquals(200, ((HttpURLConnection) page.openConnection()).getResponseCode());
        detail("600100200303").findViewById(R.id.tv_duihuan).performClick();
        // Now authorised, the same click opens the coupon link and records an exchange of type
        // "0".
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600100200303&pid=mm_1000_1", web());
        assertNotNull(stored("exchanges", "userId", "1", "itemId", "600100200303", "type", "0"));
        // Removes the authorisation again so other tests start without one.
        forget("tbAuthorizations", "userId", "1");
    }

    @Test
    public void c04_directBuyOpensTheItemTheShopRowTheShop() {
        user("1");
        ShopTaobaoDetailActivity a = detail("600100200301");
        a.findViewById(R.id.tv_fenxiang).performClick();
        // The direct-buy button opens the plain item page, without a coupon.
        assertEquals("https://item.taobao.com/item.htm?id=600100200301", web());
        a.findViewById(R.id.ll_dianpoopu).performClick();
        // The shop row opens the shop's own page.
        assertEquals("https://shop2201.taobao.com", web());
    }
}
