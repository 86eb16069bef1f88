package com.zenreren.shopingphone.presenter.recharge;

import com.zenreren.shopingphone.contract.recharge.RechargeContract;

/**
 * Presenter of the recharge screen. The screen posts its recharge itself, so it has no model and
 * no work of its own.
 */
public class RechargePresenter extends RechargeContract.RechargePresenter {

    public static RechargePresenter newInstance() {
        return new RechargePresenter();
    }

    @Override
    public RechargeContract.IRechargeModel getModel() {
        return null;
    }

    @Override
    public void onStart() {
    }
}
