/*
 * Tests of VipShopFragment inside VipShopActivity. Each test starts StandIn, then stores UserId
 * and Mobile through login before building the host with memberPage. memberPage waits until
 * tv_money has text, and only then does a test read the page. Expected values come from
 * StoreState: the membertime of user "2" and the number of storeGoods rows. next() pops the
 * intents started by clicks from the application's shadow, one per call.
 */
package com.zenreren.shopingphone.ui.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.StoreViews;
import com.zenreren.shopingphone.server.StoreState;
import com.zenreren.shopingphone.ui.activity.ShopWebviewersActivity;
import com.zenreren.shopingphone.ui.activity.VipMingxiActivity;
import com.zenreren.shopingphone.ui.activity.VipShopActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class VipShopFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * Login state is just these two preference keys; saving empty strings for both logs out, as
     * a18 does.
     */
    private static void login(String id, String mobile) {
        SharedPreferencesHelper.getInstance().saveData("UserId", id);
        SharedPreferencesHelper.getInstance().saveData("Mobile", mobile);
    }

    /** The member page, in the host that shows it. */
    private static VipShopFragment memberPage() {
        VipShopActivity host = Robolectric.buildActivity(VipShopActivity.class).setup().get();
        // The first fragment of the host's manager is taken as the member page, so the cast fails
        // if the host adds another fragment first.
        VipShopFragment f = (VipShopFragment) host.getSupportFragmentManager().getFragments().get(0);
        // tv_money is filled only when the member data has arrived, so a non-empty text marks the
        // page as loaded.
        StandIn.waitFor(() -> f.tv_money.getText().length() > 0);
        return f;
    }

    private static Intent next() {
        // Each call removes one recorded intent, so a test reads the intent of each click right
        // after that click.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void a17_theMemberHeaderWithExpiryInviteCodeAndFans() {
        login("2", "13900000000");
        VipShopFragment f = memberPage();
        // membertime is stored in seconds and Date takes milliseconds, hence the factor 1000; the
        // expected date is formatted as yyyy-MM-dd in the default time zone.
        String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(StoreState.user("2").get("membertime").getAsLong() * 1000));
        assertEquals("您的权益将于 " + until + "到期", f.tv_money.getText().toString());
        assertEquals("邀请码：A10002", f.tv_yapqingma.getText().toString());
        assertEquals("李四", f.tv_username.getText().toString());
        // The crown shows for user 2 and is gone for user 1.
        assertEquals(View.VISIBLE, f.iv_huangguan.getVisibility());

        login("1", "13800000000");
        VipShopFragment one = memberPage();
        assertEquals(View.GONE, one.iv_huangguan.getVisibility());
        assertEquals("粉丝【李四】加入", one.tv_feisi_1.getText().toString());
        // The purchase row becomes visible only after the data asked for by this click arrives.
        one.rl_gouwu.performClick();
        StandIn.waitFor(() -> one.ll_goumai1.getVisibility() == View.VISIBLE);
        assertTrue(one.tv_gouwu_title1.getText().toString().startsWith("购买了【"));
    }

    @Test
    public void a18_theMemberLinks() {
        login("1", "13800000000");
        VipShopFragment f = memberPage();
        // Discards one intent recorded before any click, so the next read returns the first link's
        // intent.
        next();
        f.ll_quabumingxi.performClick();
        assertEquals(VipMingxiActivity.class.getName(), next().getComponent().getClassName());
        f.ll_zhangddan.performClick();
        assertTrue(next().getStringExtra("index").endsWith("record/vipRights.html"));
        f.rl_tixian.performClick();
        Intent points = next();
        assertEquals(ShopWebviewersActivity.class.getName(), points.getComponent().getClassName());
        // The points page carries parentid, mobile and userid, the last two from the saved login.
        assertTrue(points.getStringExtra("index").endsWith("record/integral.html?parentid=1000&mobile=13800000000&userid=1"));
        f.ll_goumai1.performClick();
        Intent orders = next();
        assertEquals(NewMyOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The purchase entry opens the order list with type "2".
        assertEquals("2", orders.getStringExtra("type"));

        // Logging out on the already open page: the details link checks the login when clicked and
        // opens LoginActivty.
        login("", "");
        f.ll_quabumingxi.performClick();
        assertEquals(LoginActivty.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void a19_theMemberGoodsTenAPage() {
        login("1", "13800000000");
        VipShopFragment f = memberPage();
        // The first load fills the adapter with ten goods.
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) f.rv_shop.getAdapter()).getData().size() == 10);
        StoreViews.row(f.rv_shop, 11); // the header, ten goods, then the footer asks for page 2
        // After page 2 the adapter must hold every storeGoods row, so the table has to fit into
        // two pages of ten.
        StandIn.waitFor(() -> ((BaseQuickAdapter<?, ?>) f.rv_shop.getAdapter()).getData().size() == StoreState.rows("storeGoods").size());
    }
}
