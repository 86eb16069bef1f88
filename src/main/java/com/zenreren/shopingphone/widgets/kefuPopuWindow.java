/*
 * Bottom popup offering three map apps. Each button builds a route URI in that app's own scheme
 * from the stored destination name, latitude and longitude, then opens it through ACTION_VIEW. The
 * popup closes after any tap, cancel included. When no app handles the scheme, a toast names the
 * missing app instead.
 */
package com.zenreren.shopingphone.widgets;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.shopingphone.R;

/**
 * Bottom navigation chooser for a gas station: opens 高德 / 百度 / 腾讯 map with a driving route to it
 * (coordinates are GCJ-02).
 */
public class kefuPopuWindow extends BottomPopupView implements View.OnClickListener {
    /**
     * Latitude and longitude are kept as strings and pasted into the URIs unchanged; only the name
     * is URI-encoded.
     */
    private final String name, lat, lon;

    public kefuPopuWindow(Context context, String name, String lat, String lon) {
        super(context);
        this.name = name;
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_navi;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_gaode).setOnClickListener(this);
        findViewById(R.id.tv_baidu).setOnClickListener(this);
        findViewById(R.id.tv_tengxun).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_gaode) {
            // Passes this app's package name as the source and puts the destination coordinates in
            // dlat and dlon.
            open("amapuri://route/plan/?sourceApplication=" + getContext().getPackageName()
                    + "&dlat=" + lat + "&dlon=" + lon + "&dname=" + Uri.encode(name) + "&dev=0&t=0", "高德地图");
        } else if (id == R.id.tv_baidu) {
            // This scheme states coord_type=gcj02 so the coordinates are read in that system. The
            // name follows the coordinates after "|name:".
            open("baidumap://map/direction?destination=latlng:" + lat + "," + lon + "|name:" + Uri.encode(name)
                    + "&coord_type=gcj02&mode=driving", "百度地图");
        } else if (id == R.id.tv_tengxun) {
            open("qqmap://map/routeplan?type=drive&to=" + Uri.encode(name) + "&tocoord=" + lat + "," + lon
                    + "&referer=" + getContext().getPackageName(), "腾讯地图");
        }
        // Runs for every id, so cancel and any unmatched view simply close the popup.
        dismiss();
    }

    private void open(String uri, String app) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("您尚未安装" + app);
        }
    }
}
