/*
 * onCreate sets up the page with JavaScript and DOM storage turned on and a plain WebViewClient.
 * The page comes from the index extra or from a store URL built from the fixed parent id and the
 * stored user id. Both the title-bar back and the system back walk the page history before
 * leaving. onDestroy releases the ButterKnife binding and the web view.
 */
package com.zenreren.shopingphone.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The web shop page (extra index, else the self-mall of this agent for the user) in a web view
 * made here and put into the container ll under the title bar; back steps back in the page.
 */
public class WebViewShopActivity extends AppCompatActivity {

    RelativeLayout titleRecharge;
    LinearLayout mLinearLayout;
    private WebView webView;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_shop);
        unbinder = ButterKnife.bind(this);
        mLinearLayout = findViewById(R.id.ll);
        Util.setStatusBarHeigh(this, findViewById(R.id.tou));
        ((TextView) findViewById(R.id.tv_title)).setText("商城");
        // The title-bar button goes through onBackPressed, so it also steps back inside the page
        // first.
        findViewById(R.id.al_back).setOnClickListener(v -> onBackPressed());
        // The view is created with the activity as context and added with MATCH_PARENT in both
        // directions, so it fills the container.
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A default WebViewClient keeps link navigation inside this view instead of handing links
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        mLinearLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        String url = getIntent().getStringExtra("index");
        // An absent or empty index extra falls back to the store page of this parent id for the
        // stored user.
        if (TextUtils.isEmpty(url)) {
            url = "https://api.example/SbdVoip/viewStore2/index?parentid=" + Contant.PARENTID
                    + "&userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "");
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        // The view is destroyed before super.onDestroy and must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
