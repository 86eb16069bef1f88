/*
 * Covers the store page opened as user 1 with a store id in the index extra. It checks the header
 * name and phone, and a goods list paged ten at a time in which each row's member price matches
 * the server row. It also checks that a call starts only once the phone permission is granted, and
 * that tapping a goods opens its detail page and finishes the store page. setUp waits for the
 * store name before any test runs.
 */
package com.zenreren.shopingphone.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.model.bean.shop.MyshopStoreBean;
import com.zenreren.shopingphone.server.StoreState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyShopInfoActivityTest {

    private MyShopInfoActivity a;

    @Before
    public void setUp() {
        StandIn.start();
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
        // As the goods page's store link opens it: the store id in "index".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyShopInfoActivity.class).putExtra("index", "1");
        a = Robolectric.buildActivity(MyShopInfoActivity.class, intent).setup().get();
        // Tests read tv_dianpu and the other views directly, so they start only after the store
        // name has been bound.
        StandIn.waitFor(() -> a.tv_dianpu.getText().length() > 0);
    }

    @Test
    public void d1_54_theStoreAndItsGoodsTenAPage() {
        assertEquals("好物自营店", a.tv_dianpu.getText().toString());
        assertEquals("0571-88880000", a.tv_photoes.getText().toString());
        StandIn.waitFor(() -> a.rv_dongtai.getAdapter().getItemCount() >= 10);
        for (int i = 0; i < 10; i++) { // each row shows its goods' member price
            // Each shown price is compared with the memberprice of the same goods id in the server
            // table, so the order of the list does not matter.
            String id = ((BaseQuickAdapter<MyshopStoreBean.JsonBean.SelfShopGoodsBean, ?>) a.rv_dongtai.getAdapter()).getItem(i).getId();
            assertEquals(StoreState.row("storeGoods", "id", id).get("memberprice").getAsString(),
                    ((TextView) StoreViews.row(a.rv_dongtai, i).findViewById(R.id.tv_goods_price)).getText().toString());
        }
        StoreViews.row(a.rv_dongtai, 10); // scrolling to the footer asks for page 2
        // Ten rows from page one plus two from page two make twelve, so the store is expected to
        // hold exactly twelve goods.
        StandIn.waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) a.rv_dongtai.getAdapter()).getData().size() == 12);
    }

    @Test
    public void d1_55_callTheStoreOnlyWithThePhonePermission() throws Exception {
        a.phone.performClick();
        // Without the permission, the first click starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        StandIn.grantAsked(); // the manifest asks for it, the user accepts
        a.phone.performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880000", call.getDataString());
    }

    @Test
    public void d1_56_aGoodsOpensItsPageAndLeavesTheStore() {
        StoreViews.row(a.rv_dongtai, 0).findViewById(R.id.ll_context).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyShopSearchdpActivity.class.getName(), next.getComponent().getClassName());
        // Row 0 is goods 101, the first item of page one.
        assertEquals("101", next.getStringExtra("goodsid"));
        assertTrue(a.isFinishing());
    }
}
