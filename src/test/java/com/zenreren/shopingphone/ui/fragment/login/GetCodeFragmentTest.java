/*
 * Checks the code page of LoginActivty, which takes a phone and an SMS code before the password
 * page. codePage, also used by ForgetPwdFragmentTest, clicks the forgot link and returns the view
 * of the GetCodeFragment among the added fragments. After a right code the pager shows page 2. The
 * activity then holds the code and whether the phone has no account yet, and the username field
 * holds the phone.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.sentCode;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GetCodeFragmentTest {

    private LoginActivty activity;
    private View page;

    /** The code page, as LoginFragment's "忘记密码？" shows it. */
    static View codePage(LoginActivty activity) {
        // Clicking the link alone moves to the code page, so the lookup below only finds the
        // fragment that is already added.
        click(activity.findViewById(R.id.tv_forget_pwd));
        // Searches by type, not by index. It returns null when no GetCodeFragment is present,
        // which makes the caller fail on its first findViewById.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GetCodeFragment) {
                return f.getView();
            }
        }
        return null;
    }

    @Before
    public void setUp() {
        StandIn.start();
        activity = Robolectric.buildActivity(LoginActivty.class).setup().get();
        page = codePage(activity);
    }

    private int pageShown() {
        // Index of the page the login pager currently shows; 2 is the password page.
        return ((ViewPager) activity.findViewById(R.id.vp_start)).getCurrentItem();
    }

    private void sendCode(String mobile) {
        type(page, R.id.et_photot, mobile);
        click(page.findViewById(R.id.btn_send_code));
        StandIn.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void a48_sentCodeLeadsToThePasswordPageWithThePhone() {
        type(page, R.id.et_photot, "13800000000");
        click(page.findViewById(R.id.btn_next));
        // Next before any code request is refused on the device, so the toast is read without
        // waiting.
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());

        sendCode("13800000000");
        type(page, R.id.edit_code, sentCode("13800000000"));
        click(page.findViewById(R.id.btn_next));
        assertEquals(2, pageShown());
        assertEquals(sentCode("13800000000"), activity.getCode());
        // 13800000000 already has an account, so isNewUser is false. The second test uses a phone
        // without one and expects true.
        assertFalse(activity.isNewUser());
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.et_username)).getText().toString());
    }

    @Test
    public void a48_aPhoneWithoutAccountGoesOnToRegister() {
        sendCode("13700000048");
        type(page, R.id.edit_code, sentCode("13700000048"));
        click(page.findViewById(R.id.btn_next));
        assertEquals(2, pageShown());
        assertTrue(activity.isNewUser());
    }
}
