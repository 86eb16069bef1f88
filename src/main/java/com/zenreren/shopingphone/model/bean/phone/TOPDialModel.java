package com.zenreren.shopingphone.model.bean.phone;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.shopingphone.contract.phone.top.TOPDialContract;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;

import io.reactivex.Observable;

/**
 * Model for the TOP dial screen; it holds no state of its own, so each newInstance call returns an
 * independent object.
 */
public class TOPDialModel extends BaseModel implements TOPDialContract.ITOPDialModel {

    public static TOPDialModel newInstance() {
        return new TOPDialModel();
    }

    @Override
    public Observable<BannerBean> getBanners(String phone) {
        return null;
    }
}
