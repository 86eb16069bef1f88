/*
 * Covers the money record list and the order details screen, using MoneyState's tables. The record
 * test adds one withdrawal and waits for at least three rows. It lays the ListView out, checks
 * that the newest row shows the masked card and a negative amount, and taps the last row to open
 * OrderDetailsActivity with its order id. The details test opens that order and checks the first
 * goods row's commission and title.
 */
package com.zenreren.shopingphone.ui.activity.tixian;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C-32 the money records (withdrawals and commissions) and C-33 an order's goods. */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordActivityTest {

    @Before
    public void setUp() {
        MoneyState.login("1");
    }

    @Test
    public void c32_recordsListWithdrawalsAndCommissionsNewestFirst() {
        com.google.gson.JsonObject w = new com.google.gson.JsonObject();
        w.addProperty("userid", "1");
        w.addProperty("money", "12.00");
        w.addProperty("account", "6222020000000001");
        // This createtime is later than any other record's, so the newest-first list puts this
        // withdrawal at index 0.
        w.addProperty("createtime", "2099-01-01 00:00:00");
        MoneyState.table("withdrawals").add(w);
        MoneyRecordActivity a = Robolectric.buildActivity(MoneyRecordActivity.class).setup().get();
        ListView lv = a.findViewById(R.id.lv_money_record);
        // Three rows means the added withdrawal plus at least two existing records; the last must
        // belong to an order, since tapping it leads to order details.
        StandIn.waitFor(() -> lv.getAdapter().getCount() >= 3);
        // Without a measure and layout pass the ListView has no child views, and getChildAt would
        // return null.
        lv.measure(0, 0);
        lv.layout(0, 0, 1080, 1920);
        // The card 6222020000000001 is shown as its first four digits, two masked groups and its
        // last four digits, 0001.
        assertEquals("提现到6222 **** **** 0001", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_record_title)).getText().toString());
        assertEquals("-12.00", ((TextView) lv.getChildAt(0).findViewById(R.id.tv_record_money)).getText().toString());
        int last = lv.getAdapter().getCount() - 1;
        // performItemClick takes the row view, its position and its id; the position is also
        // passed as the id.
        lv.performItemClick(lv.getChildAt(last), last, last);
        Intent next = MoneyState.waitNext(a);
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("TB20241201001", next.getStringExtra("orderid"));
    }

    @Test
    public void c33_orderGoodsWithTheirCommission() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        intent.putExtra("orderid", "TB20241201001");
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.rc_order_detail);
        // Exactly two child views must exist, which also needs the RecyclerView to have laid out
        // its rows.
        StandIn.waitFor(() -> rv.getChildCount() == 2);
        assertEquals("¥8.50", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_order_discount)).getText().toString());
        assertEquals("夏季纯棉短袖T恤男宽松半袖", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_order_title)).getText().toString());
    }
}
