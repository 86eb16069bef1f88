/*
 * Supplies banner data for the top dial screen through one Retrofit call that sends the fixed
 * parent id and the caller's phone value, and returns it as an RxJava Observable.
 */
package com.zenreren.shopingphone.model.bean.phone;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.contant.Contant;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.phone.top.TOPDialContract;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;

import io.reactivex.Observable;

public class TOPDialModel extends BaseModel implements TOPDialContract.ITOPDialModel {

    public static TOPDialModel newInstance() {
        return new TOPDialModel();
    }

    @Override
    public Observable<BannerBean> getBanners(String phone) {
        // A new Api proxy is built on every call, and the stream then gets the transformer from
        // RxHelper.rxSchedulerHelper.
        return RetrofitCreateHelper.createApi(Api.class, "https://voip-api.example/SbdVoip/").getBanners(Contant.PARENTID, phone)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
