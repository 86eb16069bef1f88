/*
 * Tests of MainActivity's first tab, the fuel station list, with its two channels. Each test
 * starts StandIn, then start(loggedIn) optionally saves Mobile and UserId, builds MainActivity,
 * takes the JiaYoAdapter of add_you_garage and waits for its first rows. Every helper reads
 * mContentFrag, so start must run before any of them. Filters are driven by tapping the tab's
 * controls and picking entries in the latest dialog with choose. Row views come from row, which
 * lays the list out over a very tall area. Results are checked through the adapter data, started
 * intents, toasts, and the district cache file and preference.
 */
package com.zenreren.shopingphone.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.JiaYoAdapter;
import com.zenreren.shopingphone.adapter.JiaYoCh2Adapter;
import com.zenreren.shopingphone.model.bean.OilBean;
import com.zenreren.shopingphone.model.bean.YouzhanBean;
import com.zenreren.shopingphone.server.AreaData;
import com.zenreren.shopingphone.ui.MainActivity;
import com.zenreren.shopingphone.ui.activity.JiaYouYXActivity;
import com.zenreren.shopingphone.ui.activity.JiaYouYXCh2Activity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Tab 1 as MainActivity shows it: A-05 to A-08 (lists, filters, opening, navigation, banner), E-01, E-29. */
@RunWith(RobolectricTestRunner.class)
public class YouzhanFragmentTest {
    /**
     * Created in start and destroyed in tearDown.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The channel-one list adapter; indexOf and waitForFirst search its data.
     */
    private JiaYoAdapter adapter;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    private void start(boolean loggedIn) {
        if (loggedIn) {
            SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
            SharedPreferencesHelper.getInstance().saveData("UserId", "1");
        }
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        adapter = (JiaYoAdapter) list(R.id.add_you_garage).getAdapter();
        // The first page arrives some time after setup, so the test waits for at least one row.
        StandIn.waitFor(() -> adapter.getData().size() > 0);
    }

    private RecyclerView list(int id) {
        // Looks inside whichever fragment MainActivity currently shows.
        return main.mContentFrag.getView().findViewById(id);
    }

