package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.shop.JingxuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the featured special sessions, each opening its goods (E-23). */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessFragmentTest {

    /** The feed of that type on MainActivity's recommend page (PAGE_RECOMMEND, the host's extra "page"). */
    static <F extends Fragment> F feed(Class<F> type) {
        for (Fragment f : MineState.mainPage(6).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not on the page");
    }

    /** A feed's list, once its first rows are there. */
    static RecyclerView show(Fragment feed) {
        RecyclerView rv = feed.getView().findViewById(R.id.rv_shop);
        waitFor(() -> rv == null || count(rv) > 0);
        return rv;
    }

    @Test
    public void a20_theRecommendPageHostsTheFeedsTheFirstListsTheSessionsNewestFirst() {
        user("");
        ChoicenessFragment feed = feed(ChoicenessFragment.class);
        RecommendFragment host = (RecommendFragment) feed.getParentFragment();
        assertTrue(host.isVisible());
        com.google.android.material.tabs.TabLayout tabs = host.getView().findViewById(R.id.tl_tabs);
        assertEquals("精选商品", tabs.getTabAt(3).getText().toString());
        RecyclerView rv = feed.getView().findViewById(R.id.rv_shop);
        waitFor(() -> count(rv) == 3);
        assertEquals("厨房好物专场", text(row(rv, 0, R.id.tv_titles)));
        assertEquals("夏日清凉专场", text(row(rv, 1, R.id.tv_titles)));
        row(rv, 0, R.id.ll_context).performClick();
        Intent next = next(JingxuanActivity.class);
        assertEquals("302", next.getStringExtra("index"));
        assertEquals("http://img.haodanku.com/subject/302.jpg", next.getStringExtra("photos"));
    }
}
