/*
 * Supplies a transformer for compose(): the upstream subscribes on the io scheduler and its
 * results arrive on the Android main thread.
 */
package com.zenreren.sdk.helper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers.
 */
public class RxHelper {

    /** Works on the io threads, answers on the main thread. */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn chooses where the source runs; observeOn moves everything downstream
                // to the main thread, so subscribers can touch views.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
