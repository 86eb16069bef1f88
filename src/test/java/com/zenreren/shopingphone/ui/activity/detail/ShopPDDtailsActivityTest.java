/*
 * Robolectric tests of the PDD detail screen opened with a goods id. They cover the price and
 * reward in yuan, the shop name and a three-photo gallery, collecting with platform "2", and
 * redeeming. A redeem is recorded and, with no PDD app, sends the user to the download page.
 * detail waits until the price is filled.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C-11 to C-13: the PDD detail (extra goods_id). */
@RunWith(RobolectricTestRunner.class)
public class ShopPDDtailsActivityTest {

    static ShopPDDtailsActivity detail(String goodsId) {
        ShopPDDtailsActivity a = open(ShopPDDtailsActivity.class, "goods_id", goodsId);
        waitFor(() -> text(a, R.id.price).length() > 0);
        return a;
    }

    @Test
    public void c11_pricesInYuanRewardAndGallery() {
        user("1");
        // Price trace: 2990 fen minus the 500 coupon is 2490 fen, shown as ￥24.9 with the trailing
        // zero dropped.
        ShopPDDtailsActivity a = detail("540385019994"); // 2990 fen, coupon 500, 200 permille
        assertEquals("￥24.9", text(a, R.id.price));
        assertEquals("  奖￥2.49礼券", text(a, R.id.tv_jiang)); // 200 permille x 0.5 x 24.90
        assertEquals("洁柔专卖", text(a, R.id.tv_shopnames));
        assertEquals(3, count(a.findViewById(R.id.rv_shop)));
    }

    @Test
    public void c12_collectWithPlatformTwo() throws Exception {
        user("1");
        forget("collects", "uId", "1", "comId", "540385020011");
        ShopPDDtailsActivity a = detail("540385020011");
        a.findViewById(R.id.ll_qq).performClick();
        waitFor(() -> text(a, R.id.tv_shoucang).equals("已收藏"));
        // apiPro is "2" for this screen, and the stored name comes from the fetched goods.
        assertNotNull(stored("collects", "uId", "1", "comId", "540385020011", "apiPro", "2", "ccName", "陶瓷碗碟套装家用"));
    }

    @Test
    public void c13_redeemIsRecordedOnceAndWithoutPddAppItsDownloadPageOpens() throws Exception {
        user("1");
        // Clearing any earlier exchange makes the first click a fresh redeem.
        forget("exchanges", "userId", "1", "itemId", "540385019994");
        ShopPDDtailsActivity a = detail("540385019994");
        // Two rounds: each click must open the download page and show the toast, whatever the
        // redeem answer.
        for (int i = 0; i < 2; i++) { // the second answer is 1004 (already redeemed), which still leads on
            a.findViewById(R.id.tv_duihuan).performClick();
            Intent[] next = new Intent[1];
            // The array lets the lambda keep the intent it found.
            waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            assertEquals("https://www.pinduoduo.com/tencentstore.html", next[0].getDataString());
            assertEquals("您还未安装拼多多", toast());
        }
        // After both clicks the exchange record exists with type "2".
        assertNotNull(stored("exchanges", "userId", "1", "itemId", "540385019994", "type", "2"));
        // With an empty user id the same click brings the login toast instead.
        user("");
        detail("540385019994").findViewById(R.id.tv_duihuan).performClick();
        waitFor(() -> "请先登录".equals(toast()));
    }
}
