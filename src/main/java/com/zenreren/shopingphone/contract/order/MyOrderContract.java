/*
 * Declares the order-list screen's presenter, model and view types; only the view adds methods,
 * one for data and three for status.
 */
package com.zenreren.shopingphone.contract.order;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.shop.MyOrderBean;

import java.util.List;

/**
 * Order and record lists.
 */
public final class MyOrderContract {

    public abstract static class MyOrderPresenter extends BasePresenter<IMyOrderModel, IMyOrderView> {
    }

    public interface IMyOrderModel extends IBaseModel {
    }

    public interface IMyOrderView extends IBaseView {

        /**
         * Receives the nested JsonBean records of MyOrderBean, not the whole reply.
         */
        void updateContentList(List<MyOrderBean.JsonBean> list);

        void showNetworkError();

        void showLoadMoreError();

        void showNoMoreData();
    }
}
