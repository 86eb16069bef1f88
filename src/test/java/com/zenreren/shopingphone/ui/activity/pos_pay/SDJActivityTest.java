/*
 * Checks the merchant registration web screen. The first test empties the cached regUrl, asks
 * SDJ.getRegUrl to fetch it for logged-in user 2 and waits until it is non-empty before building
 * the screen and checking the URL its WebView loaded. The second opens the screen with the
 * download extra and checks its mixed-content setting and how its download listener treats a
 * package from another host.
 */
package com.zenreren.shopingphone.ui.activity.pos_pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.MoneyState;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C-48: the cloud-pay merchant registration page, with the user's numbers from the server. */
@RunWith(RobolectricTestRunner.class)
public class SDJActivityTest {

    @Test
    public void c48_registrationPageCarriesTheUsersPartnerAndUserNumbers() {
        MoneyState.login("2");
        // Clearing first makes the wait below detect this fetch rather than a value left from
        // earlier.
        SharedPreferencesHelper.getInstance().saveData("regUrl", "");
        SDJ.getRegUrl();
        StandIn.waitFor(() -> !"".equals(SharedPreferencesHelper.getInstance().getData("regUrl", "")));
        // The screen is built only after regUrl is stored, since the loaded URL is checked against
        // it.
        SDJActivity a = Robolectric.buildActivity(SDJActivity.class).setup().get();
        // partnerNo and userNo come from user 2's server data, and returnUrl follows them
        // unencoded.
        assertEquals("https://api.example/SbdVoip/sdj/merchant/register.html?partnerNo=P1000&userNo=U2"
                        + "&returnUrl=https://api.example/SbdVoip/sdj/merchant/done.html",
                shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void c48_noMixedContentAndNoPackageFromAnotherSite() {
        // download true is the only extra, and no login happens before these checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SDJActivity.class).putExtra("download", true);
        SDJActivity a = Robolectric.buildActivity(SDJActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // A package link on other.example does not start a download: the progress layout stays
        // GONE.
        shadowOf(web).getDownloadListener().onDownloadStart("https://other.example/a.apk", "", "", "", 1);
        assertEquals(View.GONE, a.findViewById(R.id.layout_progress).getVisibility());
    }
}
