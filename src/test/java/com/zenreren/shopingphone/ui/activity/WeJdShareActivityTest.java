/*
 * Checks the share card built from a goods row passed in directly, not fetched. The card must
 * price the row with the coupon marked best, show the link, and give iv_erwenma an image. Copying
 * must put the link at the end of the text. The static helpers set the user, open the activity
 * with its extras, and read the views and the clipboard.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.ShopingJDBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-41: the JD share card of a JD goods row (extras remen, the row, and address, its link). */
@RunWith(RobolectricTestRunner.class)
public class WeJdShareActivityTest {

    @Test
    public void d2_41_cardUsesTheBestCouponAndCopiesTheLink() {
        user("1");
        // Gson reads this in lenient mode, so the unquoted names and single-quoted values parse.
        // The row carries two coupons, so the test also covers which of them the card picks.
        ShopingJDBean.JsonBean.JdBean row = new Gson().fromJson("{skuId:'100012043978',skuName:'电动牙刷',ratio:'0.5',commissionInfo:{commissionShare:'10'},"
                + "couponInfo:{couponList:[{isBest:'0',discount:'20'},{isBest:'1',discount:'50'}]},imageInfo:{imageList:[{url:'u'}]},priceInfo:{lowestPrice:'199'}}",
                ShopingJDBean.JsonBean.JdBean.class);
        String link = "https://union-click.jd.com/jdc?sku=100012043978&e=1000_1";
        WeJdShareActivity a = open(WeJdShareActivity.class, "remen", row, "address", link);
        // 199 less the 50 of the coupon with isBest '1' gives 149. Taking the other coupon would
        // give 179, so this assertion also pins down the choice.
        assertEquals("149元", text(a, R.id.tv_quanhoujia));
        assertEquals(link, text(a, R.id.tv_zaifan));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_erwenma)).getDrawable());
        a.findViewById(R.id.iv_fuzhiwenan).performClick();
        assertTrue(clip().endsWith("【商品链接】" + link));
    }
}
