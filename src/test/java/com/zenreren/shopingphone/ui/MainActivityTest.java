/*
 * Robolectric tests of MainActivity started with a plain intent. They cover switching tabs by tap
 * and by an RxBus event, storing the agent's images and banners on each resume, prompting once for
 * each new clipboard text, and leaving on a quick second back press. start keeps the
 * ActivityController, so tearDown can take the activity down and a02 can pause and resume it. tap
 * and the explicit idles drain the main looper after each action. That way, work the activity
 * posts has run before the assertions read views, preferences or the banner table.
 */
package com.zenreren.shopingphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.global.MyApplication;
import com.zenreren.shopingphone.model.bean.greendao.bean.BannerListBean;
import com.zenreren.shopingphone.server.AreaData;
import com.zenreren.shopingphone.ui.fragment.SDJFragment;
import com.zenreren.shopingphone.ui.fragment.YouzhanFragment;
import com.zenreren.shopingphone.ui.fragment.my.child.MysFragment;
import com.zenreren.shopingphone.ui.fragment.shop.MyShopsFragment;
import com.zenreren.shopingphone.utils.SaveData;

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

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;

/** MainActivity, as FlashActivity starts it: A-01 tabs, A-02 banners, A-03 clipboard prompt, A-04 leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Text colour of the selected tab's label, opaque red 240, 42, 1; labels of unselected tabs
     * read Color.BLACK.
     */
    private static final int RED = Color.argb(255, 240, 42, 1);
    /**
     * Set by start; tearDown and a02 use it to drive the activity's life cycle.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        // Only an activity that was started and is not yet destroyed is taken down, so a test that
        // never calls start leaves nothing to clean up.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity start() {
        // setup runs create, start and resume, so the first tab and its fragments exist when start
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return controller.get();
    }

    private static int colour(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    private static void tap(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted, such as fragment transactions, before the test reads
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a01_tabsSwitchByTapAndBus() {
        MainActivity a = start();
        assertTrue(a.mContentFrag instanceof YouzhanFragment);
        assertEquals(RED, colour(a, R.id.tv_menu_1));
        assertEquals("加油", ((TextView) a.findViewById(R.id.tv_menu_1)).getText().toString());
        // the goods page (tab 4) is attached at start but stays hidden until its tab is tapped
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            assertEquals(f instanceof MyShopsFragment, f.isHidden());
        }

        tap(a, R.id.rl_menu_5);
        assertTrue(a.mContentFrag instanceof MysFragment);
        assertTrue(a.mContentFrag.isVisible());
        assertEquals(RED, colour(a, R.id.tv_menu_5));
        assertEquals(Color.BLACK, colour(a, R.id.tv_menu_1));
        // The view tou is gone on this tab and shows again once tab 1 is back.
        assertEquals(View.GONE, a.findViewById(R.id.tou).getVisibility());

        // The event 10009 on RxBus selects tab 3 and its SDJFragment; delivery and the switch need
        // the idle below.
        RxBus.get().send(10009);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.mContentFrag instanceof SDJFragment);
        assertTrue(a.mContentFrag.isVisible());
        assertEquals(RED, colour(a, R.id.tv_menu_3));
        assertEquals(Color.BLACK, colour(a, R.id.tv_menu_5));

        tap(a, R.id.rl_menu_1);
        assertTrue(a.mContentFrag instanceof YouzhanFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tou).getVisibility());
    }

    @Test
    public void a02_bannersOfTheAgentStoredOnEachResume() {
        start();
        // The images and banners arrive after start returns, so the test waits until the phonebg
        // preference is filled.
        StandIn.waitFor(() -> SharedPreferencesHelper.getInstance().getData("phonebg", "").length() > 0);
        SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
        assertEquals("/res/phone_bg.png", prefs.getData("phonebg", ""));
        assertEquals("/res/zhuce.png", prefs.getData("zhuce", ""));
        assertEquals("/res/recharge.png", prefs.getData("Recharge", ""));
        assertEquals("/res/recharge2.png", prefs.getData("Recharge2", ""));
        assertEquals("/res/adresslist.png", prefs.getData("AdressList", ""));
        List<BannerListBean> rows = MyApplication.getDaoInstant().loadAll(BannerListBean.class);
        // only the adtype-4 banners of parent 1000 (another agent's banner stays out)
        assertEquals(2, rows.size());
        assertEquals("/res/banner_oil.png", rows.get(0).getBannerUrl());
        assertEquals("https://service.example/SbdVoip/waplist/shop.html", rows.get(1).getStrUrl());

        // each resume empties the table and fills it from the answer of that moment: no row twice
        JsonObject added = AreaData.find("banners", "path", "/res/banner_oil.png").deepCopy();
        added.addProperty("path", "/res/banner_new.png");
        added.addProperty("grade", 0);
        // The new row goes straight into the shared banners table. The finally block removes it
        // again, so later tests see the seeded table.
        AreaData.table("banners").add(added);
        try {
            // Pausing and resuming makes the activity fetch again. Three rows afterwards, not the
            // five an append would give, show the table was emptied before the refill.
            controller.pause().resume();
            StandIn.waitFor(() -> MyApplication.getDaoInstant().loadAll(BannerListBean.class).size() == 3);
            // The added banner is stored as the third row.
            assertEquals("/res/banner_new.png", MyApplication.getDaoInstant().loadAll(BannerListBean.class).get(2).getBannerUrl());
        } finally {
            AreaData.table("banners").remove(added);
        }
    }

    private static void copy(String text) {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Sets the primary clip of the application's clipboard, the text the prompt tests expect
        // the activity to pick up.
        clip.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    @Test
    public void a03_clipboardPromptOncePerText() {
        // These saved Mobile and UserId values are what set this test apart from
        // a03_guestGetsNoPrompt, which saves neither.
        SharedPreferencesHelper.getInstance().saveData("Mobile", "13800000000");
        SharedPreferencesHelper.getInstance().saveData("UserId", "1");
        // The copied text contains a space, which the prompt and Shop.txt both show removed.
        copy("无线 耳机");
        MainActivity a = start();
        // No prompt appears on the first tab; it comes only when tab 4 is opened.
        assertNull(ShadowDialog.getLatestDialog());
        tap(a, R.id.rl_menu_4);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("无线耳机", ((TextView) prompt.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("无线耳机", SaveData.getFile("Shop.txt"));
        prompt.dismiss();

        // the same text again: no prompt; a new text: a new one
        tap(a, R.id.rl_menu_1);
        tap(a, R.id.rl_menu_4);
        // assertSame shows that no new dialog was made for a text already prompted.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        copy("蓝牙音箱");
        tap(a, R.id.rl_menu_1);
        tap(a, R.id.rl_menu_4);
        // A changed clip brings a new prompt showing the new text.
        assertEquals("蓝牙音箱", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void a03_guestGetsNoPrompt() {
        copy("无线耳机");
        MainActivity a = start();
        tap(a, R.id.rl_menu_4);
        assertNull(ShadowDialog.getLatestDialog());
        // Without the saved login values, neither a prompt nor a saved Shop.txt appears.
        assertNull(SaveData.getFile("Shop.txt"));
    }

    /**
     * Thrown from checkExit so that System.exit stops without ending the test JVM. Its own type
     * lets the catch tell it apart from other SecurityExceptions.
     */
    private static final class ExitCalled extends SecurityException {
    }

    @Test
    public void a04_backTwiceWithinFiveSecondsLeaves() throws Exception {
        MainActivity a = start();
        // lastClickTime is a static field, hence setLong with a null target.
        Field last = MainActivity.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, System.currentTimeMillis() - 6000); // the last press was six seconds ago
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // With the last press 6000 ms back, past the five-second window, this press only shows a
        // toast and keeps the activity open.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything, including the restore in finally; only checkExit is
        // refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        try {
            // This press comes within five seconds of the previous one, so the activity starts the
            // home screen and then calls System.exit, which throws ExitCalled.
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the press returned without calling System.exit.
            fail("the second press within five seconds must leave");
        } catch (ExitCalled expected) {
            Intent home = shadowOf(a).getNextStartedActivity();
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        } finally {
            // The previous security manager is put back whatever happens, so later tests run
            // without this one.
            System.setSecurityManager(before);
        }
    }
}
