/*
 * Links the goods detail screen's presenter, model and view. The presenter asks the model for
 * details or a purchase by goods id, and the model returns Observables. The view then receives the
 * detail bean, the purchase result, or a network error callback.
 */
package com.zenreren.shopingphone.contract.details;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;

import io.reactivex.Observable;

/**
 * Goods detail: details and buying.
 */
public final class GoodsDtailContract {

    public abstract static class GoodsDtailPresenter extends BasePresenter<IGoodsDtailModel, IGoodsDtailView> {

        /**
         * Both presenter calls take a goods id; the model methods take a request text instead.
         */
        public abstract void nowBuy(String goodId);

        public abstract void getDetails(String goodId);
    }

    public interface IGoodsDtailModel extends IBaseModel {

        Observable<Ceshi> goNowBuy(String body);

        /**
         * The result matches Api.getShopDetails, and goNowBuy above matches Api.goNowBuy.
         */
        Observable<ShopDetailBean> getDetails(String body);
    }

    public interface IGoodsDtailView extends IBaseView {

        void update(Ceshi ceshi);

        void showDetails(ShopDetailBean shopDetailBean);

        /**
         * Has no arguments, so the view is told only that a request failed.
         */
        void showNetworkError();
    }
}
