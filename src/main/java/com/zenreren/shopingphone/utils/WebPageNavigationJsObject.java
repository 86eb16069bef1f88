package com.zenreren.shopingphone.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.lxj.xpopup.XPopup;
import com.zenreren.shopingphone.widgets.kefuPopuWindow;

/**
 * The script object "czb" of the gas-station page (WebActivity): the page hands over a header that
 * its next pages must carry, and asks for navigation to a station in a map app.
 */
public class WebPageNavigationJsObject {
    private final Activity activity;
    private String key;
    private String value;

    public WebPageNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    /** The header (name and value) that WebActivity adds to each page it loads after this. */
    @JavascriptInterface
    public void setExtraInfoHead(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /** Opens the map-app chooser with a route to the station (GCJ-02 coordinates). */
    @JavascriptInterface
    public void startNavigate(final String lat, final String lon, final String name) {
        activity.runOnUiThread(() -> XPopup.get(activity)
                .asCustom(new kefuPopuWindow(activity, name, lat, lon))
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .show());
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
