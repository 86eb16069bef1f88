/*
 * Implements SearchContract's single call, goSearch, by forwarding the body string to the Api's
 * goRecharge method on the admin base URL. It returns that Observable of RechargeBean through the
 * RxHelper scheduler transformer.
 */
package com.zenreren.shopingphone.model.goods;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.goods.SearchContract;
import com.zenreren.shopingphone.model.bean.RechargeBean;

import io.reactivex.Observable;

public class SearchModel extends BaseModel implements SearchContract.ISearchModel{

    public static SearchModel newInstance() {
        return new SearchModel();
    }

    @Override
    public Observable<RechargeBean> goSearch(String body) {
        // The RechargeBean result type comes from goRecharge's declared return type.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").goRecharge(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
