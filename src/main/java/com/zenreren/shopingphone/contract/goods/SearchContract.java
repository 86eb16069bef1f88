/*
 * Declares the search screen's presenter, model and view types; the presenter is typed on the
 * model and view declared beside it.
 */
package com.zenreren.shopingphone.contract.goods;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.RechargeBean;

import io.reactivex.Observable;

/**
 * Goods search.
 */
public final class SearchContract {

    public abstract static class SearchPresenter extends BasePresenter<ISearchModel, ISearchView> {
    }

    public interface ISearchModel extends IBaseModel {

        /**
         * The search reply is typed as RechargeBean, the same type the recharge view receives
         * through goRecharge.
         */
        Observable<RechargeBean> goSearch(String body);
    }

    public interface ISearchView extends IBaseView {
    }
}
