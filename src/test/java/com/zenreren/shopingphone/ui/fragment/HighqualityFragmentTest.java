package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.feed;
import static com.zenreren.shopingphone.ui.fragment.ChoicenessFragmentTest.show;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.detail.ShopTaobaoDetailActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the good-goods specials, paged; copy a campaign's text, open its goods (E-22). */
@RunWith(RobolectricTestRunner.class)
public class HighqualityFragmentTest {

    @Test
    public void a21_pagedSpecialsCopyTheCleanedTextAndOpenTheGoods() {
        user("1");
        HighqualityFragment f = feed(HighqualityFragment.class);
        RecyclerView rv = show(f);
        assertEquals(5, count(rv));
        f.onLoadMoreRequested();
        waitFor(() -> count(rv) >= 7);
        f.onLoadMoreRequested(); // page 3 is empty: the list ends
        waitFor(() -> true);
        assertEquals(7, count(rv));
        row(rv, 1, R.id.rl_fuzhi).performClick();
        assertEquals("厨房神器限时特惠<限量>", clip());
        row((RecyclerView) row(rv, 0, R.id.rv_shop), 1, R.id.rl_context).performClick();
        assertEquals("600100200302", next(ShopTaobaoDetailActivity.class).getStringExtra("goods_id"));
    }

    @Test
    public void a21_aGuestTappingGoodsIsSentToLogIn() {
        user("");
        RecyclerView rv = show(feed(HighqualityFragment.class));
        row((RecyclerView) row(rv, 0, R.id.rv_shop), 0, R.id.rl_context).performClick();
        next(LoginActivty.class);
    }
}
