/*
 * Tests the detail screen for channel-2 stations. open() builds the intent from a gasCh2Stations
 * row and wraps the row's oils array under "json", so Gson can map it to OilBean. The tests tap
 * grade and gun cells and check the extras passed to JiaYouYXCh2PriceActivity, or the navigation
 * URI. The started activity is read right after the tap, with no wait.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.OilBean;
import com.zenreren.shopingphone.server.AreaData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** D1-37 and D1-38: a channel-2 station opened from tab 1's list: grade and gun, then the price screen; navigation. */
@RunWith(RobolectricTestRunner.class)
public class JiaYouYXCh2ActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The intent YouzhanFragment builds once gas/ch2OilList has answered. */
    private static JiaYouYXCh2Activity open(String gasid) {
        // The row is only read, never changed, so no copy is taken.
        JsonObject st = AreaData.find("gasCh2Stations", "gasid", gasid);
        JsonObject oils = new JsonObject();
        // OilBean expects its list under a "json" key, so the raw oils array is wrapped in a new
        // object.
        oils.add("json", st.get("oils"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JiaYouYXCh2Activity.class);
        intent.putExtra("gasname", st.get("gasName").getAsString());
        intent.putExtra("gasaddress", st.get("address").getAsString());
        // The distance is in metres: 6217 is shown as "6.22km".
        intent.putExtra("distance", "6217");
        intent.putExtra("id", gasid);
        // The station code is passed both as id and as gasid.
        intent.putExtra("gasid", gasid);
        intent.putExtra("channel", "2");
        intent.putExtra("latitude", st.get("latitude").getAsString());
        intent.putExtra("longitude", st.get("longitude").getAsString());
        intent.putExtra("gastype", st.get("gasType").getAsString());
        intent.putExtra("oilbean", new Gson().fromJson(oils, OilBean.class));
        return Robolectric.buildActivity(JiaYouYXCh2Activity.class, intent).setup().get();
    }

    private static View cell(JiaYouYXCh2Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // A fixed 1080 by 2000 layout creates holders, so findViewHolderForAdapterPosition does
        // not return null for visible rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 2000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void d1_37_gradeAndGunThenThePriceScreen() {
        JiaYouYXCh2Activity a = open("C2001");
        cell(a, R.id.jy_yh_youhao, 1).performClick(); // 95#: guns 4 and 5
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.jy_yh_youqiang)).getAdapter().getItemCount());
        // Position 1 of 95# is gun 5.
        cell(a, R.id.jy_yh_youqiang, 1).performClick();
        a.findViewById(R.id.sure).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JiaYouYXCh2PriceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("C2001", next.getStringExtra("gasId"));
        assertEquals("95#", next.getStringExtra("gasOilNum"));
        assertEquals("5", next.getStringExtra("gasGun"));
        assertEquals("2", next.getStringExtra("gasChannel"));
        // The quota price for 95# comes from the station's oils data, not from the screen.
        assertEquals("7.42", next.getStringExtra("quotaPrice"));
    }

    @Test
    public void d1_37_firstGradeAndGunWithoutATap() {
        // With no tap, the first grade and its first gun are the ones sent on.
        JiaYouYXCh2Activity a = open("C2002");
        assertEquals("6.22km", ((TextView) a.findViewById(R.id.jiayou_juli)).getText().toString());
        a.findViewById(R.id.sure).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("92#", next.getStringExtra("gasOilNum"));
        assertEquals("1", next.getStringExtra("gasGun"));
        assertEquals("6.92", next.getStringExtra("quotaPrice"));
    }

    @Test
    public void d1_38_navigateToTheStation() {
        JiaYouYXCh2Activity a = open("C2001");
        a.findViewById(R.id.jiayou_daohang).performClick();
        // tv_tengxun in the navigation dialog picks the map app for the route.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tengxun).performClick();
        String uri = shadowOf(a).getNextStartedActivity().getDataString();
        // The route is by car, to the station's latitude and longitude at six decimals.
        assertTrue(uri, uri.startsWith("qqmap://map/routeplan?type=drive") && uri.contains("tocoord=30.275900,120.131200"));
    }
}
