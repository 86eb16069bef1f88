/*
 * Fills the phone main contract's presenter with empty getTabList and onStart hooks and a getModel
 * that returns null.
 */
package com.zenreren.shopingphone.presenter.addresslist;

import com.zenreren.shopingphone.contract.phone.PhoneMainContract;

public class AddressListPresenter extends PhoneMainContract.PhoneMainPresenter{


    @Override
    public void getTabList() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public PhoneMainContract.IPhoneMainModel getModel() {
        return null;
    }
}
