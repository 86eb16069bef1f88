/*
 * Declares the recharge screen's presenter, model and view types; the model is empty, and the view
 * offers a result callback and a network-error callback.
 */
package com.zenreren.shopingphone.contract.recharge;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.RechargeBean;

/**
 * Phone recharge.
 */
public final class RechargeContract {

    public abstract static class RechargePresenter extends BasePresenter<IRechargeModel, IRechargeView> {
    }

    public interface IRechargeModel extends IBaseModel {
    }

    public interface IRechargeView extends IBaseView {

        /**
         * Receives the parsed RechargeBean reply.
         */
        void goRecharge(RechargeBean rechargeBean);

        void showNetworkError();
    }
}
