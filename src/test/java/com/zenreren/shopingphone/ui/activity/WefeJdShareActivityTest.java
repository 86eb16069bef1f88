package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.jingdongBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-49: the JD share card with the server's promotion link (extra remen, the JD detail's json). */
@RunWith(RobolectricTestRunner.class)
public class WefeJdShareActivityTest {

    static WefeJdShareActivity card(String skuId) throws Exception {
        jingdongBean detail = post("rebate/jdDetails", "skuId=" + skuId + "&parentId=1000&userId=1", jingdongBean.class);
        WefeJdShareActivity a = open(WefeJdShareActivity.class, "remen", detail.json);
        waitFor(() -> text(a, R.id.tv_zaifan).length() > 0);
        return a;
    }

    @Test
    public void d2_49_cardCarriesThePromotionLinkOrFallsBackToTheGoodsPage() throws Exception {
        user("1");
        WefeJdShareActivity a = card("100012043978");
        assertEquals("https://union-click.jd.com/jdc?sku=100012043978&e=1000_1", text(a, R.id.tv_zaifan));
        assertEquals("149元", text(a, R.id.tv_quanhoujia));
        a.findViewById(R.id.iv_fuzhiwenan).performClick();
        assertTrue(clip().endsWith("【商品链接】https://union-click.jd.com/jdc?sku=100012043978&e=1000_1"));
        // a goods that is not promoted has no link: the app's own goods page is shared instead
        assertEquals("https://shop-api.example/SbdVoip/record/onlineDetail.html?userid=1&parentid=1000&miid=100004770263&type=1",
                text(card("100004770263"), R.id.tv_zaifan));
    }
}
