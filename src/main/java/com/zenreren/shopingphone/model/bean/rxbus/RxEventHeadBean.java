package com.zenreren.shopingphone.model.bean.rxbus;

import android.net.Uri;

// RxBus event (code 10001): the cropped head/photo image picked by the user.
public class RxEventHeadBean {
    private Uri uri;

    public RxEventHeadBean(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
