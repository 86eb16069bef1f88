package com.zenreren.sdk.helper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services (Gson + RxJava 2) on the one OkHttpClient the application sets.
 */
public class RetrofitCreateHelper {

    private static OkHttpClient sClient;

    /** Called once by the application with the client every request goes through. */
    public static void setClient(OkHttpClient client) {
        sClient = client;
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(clazz);
    }
}
