/*
 * Drives the signed-in user's store screen, which is started with no extras. It covers the store
 * name, a status label derived from two store fields, the closing hint for a user with no store, a
 * confirmed delete, and the edit form reached from the store screen. In that form a new logo
 * arrives as a bus event, and the saved row is checked in the server data. Each test first calls
 * StandIn.start(), then signs a user in before building the screen.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.moments.MainersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyShopActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** The host starts it; the shop is the signed-in user's. */
    private MyShopActivity open(String userId, String mobile) {
        user(userId, mobile);
        MyShopActivity a = Robolectric.buildActivity(MyShopActivity.class).setup().get();
        // Waits for either outcome: a name shown for a user with a store, or the screen finishing
        // for a user without one. This lets the no-store test return too.
        StandIn.waitFor(() -> text(a, R.id.tv_username).length() > 0 || a.isFinishing());
        return a;
    }

    @Test
    public void d1_51_myStoreAndItsStatusAreShown() {
        MyShopActivity a = open("2", "13900000000");
        assertEquals("老王面馆", text(a, R.id.tv_username));
        assertEquals("已发布", text(a, R.id.tv_datasuats));
        // Loading the store saves its id under shopId in preferences.
        assertEquals("1", SharedPreferencesHelper.getInstance().getData("shopId", ""));
        JsonObject st = find("circle_stores", "id", "1");
        // Each case sets datastatus and status on the store row and reopens the screen. For
        // example, datastatus 1 with status 0 must read 待审核, and both 0 must read 审核失败.
        String[][] cases = {{"1", "0", "待审核"}, {"0", "1", "已冻结"}, {"0", "0", "审核失败"}};
        for (String[] c : cases) {
            st.addProperty("datastatus", c[0]);
            st.addProperty("status", c[1]);
            assertEquals(c[2], text(open("2", "13900000000"), R.id.tv_datasuats));
        }
    }

    @Test
    public void d1_51_withoutAStoreTheScreenClosesWithAHint() {
        assertTrue(open("1", "13800000000").isFinishing());
        assertEquals("您还未创建店铺，请到商圈去创建自己的店铺", toast());
    }

    @Test
    public void d1_52_aConfirmedDeleteRemovesTheStore() {
        MyShopActivity a = open("2", "13900000000");
        click(a, R.id.ll_delete);
        // The delete happens only after the confirmation dialog is accepted.
        confirm();
        StandIn.waitFor(a::isFinishing);
        assertEquals("删除成功", toast());
        assertNull(find("circle_stores", "id", "1"));
    }

    @Test
    public void d1_53_d2_50_d2_52_theEditFormHoldsMyStoreAndSavesTheChange() {
        MyShopActivity shop = open("2", "13900000000");
        click(shop, R.id.ll_call_we);
        assertEquals(MainersActivity.class.getName(), nextClass(shop));
        click(shop, R.id.ll_about_we);
        // The form is built from the intent the store screen started, so it gets whatever store
        // data that intent carries.
        ActivityController<XGMerchantsReleaseActivity> c = Robolectric.buildActivity(XGMerchantsReleaseActivity.class, next(shop)).setup();
        XGMerchantsReleaseActivity a = c.get();
        StandIn.waitFor(() -> text(a, R.id.et_dianpu_name).length() > 0);
        assertEquals("杭州市拱墅区莫干山路100号", text(a, R.id.et_dianpu_dizhi));
        assertEquals("会员9折", text(a, R.id.et_dianpu_huodong));

        // D2-51: a new logo, as the crop screen hands it back.
        click(a, R.id.xc_touxiang);
        // Event code 10001 carries the cropped picture. The form keeps the new name in its logo
        // field, which the wait reads through field().
        RxBus.get().send(10001, new RxEventHeadBean(picture("newlogo.jpg", "logo2")));
        StandIn.waitFor(() -> field(a, "logo").endsWith("_newlogo.jpg"));
        type(a, R.id.et_dianpu_name, "老王面馆(总店)");
        click(a, R.id.btn_exit);
        StandIn.waitFor(a::isFinishing);
        // The controller is destroyed after the form finishes and before the server row is
        // checked.
        c.destroy();
        assertEquals("修改成功", toast());
        JsonObject st = find("circle_stores", "id", "1");
        assertEquals("老王面馆(总店)", str(st, "sotrename"));
        assertTrue(str(st, "logo").endsWith("_newlogo.jpg"));
        // The picture was not edited, so the save must keep its stored value.
        assertEquals("/res/store1.png", str(st, "pic"));
    }
}
