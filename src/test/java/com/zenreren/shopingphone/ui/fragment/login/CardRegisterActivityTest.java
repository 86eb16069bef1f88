/*
 * Drives the card registration screen under Robolectric. register fills the phone field and
 * requests an SMS code. It then types either the sent code or a different one, a password built
 * from the phone, and the card fields, and taps register. Each test then waits for a toast or for
 * the activity to finish, and reads the stored account through user(). Every register call
 * replaces the screen and activity fields, so a test that registers twice works on the second
 * screen afterwards.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.sentCode;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static com.zenreren.shopingphone.AccountStandIn.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.global.Public;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CardRegisterActivityTest {

    private ActivityController<CardRegisterActivity> screen;
    private CardRegisterActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
    }

    /** LoginFragment's "卡号注册" opens it: send the code, then register with it (or a wrong one) and the card. */
    private void register(String mobile, boolean rightCode, String cardNo, String cardPwd) {
        // A new activity is built on every call. The old screen is left as it was, which is why
        // the first test destroys it before registering again.
        screen = Robolectric.buildActivity(CardRegisterActivity.class).setup();
        activity = screen.get();
        View page = activity.getWindow().getDecorView();
        type(page, R.id.edt_mobile, mobile);
        // Set back to 0 before each code request, so a request made earlier in the same test
        // leaves no value here.
        Public.getVerifyCodeTime = 0;
        page.findViewById(R.id.btn_get_verifycode).performClick();
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = sentCode(mobile);
        // A wrong code must differ from the sent one. 1111 is typed, unless the sent code is
        // itself 1111, in which case 2222 is typed.
        type(page, R.id.edt_verifycode, rightCode ? code : code.equals("1111") ? "2222" : "1111");
        // substring(9) of an 11-digit phone gives its last two digits: 13700000052 yields pass52,
        // which the first test asserts.
        type(page, R.id.edt_password, "pass" + mobile.substring(9));
        type(page, R.id.edt_card_no, cardNo);
        type(page, R.id.edt_card_pwd, cardPwd);
        page.findViewById(R.id.btn_register).performClick();
    }

    @Test
    public void a52_registerWithTheCardGivesTheCardMoneyOnce() {
        register("13700000052", true, "8800000001", "1234");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        assertEquals("100.00", user("13700000052").get("money").getAsString());
        assertEquals("pass52", user("13700000052").get("password").getAsString());
        // Closed within the code's countdown: its next tick finds no views.
        screen.pause().stop().destroy();
        // Idling the main looper 2 seconds lets the pending countdown ticks run against the
        // destroyed screen before the next register builds a new one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The same card with another phone is refused because the first registration used it, so
        // no account is created for 13700000053.
        register("13700000053", true, "8800000001", "1234");
        StandIn.waitFor(() -> "该卡已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user("13700000053"));
    }

    @Test
    public void a52_wrongCodeOrCardPasswordIsRefused() {
        register("13700000054", false, "8800000002", "5678");
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The same phone, now with the right code but card password 0000, shows that a wrong card
        // password is refused on its own.
        register("13700000054", true, "8800000002", "0000");
        StandIn.waitFor(() -> "卡号或卡密错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user("13700000054"));
    }

    @Test
    public void a52_aShortCodeIsNotSent() {
        // No code is requested here. A code shorter than 4 digits is refused on the device, so the
        // toast is read straight after the click without waiting.
        activity = Robolectric.buildActivity(CardRegisterActivity.class).setup().get();
        View page = activity.getWindow().getDecorView();
        type(page, R.id.edt_mobile, "13700000055");
        type(page, R.id.edt_verifycode, "12");
        page.findViewById(R.id.btn_register).performClick();
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
    }
}
