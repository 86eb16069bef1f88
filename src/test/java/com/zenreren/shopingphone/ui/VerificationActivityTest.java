/*
 * Robolectric tests for the merchant login screen: each test fills the account and password fields
 * through login, clicks the login button and drains the main looper, then reads
 * SharedPreferencesHelper for the stored merchant. A correct password should finish the activity
 * and store ShoperId and ShoperName. A wrong one should leave the screen open, show a toast and
 * store no ShoperId.
 */
package com.zenreren.shopingphone.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    private VerificationActivity activity;

    @Before
    public void setUp() {
        StandIn.start();
        // PersonalDataActivity's "商家登录" row opens it.
        activity = Robolectric.buildActivity(VerificationActivity.class).setup().get();
    }

    private void login(String account, String pwd) {
        ((EditText) activity.findViewById(R.id.edit_shoper_account)).setText(account);
        ((EditText) activity.findViewById(R.id.edit_shoper_pwd)).setText(pwd);
        activity.findViewById(R.id.btn_partner_login).performClick();
        // Idling the main looper runs the work queued by the click before the caller starts
        // waiting or asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void a54_merchantLoginKeepsTheMerchant() {
        login("shop001", "888888");
        StandIn.waitFor(activity::isFinishing);
        assertEquals("1", SharedPreferencesHelper.getInstance().getData("ShoperId", ""));
        assertEquals("示例加油站", SharedPreferencesHelper.getInstance().getData("ShoperName", ""));
    }

    @Test
    public void a54_aWrongPasswordKeepsNoMerchant() {
        login("shop001", "123");
        StandIn.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // With an empty default, an absent ShoperId reads as "", so this passes only if nothing
        // was stored for the merchant.
        assertEquals("", SharedPreferencesHelper.getInstance().getData("ShoperId", ""));
    }
}
