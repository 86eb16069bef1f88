package com.zenreren.shopingphone.presenter.shop;

import com.zenreren.shopingphone.contract.shop.ShopContract;

/**
 * Presenter of the shop goods lists. The screens load their lists themselves, so it has no
 * model and no work of its own.
 */
public class ShopPresenter extends ShopContract.ShopPresenter {

    public static ShopPresenter newInstance() {
        return new ShopPresenter();
    }

    @Override
    public ShopContract.IShopModel getModel() {
        return null;
    }

    @Override
    public void onStart() {
    }
}
