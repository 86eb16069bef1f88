/*
 * Loads goods tab data for GoodsContract by sending the caller's body string to the Api's
 * getGoodsTabsData method on the admin base URL. It returns that Observable after the RxHelper
 * scheduler transformer.
 */
package com.zenreren.shopingphone.model.goods;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.goods.GoodsContract;
import com.zenreren.shopingphone.model.bean.goods.GoodsTabBean;

import io.reactivex.Observable;

public class GoodsModel extends BaseModel implements GoodsContract.IGoodsModel{


    /**
     * Returns a new instance on every call.
     */
    public static GoodsModel newInstance() {
        return new GoodsModel();
    }

    @Override
    public Observable<GoodsTabBean> getTabs(String body) {
        // The contract method is named getTabs, but the Api method invoked is getGoodsTabsData.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getGoodsTabsData(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
