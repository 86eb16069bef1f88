/*
 * Tests the own mall's goods detail screen. It covers buying one piece; the refusals for a
 * sold-out goods, an unknown id and a guest; and the detail and share rows. The detail helper
 * opens the screen with a goods id and waits until the title is filled, which marks that the load
 * has finished.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C-14: the own mall's goods detail (extra goods_id): buy now and share, through the presenter and the Api. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDtailActivityTest {

    static GoodsDtailActivity detail(String goodsId) {
        GoodsDtailActivity a = open(GoodsDtailActivity.class, "goods_id", goodsId);
        waitFor(() -> text(a, R.id.tv_gd_tite).length() > 0);
        return a;
    }

    @Test
    public void c14_buyNowStoresAnUnpaidOrderAndTheStockDrops() throws Exception {
        user("1");
        GoodsDtailActivity a = detail("101");
        assertEquals("￥35.00", text(a, R.id.price));
        // These texts read like "库存 12"; substring(3) drops the two characters and the space,
        // leaving the number.
        int stock = Integer.parseInt(text(a, R.id.tv_gd_discount).substring(3));
        int sold = Integer.parseInt(text(a, R.id.tv_gd_xl).substring(3));
        click(a, R.id.rl_now_buy);
        // The shown stock drops by one and the sold count rises by one once the order is stored.
        waitFor(() -> text(a, R.id.tv_gd_discount).equals("库存 " + (stock - 1)));
        assertEquals("已售 " + (sold + 1), text(a, R.id.tv_gd_xl));
        assertTrue(toast().startsWith("下单成功，订单号M"));
        assertNotNull(stored("mallOrders", "goodsId", "101", "userId", "1", "status", "待付款"));
    }

    @Test
    public void c14_soldOutUnknownAndGuest() {
        user("1");
        click(detail("103"), R.id.rl_now_buy);
        waitFor(() -> "商品已兑完".equals(toast()));
        // The detail helper is not used here: with an unknown id the title is never filled, so its
        // wait would not end.
        open(GoodsDtailActivity.class, "goods_id", "999");
        waitFor(() -> "商品不存在".equals(toast()));
        // An empty user id counts as nobody signed in, so buy now leads to the login screen.
        user("");
        click(detail("101"), R.id.rl_now_buy);
        next(LoginActivty.class);
    }

    @Test
    public void c14_detailRowOpensThePhotosShareSaysThereIsNoShareService() {
        user("1");
        GoodsDtailActivity a = detail("102");
        click(a, R.id.rl_gd_detail);
        assertEquals("102", next(ShopxiangqingActivity.class).getStringExtra("goods_id"));
        a.findViewById(R.id.al_gd_share).performClick();
        assertEquals("分享失败", toast());
    }
}
