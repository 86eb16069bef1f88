/*
 * Checks RegisterActivity, a web view screen opened with KEY_URL and KEY_TITLE extras. The test
 * reads the title and the first loaded address, then hands the screen's WebViewClient two
 * requests. An ordinary register page gets null, so the web view loads it itself. The download
 * page gets a response and leads to a success dialog whose positive button finishes the activity.
 */
package com.zenreren.shopingphone.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenreren.shopingphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * A minimal WebResourceRequest for shouldInterceptRequest: a main-frame GET with no headers,
     * redirect or gesture. Only the address differs between calls.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void a51_theDownloadPageAfterRegisteringMeansSuccess() {
        // As LoginActivty's register image opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra(RegisterActivity.KEY_URL, "https://voip.example/SbdVoip/register/index.html?parentId=1000")
                .putExtra(RegisterActivity.KEY_TITLE, "注册");
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        assertEquals("注册", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView web = activity.findViewById(R.id.webview);
        // getLastLoadedUrl returns the address passed to loadUrl, which here must be the KEY_URL
        // extra unchanged.
        assertEquals("https://voip.example/SbdVoip/register/index.html?parentId=1000", shadowOf(web).getLastLoadedUrl());

        // An ordinary page is loaded as it is.
        assertNull(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://voip.example/SbdVoip/register/next.html")));
        // The page goes on to the app download once the account exists.
        assertTrue(shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request("https://voip.example/download/app.html")) != null);
        // The dialog is looked for only after the main looper runs pending work. The second idle
        // does the same after the click, before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("注册成功！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
