/*
 * Opens the listed-goods detail under its several activity classes, the way a list does. It checks
 * redeeming, the photo gallery, and the contact and share rows. The generic detail helper lets one
 * set of steps serve ShopHotesActivity, ShopParticularesActivity, ShopDtailsActivity and
 * ShopitemDtailsActivity, each time waiting until the title is filled. A successful redeem also
 * writes an ok flag to shared preferences.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.PictureDisplayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** C-15: a listed goods' detail (ShopDtails and the same page under its other names), as the lists open it. */
@RunWith(RobolectricTestRunner.class)
public class ShopDtailsActivityTest {

    /** As ShoppingFragment opens a hot goods: goods_id (its Taobao id), index and the list. */
    static <A extends Activity> A detail(Class<A> screen, String goodsId) {
        A a = open(screen, "goods_id", goodsId, "index", "0", "remen", new ArrayList<String>());
        // The null check keeps text from failing while the title view is not there yet.
        waitFor(() -> a.findViewById(R.id.tv_gd_tite) != null && text(a, R.id.tv_gd_tite).length() > 0);
        return a;
    }

    @Test
    public void c15_redeemIsRecordedOnceAndTellsTheListToDropTheRow() throws Exception {
        user("1");
        // Deleting any earlier exchange makes the first redeem succeed on every run.
        forget("exchanges", "userId", "1", "itemId", "600100200307");
        ShopHotesActivity a = detail(ShopHotesActivity.class, "600100200307");
        assertEquals("行者箱包 · 双肩包", text(a, R.id.tv_content));
        assertEquals("￥64.00", text(a, R.id.price));
        a.findViewById(R.id.tv_duihuan).performClick();
        waitFor(a::isFinishing);
        assertEquals("兑换成功", toast());
        // The ok preference is the signal for the list to drop the row.
        assertEquals("ok", SharedPreferencesHelper.getInstance().getData("ok", ""));
        assertNotNull(stored("exchanges", "userId", "1", "itemId", "600100200307"));

        // Cleared so the refused second redeem can be seen not to set it again.
        SharedPreferencesHelper.getInstance().saveData("ok", "");
        // A different class on the same goods shows that the once-only rule rests on the stored
        // exchange, not on the screen.
        ShopParticularesActivity again = detail(ShopParticularesActivity.class, "600100200307");
        again.findViewById(R.id.tv_duihuan).performClick();
        waitFor(() -> "您已兑换过该商品".equals(toast()));
        assertFalse(again.isFinishing());
        assertEquals("", SharedPreferencesHelper.getInstance().getData("ok", ""));
    }

    @Test
    public void c15_aPhotoOpensTheGalleryAtIt() {
        user("1");
        ShopDtailsActivity a = detail(ShopDtailsActivity.class, "101");
        RecyclerView rv = a.findViewById(R.id.rv_shop);
        // The photos load after the title, so the test waits for their count of two.
        waitFor(() -> count(rv) == 2);
        row(rv, 2, 0).performClick();
        Intent next = next(PictureDisplayActivity.class);
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(2, next.getParcelableArrayListExtra("images").size());
    }

    @Test
    public void c15_contactWithoutQqAndShareWithoutAShareServiceAreSaidSo() {
        user("1");
        ShopitemDtailsActivity a = detail(ShopitemDtailsActivity.class, "102");
        a.findViewById(R.id.ll_qq).performClick();
        // On a device without the app installed, the contact row only shows this toast.
        assertEquals("未安装手Q或安装的版本不支持", toast());
        a.findViewById(R.id.tv_fenxiang).performClick();
        assertEquals("分享失败", toast());
    }
}
