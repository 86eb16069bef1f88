/*
 * Supplies the dynamic-list request for DynamicContract: getDynamicList hands the caller's body
 * string to the Api interface built against the admin base URL. It returns the resulting
 * Observable after applying the RxHelper scheduler transformer.
 */
package com.zenreren.shopingphone.model.detail;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.detail.DynamicContract;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;

import io.reactivex.Observable;

public class DynamicModel extends BaseModel implements DynamicContract.IDynamicModel{


    /**
     * Returns a new model on every call; nothing is cached or shared between instances.
     */
    public static DynamicModel newInstance() {
        return new DynamicModel();
    }

    @Override
    public Observable<DynamicBean> getDynamicList(String body) {
        // createApi is called on each invocation, and the body is forwarded unchanged with no
        // checks or encoding here.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getDynamicList(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
