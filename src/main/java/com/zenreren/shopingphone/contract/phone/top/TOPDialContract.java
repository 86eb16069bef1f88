/*
 * Declares the dialer top page's presenter, model and view types; the model's banner call is the
 * only added member.
 */
package com.zenreren.shopingphone.contract.phone.top;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.banner.BannerBean;

import io.reactivex.Observable;

/**
 * Dialer top page banners.
 */
public final class TOPDialContract {

    public abstract static class TOPDialPresenter extends BasePresenter<ITOPDialModel, ITOPDialView> {
    }

    public interface ITOPDialModel extends IBaseModel {

        /**
         * Unlike every other model call in these contracts, this one takes a phone string rather
         * than a request body.
         */
        Observable<BannerBean> getBanners(String phone);
    }

    public interface ITOPDialView extends IBaseView {
    }
}
