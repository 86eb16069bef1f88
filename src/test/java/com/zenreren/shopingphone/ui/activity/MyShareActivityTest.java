/*
 * Checks the share card opened with a goods_id extra: its prices, reward and QR image, and the
 * failure toast from the share button. It also covers the copy button, which either puts the
 * user's token into the clipboard text or, for a user with no authorisation row, opens the
 * authorisation web page instead.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.widget.ImageView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.bean.KoulingBean;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D1-47 to D1-50: the Taobao share card, as the selected-items feed opens it (extra goods_id). */
@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    /**
     * Opens the card for one goods id and returns once the title view has text, which shows the
     * loaded goods data has been bound to the views.
     */
    static MyShareActivity card(String goodsId) {
        MyShareActivity a = open(MyShareActivity.class, "goods_id", goodsId);
        waitFor(() -> text(a, R.id.tv_titles).length() > 0);
        return a;
    }

    @Test
    public void d1_47_cardPricesRewardAndQrCode_d1_48_shareImage() {
        user("1");
        MyShareActivity a = card("600100200303"); // 89.00, coupon 20, rate 25 %
        assertEquals("89元", text(a, R.id.tv_yuanjiaes));
        // The price after the coupon is the list price minus the coupon: 89 − 20 = 69.
        assertEquals("69元", text(a, R.id.tv_quanhoujia));
        assertEquals("券￥20", text(a, R.id.tv_lingquan));
        assertEquals("获得礼券： ￥8.63", text(a, R.id.tv_yuguzhuan)); // 25 % x 0.5 x 69, rounded up
        assertNotNull(((ImageView) a.findViewById(R.id.iv_erwenma)).getDrawable());
        a.findViewById(R.id.iv_fenxiang).performClick();
        assertEquals("分享失败", toast()); // no share service in this build
    }

    @Test
    public void d1_49_copyPutsTheUsersTaobaoTokenInTheText() throws Exception {
        user("2"); // has authorised Taobao
        card("600100200301").findViewById(R.id.iv_fuzhiwenan).performClick();
        // Asks the server for the token with this goods id and user 2. The wait then expects that
        // token in the clipboard with each ￥ turned into £.
        String tkl = post("rebate/createTkl", "numIid=600100200301&parentId=1000&userId=2", KoulingBean.class).json.tkl;
        waitFor(() -> clip().contains("复制这条(" + tkl.replace("￥", "£") + ")"));
        assertTrue(clip().contains("券后价:¥49.9"));
    }

    @Test
    public void d1_50_withoutAuthorisationCopyOpensTheAuthorisationPage() {
        user("1");
        // Removing user 1's authorisation row makes the copy button take the authorisation branch,
        // and the clipboard is then expected to stay empty.
        forget("tbAuthorizations", "userId", "1");
        card("600100200301").findViewById(R.id.iv_fuzhiwenan).performClick();
        assertTrue(next(WebViewActivity.class).getStringExtra(WebViewActivity.URL).endsWith("taobao/authorizePage?userId=1"));
        assertEquals("", clip());
    }
}
