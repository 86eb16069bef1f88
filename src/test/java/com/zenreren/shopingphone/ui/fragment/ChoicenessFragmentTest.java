package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.ui.GoodsSteps.*;
import static org.junit.Assert.*;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.shop.JingxuanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** the featured special sessions, each opening its goods (E-23). */
@RunWith(RobolectricTestRunner.class)
public class ChoicenessFragmentTest {

    /** Shows a page in a screen, as MainActivity does, and waits for a feed's first rows. */
    static RecyclerView show(Fragment feed) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        RecyclerView rv = feed.getView().findViewById(R.id.rv_shop);
        waitFor(() -> rv == null || count(rv) > 0);
        return rv;
    }

    @Test
    public void a20_theRecommendPageHostsTheFeedsTheFirstListsTheSessionsNewestFirst() {
        user("");
        RecommendFragment host = new RecommendFragment();
        show(host);
        com.google.android.material.tabs.TabLayout tabs = host.getView().findViewById(R.id.tl_tabs);
        assertEquals("精选商品", tabs.getTabAt(3).getText().toString());
        RecyclerView rv = host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_shop);
        waitFor(() -> count(rv) == 3);
        assertEquals("厨房好物专场", text(row(rv, 0, R.id.tv_titles)));
        assertEquals("夏日清凉专场", text(row(rv, 1, R.id.tv_titles)));
        row(rv, 0, R.id.ll_context).performClick();
        Intent next = next(JingxuanActivity.class);
        assertEquals("302", next.getStringExtra("index"));
        assertEquals("http://img.haodanku.com/subject/302.jpg", next.getStringExtra("photos"));
    }
}