    /** The row view of a position, after a layout tall enough for the whole page. */
    private static View row(RecyclerView rv, int position) {
        // An exact 1080 by 20000 size is tall enough for the list to bind every row of a page and
        // its footer; findViewHolderForAdapterPosition gives null for a position not laid out, and
        // reading itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private int indexOf(String gasid) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Compares by gas id; a station missing from the list fails the test with its id
            // instead of giving -1.
            if (gasid.equals(adapter.getData().get(i).getGasId())) {
                return i;
            }
        }
        throw new AssertionError("not listed: " + gasid);
    }

    private void tap(int id) {
        main.mContentFrag.getView().findViewById(id).performClick();
        // Idling the main looper lets work posted by the click, such as opening a dialog, run
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the choice of that text in the open choice dialog. */
    private static void choose(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on contained text, so the loop below keeps
        // only a tv_choice whose text is exactly the choice.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.tv_choice && ((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No exact match in the dialog fails the test.
        throw new AssertionError("no choice " + text);
    }

    private void waitForFirst(String gasid) {
        // The first row being the given station shows the new sort has been applied.
        StandIn.waitFor(() -> !adapter.getData().isEmpty() && gasid.equals(adapter.getData().get(0).getGasId()));
    }

    @Test
    public void a05_nearestFirstThenCheapestThenRecommended() {
        start(false);
        List<YouzhanBean.JsonBean> rows = adapter.getData();
        assertEquals(10, rows.size());
        assertEquals("拱墅大关加油站", rows.get(0).getGasName());
        for (int i = 1; i < rows.size(); i++) {
            // Distances are parsed as doubles and must not decrease from row to row.
            assertTrue(Double.parseDouble(rows.get(i - 1).getDistance()) <= Double.parseDouble(rows.get(i).getDistance()));
        }
        // The price sort puts 27004 first, the cheapest 92# at 6.80.
        tap(R.id.jiayou_youhao);
        waitForFirst("27004"); // 92# at 6.80
        // The chosen sort label turns the opaque ARGB color 0xFFF02A01.
        assertEquals(0xFFF02A01, ((TextView) main.mContentFrag.getView().findViewById(R.id.youhao)).getCurrentTextColor());
        tap(R.id.paixu_youxian);
        waitForFirst("27006"); // highest priority
    }

    @Test
    public void a05_laterPagesOnScroll() {
        start(false);
        RecyclerView rv = list(R.id.add_you_garage);
        row(rv, 0); // the whole page is bound, the footer too: page 2 is asked for
        StandIn.waitFor(() -> adapter.getData().size() == 13); // 13 stations sell 92#
        // The thirteenth station, index 12, is the last one of page 2.
        assertEquals("朝阳国贸加油站", adapter.getData().get(12).getGasName());
    }

    @Test
    public void a05_oilNumberAndFuelTypeFilters() {
        start(false);
        tap(R.id.oil_type);
        choose("98#");
        // Only three stations sell 98#.
        StandIn.waitFor(() -> adapter.getData().size() == 3);
        assertEquals("98#", ((TextView) main.mContentFrag.getView().findViewById(R.id.lbl_oil_type)).getText().toString());
        assertEquals("中石油文三路加油站", adapter.getData().get(0).getGasName());

        tap(R.id.ll_gas_type);
        choose("天然气");
        // The natural gas type leaves one station, 27005, and the oil label changes to CNG.
        StandIn.waitFor(() -> adapter.getData().size() == 1 && "27005".equals(adapter.getData().get(0).getGasId()));
        assertEquals("CNG", ((TextView) main.mContentFrag.getView().findViewById(R.id.lbl_oil_type)).getText().toString());
    }

    @Test
    public void e01_districtFilterFromCachedDistrictList() {
        start(false);
        tap(R.id.location);
        // The chooser dialog appears only after the district list is loaded, so the test waits for
        // it to show.
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        choose("浙江省");
        choose("杭州市");
        choose("西湖区");
        StandIn.waitFor(() -> adapter.getData().size() == 4);
        for (YouzhanBean.JsonBean b : adapter.getData()) {
            assertTrue(b.getAddress().contains("西湖区"));
        }
        assertEquals("西湖区", ((TextView) main.mContentFrag.getView().findViewById(R.id.lbl_location)).getText().toString());
        Context app = RuntimeEnvironment.getApplication();
        // The loaded district list is written to district_cache.txt in the files folder, and the
        // time it was saved goes under KEY_SAVE_TIME in the HMTX_DB preferences.
        assertTrue(new File(app.getFilesDir(), "district_cache.txt").exists());
        assertTrue(app.getSharedPreferences("HMTX_DB", Context.MODE_PRIVATE).getLong("KEY_SAVE_TIME", 0) > 0);

        // within the hour the list comes from the cache: a district the server dropped still shows
        AreaData.table("gasDistricts").remove(AreaData.find("gasDistricts", "code", "330108"));
        tap(R.id.location);
        choose("浙江省");
        choose("杭州市");
        choose("滨江区");
        // The district chosen from the cache still filters the list: two stations, both in 滨江区.
        StandIn.waitFor(() -> adapter.getData().size() == 2 && adapter.getData().get(0).getAddress().contains("滨江区"));
        tap(R.id.location);
        choose("全国");
        // 全国 drops the district filter, and the list is back to the ten-row first page.
        StandIn.waitFor(() -> adapter.getData().size() == 10);
    }

    @Test
    public void a06_channelTwoByDistance() {
        start(false);
        // Channel two replaces the channel-one layout with its own list.
        tap(R.id.btn_ch2);
        View page = main.mContentFrag.getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_ch2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_ch1).getVisibility());
        JiaYoCh2Adapter ch2 = (JiaYoCh2Adapter) list(R.id.add_you_garage_ch2).getAdapter();
        StandIn.waitFor(() -> ch2.getData().size() == 6);
        // The six channel-two stations are checked at both ends of the distance order.
        assertEquals("民营石祥路站", ch2.getData().get(0).getGasName());
        assertEquals("中石化彩虹大道站", ch2.getData().get(5).getGasName());
    }

    @Test
    public void a07_tapOpensThePurchaseScreenOfTheChannel() {
        start(true);
        // Logged in, tapping a row opens JiaYouYXActivity with the station id, channel "CZB", the
        // grade filter (92# when none was chosen) and the station bean with its four prices.
        row(list(R.id.add_you_garage), indexOf("27006")).findViewById(R.id.items).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JiaYouYXActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("27006", next.getStringExtra("id"));
        assertEquals("CZB", next.getStringExtra("channel"));
        assertEquals("92#", next.getStringExtra("youhao_filter"));
        assertEquals(4, ((YouzhanBean.JsonBean) next.getSerializableExtra("youqiang")).getOilPriceList().size());

        tap(R.id.btn_ch2);
        JiaYoCh2Adapter ch2 = (JiaYoCh2Adapter) list(R.id.add_you_garage_ch2).getAdapter();
        StandIn.waitFor(() -> ch2.getData().size() == 6);
        assertEquals("C2001", ch2.getData().get(3).getGasid());
        row(list(R.id.add_you_garage_ch2), 3).findViewById(R.id.items).performClick();
        // The purchase screen is started only later, so the test polls peekNextStartedActivity,
        // which leaves the intent queued, before consuming it.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(JiaYouYXCh2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("C2001", next.getStringExtra("gasid"));
        assertEquals("1", next.getStringExtra("gastype"));
        // The second entry of the oil data has the quota price 7.42.
        assertEquals("7.42", ((OilBean) next.getSerializableExtra("oilbean")).getJson().get(1).getQuotaPrice());

        row(list(R.id.add_you_garage_ch2), 4).findViewById(R.id.items).performClick(); // C2006: no oils
        // For a station without oils no screen opens; a toast shows instead.
        StandIn.waitFor(() -> "该油站暂无可加油品".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void a07_aFilteredRowSendsTheChosenGradeAndItsGuns() {
        start(true);
        tap(R.id.oil_type);
        choose("95#");
        StandIn.waitFor(() -> adapter.getData().stream().anyMatch(g -> "27003".equals(g.getGasId())));
        row(list(R.id.add_you_garage), indexOf("27003")).findViewById(R.id.items).performClick(); // DD: 92# then 95#
        Intent next = shadowOf(main).getNextStartedActivity();
        // The chosen grade travels as oilName, and the bean's yq field holds the guns of that
        // grade.
        assertEquals("95#", next.getStringExtra("oilName"));
        assertEquals("4,5", ((YouzhanBean.JsonBean) next.getSerializableExtra("youqiang")).yq);
    }

    @Test
    public void a07_guestIsSentToLogin() {
        start(false);
        row(list(R.id.add_you_garage), 0).findViewById(R.id.items).performClick();
        // A guest's tap on a row opens the login screen instead of the purchase screen.
        assertEquals(LoginActivty.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void a08_navigationAndBanner() {
        start(false);
        // The row's navigation button opens a map chooser dialog; its tv_gaode entry starts an
        // intent whose data holds a route plan to the station's coordinates.
        row(list(R.id.add_you_garage), indexOf("27011")).findViewById(R.id.jiayou_daohang).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.tv_gaode).performClick();
        String uri = shadowOf(main).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("amapuri://route/plan/") && uri.contains("dlat=30.306600&dlon=120.150100"));

        ViewGroup banner = main.mContentFrag.getView().findViewById(R.id.banner_discovers);
        // The banner's first child is taken as its list of pages, and two pages are expected.
        RecyclerView pages = (RecyclerView) banner.getChildAt(0);
        StandIn.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2);
    }

    @Test
    public void e29_rowShowsTheChosenGradeSavingsAndTags() {
        start(false);
        View czb = row(list(R.id.add_you_garage), indexOf("27006"));
        // The discounted price 6.85 is set against the official 7.52, which is shown struck
        // through: 7.52 - 6.85 = 0.67 saved.
        assertEquals("6.85", ((TextView) czb.findViewById(R.id.chezhubang_price)).getText().toString());
        TextView official = czb.findViewById(R.id.guobiao);
        assertEquals("￥7.52", official.getText().toString());
        assertTrue((official.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("省0.67元", ((TextView) czb.findViewById(R.id.jiayou_yijiang)).getText().toString());
        // three tags: two lines of two; the description is shown before the name
        assertEquals(View.VISIBLE, czb.findViewById(R.id.tag_line_1).getVisibility());
        // With three tags the first line is shown and the second stays gone.
        assertEquals(View.GONE, czb.findViewById(R.id.tag_line_2).getVisibility());
        assertEquals("首单立减5元", ((TextView) czb.findViewById(R.id.tag_txt_0)).getText().toString());
        assertEquals("加气", ((TextView) czb.findViewById(R.id.tag_txt_2)).getText().toString());

        View dd = row(list(R.id.add_you_garage), indexOf("27003"));
        // Station 27003 has no tags, so its whole tag line is gone.
        assertEquals(View.GONE, dd.findViewById(R.id.tag_line).getVisibility());
    }
}
