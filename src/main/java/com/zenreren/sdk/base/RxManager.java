package com.zenreren.sdk.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's subscriptions so they end with it.
 */
public class RxManager {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public void register(Disposable d) {
        mDisposables.add(d);
    }

    public void unSubscribe() {
        mDisposables.clear();
    }
}
