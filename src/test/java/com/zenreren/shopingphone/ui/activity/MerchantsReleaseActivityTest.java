/*
 * Tests the store publishing form. open() starts StandIn, sets the current user, and builds the
 * activity with no extras, keeping the controller so tearDown can destroy it after each test.
 * publish fills the name, address, hours and discount fields, then taps the submit button. The
 * tests read the circle_stores table, the toast and the list MallCircleActivity shows. Pictures
 * arrive as RxBus event 10001 and apply to the image tapped last, so each tap must come before its
 * event.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.ShangquanAdapter;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MerchantsReleaseActivityTest {

    /**
     * Set only by open(); each test calls open first, since tearDown destroys it.
     */
    private ActivityController<MerchantsReleaseActivity> controller;
    private MerchantsReleaseActivity a;

    /** MallCircleFragment's 发布 starts it without extras. */
    private void open(String userId, String mobile) {
        StandIn.start();
        user(userId, mobile);
        controller = Robolectric.buildActivity(MerchantsReleaseActivity.class).setup();
        a = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void publish(String name, String address) {
        type(a, R.id.et_dianpu_name, name);
        type(a, R.id.et_dianpu_dizhi, address);
        type(a, R.id.et_dianpu_time, "10:00-22:00");
        type(a, R.id.et_dianpu_huodong, "开业8折");
        // btn_exit is the button that submits the form.
        click(a, R.id.btn_exit);
    }

    @Test
    public void d1_45_thePublishedStoreIsStoredAndListedInTheCircle() {
        open("1", "13800000000");
        publish("张三水果店", "杭州市拱墅区小河路1号");
        // The form closes once the server has answered, so the toast is read after it finishes.
        StandIn.waitFor(a::isFinishing);
        assertEquals("发布成功", toast());
        JsonObject st = find("circle_stores", "userid", "1");
        assertEquals("开业8折", str(st, "discount"));
        assertEquals("30.316569", str(st, "latitude"));

        MallCircleActivity circle = Robolectric.buildActivity(MallCircleActivity.class).setup().get();
        ShangquanAdapter list = (ShangquanAdapter) ((RecyclerView) circle.findViewById(R.id.rv_shop)).getAdapter();
        // The circle then lists four stores, the new one among them.
        StandIn.waitFor(() -> list.getData().size() == 4);
        // The new store comes first, at a distance of "0m".
        assertEquals("张三水果店 0m", list.getData().get(0).getSotrename() + " " + list.getData().get(0).getDistance());
    }

    @Test
    public void d1_45_anEmptyNameIsRefusedAndASecondStoreToo() {
        open("2", "13900000000");
        publish("", "杭州市某路2号");
        // An empty name is refused by the form itself, and it stays open.
        assertEquals("店铺名称不能为空", toast());
        assertFalse(a.isFinishing());
        // User 2 already has 老王面馆: the form closes with the server's answer.
        publish("第二家店", "杭州市某路2号");
        StandIn.waitFor(a::isFinishing);
        assertEquals("您已创建店铺，请在我的店铺中修改", toast());
        // The refused second store leaves user 2's existing store unchanged.
        assertEquals("老王面馆", str(find("circle_stores", "userid", "2"), "sotrename"));
    }

    @Test
    public void d1_44_theUploadedBackgroundAndLogoGoIntoTheStore() {
        open("1", "13800000000");
        // The crop screen hands the picture back as RxBus 10001, for the image tapped last.
        click(a, R.id.iv_beijing);
        RxBus.get().send(10001, new RxEventHeadBean(picture("bg.jpg", "background")));
        // tv_wenzi hides once the background picture is applied.
        StandIn.waitFor(() -> a.findViewById(R.id.tv_wenzi).getVisibility() == View.GONE);
        click(a, R.id.xc_touxiang);
        RxBus.get().send(10001, new RxEventHeadBean(picture("logo.jpg", "logo")));
        StandIn.waitFor(() -> field(a, "logo").endsWith("_logo.jpg"));
        String url = field(a, "logo");
        // The upload path is "upload/" plus the last segment of the logo address; its files row
        // records the content sent with the picture.
        assertEquals("logo", str(find("files", "path", "upload/" + url.substring(url.lastIndexOf('/') + 1)), "content"));

        publish("张三水果店", "杭州市拱墅区小河路1号");
        StandIn.waitFor(a::isFinishing);
        JsonObject st = find("circle_stores", "userid", "1");
        // Publishing stores the uploaded background as pic and the same logo address.
        assertTrue(str(st, "pic").endsWith("_bg.jpg"));
        assertEquals(url, str(st, "logo"));
    }
}
