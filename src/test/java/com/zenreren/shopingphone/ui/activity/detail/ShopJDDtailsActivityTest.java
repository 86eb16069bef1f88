/*
 * Robolectric tests of the JD detail screen when it is handed a goods row as well as its sku id.
 * detail builds a 199-yuan row with a 10 % commission and the given coupon list, then opens the
 * screen with it. buy clicks a buy button until a web page with the promotion link starts. The
 * tests check that the price drops by the best coupon's discount, that collecting stores price and
 * coupon, and that the coupon link is URL-encoded into the promotion link.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C-05 to C-07: the JD detail opened from a JD goods row (extras goods_id and mbean, the row). */
@RunWith(RobolectricTestRunner.class)
public class ShopJDDtailsActivityTest {

    /** The row as the JD list gives it: 199 yuan, commission 10 %, its coupons. */
    static ShopJDDtailsActivity detail(String coupons) {
        user("1");
        // Clears any earlier collect of this sku for user 1, so a collect click adds rather than
        // removes.
        forget("collects", "uId", "1", "comId", "100012043978");
        // The coupons argument is spliced in verbatim as couponList, so it must be a JSON array.
        ShopingJDBean.JsonBean.JdBean row = new Gson().fromJson("{skuId:'100012043978',skuName:'电动牙刷',materialUrl:'item.jd.com/100012043978.html',"
                + "ratio:'0.5',commissionInfo:{commissionShare:'10'},couponInfo:{couponList:" + coupons + "},"
                + "imageInfo:{imageList:[{url:'https://img.example/jd/1.jpg'}]},priceInfo:{lowestPrice:'199'},shopInfo:{shopName:'京东自营旗舰店'}}",
                ShopingJDBean.JsonBean.JdBean.class);
        // The parsed row goes in the "mbean" extra, next to its skuId as goods_id.
        return open(ShopJDDtailsActivity.class, "goods_id", row.skuId, "mbean", row);
    }

    /** Clicks until a web page opens with the promotion link, which is fetched while the screen opens. */
    static String buy(ShopJDDtailsActivity a, int id) {
        // A one-element array lets the lambda hand the last URL back out.
        String[] url = new String[1];
        waitFor(() -> {
            a.findViewById(id).performClick();
            // A wait whose condition holds at once, placed between the click and reading the next
            // started activity.
            waitFor(() -> true);
            android.content.Intent n = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // With no new activity the URL is "", which fails the contains check, so the outer
            // wait clicks again.
            url[0] = n == null ? "" : n.getStringExtra(WebViewActivity.URL);
            return url[0].contains("union-click");
        });
        return url[0];
    }

    @Test
    public void c05_detailFromTheRowPhotosFromTheServer() {
        // The best coupon is the second one: ￥149 is 199 minus its discount of 50, not minus the
        // first coupon's 20.
        ShopJDDtailsActivity a = detail("[{isBest:'0',discount:'20',link:'c20'},{isBest:'1',discount:'50',link:'https://coupon.jd.com/c50'}]");
        assertEquals("￥149", text(a, R.id.price));
        assertEquals(" 奖￥7.45礼券", text(a, R.id.tv_jiang)); // 149 x 10 % x 0.5
        assertEquals("京东自营旗舰店", text(a, R.id.tv_shopnames));
        // The gallery fills after the price, so the two rows are waited for.
        waitFor(() -> count(a.findViewById(R.id.rv_shop)) == 2);
    }

    @Test
    public void c06_collectSendsPriceAndCoupon() throws Exception {
        ShopJDDtailsActivity a = detail("[{isBest:'1',discount:'50',link:'https://coupon.jd.com/c50'}]");
        a.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("已收藏"));
        // ccPrice is the price after the coupon, 149, not the row's 199.
        assertNotNull(stored("collects", "uId", "1", "comId", "100012043978", "apiPro", "1", "ccPrice", "149", "ccCoupon", "50"));
    }

    @Test
    public void c07_theBestCouponGoesIntoTheLinkAndWithoutJdAppTheWebPageOpens() {
        String url = buy(detail("[{isBest:'1',discount:'50',link:'https://coupon.jd.com/c50'}]"), R.id.tv_duihuan);
        // The coupon link is percent-encoded into the coupon parameter of the promotion link.
        assertEquals("https://union-click.jd.com/jdc?sku=100012043978&e=1000_1&coupon=https%3A%2F%2Fcoupon.jd.com%2Fc50", url);
        // With an empty coupon list the full 199 shows, and the link has no coupon parameter.
        ShopJDDtailsActivity none = detail("[]");
        assertEquals("￥199", text(none, R.id.price));
        // The second button, tv_fenxiang, leads to the same promotion link.
        assertEquals("https://union-click.jd.com/jdc?sku=100012043978&e=1000_1", buy(none, R.id.tv_fenxiang));
    }
}
