/*
 * Shows a store web page inside a pull-to-refresh container. The URL carries the stored user id, a
 * fixed parent id, and the device's longitude, latitude and city as query parameters. During setup
 * the fragment first tries to fill those location fields from Android's location service and
 * geocoder, then configures the WebView and loads the page; it reloads the page on every resume
 * and every pull-down. Each link the page follows goes to the login screen when no mobile number
 * is stored, and to ShopWebviewActivity otherwise. A script bridge lets the page open the order
 * list the same way.
 */
package com.zenreren.shopingphone.ui.fragment.my.child;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.fragment.BaseMVPCompatFragment;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.ShopWebviewActivity;
import com.zenreren.shopingphone.ui.activity.order.NewMyOrderActivity;
import com.zenreren.shopingphone.ui.activity.start.LoginActivty;
import com.youth.xframe.utils.XEmptyUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class WebFragment extends BaseMVPCompatFragment {
    /**
     * Receives location updates registered in getLocation when no last known fix exists. Only
     * onLocationChanged acts, and onDestroy unregisters the listener.
     */
    LocationListener mListener;
    /**
     * Fallback coordinates and city sent with the page until a location fix replaces them. They
     * are only ever concatenated into URLs.
     */
    String longtitude="120.175638";
    String latitude="30.316569";
    String city="杭州";
    private String token;
    /**
     * Filled by WebFragment_ViewBinding from the progress_webview id, as are the three views
     * below.
     */
    @BindView(R.id.progress_webview)
    WebView webView;
    @BindView(R.id.fragment_rotate_header_with_text_view_frame)
    PtrClassicFrameLayout mPtrFrame;
    @BindView(R.id.ll_qianwangdenglu)
    LinearLayout ll_qianwangdenglu;
    @BindView(R.id.btn_exit)
    Button btn_exit;

    /**
     * Creates the listener here so it exists before initUI can register it. Every callback except
     * onLocationChanged is left empty.
     */
    public WebFragment() {
        // Required empty public constructor
        mListener = new LocationListener() {

            // 当坐标改变时触发此函数
            @Override
            public void onLocationChanged(Location location) {
                // Runs on each new fix. The updated fields reach the page only at its next load,
                // such as a pull-down or a resume.
                showLocation(location);
            }

            // provider被用户关闭时触发此函数
            @Override
            public void onProviderDisabled(String provider) {

            }

            // provider被用户开启时触发此函数
            @Override
            public void onProviderEnabled(String provider) {

            }

            // 当Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // Location is read before the first load so a cached fix, which showLocation applies at
        // once, already appears in the URL. Without a cached fix, the default values are sent.
        getLocation(mContext);
        // Settings and both clients are installed before loadUrl so the first page already runs
        // with JavaScript, the Contents bridge and link interception.
        setWebViewSettings();
        setWebClient();
        mPtrFrame.setLastUpdateTimeRelateObject(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Passing true also removes the disk cache files, so the reload fetches the page
                // again.
                webView.clearCache(true);
                ll_qianwangdenglu.setVisibility(View.GONE);
                // The refresh uses the https store-one host, while the initial load and onResume
                // use the http store-two host. All three append the same parameters, e.g.
                // userid=&parentid=...&jd=120.175638&wd=30.316569&cs=杭州 when no user id is stored
                // and no fix has arrived.
                webView.loadUrl("https://store-one.example/SbdVoip/viewStore2/index2?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID+ "&jd=" +longtitude + "&wd=" + latitude+ "&cs=" + city);
                // loadUrl returns without waiting for the page, so the refresh header closes
                // immediately and the progress dialog from onPageStarted covers the load.
                mPtrFrame.refreshComplete();
            }
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Delegates to the library's default test, which allows the pull only while the
                // content is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        // The login prompt is hidden before each load; this class never makes it visible.
        ll_qianwangdenglu.setVisibility(View.GONE);
        webView.loadUrl("http://store-two.example/SbdVoip/viewStore2/index2?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID+ "&jd=" + longtitude  + "&wd=" + latitude+ "&cs=" + city);
    }
    private void setWebViewSettings() {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDisplayZoomControls(false);//隐藏缩放
        // Zoom support is off for the page. The built-in controls are enabled, but the line above
        // hides their on-screen buttons.
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        // Lays the page out at the width its viewport meta tag asks for, then scales it down to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Exposes JsInteraction to page scripts under the name Contents, so the page can call
        // Contents.orderclick(). This method runs again on each resume and registers the same name
        // again.
        webView.addJavascriptInterface(new JsInteraction(), "Contents");
        // 开启database storage功能
        settings.setDatabaseEnabled(true);
        // An app-private directory named database, created if absent, holds the WebView's
        // geolocation data.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        settings.setGeolocationEnabled(true);

        //设置定位的数据库路径
        settings.setGeolocationDatabasePath(dir);

        //开启dom storage
        settings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean secureOrigin = origin != null && origin.regionMatches(true, 0, "https://", 0, 8);
                callback.invoke(origin, secureOrigin, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    private void setWebClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Checked first because the one-second timer from onPageStarted may already have
                // hidden the dialog.
                if (mWaitPorgressDialog.isShowing()) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the dialog and starts its own timer.
                mWaitPorgressDialog.show();
                // The parsed 2000 serves only as the timer thread's name. The delay that actually
                // applies is the 1000 ms passed to schedule below.
                long TimeSecond = Long.parseLong("2000");
                final Timer timer = new Timer(TimeSecond + "");         //参数是定时器线程的名称
                // 1秒后仍在加载则关闭加载框
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the one-shot task ends that timer's thread, so a page
                        // start leaves no timer running.
                        timer.cancel();
                        if (mWaitPorgressDialog.isShowing()) {
                            hideProgressDialog();
                        }

                    }
                }, 1000);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    // Every navigation the page attempts comes here. With no stored Mobile value
                    // the user is sent to login; otherwise the target URL goes to
                    // ShopWebviewActivity as the index extra.
                    if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                        startActivity(new Intent(mContext, LoginActivty.class));
                    } else {
                        Intent intent = new Intent(mContext, ShopWebviewActivity.class);
                        intent.putExtra("index", url);
                        startActivity(intent);
                    }
                    // Returning true stops this WebView from loading the URL itself, so the store
                    // page stays in place behind the opened activity.
                    return true;

            }
        });

    }
    public class JsInteraction {

        /**
         * 网页调用：未登录时进入登录页，否则进入订单列表
         */
        @JavascriptInterface
        public void orderclick() {
            // Uses the same login test as link interception: an empty stored Mobile value counts
            // as logged out.
            if (XEmptyUtils.isEmpty(SharedPreferencesHelper.getInstance().getData("Mobile", ""))) {
                startActivity(new Intent(mContext, LoginActivty.class));
            } else {
                Intent intent = new Intent(mContext, NewMyOrderActivity.class).putExtra("type", "2"); // the store orders: MyzfOrderActivity is a fragment, its host shows it as tab "2"
                startActivity(intent);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies settings and clients, then reloads with the coordinates current at this
        // moment, so a fix that arrived while the fragment was paused is sent now.
        setWebViewSettings();
        setWebClient();
        ll_qianwangdenglu.setVisibility(View.GONE);
        webView.loadUrl("http://store-two.example/SbdVoip/viewStore2/index2?userid=" + SharedPreferencesHelper.getInstance().getData("UserId", "") + "&parentid=" + Contant.PARENTID+ "&jd=" + longtitude  + "&wd=" + latitude+ "&cs=" + city);
    }

    @Override
    public void onDestroy() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Stops the updates registered in getLocation. The anonymous listener holds a reference to
        // this fragment and must not be called after destruction.
        locationManager.removeUpdates(mListener);
        super.onDestroy();
    }
    /**
     * 得到定位
     *
     * @param context
     */
    private void getLocation(Context context) {
        // 获取位置管理服务
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Passing true limits the list to providers that are currently enabled.
        List<String> providerList = locationManager.getProviders(true);
        // Set by the chain below, which prefers network, then GPS, then passive. With none enabled
        // the method returns and the default coordinates stay in use.
        String provider = "";

        // 获取Location Provider
        if (providerList.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providerList.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (providerList.contains(LocationManager.PASSIVE_PROVIDER)) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else {
            //没有可用的位置源
            return;
        }

        // Needs fine or coarse location permission. Without either, the method returns silently,
        // and no permission is requested here.
        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // 获取Location
        Location location = locationManager.getLastKnownLocation(provider);
        // A cached fix is applied at once. Otherwise the listener is registered with a 30 ms
        // minimum interval and a 5 m minimum distance, and onDestroy removes it.
        if (location != null) {
            //不为空,显示地理位置经纬度
            showLocation(location);
        } else {
            //如果是null  给个监听
            locationManager.requestLocationUpdates(provider, 30, 5, mListener);
        }
    }

    /**
     * 显示地理位置经度和纬度信息
     *
     * @param location
     */
    private void showLocation(Location location) {

        // Both values are stored as decimal strings, e.g. a longitude of 120.1 becomes "120.1",
        // ready for the URL.
        longtitude = String.valueOf(location.getLongitude());
        latitude = String.valueOf(location.getLatitude());
        // Looks up the city for this fix; if the lookup fails, the previous city stays.
        getAddress(location);

    }

    private List<Address> getAddress(Location location) {
        List<Address> result = null;
        if (null != location) {
            try {
                // Uses the device's default locale for the returned address names.
                Geocoder gc = new Geocoder(mContext, Locale.getDefault());
                // Asks for at most one address at this latitude and longitude. The loop keeps the
                // locality of the last entry, which under this limit is the first.
                result = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                for (int i = 0; i < result.size(); i++) {
                     city = result.get(i).getLocality();
                }

            } catch (Exception e) {
                // Any failure, such as an IOException from the geocoder, is only printed, and city
                // keeps its earlier value.
                e.printStackTrace();
            }
        }
        // Returns the geocoder's list, or null when location is null or the lookup threw before
        // assigning it.
        return result;
    }

}
