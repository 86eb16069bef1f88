/*
 * Shows a web page in a WebView. It loads a fixed download page when the "download" intent extra
 * is true, and otherwise the registration URL built from the values that SDJ.getRegUrl cached. A
 * progress dialog covers the load until a page finishes. When the page starts an .apk download
 * from the same origin as the loaded URL, DownloadThread streams the file to external storage,
 * reports its progress on the UI thread, and then asks AppUtils to install it using a FileProvider
 * authority read from the manifest meta-data. When the activity is destroyed it calls
 * SDJ.getRegUrl so that the cache is refreshed for the next visit.
 */
package com.zenreren.shopingphone.ui.activity.pos_pay;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenreren.sdk.utils.AppUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import com.zenreren.sdk.utils.Util;

public class SDJActivity extends BaseCompatActivity {

    private WebView webview;//webView控件
    /**
     * Set once in initView; the download listener compares download URLs against it for the
     * same-origin check.
     */
    public String URL;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sdj;
    }

    private RelativeLayout layout_progress;
    private TextView lbl_progress;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dismissed in onPageFinished.
        showProgressDialog("加载中...");
        String regUrl = (String) SharedPreferencesHelper.getInstance().getData("regUrl", "");
        String returnUrl = (String) SharedPreferencesHelper.getInstance().getData("returnUrl", "");
        String partnerNo = (String) SharedPreferencesHelper.getInstance().getData("partnerNo", "");
        String userNo = (String) SharedPreferencesHelper.getInstance().getData("userNo", "");

        boolean downloadUrl = getIntent().getBooleanExtra("download", false);
        if (downloadUrl) {
            URL = "https://wx.jiajiepay.com/weixin-fe/appDownload.jsp";
        } else {
            // The parts are joined as stored, so regUrl "r", partnerNo "p", userNo "u" and
            // returnUrl "x" give "r?partnerNo=p&userNo=u&returnUrl=x".
            URL = regUrl + "?partnerNo=" + partnerNo + "&userNo=" + userNo + "&returnUrl=" + returnUrl;
        }

        ((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        webview = (WebView) findViewById(R.id.webview);//获取webView控件

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//支持Js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadWithOverviewMode(true);//将图片调整到适合webView的大小
        webSettings.setDomStorageEnabled(true);//打开localStorage存储
        webSettings.setBlockNetworkImage(false);//显示网络图片
        //初始化webView自适应手机屏幕的一些方法
        webSettings.setUseWideViewPort(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Mixed content mode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("TOny", "onPageStarted==" + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every finished page, including later navigations, so hiding must
                // tolerate a dialog that is already hidden.
                hideProgressDialog();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //SSL证书错误时取消加载
                handler.cancel();
            }
        });
        // Registered before loadUrl, so downloads started by the first page are already caught.
        webview.setDownloadListener(new MyDownload());
        webview.loadUrl(URL);//加载需要显示的网页
        // Assigned after loadUrl, but WebView callbacks arrive later on the main thread, so the
        // download listener sees these as set.
        layout_progress = findViewById(R.id.layout_progress);
        lbl_progress = findViewById(R.id.lbl_progress);
    }

    public void back() {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Refreshes the cached registration values, which the web flow may have changed, before
        // the activity is torn down.
        SDJ.getRegUrl();
        super.onDestroy();
    }

    /**
     * At most one thread is reused at a time; a new one is created only when none exists or the
     * last one has finished.
     */
    DownloadThread downloadThread;

    class MyDownload implements DownloadListener {

        @Override
        public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
            // Only the URL argument is checked; user agent, content disposition, MIME type and
            // length are ignored.
            if (s.contains(".apk") && Util.isSameOrigin(s, URL)) {
                layout_progress.setVisibility(View.VISIBLE);
                lbl_progress.setText("正在下载，请稍等");
                if (downloadThread == null || !downloadThread.isDownload()) {
                    downloadThread = new DownloadThread(s);
                    downloadThread.start();
                }
            }
        }
    }


    public class DownloadThread extends Thread {
        private String urlpath;
        /**
         * True only while run is executing; it is set at the start of run, not at construction.
         */
        private boolean isDownload;

        public DownloadThread(String urlpath) {
            this.urlpath = urlpath;
            this.isDownload = false;
        }

        public boolean isDownload() {
            return isDownload;
        }

        @Override
        public void run() {
            isDownload = true;
            try {
                URL url = new URL(urlpath);
                URLConnection conection = url.openConnection();
                InputStream is = conection.getInputStream();
                int length = conection.getContentLength();
                Log.e("Tony", "start==");


                // The same file name is used for every download, and FileOutputStream truncates
                // it, so each download replaces the previous file.
                File file = new File(Environment.getExternalStorageDirectory(), "sdj" +
                        ".apk");

                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                byte[] buffer = new byte[4 * 1024];

                // The first read happens before the loop, and each pass writes, then reads the
                // next block before reporting progress.
                int blen = is.read(buffer);
                int down = 0;
                while (blen != -1) {
                    //输出文件
                    fileOutputStream.write(buffer, 0, blen);
                    down = down + blen;
                    blen = is.read(buffer);
                    // A zero length gives 0%; for example, down 2048 of length 8192 gives p 0.25
                    // and index "25".
                    float p=length==0?0:(float)down / (float) length;
                    String index = String.format("%d", (int) (100 *p ));
                    Log.e("Tony", "index==" + blen + ", down==" + down + ", length==" + length +
                            ", progress==" + index);

                    String progress = "正在下载..." + index + "%";
                    // Views may only be touched on the main thread, so the label update is posted
                    // there with its own copy of the text.
                    runOnUiThread(() -> {
                        lbl_progress.setText(progress);
                    });
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                if (is != null)
                    is.close();
                // The progress layout is hidden only after both streams are closed, on the success
                // path.
                runOnUiThread(() -> {
                    layout_progress.setVisibility(View.GONE);
                });
                runOnUiThread(() -> {
                    try {
                        String pkg = getPackageName();
                        // The authority comes from a "FileProvider" meta-data entry in the
                        // application's manifest element.
                        String packageManagerProvider =
                                getPackageManager().getApplicationInfo(pkg,
                                        PackageManager.GET_META_DATA).metaData.getString(
                                        "FileProvider");
                        Log.e("Tony", "FileProvider===" + packageManagerProvider);
                        AppUtils.installApp(file,
                                packageManagerProvider);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                });
            } catch (MalformedURLException e) {
                // Errors are only printed; the progress layout keeps its last state.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after success and after caught errors, so a later download can start again.
            isDownload = false;
        }
    }
}
