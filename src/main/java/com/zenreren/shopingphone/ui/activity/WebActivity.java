/*
 * Full-screen X5 WebView screen that opens the URL passed in the "index" intent extra and steers
 * every later navigation itself. Payment-app schemes are handed to external apps, some map links
 * are loaded in place or ignored, and other URLs are reloaded with an optional extra header taken
 * from the "czb" JavaScript object. The on-screen back area and the hardware back key both step
 * back through WebView history and finish the activity only when no history is left.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.utils.WebPageNavigationJsObject;
import com.zenreren.shopingphone.utils.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends AppCompatActivity {
    private X5WebView x5webView;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.al_back)
    RelativeLayout al_back;
    /**
     * Last URL read from the "index" extra; it stays empty when the extra is missing, and then
     * nothing is loaded.
     */
    private String aMapUri = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // ButterKnife must bind tou and al_back before the next line uses tou.
        ButterKnife.bind(this);
        Util.setStatusBarHeigh(getBaseContext(),tou);
        // The web view is looked up directly rather than through a @BindView field.
        x5webView = findViewById(R.id.x5Webview);
        setWebViewListener();
        al_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (x5webView.canGoBack()) {
                    x5webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    private void setWebViewListener() {
        if (getIntent().getStringExtra("index") !=null){
            aMapUri = getIntent().getStringExtra("index");
            LogUtils.e("油站支付"+aMapUri);
            x5webView.loadUrl(aMapUri);
        }
        // The same object is exposed to page scripts as "czb" and read below for header values, so
        // values a page sets through it affect later loads.
        final WebPageNavigationJsObject webPageNavigationJsObject = new WebPageNavigationJsObject(this);
        x5webView.addJavascriptInterface(webPageNavigationJsObject,"czb");
        x5webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.e("url=",url);
                if (url.startsWith("weixin://") || url.contains("alipays://platformapi")) {
                    x5webView.goBack();
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(WebActivity.this, "未安装相应的客户端", Toast.LENGTH_LONG).show();
                    }
                    return true;
                } else if(url.startsWith("http://m.amap.com")){
                    webView.loadUrl(url);
                    return true;
                }else if(url.startsWith("androidamap://route")){
                    return true;
                }else if(url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")){
                    return true;
                }
                else {
                    // With key "K" and value "V", the URL is loaded with the HTTP header "K: V";
                    // with no key it is loaded plain.
                    if (webPageNavigationJsObject !=null && webPageNavigationJsObject.getKey()!=null){
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        extraHeaders.put(webPageNavigationJsObject.getKey(),webPageNavigationJsObject.getValue());
                        webView.loadUrl(url,extraHeaders);
                    }else {
                        webView.loadUrl(url);
                    }
                }
                // Every branch reports the URL as handled, so the WebView never navigates on its
                // own; any load comes from the explicit loadUrl calls above.
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public  void goBack() {
        if (x5webView.canGoBack()) {
            x5webView.goBack();
            // After one step back, landing on an http or https m.amap.com or ditu.amap.com page
            // triggers a second step, so the user skips that map entry.
            if(x5webView.getUrl().startsWith("http://m.amap.com") || x5webView.getUrl().startsWith("http://ditu.amap.com/")
                    || x5webView.getUrl().startsWith("https://m.amap.com")
                    || x5webView.getUrl().startsWith("https://ditu.amap.com/")){
                x5webView.goBack();
            }
        } else {
            finish();
        }
    }
}
