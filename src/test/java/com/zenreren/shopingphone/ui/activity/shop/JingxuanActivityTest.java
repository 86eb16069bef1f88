/*
 * Tests one session's goods screen, opened with the session index and header image extras.
 * session() builds the screen through GoodsSteps.open and waits until at least three rows are
 * listed. Row clicks open the Taobao detail for a logged-in user, and the login screen for a guest
 * set up by user("").
 */
package com.zenreren.shopingphone.ui.activity.shop;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B-17: one session's goods under its header image, opened from the sessions list (E-24). */
@RunWith(RobolectricTestRunner.class)
public class JingxuanActivityTest {

    static RecyclerView session() {
        RecyclerView rv = open(JingxuanActivity.class, "index", "301", "photos", "http://img.haodanku.com/subject/301.jpg").findViewById(R.id.rv_shop);
        // Waits for three rows, since the tests touch rows 0 and 1 and the list arrives after the
        // screen is set up.
        waitFor(() -> count(rv) >= 3);
        return rv;
    }

    @Test
    public void b17_theSessionsGoodsOpenTheirDetail() {
        user("1");
        RecyclerView rv = session();
        assertEquals("夏季纯棉短袖T恤男宽松半袖", text(row(rv, 0, R.id.tv_titles)));
        assertEquals("49.90", text(row(rv, 0, R.id.tv_monery)));
        row(rv, 1, R.id.ll_context).performClick();
        // Row 1 must pass its own goods id as the "goods_id" extra.
        assertEquals("600100200303", next(ShopTaobaoDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void b17_aGuestIsSentToLogIn() {
        // An empty user id makes the user a guest.
        user("");
        row(session(), 0, R.id.ll_context).performClick();
        // next() takes the started intent for LoginActivty; no detail screen may open.
        next(LoginActivty.class);
    }
}
