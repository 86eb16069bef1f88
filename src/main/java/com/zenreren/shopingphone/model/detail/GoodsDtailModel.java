/*
 * Backs GoodsDtailContract with two requests, buy-now and product details, each forwarding the
 * caller's body string unchanged to the matching Api method on the admin base URL. Both return the
 * Api's Observable composed with the RxHelper scheduler transformer, and subscribing is left to
 * the caller.
 */
package com.zenreren.shopingphone.model.detail;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;

import io.reactivex.Observable;

public class GoodsDtailModel extends BaseModel implements GoodsDtailContract.IGoodsDtailModel {

    /**
     * Static factory; each call yields a separate instance.
     */
    public static GoodsDtailModel newInstance() {
        return new GoodsDtailModel();
    }

    @Override
    public Observable<Ceshi> goNowBuy(String body) {
            // goNowBuy yields a Ceshi result, the same type returned by the login-code and
            // register calls.
            return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").goNowBuy(body)
                    .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ShopDetailBean> getDetails(String body) {
        // Details come from the Api's getShopDetails method and are typed as ShopDetailBean.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getShopDetails(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
