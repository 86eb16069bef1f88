/*
 * Defines the discover page's presenter, its model and its view. The model gives both the dynamic
 * list and the findPic list as Observables.
 */
package com.zenreren.shopingphone.contract.discover;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.FaxianBean;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;

import io.reactivex.Observable;

/**
 * Discover page.
 */
public final class DiscoverContract {

    /**
     * Adds nothing to BasePresenter beyond binding this model and view.
     */
    public abstract static class DiscoverPresenter extends BasePresenter<IDiscoverModel, IDiscoverView> {
    }

    public interface IDiscoverModel extends IBaseModel {

        /**
         * Both model calls take the request text that Api sends as "body".
         */
        Observable<DynamicBean> getDynamicList(String body);

        Observable<FaxianBean> getShoperList(String body);
    }

    public interface IDiscoverView extends IBaseView {
    }
}
