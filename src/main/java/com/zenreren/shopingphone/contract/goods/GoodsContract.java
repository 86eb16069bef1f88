/*
 * Declares the goods-tab screen's presenter, model and view types; BasePresenter is parameterized
 * with the model and view interfaces declared here.
 */
package com.zenreren.shopingphone.contract.goods;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.goods.GoodsTabBean;

import io.reactivex.Observable;

/**
 * Goods category tabs.
 */
public final class GoodsContract {

    public abstract static class GoodsPresenter extends BasePresenter<IGoodsModel, IGoodsView> {
    }

    public interface IGoodsModel extends IBaseModel {

        /**
         * Sends the request body as one string and yields a GoodsTabBean through an RxJava
         * Observable.
         */
        Observable<GoodsTabBean> getTabs(String body);
    }

    public interface IGoodsView extends IBaseView {
    }
}
