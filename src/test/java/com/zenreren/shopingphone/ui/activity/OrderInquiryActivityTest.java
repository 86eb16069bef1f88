/*
 * Queries call records as an admin on OrderInquiryActivity. Dates and an optional called number
 * are typed into the form and btn_query submits them. The test then polls the list adapter's data
 * until the expected row count arrives.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderInquiryActivityTest {

    @Test
    @SuppressWarnings("unchecked")
    public void d2_05_callRecordsAreListedForTheDatesAndNumber() {
        StandIn.start();
        admin();
        OrderInquiryActivity a = Robolectric.buildActivity(OrderInquiryActivity.class).setup().get();
        // The adapter is cast to JsonObject rows so the test can read the fields of each record.
        BaseQuickAdapter<JsonObject, ?> list = (BaseQuickAdapter<JsonObject, ?>) ((RecyclerView) a.findViewById(R.id.order_recyview)).getAdapter();
        type(a, R.id.tv_starttimes, "2024-05-31");
        type(a, R.id.tv_endttime, "2024-05-01");
        click(a, R.id.btn_query);
        // When the start date is after the end date, the query is refused with this toast before
        // anything is fetched.
        assertEquals("开始时间不能晚于结束时间", toast());
        type(a, R.id.tv_starttimes, "2024-05-01");
        type(a, R.id.tv_endttime, "2024-05-31");
        click(a, R.id.btn_query);
        // Admin 9001's records of May, newest first; the June one and another admin's are left out.
        StandIn.waitFor(() -> list.getData().size() == 2);
        assertEquals("02188886666", list.getData().get(0).get("called").getAsString());
        // Adding the called number narrows May's two records down to one.
        type(a, R.id.ed_called, "13900001111");
        click(a, R.id.btn_query);
        StandIn.waitFor(() -> list.getData().size() == 1);
        assertEquals("2024-05-03 10:12:00", list.getData().get(0).get("starttime").getAsString());
    }
}
