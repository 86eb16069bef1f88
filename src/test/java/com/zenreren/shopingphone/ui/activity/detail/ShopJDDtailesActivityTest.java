/*
 * Robolectric tests that open the JD detail screen with only a sku id in the goods_id extra. They
 * check the price and reward lines, that a sku not in promotion closes the screen with a toast,
 * that collecting adds and removes a stored record, and that the buy button opens a promotion
 * link. Each test sets user "1" first.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C-08 to C-10: the JD detail loaded by skuId (extra goods_id). */
@RunWith(RobolectricTestRunner.class)
public class ShopJDDtailesActivityTest {

    /**
     * Returns only once the price text is non-empty, so the detail has been fetched and bound
     * before any assertion reads it.
     */
    static ShopJDDtailesActivity detail(String skuId) {
        ShopJDDtailesActivity a = open(ShopJDDtailesActivity.class, "goods_id", skuId);
        waitFor(() -> text(a, R.id.price).length() > 0);
        return a;
    }

    @Test
    public void c08_detailBySkuIdAndAnItemNotPromotedClosesTheScreen() {
        user("1");
        ShopJDDtailesActivity a = detail("100012043978");
        assertEquals("￥149", text(a, R.id.price));
        // The reward text is matched exactly, including its two leading spaces.
        assertEquals("  奖￥7.45礼券", text(a, R.id.tv_jiang)); // 149 x 10 % x 0.5
        ShopJDDtailesActivity b = open(ShopJDDtailesActivity.class, "goods_id", "100004770263");
        // No price wait here: the screen finishes by itself, so the test waits on isFinishing and
        // then reads the toast.
        waitFor(b::isFinishing);
        assertEquals("该商品未参与推广", toast());
    }

    @Test
    public void c09_collectKeepsTheCouponAndShowsOnTheNextOpen() throws Exception {
        user("1");
        // Clearing the record first makes the first click an add, not a removal.
        forget("collects", "uId", "1", "comId", "100012043978");
        ShopJDDtailesActivity a = detail("100012043978");
        a.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("已收藏"));
        assertNotNull(stored("collects", "uId", "1", "comId", "100012043978", "apiPro", "1", "ccCoupon", "50"));
        ShopJDDtailesActivity again = detail("100012043978");
        waitFor(() -> text(again, R.id.tv_shoucang).equals("已收藏"));
        again.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(again, R.id.tv_shoucang).equals("收藏"));
        assertNull(stored("collects", "uId", "1", "comId", "100012043978"));
    }

    @Test
    public void c10_buyOpensThePromotionLink() {
        user("1");
        detail("100008348542").findViewById(R.id.tv_duihuan).performClick();
        assertEquals("https://union-click.jd.com/jdc?sku=100008348542&e=1000_1", next(WebViewActivity.class).getStringExtra(WebViewActivity.URL));
    }
}
