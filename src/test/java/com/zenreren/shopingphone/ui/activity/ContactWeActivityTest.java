/*
 * Robolectric tests for the admin's contact-info and deploy screens and for three read-only
 * information pages. open builds an activity through setup and records its controller, so tearDown
 * destroys the screen the test opened last; in the information-pages loop only the last of the
 * three is destroyed there. admin, text, type, click, toast and picture come from AreaUi, and find
 * and str read saved rows from AreaData. Pictures reach the screens as RxBus event 10001 carrying
 * an RxEventHeadBean.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.model.qiyeguanjia.Logdwenglu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ContactWeActivityTest {

    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Every test here calls open, so controller is set when this runs.
        controller.destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controller = c;
        return c.get();
    }

    @Test
    public void d1_19_d1_21_theAdminsContactInfoIsLoadedAndSaved() {
        admin();
        ContactWeActivity a = open(ContactWeActivity.class, null);
        // The contact info arrives after the screen opens, so the test waits for et_wenzi to fill
        // before reading the fields.
        StandIn.waitFor(() -> text(a, R.id.et_wenzi).length() > 0);
        assertEquals("youpin_kefu", text(a, R.id.et_youxianji));
        assertEquals("已选择", text(a, R.id.iv_wancheng));
        type(a, R.id.et_wenzi, "400-800-2000");
        click(a, R.id.btn_queding);
        StandIn.waitFor(a::isFinishing);
        assertEquals("修改成功", toast());
        // The agent's service number, which the app's 联系我们 (admin/aboutApp) shows.
        JsonObject about = find("agents", "parentid", "1000");
        assertEquals("400-800-2000", str(about, "kefu"));
        assertEquals("https://voip.example/SbdVoip/upload/kefu.png", str(about, "pic"));
    }

    @Test
    public void d1_20_anUploadedPictureIsSavedWithTheInfo() {
        admin();
        ContactWeActivity a = open(ContactWeActivity.class, null);
        StandIn.waitFor(() -> text(a, R.id.et_wenzi).length() > 0);
        // Clearing URL_IMAG_ICON first means the wait below can end only on the URL of the new
        // upload, which ends in the file name qr.jpg after an underscore.
        Contant.URL_IMAG_ICON = "";
        RxBus.get().send(10001, new RxEventHeadBean(picture("qr.jpg", "wechat qr")));
        StandIn.waitFor(() -> Contant.URL_IMAG_ICON.endsWith("_qr.jpg"));
        click(a, R.id.btn_queding);
        StandIn.waitFor(a::isFinishing);
        assertEquals(Contant.URL_IMAG_ICON, str(find("agents", "parentid", "1000"), "pic"));
    }

    @Test
    public void d1_32_d1_33_theDeploySettingsAndANewLogoAreSaved() {
        admin();
        // As the steward login opens it: the admin it answered, as "something".
        Logdwenglu.JsonBean.UsersBean user = new Gson().fromJson("{\"agentprefix\":\"优品生活\",\"adid\":\"101\",\"pid\":\"mm_1000_1\"}",
                Logdwenglu.JsonBean.UsersBean.class);
        // The user bean travels in the "something" extra; its agentprefix fills et_wenzi, and
        // later its adid must stay as it was while pid is replaced.
        InfoDeployActivity a = open(InfoDeployActivity.class, new Intent().putExtra("something", user));
        assertEquals("优品生活", text(a, R.id.et_wenzi));
        assertEquals("未选择", text(a, R.id.iv_wancheng));
        RxBus.get().send(10001, new RxEventHeadBean(picture("agent.jpg", "logo")));
        // The label turns from 未选择 to 已选择 once the logo event is handled.
        StandIn.waitFor(() -> "已选择".equals(text(a, R.id.iv_wancheng)));
        type(a, R.id.et_urlers, "mm_1000_2");
        click(a, R.id.btn_queding);
        StandIn.waitFor(a::isFinishing);
        assertEquals("配置成功", toast());
        JsonObject admin = find("admins", "id", "9001");
        assertEquals("mm_1000_2", str(admin, "pid"));
        assertEquals("101", str(admin, "adid"));
        assertTrue(str(admin, "agentlogo").endsWith("_agent.jpg"));
    }

    private static String texts(View v) {
        // Each TextView adds its text and a newline, and every child of a ViewGroup is visited
        // depth first, so the whole window's text can be searched as one string.
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void d1_01_d1_02_d2_07_theInformationPagesShowTheirTextAndClose() {
        String[][] pages = {{"优惠说明", "礼券抵扣"}, {"详情说明", "购物余额仅可用于商城消费"}, {"温馨提示", "次日查询"}};
        Class<?>[] screens = {AboutDiscountActivity.class, AboutParticularsActivity.class, OrderTishiActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // Each pair in pages matches the screen at the same index: a title, then a line of
            // body text; the cast is unchecked because screens holds Class<?>.
            @SuppressWarnings("unchecked")
            Activity a = open((Class<Activity>) screens[i], null);
            String shown = texts(a.getWindow().getDecorView());
            assertTrue(shown, shown.contains(pages[i][0]) && shown.contains(pages[i][1]));
            // order_back must finish each page.
            click(a, R.id.order_back);
            assertTrue(a.isFinishing());
        }
    }
}
