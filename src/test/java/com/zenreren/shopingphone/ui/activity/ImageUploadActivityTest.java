/*
 * Exercises the admin screens that manage picture slots. The slot screens start
 * ImageUploadActivity with an adtype and a title. The upload screens list entries through an
 * ImageAddAdapter and add, edit or delete them. Each change is then checked in two places: the
 * AreaData "banners" table, and the banner pages MainActivity's first page shows. The helpers
 * list, slot and slides bundle the recurring steps: waiting for an adapter to reach a size,
 * checking the intent a tap started, and loading the home banners.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.adapter.ImageAddAdapter;
import com.zenreren.shopingphone.global.MyApplication;
import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;
import com.zenreren.shopingphone.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageUploadActivityTest {

    @Before
    public void setUp() {
        StandIn.start();
        admin();
    }

    /**
     * The list fills from an asynchronous answer, so this returns only once the adapter holds
     * exactly size entries.
     */
    private static ImageAddAdapter list(Activity a, int size) {
        ImageAddAdapter list = (ImageAddAdapter) ((RecyclerView) a.findViewById(R.id.rv_my_order)).getAdapter();
        StandIn.waitFor(() -> list.getData().size() == size);
        return list;
    }

    /**
     * Taps a slot, takes the intent that tap started, and checks it targets ImageUploadActivity.
     * Joining both extras into one string makes a mismatch report the adtype and the title
     * together.
     */
    private static void slot(Activity a, int id, String adtype, String title) {
        click(a, id);
        Intent next = next(a);
        assertEquals(ImageUploadActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(adtype + " " + title, next.getStringExtra("adtype") + " " + next.getStringExtra("title"));
    }

    @Test
    public void d1_16_d1_17_eachAdSlotOpensItsPictureList() {
        Activity a = Robolectric.buildActivity(CarouseActivityActivity.class).setup().get();
        // The slot numbers are the adtypes app/homeBanner answers.
        slot(a, R.id.ll_bohaopan, "2", "拨号盘图片");
        slot(a, R.id.iv_zhucephoto, "5", "注册页图片");
        slot(a, R.id.iv_tongxunluphoto, "7", "通讯录图片");
        // The discovery-page slot is on a different screen, CarouselActivity, so a second activity
        // is built for it.
        Activity b = Robolectric.buildActivity(CarouselActivity.class).setup().get();
        slot(b, R.id.ll_faxianye, "4", "发现页轮播图");
    }

    @Test
    public void d1_30_anUploadedPictureIsAddedToTheSlotAndNeededForIt() {
        // These are the same extras slot() checks for the "4" slot, so this opens the list that
        // slot leads to.
        Intent intent = new Intent().putExtra("adtype", "4").putExtra("title", "发现页轮播图");
        ImageUploadActivity a = Robolectric.buildActivity(ImageUploadActivity.class, intent).setup().get();
        ImageAddAdapter list = list(a, 2);
        // Admin 9001's entries of the slot, highest grade first.
        assertEquals("1", list.getData().get(0).getId());
        // Confirming before any picture is picked must be refused with the "upload a picture
        // first" toast.
        click(a, R.id.btn_queding);
        assertEquals("请先上传图片", toast());
        pick(a, R.id.btn_shangchuan, "summer.jpg");
        // The upload answers asynchronously; the success toast marks that the picture is set
        // before the text fields are filled.
        StandIn.waitFor(() -> "上传成功".equals(toast()));
        type(a, R.id.et_wenzititle, "夏日特惠");
        type(a, R.id.et_urlterset, "https://service.example/SbdVoip/waplist/summer.html");
        click(a, R.id.btn_queding);
        // The list grows from 2 to 3 once the new entry is saved and the list reloads.
        StandIn.waitFor(() -> list.getData().size() == 3);
        JsonObject ad = find("banners", "title", "夏日特惠");
        assertEquals("4", str(ad, "adtype"));
        // The app's banners: app/homeBanner answers the new slide.
        assertTrue(slides(3).get(2).getBannerUrl().endsWith("_summer.jpg"));
    }

    /** The slides of the app/homeBanner answer, once the first page of MainActivity shows that many. */
    private static List<BannerListBean> slides(int count) {
        // MainActivity is built with an explicit intent to the application context.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // The first child of banner_discovers is taken to be the RecyclerView that pages the
        // banners.
        RecyclerView pages = (RecyclerView) ((ViewGroup) main.mContentFrag.getView().findViewById(R.id.banner_discovers)).getChildAt(0);
        // Waiting until the pager holds count pages means the banner answer has been applied. Only
        // then does loadAll read the BannerListBean rows from the greenDAO session.
        StandIn.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == count);
        return MyApplication.getDaoInstant().loadAll(BannerListBean.class);
    }

    @Test
    public void e30_d1_31_d1_46_aRowOpensTheTitleEditorWhichSavesAndDeleteRemovesIt() {
        // Only adtype is passed, with no title extra.
        ActivityController<ImageUploadActivity> c = Robolectric.buildActivity(ImageUploadActivity.class, new Intent().putExtra("adtype", "4")).setup();
        ImageUploadActivity a = c.get();
        ImageAddAdapter list = list(a, 2);
        RecyclerView rv = a.findViewById(R.id.rv_my_order);
        rv.measure(0, 0);
        // Measuring and laying out the RecyclerView gives it view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        rv.layout(0, 0, 720, 2000);
        // Position 1 is entry id "2", since id "1" sits at position 0. Tapping its tv_xiugai
        // starts the editor, and next(a) passes that intent to ImageXiugaiActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_xiugai).performClick();
        ImageXiugaiActivity edit = Robolectric.buildActivity(ImageXiugaiActivity.class, next(a)).setup().get();
        // The editor opens with entry 2's title and its priority "1".
        assertEquals("商城上新 1", text(edit, R.id.et_wenzi) + " " + text(edit, R.id.et_youxianji));
        type(edit, R.id.et_youxianji, "高");
        click(edit, R.id.btn_queding);
        // A non-numeric priority is refused and the editor stays open.
        assertEquals("请输入正确的优先级", toast());
        type(edit, R.id.et_youxianji, "5");
        type(edit, R.id.et_wenzi, "话费充值");
        type(edit, R.id.et_urlers, "https://service.example/SbdVoip/waplist/new2.html");
        click(edit, R.id.btn_queding);
        // A valid save finishes the editor, after which the banners row holds grade 5 and the new
        // title and link.
        StandIn.waitFor(edit::isFinishing);
        JsonObject ad = find("banners", "id", "2");
        assertEquals("5 话费充值 https://service.example/SbdVoip/waplist/new2.html", str(ad, "grade") + " " + str(ad, "title") + " " + str(ad, "url"));
        // Priority 5 comes first, in the admin's list and in the app's slides.
        assertEquals("/res/banner_shop.png", slides(2).get(0).getBannerUrl());
        // Pausing and resuming reloads the list. Entry 2 now has grade 5, so it moves to position
        // 0.
        c.pause().resume();
        StandIn.waitFor(() -> "2".equals(list.getData().get(0).getId()));

        // The data changed since the last layout, so the rows are laid out again before a holder
        // is looked up.
        rv.layout(0, 0, 720, 2000);
        // Position 0 is now entry 2. Its delete icon opens a dialog, which confirm() accepts.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delite).performClick();
        confirm();
        StandIn.waitFor(() -> list.getData().size() == 1);
        assertNull(find("banners", "id", "2"));
        // With entry 2 gone, the first home slide falls back to the oil banner.
        assertEquals("/res/banner_oil.png", slides(1).get(0).getBannerUrl());
    }

    @Test
    public void d1_39_aBannerGetsANewPicture() {
        // Opened by the host with the extras ImageAddAdapter's 修改 puts for entry 2.
        Intent intent = new Intent().putExtra("photos", "2").putExtra("logo", "/res/banner_shop.png").putExtra("grade", "1")
                .putExtra("url", "https://service.example/SbdVoip/waplist/shop.html");
        // Built from the extras only, with no list screen before it.
        LBXiuGaiActivity lb = Robolectric.buildActivity(LBXiuGaiActivity.class, intent).setup().get();
        pick(lb, R.id.btn_shangchuan, "banner.jpg");
        // The picked file's upload finishes asynchronously. The private pic field then holds an
        // address ending in "_" plus the file name.
        StandIn.waitFor(() -> field(lb, "pic").endsWith("_banner.jpg"));
        click(lb, R.id.btn_queding);
        StandIn.waitFor(lb::isFinishing);
        // Confirming writes the new picture address into the path column of entry 2.
        assertTrue(str(find("banners", "id", "2"), "path").endsWith("_banner.jpg"));
    }

    @Test
    public void d1_25_d1_26_gridAndOtherEntriesAreAddedWithIconAndLink() {
        // The grid screen lists a single entry before the upload.
        EightUploadActivity grid = Robolectric.buildActivity(EightUploadActivity.class).setup().get();
        ImageAddAdapter list = list(grid, 1);
        pick(grid, R.id.btn_shangchuan, "car.jpg");
        StandIn.waitFor(() -> "上传成功".equals(toast()));
        type(grid, R.id.et_wenzititle, "洗车");
        type(grid, R.id.et_urlterset, "https://service.example/SbdVoip/waplist/car.html");
        click(grid, R.id.btn_queding);
        StandIn.waitFor(() -> list.getData().size() == 2);
        // An entry added from the grid screen is stored with adtype "9".
        assertEquals("9", str(find("banners", "title", "洗车"), "adtype"));

        EightqitaActivity other = Robolectric.buildActivity(EightqitaActivity.class).setup().get();
        // The other entries are the store's banners (adtype 10) that app/homeBanner answers.
        ImageAddAdapter others = list(other, 3);
        // On this screen only a picture and a link are entered, with no title; the row is then
        // found by its url.
        pick(other, R.id.btn_shangchuan, "other.jpg");
        StandIn.waitFor(() -> field(other, "pic").endsWith("_other.jpg"));
        type(other, R.id.et_urlterset, "https://service.example/SbdVoip/waplist/other.html");
        click(other, R.id.btn_queding);
        // The list goes from 3 to 4 entries once the new store banner is saved.
        StandIn.waitFor(() -> others.getData().size() == 4);
        assertEquals("10", str(find("banners", "url", "https://service.example/SbdVoip/waplist/other.html"), "adtype"));
    }
}
