/*
 * Sets up app-wide services once per process. onCreate stores the singleton, initialises the
 * preference and header helpers, and opens a greenDAO session on shopingphone.db. It then builds
 * one OkHttpClient and gives it to both OkHttpUtils and RetrofitCreateHelper, so both request
 * paths share its 15-second timeouts and its interceptor, which routes every request through
 * serverUrl. getInstance and getDaoInstant return null until onCreate has run.
 */
package com.zenreren.shopingphone.global;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.shopingphone.model.bean.greendao.DaoMaster;
import com.zenreren.shopingphone.model.bean.greendao.DaoSession;
import com.zenreren.shopingphone.utils.HttpHeaderUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /** The one setting that points every request of the app at another server (scheme://host:port). */
    public static final String SERVER_SETTING = "shopingphone.server";

    private static MyApplication instance;
    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesHelper.init(this);
        HttpHeaderUtil.init(this);
        // DevOpenHelper drops and recreates the tables when the schema version rises.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "shopingphone.db").getWritableDb()).newSession();

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(serverUrl(chain.request().url())).build()))
                .build();
        OkHttpUtils.initClient(client);
        RetrofitCreateHelper.setClient(client);

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** Keeps the url as the code writes it, unless the server setting names another server. */
    private static HttpUrl serverUrl(HttpUrl url) {
        // The property is read on every request, so setting it at runtime redirects later
        // requests. A value without a port gets the scheme's default, so http lands on port 80.
        // The path and query always stay.
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(server);
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
}
