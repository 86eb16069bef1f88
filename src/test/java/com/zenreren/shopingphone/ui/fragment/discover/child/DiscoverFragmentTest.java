/*
 * Checks the discover tab page that MineState's page("discover") shows. The first test waits until
 * the news and module lists are filled, then compares list sizes, the first news title, the scroll
 * layout and the banner. It then clicks module rows and reads which screen or intent each click
 * starts. The second test clicks the service and history icons and reads the intent each starts.
 * The adapter and tap helpers both read the root field, so a test must set root from the page
 * before it uses either helper, as the first test does.
 */
package com.zenreren.shopingphone.ui.fragment.discover.child;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.NewsAdapter;
import com.zenreren.shopingphone.adapter.ShopModelAdapter;
import com.zenreren.shopingphone.server.MineState;
import com.zenreren.shopingphone.ui.activity.PhoneContactsActivity;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Test;

/** 发现, shown as a tab root shows it. */
public class DiscoverFragmentTest extends MineState {

    private View root;

    /**
     * Looks the list up under root on every call, so it returns whatever adapter the list holds at
     * that moment. Casting the result to the wrong adapter type fails the test with a
     * ClassCastException.
     */
    private RecyclerView.Adapter<?> adapter(int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Binds one row of a list and clicks it. */
    private void tap(int list, int position) {
        // Measuring at exactly 720 pixels wide and at most 2000 tall, then laying out, binds the
        // visible rows. Without it findViewByPosition can return null. A row placed below that
        // height is also not bound and ends in a NullPointerException.
        RecyclerView rv = root.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 720, 2000);
        rv.getLayoutManager().findViewByPosition(position).findViewById(R.id.content).performClick();
    }

    @Test
    public void a41_bannerNoticesNewsShopsAndModulesOfTheAgent() {
        DiscoverFragment page = page("discover");
        root = page.getView();
        // The lists fill only after the page is shown, so the test polls until news holds 3 items
        // and modules 6 before reading either list.
        StandIn.waitFor(() -> ((NewsAdapter) adapter(R.id.rv_news)).getData().size() == 3
                && ((ShopModelAdapter) adapter(R.id.rv_modeles)).getData().size() == 6);
        assertEquals("云话通回拨使用说明", ((NewsAdapter) adapter(R.id.rv_news)).getData().get(0).getTitle());
        assertEquals(2, ((ShopModelAdapter) adapter(R.id.rv_shoper)).getData().size());
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.scroll_layout)).getChildCount());
        // The banner widget's first child is taken as its RecyclerView, and its adapter is
        // expected to hold 2 items.
        RecyclerView banner = (RecyclerView) ((ViewGroup) root.findViewById(R.id.banner_discovers)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getItemCount());
        // 打电话 (url "10") is the app's phone screen; 话费充值 is a web page.
        tap(R.id.rv_modeles, 0);
        assertEquals(PhoneContactsActivity.class.getName(), opened(page.getActivity()));
        // Index 5 is the last of the 6 modules, the recharge entry described in the comment above.
        tap(R.id.rv_modeles, 5);
        // Unlike opened, next returns the whole intent, so the web address extra can be checked as
        // well as the target class.
        Intent web = next(page.getActivity());
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webview_url").endsWith("waplist/bill.html"));
    }

    @Test
    public void a41_serviceAndHistory() {
        DiscoverFragment page = page("discover");
        page.getView().findViewById(R.id.iv_kefu).performClick();
        // The service icon starts an intent whose data string uses the mqqwpa chat scheme, not an
        // app screen.
        assertTrue(next(page.getActivity()).getDataString().startsWith("mqqwpa://im/chat"));
        StandIn.waitFor(() -> true);
        page.getView().findViewById(R.id.img_history).performClick();
        // The history intent carries the page address in its "index" extra, with parentId 1000 for
        // the agent.
        assertTrue(next(page.getActivity()).getStringExtra("index").contains("record/browhistory.html?parentId=1000"));
    }
}
