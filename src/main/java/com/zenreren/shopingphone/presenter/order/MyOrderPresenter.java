package com.zenreren.shopingphone.presenter.order;

import com.zenreren.shopingphone.contract.order.MyOrderContract;

/**
 * Presenter of the order and record lists. The screens load their lists themselves, so it
 * has no model and no work of its own.
 */
public class MyOrderPresenter extends MyOrderContract.MyOrderPresenter {

    public static MyOrderPresenter newInstance() {
        return new MyOrderPresenter();
    }

    @Override
    public MyOrderContract.IMyOrderModel getModel() {
        return null;
    }

    @Override
    public void onStart() {
    }
}
