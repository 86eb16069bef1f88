/*
 * Ties a presenter to a model that fetches the dynamic list as an Observable and to a view that
 * adds nothing of its own.
 */
package com.zenreren.shopingphone.contract.detail;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.detail.DynamicBean;

import io.reactivex.Observable;

/**
 * Dynamic (news) list.
 */
public final class DynamicContract {

    /**
     * Declares no methods beyond BasePresenter's, typed to this model and view.
     */
    public abstract static class DynamicPresenter extends BasePresenter<IDynamicModel, IDynamicView> {
    }

    public interface IDynamicModel extends IBaseModel {

        /**
         * The request text is passed through, matching Api.getDynamicList.
         */
        Observable<DynamicBean> getDynamicList(String body);
    }

    public interface IDynamicView extends IBaseView {
    }
}
