/*
 * Tests the nearby-stores screen hosted by MallCircleActivity. setUp grants requested permissions,
 * builds the screen and waits for the ShangquanAdapter's first rows, which every test then reads.
 * rows turns each store into its name and distance so the list can be compared as strings. The
 * tests cover distance order, a moved device position, the featured and newest tabs, an empty tab,
 * the banner and release button, the city lookup and removal of its listener on pause, and opening
 * a store page with its call action.
 */
package com.zenreren.shopingphone.ui.fragment;

import static com.zenreren.shopingphone.AreaUi.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenreren.shopingphone.DeviceStandIn;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.ShangquanAdapter;
import com.google.gson.JsonElement;
import com.zenreren.shopingphone.model.bean.ShangquanBean;
import com.zenreren.shopingphone.server.AreaData;
import com.zenreren.shopingphone.ui.activity.MallCircleActivity;
import com.zenreren.shopingphone.ui.activity.MerchantsReleaseActivity;
import com.zenreren.shopingphone.ui.activity.ShopIntroActivity;
import com.zenreren.shopingphone.view.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallCircleFragmentTest {

    /**
     * Kept so that a test can drive lifecycle steps such as pause on the same screen.
     */
    private ActivityController<MallCircleActivity> screen;
    private MallCircleActivity a;
    private RecyclerView rv;
    private ShangquanAdapter list;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Requested permissions are granted before the activity is built, which the location-based
        // tests depend on.
        StandIn.grantAsked();
        // MallCircleActivity hosts the fragment (nothing in the first commit shows it).
        screen = Robolectric.buildActivity(MallCircleActivity.class).setup();
        a = screen.get();
        rv = a.findViewById(R.id.rv_shop);
        list = (ShangquanAdapter) rv.getAdapter();
        // Every test starts only after the first load has put rows into the adapter.
        StandIn.waitFor(() -> list.getData().size() > 0);
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (ShangquanBean.JsonBean b : list.getData()) {
            // Name and distance are joined by one space, giving entries such as 鲜果时光 72m in the
            // expected lists.
            out.add(b.getSotrename() + " " + b.getDistance());
        }
        return out;
    }

    @Test
    public void a15_nearbyListsTheAgentsPublishedStoresNearestFirst() {
        // Store 4 waits for review and store 5 belongs to another agent.
        assertEquals(List.of("鲜果时光 72m", "老王面馆 889m", "星光咖啡 6.1km"), rows());
    }

    @Test
    public void a15_nearbyIsAroundTheDevicesPosition() {
        LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // The position is sent to every enabled provider, so whichever one the screen listens to
        // receives it.
        for (String provider : manager.getProviders(true)) {
            Location at = new Location(provider);
            at.setLatitude(30.2778); // at 星光咖啡
            at.setLongitude(120.1305);
            shadowOf(manager).simulateLocation(at);
        }
        // Runs the queued main-thread work so the new position is delivered before the tab is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.ll_fujin1);
        StandIn.waitFor(() -> list.getData().get(0).getSotrename().equals("星光咖啡"));
        // The device now stands on that store, so its distance reads 0m.
        assertEquals("星光咖啡 0m", rows().get(0));
    }

    @Test
    public void a15_featuredAndNewestTabsReorderTheList() {
        click(a, R.id.ll_jingxuan);
        // The featured tab is expected to hold two stores and newest three, so the list size shows
        // which tab has loaded.
        StandIn.waitFor(() -> list.getData().size() == 2);
        assertEquals("星光咖啡", list.getData().get(0).getSotrename());
        click(a, R.id.ll_zuixin1);
        StandIn.waitFor(() -> list.getData().size() == 3);
        assertEquals("鲜果时光", list.getData().get(0).getSotrename());
        assertEquals("老王面馆", list.getData().get(2).getSotrename());
    }

    @Test
    public void a15_aTabWithoutStoresEmptiesTheShownList() {
        // With every store's grade set to 1, the featured tab is expected to return no stores.
        for (JsonElement store : AreaData.table("circle_stores")) {
            store.getAsJsonObject().addProperty("grade", "1");
        }
        // Measure and layout create view holders, so the null check below means the row is gone
        // and not just unlaid.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        click(a, R.id.ll_jingxuan);
        StandIn.waitFor(() -> list.getData().isEmpty());
        // Position 1 is the first store row after the header.
        assertNull(rv.findViewHolderForAdapterPosition(1)); // no store row stays shown
    }

    @Test
    public void a16_theBannerShowsTheAgentsAdsAndOpensTheLinkedOne() {
        ViewPager pages = (ViewPager) ((ViewGroup) a.findViewById(R.id.dial_banner)).getChildAt(0);
        StandIn.waitFor(() -> pages.getAdapter() != null);
        // Two ads, plus the two wrap-around pages.
        assertEquals(4, pages.getAdapter().getCount());
        // Every attached page is clicked, so the linked ad is among them whichever page is
        // currently showing.
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
        }
        Intent web = next(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://service.example/SbdVoip/waplist/circle.html", web.getStringExtra(WebViewActivity.URL));
        click(a, R.id.ll_fabu);
        assertEquals(MerchantsReleaseActivity.class.getName(), nextClass(a));
    }

    @Test
    @Config(shadows = DeviceStandIn.Place.class)
    public void a16_theCityOfTheDevicesPosition() {
        // The city is empty before any position lookup.
        assertEquals("", text(a, R.id.tv_city));
        DeviceStandIn.locate(a);
        StandIn.waitFor(() -> text(a, R.id.tv_city).equals("杭州市"));
        // The city lookup must have been made off the main thread.
        assertNotSame(Looper.getMainLooper().getThread(), DeviceStandIn.Place.asker);
        // a paused page stops listening to the device's position
        LocationManager manager = (LocationManager) a.getSystemService(Context.LOCATION_SERVICE);
        // A listener must be registered before the pause, or the empty check after it would prove
        // nothing.
        assertFalse(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        screen.pause();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void e28_aStoreRowOpensTheStorePage() {
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        // Row 0 is the header.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_shangquan).performClick();
        // The intent started by the row is used directly to build the store page.
        ShopIntroActivity page = Robolectric.buildActivity(ShopIntroActivity.class, next(a)).setup().get();
        assertEquals("鲜果时光", text(page, R.id.tv_username));
        assertEquals("杭州市拱墅区湖墅南路50号", text(page, R.id.tv_address));
        assertEquals("72m", text(page, R.id.tv_time));
        click(page, R.id.ll_call);
        // The call button starts an intent whose data is a tel: URI with the store's number.
        assertEquals("tel:0571-88880003", next(page).getDataString());
    }
}
