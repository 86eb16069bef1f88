/*
 * Covers the steward side: login on StewardLoggingActivity, the steward home and the screens its
 * buttons open, the deploy settings saved twice, and the password change reached from the login's
 * forgot link. Stored preferences carry the admin between screens, and find() and str() read what
 * the data store saved. Most steps are asynchronous, so tests wait on a toast, a finish or a
 * started activity before asserting.
 */
package com.zenreren.shopingphone.ui.activity;

import static com.zenreren.shopingphone.AreaUi.*;
import static com.zenreren.shopingphone.server.AreaData.find;
import static com.zenreren.shopingphone.server.AreaData.str;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StewardLoggingActivityTest {

    /**
     * One preferences instance serves every test: it seeds the remembered-account keys and reads
     * the admin id and password the login stores.
     */
    private final SharedPreferencesHelper prefs = SharedPreferencesHelper.getInstance();
    private StewardLoggingActivity a;

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** Only the host starts the steward login (it is registered in the manifest). */
    private void open() {
        // Built without an intent, as the host starts it.
        a = Robolectric.buildActivity(StewardLoggingActivity.class).setup().get();
    }

    private void login(String phone, String pwd) {
        type(a, R.id.edit_phone, phone);
        type(a, R.id.edit_pwd, pwd);
        click(a, R.id.btn_next);
    }

    @Test
    public void d2_32_theLoginStoresTheAdminAndOpensTheStewardHome() throws Exception {
        open();
        // Ticks the remember box before logging in.
        click(a, R.id.regiter_check);
        login("13700000000", "888888");
        StandIn.waitFor(a::isFinishing);
        // Phone 13700000000 belongs to admin 9001, whose id and password the login keeps for later
        // screens.
        assertEquals("9001", prefs.getData("adminUserId", ""));
        assertEquals("888888", prefs.getData("adminPassword", ""));
        Intent next = next(a);
        assertEquals(StewardHomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(StewardHomeActivity.class, next).setup().get();
        // One button per steward screen that no other screen opens, titled as that screen titles itself.
        String[] screens = {"ContactWe", "CarouseActivity", "Carousel", "EightUpload", "Eightqita",
                "RechargeCentre", "order.UserManage", "order.NewUserManage", "order.SogoRecharge", "Consumer", "MarqueeText",
                "RechargeableCard", "CardidTransfer", "OrderInquiry", "UserDetail", "AboutDiscount", "AboutParticulars", "OrderTishi"};
        ViewGroup buttons = (ViewGroup) home.findViewById(R.id.btn_xinxipeizhi).getParent();
        // The loop skips child 0, so the group must hold exactly one child more than the listed
        // screens; an added button breaks the count.
        assertEquals(screens.length + 1, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            TextView button = (TextView) buttons.getChildAt(i + 1);
            StandIn.clicksOn();
            button.performClick();
            Intent screen = next(home);
            // The expected class is the screen name plus "Activity" in InfoDeployActivity's
            // package, so "order.UserManage" must open order.UserManageActivity in that package.
            assertEquals(InfoDeployActivity.class.getPackage().getName() + "." + screens[i] + "Activity", screen.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
            // The button's text must appear somewhere in the opened screen's view tree, as
            // searched by shows().
            assertTrue(screens[i], shows(shown.getWindow().getDecorView(), button.getText().toString()));
        }
        click(home, R.id.btn_xinyonghuguanli);
        // The new-user screen is told which admin is logged in.
        assertEquals("9001", next(home).getStringExtra("user_id"));
    }

    /** 信息配置 from the home: the admin's settings as saved last, so a save of one field keeps the others. */
    @Test
    public void d1_33_theDeploySettingsOpenedAgainShowWhatWasSaved() {
        admin();
        Intent intent = new Intent().putExtra("mobile", "13700000000").putExtra("password", "888888");
        Activity home = Robolectric.buildActivity(StewardHomeActivity.class, intent).setup().get();
        // The three fields first show the admin's stored values.
        InfoDeployActivity deploy = deploy(home, "优品生活 101 mm_1000_1");
        type(deploy, R.id.et_wenzi, "优品生活Plus");
        type(deploy, R.id.et_youxianji, "105");
        type(deploy, R.id.et_urlers, "mm_1000_8");
        click(deploy, R.id.btn_queding);
        StandIn.waitFor(deploy::isFinishing);
        // The second open must show what the first save wrote.
        InfoDeployActivity again = deploy(home, "优品生活Plus 105 mm_1000_8");
        type(again, R.id.et_urlers, "mm_1000_9");
        click(again, R.id.btn_queding);
        StandIn.waitFor(again::isFinishing);
        JsonObject saved = find("admins", "id", "9001");
        // Only et_urlers changed in the second save, yet the record keeps the earlier values of
        // the other two fields, which map in order to agentprefix, adid and pid.
        assertEquals("优品生活Plus 105 mm_1000_9", str(saved, "agentprefix") + " " + str(saved, "adid") + " " + str(saved, "pid"));
    }

    private static InfoDeployActivity deploy(Activity home, String shown) {
        click(home, R.id.btn_xinxipeizhi);
        // The next activity is only peeked at here, so next() below still receives it.
        StandIn.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        InfoDeployActivity deploy = Robolectric.buildActivity(InfoDeployActivity.class, next(home)).setup().get();
        // The three fields are joined by single spaces to compare with one expected line.
        assertEquals(shown, text(deploy, R.id.et_wenzi) + " " + text(deploy, R.id.et_youxianji) + " " + text(deploy, R.id.et_urlers));
        return deploy;
    }

    private static boolean shows(View v, String title) {
        // Buttons and other TextView subclasses match too, and the first exact text match ends the
        // search.
        if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
            return true;
        }
        // Depth-first: a view that is not a ViewGroup has no children visited, and a match
        // anywhere below returns true at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), title)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void d2_32_anEmptyPhoneAndAWrongPasswordAreRefused() {
        open();
        login("", "888888");
        // The empty phone is refused without waiting on a reply, so its toast is read at once; the
        // wrong password's toast is waited for.
        assertEquals("请输入手机号", toast());
        login("13700000000", "000000");
        StandIn.waitFor(() -> "密码错误".equals(toast()));
        assertFalse(a.isFinishing());
        // A refused login stores no admin id.
        assertEquals("", prefs.getData("adminUserId", ""));
    }

    @Test
    public void d2_32_aRememberedAccountIsFilledInAndThePasswordCanBeShown() {
        // With the remember flag at "1" the screen fills in the stored phone and ticks the box
        // itself.
        prefs.saveData("adminRemember", "1");
        prefs.saveData("adminMobile", "13700000000");
        open();
        assertEquals("13700000000", text(a, R.id.edit_phone));
        assertTrue(((CheckBox) a.findViewById(R.id.regiter_check)).isChecked());
        click(a, R.id.rl_cb_look);
        // Tapping rl_cb_look shows the password as plain text.
        assertTrue(((EditText) a.findViewById(R.id.edit_pwd)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void d2_33_forgotChangesThePasswordOfTheTypedPhoneWhichItChecks() {
        admin();
        open();
        type(a, R.id.edit_phone, "13700000001");
        click(a, R.id.tv_forget_pwd);
        StewardPawswordActivity p = Robolectric.buildActivity(StewardPawswordActivity.class, next(a)).setup().get();
        // Each row holds the old password, the new one, its confirmation and the expected toast.
        // First the confirmation differs, then the old password is wrong for the typed phone, and
        // only the last try, with 666666, passes; it must come last because it changes the
        // password.
        String[][] tries = {{"888888", "abc123", "abc124", "两次输入的密码不一致"}, {"888888", "abc123", "abc123", "原密码错误"},
                {"666666", "abc123", "abc123", "密码修改成功"}};
        for (String[] t : tries) {
            type(p, R.id.et_oldpawe, t[0]);
            type(p, R.id.et_newpaw, t[1]);
            type(p, R.id.et_okpaws, t[2]);
            click(p, R.id.btn_partner_login);
            // Each try waits for its own toast before the next begins.
            StandIn.waitFor(() -> t[3].equals(toast()));
        }
        // A successful change closes the screen.
        assertTrue(p.isFinishing());
        // The typed phone's admin 9002 changes; the stored admin 9001 keeps its password.
        assertEquals("abc123 888888", str(find("admins", "id", "9002"), "password") + " " + str(find("admins", "id", "9001"), "password"));
    }
}
