/*
 * Declares the shop list's presenter, model and view types; the view both supplies request
 * parameters and takes results and status calls.
 */
package com.zenreren.shopingphone.contract.shop;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.shop.GoodsBean;

import java.util.Map;

/**
 * Shop goods lists.
 */
public final class ShopContract {

    public abstract static class ShopPresenter extends BasePresenter<IShopModel, IShopView> {
    }

    public interface IShopModel extends IBaseModel {
    }

    public interface IShopView extends IBaseView {

        /**
         * Hands the presenter the request parameters as string key/value pairs.
         */
        Map<String, String> getParams();

        void updateContentList(GoodsBean result);

        void showNoMoreData();

        void showLoadMoreError();

        void showNetworkError();
    }
}
