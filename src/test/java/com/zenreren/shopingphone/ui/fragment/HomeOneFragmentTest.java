/*
 * Tests two older home pages using MineState's tables and page helper. The feed test seeds nine
 * news rows, waits for the adapter to hold ten, then adds a row stamped with the current time and
 * starts a pull refresh. After the refresh the new row must be on top and the count still ten. The
 * root test opens the start-shopping dialog twice: once closed with its close button, and once
 * left with the go button, which must dismiss it and open MyTBShopActivity.
 */
package com.zenreren.shopingphone.ui.fragment;

import static org.junit.Assert.*;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.NewsAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.shop.MyTBShopActivity;
import com.zenreren.shopingphone.ui.dialog.BeginDialog;
import com.zenreren.shopingphone.ui.fragment.main.MainRootFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The older home pages: the feed and the main tab root with its start-shopping dialog. */
public class HomeOneFragmentTest extends MineState {

    @Test
    public void a10_theFeedAPageAtATimeAndPullingDownReloads() {
        // Only nine rows are seeded, yet ten are expected below, so at least one listed row comes
        // from the existing data.
        for (int i = 0; i < 9; i++) {
            // Each createtime is one above the last from a fixed base, so these rows have a fixed
            // order and are all older than the row added later.
            table("news").add(row("parentid", "1000", "title", "旧闻" + i, "pic", "", "url", "https://news.example/o" + i, "createtime", String.valueOf(1700000000000L + i)));
        }
        HomeOneFragment page = page("home");
        NewsAdapter news = (NewsAdapter) ((RecyclerView) page.getView().findViewById(R.id.rv)).getAdapter();
        StandIn.waitFor(() -> news.getData().size() == 10);
        table("news").add(row("parentid", "1000", "title", "刚刚发布", "pic", "", "url", "https://news.example/new", "createtime", String.valueOf(System.currentTimeMillis())));
        ((TwinklingRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).startRefresh();
        StandIn.waitFor(() -> news.getData().get(0).getTitle().equals("刚刚发布"));
        // The count stays ten after an eleventh row was added, so the refresh reloads the first
        // page rather than appending to it.
        assertEquals(10, news.getData().size());
    }

    @Test
    public void a27_theRootLoadsItsPageAnd_a55_theStartShoppingDialog() {
        MainRootFragment tab = page("main");
        // The click view exists only after the root page has loaded its content.
        StandIn.waitFor(() -> tab.getView().findViewById(R.id.click) != null);
        tab.getView().findViewById(R.id.click).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof BeginDialog);
        d.findViewById(R.id.iv_shopping_close).performClick();
        assertFalse(d.isShowing());
        // The condition is true at once; it lets the dismissal settle before the second tap opens
        // a new dialog.
        StandIn.waitFor(() -> true);
        tab.getView().findViewById(R.id.click).performClick();
        Dialog go = ShadowDialog.getLatestDialog();
        go.findViewById(R.id.btn_shopping_go).performClick();
        assertFalse(go.isShowing());
        assertEquals(MyTBShopActivity.class.getName(), opened(tab.getActivity()));
    }
}
