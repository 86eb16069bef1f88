// Stand-in for JD Kepler (com.kepler.jd), not served: the JD app link is not rebuilt.
package com.kepler.jd.login;

import android.content.Context;

import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

public class KeplerApiManager {
    /** Status reported when the JD app is not there to open the page. */
    public static final int STATUS_NO_JD_APP = 3;
    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /** No JD app can be opened here: reports status 3, on which callers open the url in-app. */
    public KelperTask openAppWebViewPage(Context context, String url, KeplerAttachParameter parameter,
                                         OpenAppAction action) {
        KelperTask task = new KelperTask();
        action.onStatus(STATUS_NO_JD_APP, url);
        return task;
    }
}
