/*
 * Fetches a goods detail through the post helper and opens the share card with the detail's json.
 * It then checks the card's prices in yuan, the coupon label, and the link carried by the copied
 * text.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.pinduoduoDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-42: the PDD share card made from a PDD goods detail (extra remen, the detail's json). */
@RunWith(RobolectricTestRunner.class)
public class WePddShareActivityTest {

    @Test
    public void d2_42_cardInYuanAndTheCopiedLinkToTheGoods() throws Exception {
        user("1");
        pinduoduoDetailBean detail = post("rebate/pddDetails", "goodsId=540385019994&parentId=1000&userId=1", pinduoduoDetailBean.class);
        WePddShareActivity a = open(WePddShareActivity.class, "remen", detail.json);
        assertEquals("29.9元", text(a, R.id.tv_yuanjiaes));
        // 29.9 less the 5 shown in tv_lingquan gives 24.9.
        assertEquals("24.9元", text(a, R.id.tv_quanhoujia));
        assertEquals("券￥5", text(a, R.id.tv_lingquan));
        a.findViewById(R.id.iv_fuzhiwenan).performClick();
        // The link is built from the user set above, the parent 1000 and the goods id sent in the
        // request, with type 2.
        assertTrue(clip().contains("record/onlineDetail.html?userid=1&parentid=1000&miid=540385019994&type=2"));
    }
}
