/*
 * Feeds DiscoverContract with two request methods: the dynamic list, which uses the same Api
 * endpoint as DynamicModel, and the shoper list, typed as FaxianBean. Each builds the Api against
 * the admin base URL, forwards the body string and applies the RxHelper scheduler transformer
 * before returning the Observable.
 */
package com.zenreren.shopingphone.model.discover;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.discover.DiscoverContract;
import com.zenreren.shopingphone.model.bean.FaxianBean;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;

import io.reactivex.Observable;

public class DiscoverModel extends BaseModel implements DiscoverContract.IDiscoverModel {
    public static DiscoverModel newInstance() {
        return new DiscoverModel();
    }

    @Override
    public Observable<DynamicBean> getDynamicList(String body) {
        // This is the same request path as DynamicModel.getDynamicList, so a change to that
        // endpoint affects both models.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getDynamicList(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<FaxianBean> getShoperList(String body) {
        // Returns FaxianBean rather than DynamicBean, although it uses the same base URL and
        // transformer.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getShoperList(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
