/*
 * Opens the token share card from a fetched goods detail. The shown and copied token must match
 * the detail's tpwd with every ￥ turned into £, and the card must show the reduced price.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.tianmaoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2-43: the Taobao share card made from a goods detail (extra remen, the detail's json). */
@RunWith(RobolectricTestRunner.class)
public class WeShareActivityTest {

    @Test
    public void d2_43_cardShowsTheTokenAndCopiesIt() throws Exception {
        user("2");
        tianmaoBean detail = post("rebate/tbDetails", "numIid=600100200306&parentId=1000&userId=2", tianmaoBean.class);
        WeShareActivity a = open(WeShareActivity.class, "remen", detail.json);
        // The expected token is derived from the response rather than fixed. The test therefore
        // holds for whatever tpwd the server returns, as long as the card swaps the sign.
        String token = detail.json.data.tpwd.replace("￥", "£");
        assertEquals(token, text(a, R.id.tv_kouling));
        assertEquals("19.9元", text(a, R.id.tv_quanhoujia)); // 29.90 - 10
        a.findViewById(R.id.iv_fuzhiwenan).performClick();
        assertTrue(clip().contains("复制这条消息" + token));
    }
}
