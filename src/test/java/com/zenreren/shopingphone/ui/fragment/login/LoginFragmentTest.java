/*
 * Tests the login page in LoginActivty: password login, SMS code login, and the links around them.
 * login types the phone and password, ticks the agreement, and clicks next. Success shows as the
 * activity finishing, with mobile, user, shop, agent and token stored as preferences, and the
 * phone and password written to the files the one-tap login reads. Failure shows as a toast, with
 * the activity left open and the Mobile preference empty.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.pref;
import static com.zenreren.shopingphone.AccountStandIn.sentCode;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static com.zenreren.shopingphone.AccountStandIn.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.zenreren.shopingphone.utils.SaveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private LoginActivty activity;
    private View page;

    @Before
    public void setUp() {
        StandIn.start();
        // Opened by a login gate, e.g. MysFragment: new Intent(mContext, LoginActivty.class).
        activity = Robolectric.buildActivity(LoginActivty.class).setup().get();
        // The decor view spans the whole window, so ids on every page of the pager, including
        // vp_start itself, are found from it.
        page = activity.getWindow().getDecorView();
    }

    private void login(String phone, String pwd) {
        type(page, R.id.edit_phone, phone);
        type(page, R.id.edit_pwd, pwd);
        // iv_xieyi is the agreement tick, and next is refused without it, as the third test shows.
        // A single click assumes it starts unticked.
        click(page.findViewById(R.id.iv_xieyi));
        click(page.findViewById(R.id.btn_next));
    }

    @Test
    public void a44_passwordLoginKeepsTheUserAndTokenThenFinishes() {
        login("13800000000", "123456");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("13800000000", pref("Mobile"));
        assertEquals("1", pref("UserId"));
        assertEquals("1", pref("ShopID"));
        assertEquals("1000", pref("AgentId"));
        assertEquals(user("13800000000").get("token").getAsString(), pref("Tokens"));
        // The files LoginQuickActivity reads.
        assertEquals("13800000000", SaveData.getFile("Spaw.txt"));
        // Both files hold plain values: the phone in Spaw.txt and the password in paws.txt.
        assertEquals("123456", SaveData.getFile("paws.txt"));
    }

    @Test
    public void a44_wrongPasswordShowsTheServerMessageAndStays() {
        login("13800000000", "000000");
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // An empty Mobile preference after a refused login shows that nothing was stored.
        assertEquals("", pref("Mobile"));
    }

    @Test
    public void a44_anEmptyPhoneOrNoAgreementIsNotSent() {
        // With nothing typed, the empty phone check answers first. Once phone and password are
        // filled, the missing tick is reported. Neither case sends a request.
        click(page.findViewById(R.id.btn_next));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(page, R.id.edit_phone, "13800000000");
        type(page, R.id.edit_pwd, "123456");
        click(page.findViewById(R.id.btn_next));
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a45_smsCodeLoginWithTheSentCode() {
        // Switches to code login, which shows the ll_yanzhenmg code row.
        click(page.findViewById(R.id.tv_verification_code));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_yanzhenmg).getVisibility());
        type(page, R.id.edit_phone, "13900000000");
        click(page.findViewById(R.id.btn_send_code));
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After a code is sent, the send button is disabled while its countdown runs.
        assertFalse(page.findViewById(R.id.btn_send_code).isEnabled());

        String code = sentCode("13900000000");
        // The x prefix makes the code wrong. The right code is then accepted from the same screen,
        // so a wrong attempt does not use the code up.
        type(page, R.id.edit_code, "x" + code);
        click(page.findViewById(R.id.iv_xieyi));
        click(page.findViewById(R.id.btn_next));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(page, R.id.edit_code, code);
        click(page.findViewById(R.id.btn_next));
        StandIn.waitFor(activity::isFinishing);
        // A code login for 13900000000 stores user id 2.
        assertEquals("2", pref("UserId"));
        // A code serves once.
        assertNull(sentCode("13900000000"));
    }

    @Test
    public void a46_a47_weChatRegisterAgreementAndForgotPasswordLinks() {
        click(page.findViewById(R.id.iv_xieyi));
        click(page.findViewById(R.id.rl_weixin));
        // WeChat login starts WXEntryActivity, which is matched by its class name string.
        assertEquals("com.zenreren.shopingphone.wxapi.WXEntryActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.btn_scan_register));
        assertEquals(CardRegisterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(page.findViewById(R.id.xieyi));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        click(page.findViewById(R.id.tv_forget_pwd));
        // The forgot link moves the pager to index 1, the code page.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.vp_start)).getCurrentItem());
    }
}
